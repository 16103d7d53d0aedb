/*
 * A plain holder for one address: its ID, type, text and area, all kept as strings and null until
 * set.
 */
package com.ixmevex.washcare.model;

public class AddressVo {
    /**
     * Identifies the address; it is held as text, so no numeric parsing happens here.
     */
    private String addressid;
    private String addressType;
    private String address;
    private String area;

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
