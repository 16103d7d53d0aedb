/*
 * Holds the JSON field names of server replies. Every mapper checks SUCCESS, and UserMapper reads
 * the same user field names as literal strings, so changing a value here does not change that
 * parsing.
 */
package com.ixmevex.washcare.constant;

public class JSONKeys {
    public static final String SUCCESS = "Success";
    public static final String MESSAGE = "message";
    public static final String USERFULLNAME = "fullName";
    public static final String USERNAME = "userName";
    public static final String EMAILID = "emailId";
    public static final String ADDRESS = "userAddress";
    public static final String DOB = "userDob";
    public static final String MOBILENO = "mobileNo";
    public static final String USERTYPE = "userType";
    public static final String LOGINID = "loginId";
    public static final String USERAREA = "userArea";

}
