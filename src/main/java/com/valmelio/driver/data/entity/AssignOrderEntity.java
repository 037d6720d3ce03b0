/*
 * Holds one assigned-order record: cities, amount, message and display text as strings, and a
 * numeric pay state, each with a getter and setter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class AssignOrderEntity implements Serializable {
    /**
     * Kept as text, so the amount reaches the screen as the server wrote it and must be parsed
     * before any arithmetic.
     */
    public String freightTotal;
    public String getFreightTotal() { return freightTotal; }
    public void setFreightTotal(String freightTotal) { this.freightTotal = freightTotal; }
    public String fromCity;
    public String getFromCity() { return fromCity; }
    public void setFromCity(String fromCity) { this.fromCity = fromCity; }
    public String logo;
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    /**
     * number is text too, so it is kept exactly as sent.
     */
    public String number;
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    /**
     * An int defaults to 0, so a missing payState cannot be told apart from a sent 0.
     */
    public int payState;
    public int getPayState() { return payState; }
    public void setPayState(int payState) { this.payState = payState; }
    public String realname;
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public String toCity;
    public String getToCity() { return toCity; }
    public void setToCity(String toCity) { this.toCity = toCity; }
    /**
     * type is a string, so comparisons must match text, not numbers.
     */
    public String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String updateOrderTitle;
    public String getUpdateOrderTitle() { return updateOrderTitle; }
    public void setUpdateOrderTitle(String updateOrderTitle) { this.updateOrderTitle = updateOrderTitle; }
}
