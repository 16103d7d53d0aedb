/*
 * Pairs a name with a list of price-list items. Both are null until set, and the setter stores the
 * given list itself rather than a copy.
 */
package com.ixmevex.washcare.model;

import java.util.ArrayList;

public class Normal_ExpressVo {
    private String name;
    private ArrayList<PriceList_ItemVo> listd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PriceList_ItemVo> getListd() {
        return listd;
    }

    public void setListd(ArrayList<PriceList_ItemVo> listd) {
        this.listd = listd;
    }
}
