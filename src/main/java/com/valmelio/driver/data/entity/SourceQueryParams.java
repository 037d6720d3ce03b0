/*
 * Gathers the filters and sort choice of a cargo-source search: departure and arrival places, the
 * driver's coordinates, vehicle lengths and types, a subscription code and a business type. All
 * fields are public with plain getter and setter pairs, and lists are stored by reference, not
 * copied.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class SourceQueryParams implements Serializable {
    /**
     * Departure and arrival each take a list, so several places can be filtered at once; null and
     * an empty list are distinct values here.
     */
    public List<AddressDTO> arrivalAddress;
    public List<AddressDTO> getArrivalAddress() { return arrivalAddress; }
    public void setArrivalAddress(List<AddressDTO> arrivalAddress) { this.arrivalAddress = arrivalAddress; }
    public List<AddressDTO> departureAddress;
    public List<AddressDTO> getDepartureAddress() { return departureAddress; }
    public void setDepartureAddress(List<AddressDTO> departureAddress) { this.departureAddress = departureAddress; }
    /**
     * Coordinates are strings, so their format is whatever the caller puts in.
     */
    public String latitude;
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String longitude;
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    /**
     * An int that defaults to 0 when never set.
     */
    public int sortMethod;
    public int getSortMethod() { return sortMethod; }
    public void setSortMethod(int sortMethod) { this.sortMethod = sortMethod; }
    public String subscribeCode;
    public String getSubscribeCode() { return subscribeCode; }
    public void setSubscribeCode(String subscribeCode) { this.subscribeCode = subscribeCode; }
    public String transportBizType;
    public String getTransportBizType() { return transportBizType; }
    public void setTransportBizType(String transportBizType) { this.transportBizType = transportBizType; }
    public List<String> vehicleLengths;
    public List<String> getVehicleLengths() { return vehicleLengths; }
    public void setVehicleLengths(List<String> vehicleLengths) { this.vehicleLengths = vehicleLengths; }
    public List<String> vehicleTypes;
    public List<String> getVehicleTypes() { return vehicleTypes; }
    public void setVehicleTypes(List<String> vehicleTypes) { this.vehicleTypes = vehicleTypes; }

    /** One place of the departure/arrival filter: district code and its level (1 province, 2 city, 3 county). */
    public static class AddressDTO implements Serializable {
        public String code;
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        /**
         * An int, so an unset level reads 0, which is none of the three levels listed above.
         */
        public int level;
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
    }
}
