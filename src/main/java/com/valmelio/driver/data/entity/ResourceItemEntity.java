/*
 * Describes one cargo-source entry of a list: route ends, cargo, shipper, price, vehicle needs and
 * the driver's distance, plus an optional banner list. Every field is public and also has a plain
 * getter and setter that neither check nor copy, so code may use either route and sees the same
 * value. Amounts, coordinates and prices come as strings, while state codes are ints. No method
 * here converts or validates them.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class ResourceItemEntity implements Serializable {
    public String arrivalAddress;
    public String getArrivalAddress() { return arrivalAddress; }
    public void setArrivalAddress(String arrivalAddress) { this.arrivalAddress = arrivalAddress; }
    public String arrivalDistrictName;
    public String getArrivalDistrictName() { return arrivalDistrictName; }
    public void setArrivalDistrictName(String arrivalDistrictName) { this.arrivalDistrictName = arrivalDistrictName; }
    /**
     * The cargo object is held by reference, and the getter hands back that same instance, so
     * changes made through it show in this entry.
     */
    public Cargo cargo;
    public Cargo getCargo() { return cargo; }
    public void setCargo(Cargo cargo) { this.cargo = cargo; }
    public String cargoSourceNumber;
    public String getCargoSourceNumber() { return cargoSourceNumber; }
    public void setCargoSourceNumber(String cargoSourceNumber) { this.cargoSourceNumber = cargoSourceNumber; }
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from a real 0; this
     * class gives no meaning to any of the codes.
     */
    public int cargoSourceState;
    public int getCargoSourceState() { return cargoSourceState; }
    public void setCargoSourceState(int cargoSourceState) { this.cargoSourceState = cargoSourceState; }
    public int cargoSourceViewState;
    public int getCargoSourceViewState() { return cargoSourceViewState; }
    public void setCargoSourceViewState(int cargoSourceViewState) { this.cargoSourceViewState = cargoSourceViewState; }
    public String cumulativeShipmentAmount;
    public String getCumulativeShipmentAmount() { return cumulativeShipmentAmount; }
    public void setCumulativeShipmentAmount(String cumulativeShipmentAmount) { this.cumulativeShipmentAmount = cumulativeShipmentAmount; }
    public String departureAddress;
    public String getDepartureAddress() { return departureAddress; }
    public void setDepartureAddress(String departureAddress) { this.departureAddress = departureAddress; }
    public String departureDistrictName;
    public String getDepartureDistrictName() { return departureDistrictName; }
    public void setDepartureDistrictName(String departureDistrictName) { this.departureDistrictName = departureDistrictName; }
    public String dispatcherName;
    public String getDispatcherName() { return dispatcherName; }
    public void setDispatcherName(String dispatcherName) { this.dispatcherName = dispatcherName; }
    public String displayCargoName;
    public String getDisplayCargoName() { return displayCargoName; }
    public void setDisplayCargoName(String displayCargoName) { this.displayCargoName = displayCargoName; }
    public String distance;
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    /**
     * Boxed Double, unlike the int codes, so it can be null when no distance is known; unboxing it
     * into a double without a null check throws NullPointerException.
     */
    public Double driverDistance;
    public Double getDriverDistance() { return driverDistance; }
    public void setDriverDistance(Double driverDistance) { this.driverDistance = driverDistance; }
    /**
     * Also a primitive int that defaults to 0 when never set, as openState below does.
     */
    public int driverState;
    public int getDriverState() { return driverState; }
    public void setDriverState(int driverState) { this.driverState = driverState; }
    /**
     * Latitude and longitude are strings, so they must be parsed before any distance math, and a
     * null or malformed value fails there rather than here.
     */
    public String latitude;
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String longitude;
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public int openState;
    public int getOpenState() { return openState; }
    public void setOpenState(int openState) { this.openState = openState; }
    /**
     * Four price fields sit side by side as independent strings; nothing here derives one from
     * another, so each must be set on its own to stay consistent.
     */
    public String price;
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String priceShipper;
    public String getPriceShipper() { return priceShipper; }
    public void setPriceShipper(String priceShipper) { this.priceShipper = priceShipper; }
    public String priceStr;
    public String getPriceStr() { return priceStr; }
    public void setPriceStr(String priceStr) { this.priceStr = priceStr; }
    public String priceUnitDesc;
    public String getPriceUnitDesc() { return priceUnitDesc; }
    public void setPriceUnitDesc(String priceUnitDesc) { this.priceUnitDesc = priceUnitDesc; }
    public String remark;
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String shipperMobile;
    public String getShipperMobile() { return shipperMobile; }
    public void setShipperMobile(String shipperMobile) { this.shipperMobile = shipperMobile; }
    public String shipperName;
    public String getShipperName() { return shipperName; }
    public void setShipperName(String shipperName) { this.shipperName = shipperName; }
    /**
     * Vehicle length and type are lists of strings that the getter returns as stored, so null and
     * an empty list are separate states a caller has to handle.
     */
    public List<String> vehicleLength;
    public List<String> getVehicleLength() { return vehicleLength; }
    public void setVehicleLength(List<String> vehicleLength) { this.vehicleLength = vehicleLength; }
    public List<String> vehicleType;
    public List<String> getVehicleType() { return vehicleType; }
    public void setVehicleType(List<String> vehicleType) { this.vehicleType = vehicleType; }
    public String volume;
    public String getVolume() { return volume; }
    public void setVolume(String volume) { this.volume = volume; }
    public String weight;
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    /**
     * The getter is isFromReward() and the setter setFromReward(), following the JavaBeans boolean
     * pattern, so the bean property is fromReward while the field keeps the is prefix.
     */
    public boolean isFromReward;
    public boolean isFromReward() { return isFromReward; }
    public void setFromReward(boolean isFromReward) { this.isFromReward = isFromReward; }
    /**
     * The banner list is returned as the stored list and stays null until set.
     */
    public List<BannerListEntity> bannerList;
    public List<BannerListEntity> getBannerList() { return bannerList; }
    public void setBannerList(List<BannerListEntity> bannerList) { this.bannerList = bannerList; }
}
