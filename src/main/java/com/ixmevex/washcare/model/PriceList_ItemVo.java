package com.ixmevex.washcare.model;

import java.util.ArrayList;

/**
 * One main service of a price list with its sub-items. The server sends no price of its own, so
 * the item price reads "".
 */
public class PriceList_ItemVo {
    private String itemName;
    private String itemPrice = "";
    private ArrayList<PriceList_SubItemVo> list;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public ArrayList<PriceList_SubItemVo> getList() {
        return list;
    }

    public void setList(ArrayList<PriceList_SubItemVo> list) {
        this.list = list;
    }
}
