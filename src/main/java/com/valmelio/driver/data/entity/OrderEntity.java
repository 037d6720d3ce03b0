/*
 * Carries one order row: identifiers, int status codes, cargo and vehicle details, route cities,
 * money, and three nested records for offline payment, refund and bond. Only position has a
 * setter; every other field is read through a getter or assigned directly.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** One order of the driver's order list (getOrderList). state picks the row's action. */
public class OrderEntity implements Serializable {
    /**
     * The order number is a String, while pageId is a long. The two are separate keys.
     */
    public String number;
    public long pageId;
    /**
     * State, type, takeUnloadState and takeDriverState are separate int codes, each defaulting to
     * 0 when absent.
     */
    public int state;
    public int type;
    public int takeUnloadState;
    public int takeDriverState;
    /**
     * The getter is isContacted(), so bean-style tools name the property "contacted".
     */
    public boolean isContacted;
    /**
     * Weight, volume and payMoney are Strings, so arithmetic needs parsing.
     */
    public String weight;
    public String volume;
    public String payMoney;
    /** The list state (tab) the entity was loaded under. */
    public String position;
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    /**
     * EvaluateButton is an int, not a boolean, so test it against a value rather than for truth.
     */
    public int evaluateButton;
    public String fromDate;
    public String fromCity;
    public String toCity;
    public String carLength;
    public String carType;
    /**
     * IsReceipt is also an int, exposed as getIsReceipt().
     */
    public int isReceipt;
    public int largeType;
    public int multiUnloadingCheckIn;
    /**
     * A primitive int count that reads 0 when never set.
     */
    public int uncheckUnloadLocationCount;
    public String shipperCode;
    public String shipperPhone;
    public String stateStr;
    /**
     * These three nested records stay null unless assigned, so each read of them needs a null
     * check.
     */
    public OrderOfflinePaymentApply orderOfflinePaymentApply;
    public OrderRefundApply orderRefundApply;
    public PerformanceBond performanceBond;

    public String getNumber() { return number; }
    public long getPageId() { return pageId; }
    public int getState() { return state; }
    public int getType() { return type; }
    public int getTakeUnloadState() { return takeUnloadState; }
    public int getTakeDriverState() { return takeDriverState; }
    public boolean isContacted() { return isContacted; }
    public String getWeight() { return weight; }
    public String getVolume() { return volume; }
    public String getPayMoney() { return payMoney; }
    public int getEvaluateButton() { return evaluateButton; }
    public String getFromDate() { return fromDate; }
    public String getFromCity() { return fromCity; }
    public String getToCity() { return toCity; }
    public String getCarLength() { return carLength; }
    public String getCarType() { return carType; }
    public int getIsReceipt() { return isReceipt; }
    public int getLargeType() { return largeType; }
    public int getMultiUnloadingCheckIn() { return multiUnloadingCheckIn; }
    public int getUncheckUnloadLocationCount() { return uncheckUnloadLocationCount; }
    public String getShipperCode() { return shipperCode; }
    public String getShipperPhone() { return shipperPhone; }
    public String getStateStr() { return stateStr; }
    public OrderOfflinePaymentApply getOrderOfflinePaymentApply() { return orderOfflinePaymentApply; }
    public OrderRefundApply getOrderRefundApply() { return orderRefundApply; }
    public PerformanceBond getPerformanceBond() { return performanceBond; }
}
