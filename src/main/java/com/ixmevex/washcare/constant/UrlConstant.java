/*
 * Holds payment account values, server script names and payment return addresses as public string
 * constants. The script names are bare file names with no host. success_url and failure_url are
 * the only values built from BASEURL.
 */
package com.ixmevex.washcare.constant;

public class UrlConstant {

    public static final String merchantID="YOUR_MERCHANT_ID";
    public static final String salt = "YOUR_SALT";
    public static final String key="YOUR_KEY";

    /**
     * Each value from here down to GET_UPDATEORDER is a bare script file name with no scheme or
     * host, so it is not a usable address on its own.
     */
    public static final String PLACE_ORDER="placeOrder.php";
    public static final String GETAREA="getArea.php";
    public static final String REGISTER = "addCustomer.php";
    public static final String FETCH_PROFILE = "showprofile.php";
    public static final String LOGIN = "login.php";
    public static final String UPDATE_PROFILE = "updateProfile.php";
    public static final String FEEDBACK = "feedback.php";
    public static final String PRICE_LIST = "getPricelist.php";
    public static final String APPLAY_COUPON_CODE = "applyCoupon.php";
    public static final String ADD_ADDRESS = "addAddress.php";
    public static final String GET_ADDRESS = "getAddress.php";
    public static final String MY_WALLET = "showWalletAmount.php";
    public static final String CHANGE_PAYMENT_STATUS = "paymentStatus.php";
    public static final String CANCLE_ORDER = "cancelOrder.php";
    public static final String GET_ALLORDER = "getOrder.php";
    public static final String GET_NOTIFICATION = "getNotification.php";
    public static final String GET_UPDATEORDER = "updateOrder.php";
   public static final String BASEURL = "https://laundry.example/demo/clotheSpaWS/";
    /**
     * Both return addresses are BASEURL plus the same script name, so success and failure lead to
     * one and the same page.
     */
    public static final String success_url = BASEURL +"/payuMSuccess.php";
    public static final String failure_url = BASEURL +"/payuMSuccess.php";
    /**
     * FORGET_PASS is a bare script name like those above and is not prefixed with BASEURL.
     */
    public static final String FORGET_PASS = "forgotPassword.php";;
}
