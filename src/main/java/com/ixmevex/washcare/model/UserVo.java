/*
 * Carries one customer's profile; LoginActivity fills it through UserMapper and copies its string
 * fields into preferences one by one. The address list starts as an empty list owned by this
 * object. setAddresslist replaces it with the caller's list by reference.
 */
package com.ixmevex.washcare.model;

import java.util.ArrayList;

/**
 * A customer profile. The address list is never null: it is empty until set.
 */
public class UserVo {
    private String loginId;
    private String userName;
    private String emailid;
    private String mobileNo;
    private String address;
    /**
     * LoginActivity stores this under the DOB preference key as the same text, with no date
     * parsing.
     */
    private String bodDate;
    private String userarea;
    private String userType;
    /**
     * Not copied into preferences at login; only the eight string fields are.
     */
    private ArrayList<AddressVo> addresslist = new ArrayList<AddressVo>();

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBodDate() {
        return bodDate;
    }

    public void setBodDate(String bodDate) {
        this.bodDate = bodDate;
    }

    public String getUserarea() {
        return userarea;
    }

    public void setUserarea(String userarea) {
        this.userarea = userarea;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the live list, so adding to it changes this profile.
     */
    public ArrayList<AddressVo> getAddresslist() {
        return addresslist;
    }

    public void setAddresslist(ArrayList<AddressVo> addresslist) {
        this.addresslist = addresslist;
    }
}
