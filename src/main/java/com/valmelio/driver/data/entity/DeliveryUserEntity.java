/*
 * Describes a delivery user by address, phone, user name and an int state. Each value is a public
 * field with a matching getter and setter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryUserEntity implements Serializable {
    public String address;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * State is a primitive int that defaults to 0 when unset, so a 0 can mean either an explicit
     * value or no value at all.
     */
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String userName;
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
