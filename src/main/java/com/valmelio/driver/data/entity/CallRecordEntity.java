/*
 * Holds one call-record line for an order: route, car and load text, order number and state,
 * flags, and a list of ShipperRecord entries, each with a shipper's code, name, logo and phone,
 * times, remarks and a state. Both classes expose public fields with getters and setters and
 * implement Serializable.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class CallRecordEntity implements Serializable {
    /**
     * carLength, maxVolume and maxWeight are strings, so they keep the server's text and need
     * parsing before any sum or comparison.
     */
    public String carLength;
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String carType;
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String fromCity;
    public String getFromCity() { return fromCity; }
    public void setFromCity(String fromCity) { this.fromCity = fromCity; }
    /**
     * isTop is an int, not a boolean; it reads 0 when absent.
     */
    public int isTop;
    public int getIsTop() { return isTop; }
    public void setIsTop(int isTop) { this.isTop = isTop; }
    public String maxVolume;
    public String getMaxVolume() { return maxVolume; }
    public void setMaxVolume(String maxVolume) { this.maxVolume = maxVolume; }
    public String maxWeight;
    public String getMaxWeight() { return maxWeight; }
    public void setMaxWeight(String maxWeight) { this.maxWeight = maxWeight; }
    public String orderNumber;
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    /**
     * orderState is a string here, while ShipperRecord.state is an int, so the two are compared in
     * different ways.
     */
    public String orderState;
    public String getOrderState() { return orderState; }
    public void setOrderState(String orderState) { this.orderState = orderState; }
    /**
     * Null when absent, so check before iterating; its elements must be Serializable for this
     * object's Java serialization to succeed, which ShipperRecord is.
     */
    public List<ShipperRecord> shipperRecord;
    public List<ShipperRecord> getShipperRecord() { return shipperRecord; }
    public void setShipperRecord(List<ShipperRecord> shipperRecord) { this.shipperRecord = shipperRecord; }
    public String toCity;
    public String getToCity() { return toCity; }
    public void setToCity(String toCity) { this.toCity = toCity; }

    /**
     * bizType reads 0 when absent, the same as a sent 0.
     */
    public int bizType;
    public int getBizType() { return bizType; }
    public void setBizType(int bizType) { this.bizType = bizType; }

    /**
     * Static, so a record exists without an outer CallRecordEntity and serializes without pulling
     * one along.
     */
    public static class ShipperRecord implements Serializable {
        public String createTime;
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        /**
         * createTimeShow is a separate string from createTime; nothing here derives one from the
         * other.
         */
        public String createTimeShow;
        public String getCreateTimeShow() { return createTimeShow; }
        public void setCreateTimeShow(String createTimeShow) { this.createTimeShow = createTimeShow; }
        /**
         * durationTime and times are strings, kept as sent.
         */
        public String durationTime;
        public String getDurationTime() { return durationTime; }
        public void setDurationTime(String durationTime) { this.durationTime = durationTime; }
        public String remark;
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        /** The freight and the free text of the driver's remark (AddRemarkPopupWindow fills them in again). */
        public String freight;
        public String getFreight() { return freight; }
        public void setFreight(String freight) { this.freight = freight; }
        public String otherRemark;
        public String getOtherRemark() { return otherRemark; }
        public void setOtherRemark(String otherRemark) { this.otherRemark = otherRemark; }
        /**
         * shipperCode, shipperName, shipperLogo and shipperPhone are plain strings that stay null
         * when absent.
         */
        public String shipperCode;
        public String getShipperCode() { return shipperCode; }
        public void setShipperCode(String shipperCode) { this.shipperCode = shipperCode; }
        public String shipperLogo;
        public String getShipperLogo() { return shipperLogo; }
        public void setShipperLogo(String shipperLogo) { this.shipperLogo = shipperLogo; }
        public String shipperName;
        public String getShipperName() { return shipperName; }
        public void setShipperName(String shipperName) { this.shipperName = shipperName; }
        public String shipperPhone;
        public String getShipperPhone() { return shipperPhone; }
        public void setShipperPhone(String shipperPhone) { this.shipperPhone = shipperPhone; }
        /**
         * state and userType are ints that read 0 when absent.
         */
        public int state;
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public String times;
        public String getTimes() { return times; }
        public void setTimes(String times) { this.times = times; }
        public int userType;
        public int getUserType() { return userType; }
        public void setUserType(int userType) { this.userType = userType; }
    }
}
