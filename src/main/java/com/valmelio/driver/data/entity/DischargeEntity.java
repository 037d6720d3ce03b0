/*
 * Holds one unloading record as plain mutable fields, each with a getter and setter, and no logic,
 * checks or defaults of its own. Every String field starts as null and both int fields start at 0
 * until a setter or a deserializer fills them. Implementing Serializable lets a whole record pass
 * through Java serialization, which needs every field type to be serializable as well; all of them
 * here are String or int.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

public class DischargeEntity implements Serializable {
    /**
     * A separate value from deliverCargoAddress; nothing in the class ties the two together or
     * copies one into the other.
     */
    private String address;
    /**
     * Timestamps are kept as raw strings, so any ordering or date math needs the caller to parse
     * them in whatever format the source sends.
     */
    private String createTime;
    private String deliverCargoAddress;
    private String deliverCargoCity;
    private String deliverCargoCityCode;
    private String deliverCargoContact;
    private String deliverCargoContactPhone;
    private String deliverCargoNumber;
    private String deliverCargoUserCode;
    private String deliverCargoUserName;
    private String deliverCargoUserPhone;
    private String id;
    /**
     * A plain int code with no named constants here; 0 is also the value of a record where it was
     * never set, so the field alone can't tell the two apart.
     */
    private int state;
    /**
     * Kept as an int while deliverCargoNumber is a String, so the two are read and compared in
     * different ways.
     */
    private int unDeliverNumber;
    private String updateTime;
    /**
     * Held as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String valid;
    private String vehicleOrderNumber;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUnDeliverNumber() {
        return unDeliverNumber;
    }

    public void setUnDeliverNumber(int unDeliverNumber) {
        this.unDeliverNumber = unDeliverNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeliverCargoAddress() {
        return deliverCargoAddress;
    }

    public void setDeliverCargoAddress(String deliverCargoAddress) {
        this.deliverCargoAddress = deliverCargoAddress;
    }

    public String getDeliverCargoCity() {
        return deliverCargoCity;
    }

    public void setDeliverCargoCity(String deliverCargoCity) {
        this.deliverCargoCity = deliverCargoCity;
    }

    public String getDeliverCargoCityCode() {
        return deliverCargoCityCode;
    }

    public void setDeliverCargoCityCode(String deliverCargoCityCode) {
        this.deliverCargoCityCode = deliverCargoCityCode;
    }

    public String getDeliverCargoContact() {
        return deliverCargoContact;
    }

    public void setDeliverCargoContact(String deliverCargoContact) {
        this.deliverCargoContact = deliverCargoContact;
    }

    public String getDeliverCargoContactPhone() {
        return deliverCargoContactPhone;
    }

    public void setDeliverCargoContactPhone(String deliverCargoContactPhone) {
        this.deliverCargoContactPhone = deliverCargoContactPhone;
    }

    public String getDeliverCargoNumber() {
        return deliverCargoNumber;
    }

    public void setDeliverCargoNumber(String deliverCargoNumber) {
        this.deliverCargoNumber = deliverCargoNumber;
    }

    public String getDeliverCargoUserCode() {
        return deliverCargoUserCode;
    }

    public void setDeliverCargoUserCode(String deliverCargoUserCode) {
        this.deliverCargoUserCode = deliverCargoUserCode;
    }

    public String getDeliverCargoUserName() {
        return deliverCargoUserName;
    }

    public void setDeliverCargoUserName(String deliverCargoUserName) {
        this.deliverCargoUserName = deliverCargoUserName;
    }

    public String getDeliverCargoUserPhone() {
        return deliverCargoUserPhone;
    }

    public void setDeliverCargoUserPhone(String deliverCargoUserPhone) {
        this.deliverCargoUserPhone = deliverCargoUserPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getVehicleOrderNumber() {
        return vehicleOrderNumber;
    }

    public void setVehicleOrderNumber(String vehicleOrderNumber) {
        this.vehicleOrderNumber = vehicleOrderNumber;
    }
}
