/*
 * Describes a driver or carrier record with account, vehicle, license expiry states, binding,
 * payment state and list-position details. Every field is public and paired with a plain getter
 * and setter that neither check nor copy, so reading the field or the getter gives the same value.
 * Most codes are primitive ints that read 0 when unset, while payState is a boxed Integer that can
 * be null.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class TakeDriverEntity implements Serializable {
    public String account;
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    /**
     * attach maps String to Object, so the reader must check or cast each value's type; the getter
     * returns the stored map itself.
     */
    public java.util.Map<String, Object> attach;
    public java.util.Map<String, Object> getAttach() { return attach; }
    public void setAttach(java.util.Map<String, Object> attach) { this.attach = attach; }
    public String auditFailReason;
    public String getAuditFailReason() { return auditFailReason; }
    public void setAuditFailReason(String auditFailReason) { this.auditFailReason = auditFailReason; }
    /**
     * authType, bindingStatus and bindingType are int codes, and none of them is interpreted here.
     */
    public int authType;
    public int getAuthType() { return authType; }
    public void setAuthType(int authType) { this.authType = authType; }
    public int bindingStatus;
    public int getBindingStatus() { return bindingStatus; }
    public void setBindingStatus(int bindingStatus) { this.bindingStatus = bindingStatus; }
    public int bindingType;
    public int getBindingType() { return bindingType; }
    public void setBindingType(int bindingType) { this.bindingType = bindingType; }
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
    public String cargoSourceNumber;
    public String getCargoSourceNumber() { return cargoSourceNumber; }
    public void setCargoSourceNumber(String cargoSourceNumber) { this.cargoSourceNumber = cargoSourceNumber; }
    public String carrierName;
    public String getCarrierName() { return carrierName; }
    public void setCarrierName(String carrierName) { this.carrierName = carrierName; }
    public String customerServicePhone;
    public String getCustomerServicePhone() { return customerServicePhone; }
    public void setCustomerServicePhone(String customerServicePhone) { this.customerServicePhone = customerServicePhone; }
    /**
     * This field and drivingLicenseValidExpiredStatus, drivingValidExpiredStatus and
     * transportValidExpiredStatus are independent ints, so updating one leaves the others as they
     * were.
     */
    public int driveValidExpiredStatus;
    public int getDriveValidExpiredStatus() { return driveValidExpiredStatus; }
    public void setDriveValidExpiredStatus(int driveValidExpiredStatus) { this.driveValidExpiredStatus = driveValidExpiredStatus; }
    public String driverCode;
    public String getDriverCode() { return driverCode; }
    public void setDriverCode(String driverCode) { this.driverCode = driverCode; }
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
     * isCancel and isNewData follow the JavaBeans boolean pattern, with getters isCancel() and
     * isNewData() and setters setCancel and setNewData, so the bean properties are cancel and
     * newData.
     */
    public boolean isCancel;
    public boolean isCancel() { return isCancel; }
    public void setCancel(boolean isCancel) { this.isCancel = isCancel; }
    public boolean isNewData;
    public boolean isNewData() { return isNewData; }
    public void setNewData(boolean isNewData) { this.isNewData = isNewData; }
    public String logo;
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    /**
     * The accessors are getMType and setMType. By the JavaBeans rule, a name that starts with two
     * capitals is kept as is, so the bean property is MType rather than mType.
     */
    public int mType;
    public int getMType() { return mType; }
    public void setMType(int mType) { this.mType = mType; }
    /**
     * A string, so the balance is neither parsed nor checked here.
     */
    public String oilCardBalance;
    public String getOilCardBalance() { return oilCardBalance; }
    public void setOilCardBalance(String oilCardBalance) { this.oilCardBalance = oilCardBalance; }
    /**
     * A boxed Integer, so null stands for no value, unlike the int fields that read 0; unboxing a
     * null throws NullPointerException.
     */
    public Integer payState;
    public Integer getPayState() { return payState; }
    public void setPayState(Integer payState) { this.payState = payState; }
    /**
     * An int that is 0 by default, so an unset position and an explicit 0 look the same.
     */
    public int position;
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int qualificationLicenseState;
    public int getQualificationLicenseState() { return qualificationLicenseState; }
    public void setQualificationLicenseState(int qualificationLicenseState) { this.qualificationLicenseState = qualificationLicenseState; }
    public String realname;
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    /**
     * A list of strings kept by reference, where null and empty are distinct.
     */
    public List<String> relationshipProof;
    public List<String> getRelationshipProof() { return relationshipProof; }
    public void setRelationshipProof(List<String> relationshipProof) { this.relationshipProof = relationshipProof; }
    public String shipperMobile;
    public String getShipperMobile() { return shipperMobile; }
    public void setShipperMobile(String shipperMobile) { this.shipperMobile = shipperMobile; }
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int takeDriverType;
    public int getTakeDriverType() { return takeDriverType; }
    public void setTakeDriverType(int takeDriverType) { this.takeDriverType = takeDriverType; }
    public int transportValidExpiredStatus;
    public int getTransportValidExpiredStatus() { return transportValidExpiredStatus; }
    public void setTransportValidExpiredStatus(int transportValidExpiredStatus) { this.transportValidExpiredStatus = transportValidExpiredStatus; }
    public int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * uid is an int here while TokenEntity keeps uid as a String, so moving a value between them
     * needs converting and fails on non-numeric text.
     */
    public int uid;
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String username;
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
