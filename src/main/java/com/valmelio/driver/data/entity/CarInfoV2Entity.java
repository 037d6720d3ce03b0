/*
 * Holds a car's details: plate, type, length and load as text, a state number, an exists number,
 * driving-licence and transport pictures each paired with a key string, and webUrl.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class CarInfoV2Entity implements Serializable {
    public String carLength;
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    /**
     * carLoad is text, so a numeric load needs parsing first.
     */
    public String carLoad;
    public String getCarLoad() { return carLoad; }
    public void setCarLoad(String carLoad) { this.carLoad = carLoad; }
    public String carNumber;
    public String getCarNumber() { return carNumber; }
    public void setCarNumber(String carNumber) { this.carNumber = carNumber; }
    /**
     * carState reads 0 when absent, the same as a sent 0.
     */
    public int carState;
    public int getCarState() { return carState; }
    public void setCarState(int carState) { this.carState = carState; }
    public String carType;
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    /**
     * Each picture comes as two strings, a picture and its key, that are set separately; nothing
     * here keeps them in step.
     */
    public String drivingLicensePic;
    public String getDrivingLicensePic() { return drivingLicensePic; }
    public void setDrivingLicensePic(String drivingLicensePic) { this.drivingLicensePic = drivingLicensePic; }
    public String drivingLicensePicKey;
    public String getDrivingLicensePicKey() { return drivingLicensePicKey; }
    public void setDrivingLicensePicKey(String drivingLicensePicKey) { this.drivingLicensePicKey = drivingLicensePicKey; }
    /**
     * isExist is an int, not a boolean, and reads 0 when absent.
     */
    public int isExist;
    public int getIsExist() { return isExist; }
    public void setIsExist(int isExist) { this.isExist = isExist; }
    public String transportCode;
    public String getTransportCode() { return transportCode; }
    public void setTransportCode(String transportCode) { this.transportCode = transportCode; }
    public String transportPic;
    public String getTransportPic() { return transportPic; }
    public void setTransportPic(String transportPic) { this.transportPic = transportPic; }
    public String transportPicKey;
    public String getTransportPicKey() { return transportPicKey; }
    public void setTransportPicKey(String transportPicKey) { this.transportPicKey = transportPicKey; }
    /**
     * userCarModel nests a second record of the same type, null when absent, so readers may need
     * to look at both levels and guard the null.
     */
    public CarInfoV2Entity userCarModel;
    public CarInfoV2Entity getUserCarModel() { return userCarModel; }
    public void setUserCarModel(CarInfoV2Entity userCarModel) { this.userCarModel = userCarModel; }
    public String webUrl;
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
}
