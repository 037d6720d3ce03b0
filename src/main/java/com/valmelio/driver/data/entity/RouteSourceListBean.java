/*
 * Describes one cargo source in detail: vehicle needs, shipper and agent contacts, loading and
 * unloading sites, price, expense lines, receipt needs, remaining weight and volume, and the
 * distance and time to each end city. Nearly every field has a public getter and setter that store
 * and return the value as is; the nested CityInfo has getters only. Strings carry amounts and
 * times as given, while ints carry flags and codes that read as 0 when absent.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class RouteSourceListBean implements Serializable {
    public String carLength;
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String carType;
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String createUserName;
    public String getCreateUserName() { return createUserName; }
    public void setCreateUserName(String createUserName) { this.createUserName = createUserName; }
    public String createUserPhone;
    public String getCreateUserPhone() { return createUserPhone; }
    public void setCreateUserPhone(String createUserPhone) { this.createUserPhone = createUserPhone; }
    public String displayCargoName;
    public String getDisplayCargoName() { return displayCargoName; }
    public void setDisplayCargoName(String displayCargoName) { this.displayCargoName = displayCargoName; }
    /**
     * The expense list is stored by reference and the getter returns that same list, so edits
     * through it change this object, and null means none were set.
     */
    public List<ExpenseDetail> expenseDetailList;
    public List<ExpenseDetail> getExpenseDetailList() { return expenseDetailList; }
    public void setExpenseDetailList(List<ExpenseDetail> expenseDetailList) { this.expenseDetailList = expenseDetailList; }
    /**
     * The expiry time is a string, so any time comparison needs parsing by the caller.
     */
    public String expireTimeStr;
    public String getExpireTimeStr() { return expireTimeStr; }
    public void setExpireTimeStr(String expireTimeStr) { this.expireTimeStr = expireTimeStr; }
    /**
     * fixedPoint is an int flag beside the string fixedPointDistance; this class does not tie them
     * together, so a distance may be present whatever the flag holds.
     */
    public int fixedPoint;
    public int getFixedPoint() { return fixedPoint; }
    public void setFixedPoint(int fixedPoint) { this.fixedPoint = fixedPoint; }
    public String fixedPointDistance;
    public String getFixedPointDistance() { return fixedPointDistance; }
    public void setFixedPointDistance(String fixedPointDistance) { this.fixedPointDistance = fixedPointDistance; }
    public String freightRoundStr;
    public String getFreightRoundStr() { return freightRoundStr; }
    public void setFreightRoundStr(String freightRoundStr) { this.freightRoundStr = freightRoundStr; }
    /**
     * fromCity and toCity share the CityInfo type, with distance and time as strings; either may
     * be null, so reading getFromCity().getDistance() needs a null check first.
     */
    public CityInfo fromCity;
    public CityInfo getFromCity() { return fromCity; }
    public void setFromCity(CityInfo fromCity) { this.fromCity = fromCity; }
    public String informationAgentLogo;
    public String getInformationAgentLogo() { return informationAgentLogo; }
    public void setInformationAgentLogo(String informationAgentLogo) { this.informationAgentLogo = informationAgentLogo; }
    public String informationAgentPhone;
    public String getInformationAgentPhone() { return informationAgentPhone; }
    public void setInformationAgentPhone(String informationAgentPhone) { this.informationAgentPhone = informationAgentPhone; }
    /**
     * Loading city detail, name, phone and site are four independent strings; a blank or null
     * value is kept as given, and no fallback is applied.
     */
    public String loadingCityDetail;
    public String getLoadingCityDetail() { return loadingCityDetail; }
    public void setLoadingCityDetail(String loadingCityDetail) { this.loadingCityDetail = loadingCityDetail; }
    public String loadingName;
    public String getLoadingName() { return loadingName; }
    public void setLoadingName(String loadingName) { this.loadingName = loadingName; }
    public String loadingPhone;
    public String getLoadingPhone() { return loadingPhone; }
    public void setLoadingPhone(String loadingPhone) { this.loadingPhone = loadingPhone; }
    public String loadingSite;
    public String getLoadingSite() { return loadingSite; }
    public void setLoadingSite(String loadingSite) { this.loadingSite = loadingSite; }
    /**
     * needReceipt and onlyFamiliarCar are ints rather than booleans, so an unset value reads 0; no
     * value's meaning is defined in this class.
     */
    public int needReceipt;
    public int getNeedReceipt() { return needReceipt; }
    public void setNeedReceipt(int needReceipt) { this.needReceipt = needReceipt; }
    public int onlyFamiliarCar;
    public int getOnlyFamiliarCar() { return onlyFamiliarCar; }
    public void setOnlyFamiliarCar(int onlyFamiliarCar) { this.onlyFamiliarCar = onlyFamiliarCar; }
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    public int paymentPromiseDays;
    public int getPaymentPromiseDays() { return paymentPromiseDays; }
    public void setPaymentPromiseDays(int paymentPromiseDays) { this.paymentPromiseDays = paymentPromiseDays; }
    public String premiumInfo;
    public String getPremiumInfo() { return premiumInfo; }
    public void setPremiumInfo(String premiumInfo) { this.premiumInfo = premiumInfo; }
    /**
     * price and priceStr are separate strings next to the int priceUnit and the string
     * priceUnitStr; no method derives one from another, so all four must be set together to stay
     * consistent.
     */
    public String price;
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String priceStr;
    public String getPriceStr() { return priceStr; }
    public void setPriceStr(String priceStr) { this.priceStr = priceStr; }
    public int priceUnit;
    public int getPriceUnit() { return priceUnit; }
    public void setPriceUnit(int priceUnit) { this.priceUnit = priceUnit; }
    public String priceUnitStr;
    public String getPriceUnitStr() { return priceUnitStr; }
    public void setPriceUnitStr(String priceUnitStr) { this.priceUnitStr = priceUnitStr; }
    public String receiptRemark;
    public String getReceiptRemark() { return receiptRemark; }
    public void setReceiptRemark(String receiptRemark) { this.receiptRemark = receiptRemark; }
    /**
     * Remaining volume and weight are strings, like weight at the end of the class; no check here
     * relates the remaining amounts to any total.
     */
    public String remainingVolume;
    public String getRemainingVolume() { return remainingVolume; }
    public void setRemainingVolume(String remainingVolume) { this.remainingVolume = remainingVolume; }
    public String remainingWeight;
    public String getRemainingWeight() { return remainingWeight; }
    public void setRemainingWeight(String remainingWeight) { this.remainingWeight = remainingWeight; }
    public String remark;
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    /**
     * score is the only boxed Integer in this class, so it can be null when there is no score;
     * auto-unboxing a null into an int throws NullPointerException.
     */
    public Integer score;
    public Integer getScore() { return score; }
    public void setScore(Integer score) { this.score = score; }
    /**
     * settleMode, shipperAuthType and state are int codes that default to 0; their values are not
     * interpreted in this class.
     */
    public int settleMode;
    public int getSettleMode() { return settleMode; }
    public void setSettleMode(int settleMode) { this.settleMode = settleMode; }
    public int shipperAuthType;
    public int getShipperAuthType() { return shipperAuthType; }
    public void setShipperAuthType(int shipperAuthType) { this.shipperAuthType = shipperAuthType; }
    public String shipperLogo;
    public String getShipperLogo() { return shipperLogo; }
    public void setShipperLogo(String shipperLogo) { this.shipperLogo = shipperLogo; }
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    /**
     * The taking driver's logo and phone are a pair separate from the shipper and agent contact
     * fields, so each party's contact is read from its own fields.
     */
    public String takeDriverLogo;
    public String getTakeDriverLogo() { return takeDriverLogo; }
    public void setTakeDriverLogo(String takeDriverLogo) { this.takeDriverLogo = takeDriverLogo; }
    public String takeDriverPhone;
    public String getTakeDriverPhone() { return takeDriverPhone; }
    public void setTakeDriverPhone(String takeDriverPhone) { this.takeDriverPhone = takeDriverPhone; }
    public int takeType;
    public int getTakeType() { return takeType; }
    public void setTakeType(int takeType) { this.takeType = takeType; }
    public CityInfo toCity;
    public CityInfo getToCity() { return toCity; }
    public void setToCity(CityInfo toCity) { this.toCity = toCity; }
    public String transportationRequirements;
    public String getTransportationRequirements() { return transportationRequirements; }
    public void setTransportationRequirements(String transportationRequirements) { this.transportationRequirements = transportationRequirements; }
    /**
     * uid is a String here while TakeDriverEntity holds uid as an int, so values moving between
     * them need converting.
     */
    public String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String unloadCityDetail;
    public String getUnloadCityDetail() { return unloadCityDetail; }
    public void setUnloadCityDetail(String unloadCityDetail) { this.unloadCityDetail = unloadCityDetail; }
    public String unloadName;
    public String getUnloadName() { return unloadName; }
    public void setUnloadName(String unloadName) { this.unloadName = unloadName; }
    public String unloadPhone;
    public String getUnloadPhone() { return unloadPhone; }
    public void setUnloadPhone(String unloadPhone) { this.unloadPhone = unloadPhone; }
    public String unloadSite;
    public String getUnloadSite() { return unloadSite; }
    public void setUnloadSite(String unloadSite) { this.unloadSite = unloadSite; }
    public String weight;
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }

    /**
     * CityInfo has getters but no setters, so its distance and time are set through the public
     * fields.
     */
    public static class CityInfo implements Serializable {
        public String distance;
        public String time;
        public String getDistance() { return distance; }
        public String getTime() { return time; }
    }
}
