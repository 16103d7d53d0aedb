/*
 * Stand-in for the PayUmoney SDK's payment screen (see PayUmoneySdkInitilizer): no payment can be
 * made here, so it answers at once that the payment was cancelled.
 */
package com.payUMoney.sdk;

import android.app.Activity;
import android.os.Bundle;

public class PayUmoneyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
