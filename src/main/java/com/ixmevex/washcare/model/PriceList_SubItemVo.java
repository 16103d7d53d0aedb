/*
 * One sub-item of a price-list item: its name and price, both plain strings that are null until
 * set.
 */
package com.ixmevex.washcare.model;

public class PriceList_SubItemVo {
    private String subItem;
    private String subItemprice;

    public String getSubItem() {
        return subItem;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }

    public String getSubItemprice() {
        return subItemprice;
    }

    public void setSubItemprice(String subItemprice) {
        this.subItemprice = subItemprice;
    }
}
