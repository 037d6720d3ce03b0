/*
 * Holds a driver's route entry: vehicle kind, origin and destination cities, a daily time window,
 * expected volume and status, each with a getter and setter. It extends BaseEntity and adds no
 * logic, so every value is stored exactly as set.
 */
package com.valmelio.driver.data.entity;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class LineEntity extends BaseEntity{
    private int id;
    private int emptyCarType;//1-随车配货，2-承包月租，3-代理加盟
    private int driverUid;//司机id
    private String driverCode;//司机code
    /**
     * Car type and length are stored as text lists rather than numbers, so filtering by them means
     * splitting and parsing the string first.
     */
    private String carType;//"5，6"
    private String carLength;//6.8，9.6
    /**
     * City ids and names come as parallel comma-separated strings, and the sample values use the
     * full-width comma, so splitting on the ASCII comma would leave such a string whole.
     */
    private String fromCityIds;//"320100，320300"
    private String fromCitys;//"南京，无锡"
    private String toCityIds;//"320100，320300"
    private String toCitys;//"南京，无锡"
    /**
     * Start and end times are HH:mm text, as the samples show; an end earlier than the start is
     * not rejected here.
     */
    private String startTime;//"08:00",
    private String endTime;//"17:00",
    private String expectedShippingAmount;//提货量

    /**
     * fromCityStr and toCityStr are separate from fromCitys and toCitys; nothing in the class
     * builds one from the other, so each must be set on its own.
     */
    private String fromCityStr;
    private String toCityStr;
    private String remark;

    /**
     * A day count held as a String, so it must be parsed before any numeric comparison.
     */
    private String mktime;//: "60",创建到当前时间差了多少天
    /**
     * Because an int defaults to 0, an entry whose status was never set reads as the first listed
     * code.
     */
    private int status;//状态（0:失效，1:生效，2:取消，3:暂停）
    private String updated;

    public String getExpectedShippingAmount() {
        return expectedShippingAmount;
    }

    public void setExpectedShippingAmount(String expectedShippingAmount) {
        this.expectedShippingAmount = expectedShippingAmount;
    }

    public String getToCityStr() {
        return toCityStr;
    }

    public void setToCityStr(String toCityStr) {
        this.toCityStr = toCityStr;
    }

    public String getFromCityStr() {
        return fromCityStr;
    }

    public void setFromCityStr(String fromCityStr) {
        this.fromCityStr = fromCityStr;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }



    public int getEmptyCarType() {
        return emptyCarType;
    }

    public void setEmptyCarType(int emptyCarType) {
        this.emptyCarType = emptyCarType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getDriverUid() {
        return driverUid;
    }

    public void setDriverUid(int driverUid) {
        this.driverUid = driverUid;
    }


    public String getFromCityIds() {
        return fromCityIds;
    }

    public void setFromCityIds(String fromCityIds) {
        this.fromCityIds = fromCityIds;
    }

    public String getFromCitys() {
        return fromCitys;
    }

    public void setFromCitys(String fromCitys) {
        this.fromCitys = fromCitys;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMktime() {
        return mktime;
    }

    public void setMktime(String mktime) {
        this.mktime = mktime;
    }

    public String getToCityIds() {
        return toCityIds;
    }

    public void setToCityIds(String toCityIds) {
        this.toCityIds = toCityIds;
    }

    public String getToCitys() {
        return toCitys;
    }

    public void setToCitys(String toCitys) {
        this.toCitys = toCitys;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
