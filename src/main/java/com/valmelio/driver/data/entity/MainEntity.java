/*
 * Carries one freight order as the driver sees it: route, shipper, vehicle needs, cargo size,
 * dates, freight total, distances and several int state codes. It extends BaseEntity and adds only
 * getters, setters and a toString, so every field holds what was last set or deserialized, with
 * null for unset strings and 0 for unset numbers.
 */
package com.valmelio.driver.data.entity;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class MainEntity extends BaseEntity{
    private String fromCity;
    private String toCity;
    /**
     * number is the only order identifier held here, and it is a String.
     */
    private String number;
    private String shipperName;
    private String shipperLogo;
    private String shipperPhone;
    private String carLength;
    private String carType;
    /**
     * Weight and volume are text, so sums or comparisons need parsing first, and a blank or
     * non-numeric value would fail that parse.
     */
    private String weight;
    private String volume;
    private String cargoName;
    /**
     * The codes in the comment are numbers but the field is a String, so a check must compare
     * against text such as "7" rather than the int 7.
     */
    private String loadingType;//装卸类型 7-下午城区，8-下午城乡，9-全日城区，10-全日城乡

    private String fromDate;
    private String toDate;
    /**
     * A double, so money totals can carry binary rounding; round or format before showing it.
     */
    private double freightTotal;
    private String publishTime;
    /**
     * state, isAssign and shipState are separate int codes; the class never derives one from
     * another.
     */
    private int state;
    private int isAssign;

    /**
     * The field and its accessors are spelled reciveTime, so any code or mapping that refers to it
     * by name must use that exact spelling.
     */
    private String reciveTime;

    /**
     * An int flag rather than a boolean; the listed codes are 1 and 0, and an unset value also
     * reads 0.
     */
    private int isHideFreight;//1-直运  0-否
    private String dispatchServiceNumber;// 运力编号(运力编号相同场内司机)
    /**
     * distance and driverDistance are stored apart; the class never computes either, and both read
     * 0 when unset.
     */
    private double distance;
    private double driverDistance;//距离司机
    /**
     * The listed codes start at 1, so 0 here means the field was never filled.
     */
    private int shipperType;//1 私有 2 大客户
    private int shipState;//运输状态
    /**
     * Like the other int flags this defaults to 0, which matches none of the codes listed for it,
     * so 0 marks an unset value.
     */
    private int receiveOrTake;//1-接单 2 抢单


    /**
     * Builds one line with all twenty-six fields in declaration order, quoting each String and
     * printing numbers bare; a null String shows as 'null' inside the quotes. The line includes
     * shipperPhone, so logging it writes that value out.
     */
    @Override
    public String toString() {
        return "MainEntity{" +
                "fromCity='" + fromCity + '\'' +
                ", toCity='" + toCity + '\'' +
                ", number='" + number + '\'' +
                ", shipperName='" + shipperName + '\'' +
                ", shipperLogo='" + shipperLogo + '\'' +
                ", shipperPhone='" + shipperPhone + '\'' +
                ", carLength='" + carLength + '\'' +
                ", carType='" + carType + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", cargoName='" + cargoName + '\'' +
                ", loadingType='" + loadingType + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", freightTotal=" + freightTotal +
                ", publishTime='" + publishTime + '\'' +
                ", state=" + state +
                ", isAssign=" + isAssign +
                ", reciveTime='" + reciveTime + '\'' +
                ", isHideFreight=" + isHideFreight +
                ", dispatchServiceNumber='" + dispatchServiceNumber + '\'' +
                ", distance=" + distance +
                ", driverDistance=" + driverDistance +
                ", shipperType=" + shipperType +
                ", shipState=" + shipState +
                ", receiveOrTake=" + receiveOrTake +
                '}';
    }

    public int getReceiveOrTake() {
        return receiveOrTake;
    }

    public void setReceiveOrTake(int receiveOrTake) {
        this.receiveOrTake = receiveOrTake;
    }

    public double getDriverDistance() {
        return driverDistance;
    }

    public void setDriverDistance(double driverDistance) {
        this.driverDistance = driverDistance;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getShipperType() {
        return shipperType;
    }

    public void setShipperType(int shipperType) {
        this.shipperType = shipperType;
    }

    public int getShipState() {
        return shipState;
    }

    public void setShipState(int shipState) {
        this.shipState = shipState;
    }

    public String getDispatchServiceNumber() {
        return dispatchServiceNumber;
    }

    public void setDispatchServiceNumber(String dispatchServiceNumber) {
        this.dispatchServiceNumber = dispatchServiceNumber;
    }

    public int getIsHideFreight() {
        return isHideFreight;
    }

    public void setIsHideFreight(int isHideFreight) {
        this.isHideFreight = isHideFreight;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getShipperLogo() {
        return shipperLogo;
    }

    public void setShipperLogo(String shipperLogo) {
        this.shipperLogo = shipperLogo;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsAssign() {
        return isAssign;
    }

    public void setIsAssign(int isAssign) {
        this.isAssign = isAssign;
    }

    public String getReciveTime() {
        return reciveTime;
    }

    public void setReciveTime(String reciveTime) {
        this.reciveTime = reciveTime;
    }
}
