/*
 * Holds one order as mapped by OrderMapper for the My Orders screen: schedule, addresses, type,
 * status, billing and per-service quantities. Nearly everything is kept as the text received, so
 * dates, times, counts and the bill amount are not parsed or checked here. The four quantity
 * fields are ints and read 0 until set, while every string field and the selected-services list
 * read null until set.
 */
package com.ixmevex.washcare.model;

import java.util.ArrayList;

public class OrderVo {
    /**
     * Kept as text, not a number, so an ID with leading zeros keeps them.
     */
    private String orderId;
    private String serviceType;
    /**
     * Pickup date and time are separate strings; nothing here combines or orders them.
     */
    private String pickupDate;
    private String pickupTime;
    /**
     * Delivery date and time follow the same split as pickup; no rule here keeps delivery after
     * pickup.
     */
    private String deliveryDate;
    private String deliveryTime;
    private String pickupAddress;
    private String deliveryAddress;
    /**
     * A count held as text, unlike the int quantities below, so it is not summed with them here.
     */
    private String noOfCloths;
    private String note;
    private String orderType;
    private String orderStatus;
    /**
     * The bill stays a string, so any arithmetic on it needs parsing by the caller.
     */
    private String billAmount;
    private String orderDate;
    /**
     * Stored as given; no range of days or weights is enforced.
     */
    private String day_of_week;
    private String regular_in_kg;
    /**
     * Payment method and status are free text; no link between them is checked.
     */
    private String payment_Method;
    private String payment_Status;
    /**
     * Per-service quantities as ints. They read 0 both when a service is absent and when it was
     * set to 0, so the two cases cannot be told apart here.
     */
    private int washAndFoldQty;
    private int washAndIronQty;
    private int ironingQty;
    private int dryCleaningQty;
    /**
     * The setter stores this list by reference and the getter returns it by reference, so changes
     * made through either reach this order.
     */
    private ArrayList<String> selectedservices;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getNoOfCloths() {
        return noOfCloths;
    }

    public void setNoOfCloths(String noOfCloths) {
        this.noOfCloths = noOfCloths;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDay_of_week() {
        return day_of_week;
    }

    public void setDay_of_week(String day_of_week) {
        this.day_of_week = day_of_week;
    }

    public String getRegular_in_kg() {
        return regular_in_kg;
    }

    public void setRegular_in_kg(String regular_in_kg) {
        this.regular_in_kg = regular_in_kg;
    }

    public String getPayment_Method() {
        return payment_Method;
    }

    public void setPayment_Method(String payment_Method) {
        this.payment_Method = payment_Method;
    }

    public String getPayment_Status() {
        return payment_Status;
    }

    public void setPayment_Status(String payment_Status) {
        this.payment_Status = payment_Status;
    }

    public int getWashAndFoldQty() {
        return washAndFoldQty;
    }

    public void setWashAndFoldQty(int washAndFoldQty) {
        this.washAndFoldQty = washAndFoldQty;
    }

    public int getWashAndIronQty() {
        return washAndIronQty;
    }

    public void setWashAndIronQty(int washAndIronQty) {
        this.washAndIronQty = washAndIronQty;
    }

    public int getIroningQty() {
        return ironingQty;
    }

    public void setIroningQty(int ironingQty) {
        this.ironingQty = ironingQty;
    }

    public int getDryCleaningQty() {
        return dryCleaningQty;
    }

    public void setDryCleaningQty(int dryCleaningQty) {
        this.dryCleaningQty = dryCleaningQty;
    }

    public ArrayList<String> getSelectedservices() {
        return selectedservices;
    }

    public void setSelectedservices(ArrayList<String> selectedservices) {
        this.selectedservices = selectedservices;
    }
}
