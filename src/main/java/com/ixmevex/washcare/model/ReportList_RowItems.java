/*
 * Carries the fields of one list row. The full constructor sets all five, while the empty one
 * leaves them null.
 */
package com.ixmevex.washcare.model;

/**
 * One row of a report or notification list.
 */
public class ReportList_RowItems {
    private String id;
    private String username;
    private String useradddress;
    private String order_number;
    private String order_date;

    /**
     * Leaves every field null; only the user name and address can be filled in later, through
     * their setters.
     */
    public ReportList_RowItems() {
    }

    /**
     * Arguments are taken in the order id, user name, address, order number, order date. Swapping
     * two of them still compiles but puts the values in the wrong fields.
     */
    public ReportList_RowItems(String id, String username, String useradddress, String order_number, String order_date) {
        this.id = id;
        this.username = username;
        this.useradddress = useradddress;
        this.order_number = order_number;
        this.order_date = order_date;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUseradddress() {
        return useradddress;
    }

    public void setUseradddress(String useradddress) {
        this.useradddress = useradddress;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_date() {
        return order_date;
    }
}
