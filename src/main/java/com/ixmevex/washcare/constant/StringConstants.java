/*
 * Groups string constants by name prefix: upper-case storage key names, four order-progress labels
 * written as plain display text, and request parameter names with their values.
 */
package com.ixmevex.washcare.constant;

public class StringConstants {
    public static final String SHAREDPREFERENCE_PARAMS_NAME_USER = "USERNAME";
    public static final String SHAREDPREFERENCE_PARAMS_EMAILID = "EMAILID";
    public static final String SHAREDPREFERENCE_PARAMS_DOB = "DOB";
    public static final String SHAREDPREFERENCE_PARAMS_USERADDRESS = "ADDRESS";
    public static final String SHAREDPREFERENCE_PARAMS_LOGINID = "LOGINID";
    public static final String SHAREDPREFERENCE_PARAMS_MOBILENO = "MOBILENO";
    public static final String SHAREDPREFERENCE_PARAMS_USERTYPE = "USERTYPE";
    public static final String SHAREDPREFERENCE_PARAMS_USERAREA = "USERAREA";

    /**
     * These labels are full phrases with spaces and capitals, so any comparison against them has
     * to match the exact text, for example "Clothes In SPA".
     */
    public static final String PICKEDUP = "Picked Up";
    public static final String ON_THE_WAY = "On the way";
    public static final String CLOTHE_IN_SPA = "Clothes In SPA";
    public static final String DELIVERDE_WITH_SMILE = "Delivered with Smile";


    /**
     * Two parameter values repeat keys from JSONKeys: "userName" equals JSONKeys.USERNAME and
     * "loginId" equals JSONKeys.LOGINID.
     */
    public static final String URL_PARAM_Action = "action";
    public static final String URL_PARAM_ACTION_lOGIN = "Login";
    public static final String URL_PARAM_USERNAME = "userName";
    public static final String URL_PARAM_CLIENT_LOGIN_ID = "loginId";
    public static final String URL_PARAM_PASSWORD = "passWord";
}
