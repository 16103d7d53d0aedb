/*
 * Stand-in for the PayUmoney payment SDK, which can't be had here: a billing service is not
 * rebuilt. It keeps the members Activity_Online_Payment calls and starts PayUmoneyActivity, which
 * answers every payment as unpaid.
 */
package com.payUMoney.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public class PayUmoneySdkInitilizer {

    /**
     * The request code the payment result comes back with.
     */
    public static final int PAYU_SDK_PAYMENT_REQUEST_CODE = 1001;

    public static void startPaymentActivityForResult(Activity activity, PaymentParam paymentParam) {
        Intent intent = new Intent(activity, PayUmoneyActivity.class);
        intent.putExtra("params", paymentParam.params);
        activity.startActivityForResult(intent, PAYU_SDK_PAYMENT_REQUEST_CODE);
    }

    public static class PaymentParam {
        private final HashMap<String, String> params;

        private PaymentParam(HashMap<String, String> params) {
            this.params = params;
        }

        public static class Builder {
            private final HashMap<String, String> params = new HashMap<String, String>();

            private Builder set(String key, Object value) {
                params.put(key, String.valueOf(value));
                return this;
            }

            public Builder setKey(String key) {
                return set("key", key);
            }

            public Builder setSalt(String salt) {
                return set("salt", salt);
            }

            public Builder setMerchantId(String merchantId) {
                return set("merchantId", merchantId);
            }

            public Builder setAmount(double amount) {
                return set("amount", amount);
            }

            public Builder setTnxId(String tnxId) {
                return set("txnId", tnxId);
            }

            public Builder setPhone(String phone) {
                return set("phone", phone);
            }

            public Builder setProductName(String productName) {
                return set("productName", productName);
            }

            public Builder setFirstName(String firstName) {
                return set("firstName", firstName);
            }

            public Builder setEmail(String email) {
                return set("email", email);
            }

            public Builder setsUrl(String sUrl) {
                return set("surl", sUrl);
            }

            public Builder setfUrl(String fUrl) {
                return set("furl", fUrl);
            }

            public Builder setIsDebug(boolean isDebug) {
                return set("debug", isDebug);
            }

            public PaymentParam build() {
                return new PaymentParam(params);
            }
        }
    }
}
