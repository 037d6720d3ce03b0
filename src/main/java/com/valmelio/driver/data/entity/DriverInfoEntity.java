package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the driver profile shown across the app. It covers account and identity (realname, idCode,
 * phone, ID pictures), the vehicle (number, type, length, load, model, car state) and licence
 * pictures and expiry statuses. It also carries an oil-card balance, a customer-service phone and
 * a web URL. Values are public fields mirrored by getters and setters, with no logic between them.
 * Int fields default to 0 and object fields to null when nothing assigns them.
 */
public class DriverInfoEntity implements Serializable {
    /**
     * Two separate fields exist, an int color and a String colorStr. Nothing here ties one to the
     * other, so setting one leaves the other unchanged.
     */
    public int color;
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public String colorStr;
    public String getColorStr() { return colorStr; }
    public void setColorStr(String colorStr) { this.colorStr = colorStr; }
    public String account;
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String carLength;
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String carLoad;
    public String getCarLoad() { return carLoad; }
    public void setCarLoad(String carLoad) { this.carLoad = carLoad; }
    public String carNumber;
    public String getCarNumber() { return carNumber; }
    public void setCarNumber(String carNumber) { this.carNumber = carNumber; }
    public int carState;
    public int getCarState() { return carState; }
    public void setCarState(int carState) { this.carState = carState; }
    public String carType;
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String customerServicePhone;
    public String getCustomerServicePhone() { return customerServicePhone; }
    public void setCustomerServicePhone(String customerServicePhone) { this.customerServicePhone = customerServicePhone; }
    /**
     * This expiry status is a String, while the two similarly named fields below are ints.
     * Comparisons must use the matching type: compare the String with equals, and the ints with
     * ==.
     */
    public String driveValidExpiredStatus;
    public String getDriveValidExpiredStatus() { return driveValidExpiredStatus; }
    public void setDriveValidExpiredStatus(String driveValidExpiredStatus) { this.driveValidExpiredStatus = driveValidExpiredStatus; }
    public String driverLicensePic;
    public String getDriverLicensePic() { return driverLicensePic; }
    public void setDriverLicensePic(String driverLicensePic) { this.driverLicensePic = driverLicensePic; }
    /**
     * Driving-licence and transport pictures each pair a picture value with a separate key field.
     * The driver-licence picture and the two ID pictures have no key field in this class.
     */
    public String drivingLicensePic;
    public String getDrivingLicensePic() { return drivingLicensePic; }
    public void setDrivingLicensePic(String drivingLicensePic) { this.drivingLicensePic = drivingLicensePic; }
    public String drivingLicensePicKey;
    public String getDrivingLicensePicKey() { return drivingLicensePicKey; }
    public void setDrivingLicensePicKey(String drivingLicensePicKey) { this.drivingLicensePicKey = drivingLicensePicKey; }
    /**
     * An int status, so an unset value reads 0 and cannot be told apart from an explicit 0 sent
     * for the status.
     */
    public int drivingLicenseValidExpiredStatus;
    public int getDrivingLicenseValidExpiredStatus() { return drivingLicenseValidExpiredStatus; }
    public void setDrivingLicenseValidExpiredStatus(int drivingLicenseValidExpiredStatus) { this.drivingLicenseValidExpiredStatus = drivingLicenseValidExpiredStatus; }
    public int drivingValidExpiredStatus;
    public int getDrivingValidExpiredStatus() { return drivingValidExpiredStatus; }
    public void setDrivingValidExpiredStatus(int drivingValidExpiredStatus) { this.drivingValidExpiredStatus = drivingValidExpiredStatus; }
    /**
     * A primitive int count that defaults to 0.
     */
    public int emptyCarTotal;
    public int getEmptyCarTotal() { return emptyCarTotal; }
    public void setEmptyCarTotal(int emptyCarTotal) { this.emptyCarTotal = emptyCarTotal; }
    public String idCode;
    public String getIdCode() { return idCode; }
    public void setIdCode(String idCode) { this.idCode = idCode; }
    public String idPicMain;
    public String getIdPicMain() { return idPicMain; }
    public void setIdPicMain(String idPicMain) { this.idPicMain = idPicMain; }
    public String idPicOther;
    public String getIdPicOther() { return idPicOther; }
    public void setIdPicOther(String idPicOther) { this.idPicOther = idPicOther; }
    /**
     * The accessors are isExist()/setExist(), so bean-style tooling names the property "exist"
     * while the field itself stays isExist.
     */
    public boolean isExist;
    public boolean isExist() { return isExist; }
    public void setExist(boolean isExist) { this.isExist = isExist; }
    public String logo;
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    /**
     * The balance is a String, so arithmetic needs parsing. A null or non-numeric balance will
     * make that parse fail.
     */
    public String oilCardBalance;
    public String getOilCardBalance() { return oilCardBalance; }
    public void setOilCardBalance(String oilCardBalance) { this.oilCardBalance = oilCardBalance; }
    public String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * A String status, unlike the int car state and the int expiry statuses.
     */
    public String qualificationLicenseState;
    public String getQualificationLicenseState() { return qualificationLicenseState; }
    public void setQualificationLicenseState(String qualificationLicenseState) { this.qualificationLicenseState = qualificationLicenseState; }
    public String realname;
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    /**
     * The profile state is an int defaulting to 0. It is separate from carState, which tracks the
     * vehicle.
     */
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String transportCode;
    public String getTransportCode() { return transportCode; }
    public void setTransportCode(String transportCode) { this.transportCode = transportCode; }
    public String transportPic;
    public String getTransportPic() { return transportPic; }
    public void setTransportPic(String transportPic) { this.transportPic = transportPic; }
    /**
     * Like drivingLicensePicKey, this keeps a key next to the picture value in transportPic, and
     * the two are set independently.
     */
    public String transportPicKey;
    public String getTransportPicKey() { return transportPicKey; }
    public void setTransportPicKey(String transportPicKey) { this.transportPicKey = transportPicKey; }
    public int transportValidExpiredStatus;
    public int getTransportValidExpiredStatus() { return transportValidExpiredStatus; }
    public void setTransportValidExpiredStatus(int transportValidExpiredStatus) { this.transportValidExpiredStatus = transportValidExpiredStatus; }
    public String userCarModel;
    public String getUserCarModel() { return userCarModel; }
    public void setUserCarModel(String userCarModel) { this.userCarModel = userCarModel; }
    public String webUrl;
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
}
