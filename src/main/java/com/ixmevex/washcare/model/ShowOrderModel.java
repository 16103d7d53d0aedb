/*
 * One line of an order breakdown: service, quantity, price per item, regular and total, all
 * strings that are null until set.
 */
package com.ixmevex.washcare.model;

public class ShowOrderModel {
    private String service;
    /**
     * Quantity is text, so a value such as "3" is not checked to be numeric.
     */
    private String quantity;
    private String price_per_item;
    private String regular;
    /**
     * The total is stored as given. Nothing here multiplies quantity by price per item, so the two
     * can disagree.
     */
    private String toatl_price;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice_per_item() {
        return price_per_item;
    }

    public void setPrice_per_item(String price_per_item) {
        this.price_per_item = price_per_item;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getToatl_price() {
        return toatl_price;
    }

    public void setToatl_price(String toatl_price) {
        this.toatl_price = toatl_price;
    }
}
