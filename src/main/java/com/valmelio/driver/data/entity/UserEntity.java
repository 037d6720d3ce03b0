package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile, vehicle and account data, kept as one serializable record with
 * public fields and accessors. Nothing is validated or derived here, so every check falls to the
 * reader.
 */
public class UserEntity implements Serializable {
    public String roleLevel;
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String userRole;
    public String getUserRole() { return userRole; }
    public void setUserRole(String userRole) { this.userRole = userRole; }
    /**
     * Held as an int rather than a boolean, so any nonzero value is possible. getIsFinishSign
     * returns the raw number for callers to compare.
     */
    public int isFinishSign;
    public int getIsFinishSign() { return isFinishSign; }
    public void setIsFinishSign(int isFinishSign) { this.isFinishSign = isFinishSign; }
    public String signType;
    public String getSignType() { return signType; }
    public void setSignType(String signType) { this.signType = signType; }
    public String userFaceAuth;
    public String getUserFaceAuth() { return userFaceAuth; }
    public void setUserFaceAuth(String userFaceAuth) { this.userFaceAuth = userFaceAuth; }
    public String idCode;
    public String getIdCode() { return idCode; }
    public void setIdCode(String idCode) { this.idCode = idCode; }
    public String driverCode;
    public String getDriverCode() { return driverCode; }
    public void setDriverCode(String driverCode) { this.driverCode = driverCode; }
    public String account;
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String allowCarModel;
    public String getAllowCarModel() { return allowCarModel; }
    public void setAllowCarModel(String allowCarModel) { this.allowCarModel = allowCarModel; }
    public String carCode;
    public String getCarCode() { return carCode; }
    public void setCarCode(String carCode) { this.carCode = carCode; }
    /**
     * status and state are separate fields with separate accessors. Setting one leaves the other
     * unchanged.
     */
    public int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String carLength;
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String carNumber;
    public String getCarNumber() { return carNumber; }
    public void setCarNumber(String carNumber) { this.carNumber = carNumber; }
    public int carState;
    public int getCarState() { return carState; }
    public void setCarState(int carState) { this.carState = carState; }
    public String carType;
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    /**
     * RealNameUtil.doAuth reads this field. A null or empty value makes it report failure with the
     * tag no_real_name, while any other value counts as real-name verified.
     */
    public String certificateCode;
    public String getCertificateCode() { return certificateCode; }
    public void setCertificateCode(String certificateCode) { this.certificateCode = certificateCode; }
    public int color;
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public String corporationId;
    public String getCorporationId() { return corporationId; }
    public void setCorporationId(String corporationId) { this.corporationId = corporationId; }
    public String customerServicePhone;
    public String getCustomerServicePhone() { return customerServicePhone; }
    public void setCustomerServicePhone(String customerServicePhone) { this.customerServicePhone = customerServicePhone; }
    /**
     * This field and the three other expiry-status fields below are independent raw ints, each 0
     * until set. Nothing here keeps them consistent with one another.
     */
    public int driveValidExpiredStatus;
    public int getDriveValidExpiredStatus() { return driveValidExpiredStatus; }
    public void setDriveValidExpiredStatus(int driveValidExpiredStatus) { this.driveValidExpiredStatus = driveValidExpiredStatus; }
    public int drivingLicenseValidExpiredStatus;
    public int getDrivingLicenseValidExpiredStatus() { return drivingLicenseValidExpiredStatus; }
    public void setDrivingLicenseValidExpiredStatus(int drivingLicenseValidExpiredStatus) { this.drivingLicenseValidExpiredStatus = drivingLicenseValidExpiredStatus; }
    public int drivingValidExpiredStatus;
    public int getDrivingValidExpiredStatus() { return drivingValidExpiredStatus; }
    public void setDrivingValidExpiredStatus(int drivingValidExpiredStatus) { this.drivingValidExpiredStatus = drivingValidExpiredStatus; }
    public int emptyCarTotal;
    public int getEmptyCarTotal() { return emptyCarTotal; }
    public void setEmptyCarTotal(int emptyCarTotal) { this.emptyCarTotal = emptyCarTotal; }
    /**
     * The accessors drop the is prefix: isOpenAccountByXs() reads the field and setOpenAccountByXs
     * writes it.
     */
    public boolean isOpenAccountByXs;
    public boolean isOpenAccountByXs() { return isOpenAccountByXs; }
    public void setOpenAccountByXs(boolean isOpenAccountByXs) { this.isOpenAccountByXs = isOpenAccountByXs; }
    public String logo;
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String mobile;
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    /**
     * Stored as a String, not a number. Any arithmetic needs the caller to parse it first and to
     * handle null or non-numeric text.
     */
    public String oilCardBalance;
    public String getOilCardBalance() { return oilCardBalance; }
    public void setOilCardBalance(String oilCardBalance) { this.oilCardBalance = oilCardBalance; }
    /**
     * phone and mobile are two separate fields. Nothing copies one into the other.
     */
    public String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int qualificationLicenseState;
    public int getQualificationLicenseState() { return qualificationLicenseState; }
    public void setQualificationLicenseState(int qualificationLicenseState) { this.qualificationLicenseState = qualificationLicenseState; }
    public String realname;
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int transportNature;
    public int getTransportNature() { return transportNature; }
    public void setTransportNature(int transportNature) { this.transportNature = transportNature; }
    public int transportValidExpiredStatus;
    public int getTransportValidExpiredStatus() { return transportValidExpiredStatus; }
    public void setTransportValidExpiredStatus(int transportValidExpiredStatus) { this.transportValidExpiredStatus = transportValidExpiredStatus; }
    public int userType;
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    /**
     * Held as a double and 0.0 until set.
     */
    public double xSMoney;
    /**
     * The getter is spelled getxSMoney and the setter setXSMoney, so callers must use these exact
     * names.
     */
    public double getxSMoney() { return xSMoney; }
    public void setXSMoney(double xSMoney) { this.xSMoney = xSMoney; }
    /**
     * Kept as a plain String field. Serializing this object includes it with every other field.
     */
    public String xToken;
    public String getXToken() { return xToken; }
    public void setXToken(String xToken) { this.xToken = xToken; }
}
