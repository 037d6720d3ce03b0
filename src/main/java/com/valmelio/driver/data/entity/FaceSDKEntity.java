package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Carries the parameters of a face-verification session. These include the person's identity
 * (realName, idCardNum, the two ID pictures and their keys, driverLicense, license,
 * transportNature) and the ids the session needs (appid, webankAppId, webankUserid, userId,
 * faceId, orderNo). It also holds signing values (sign, faceAuthSign, nonce, randomStr) and a text
 * field. Everything is a String in a public field with a getter and setter. Compared with
 * FlutterFaceBean.ModelJson, the name and ID number go by other names here (realName, idCardNum
 * against name, idNo), so copying between the two must map those fields by hand.
 */
public class FaceSDKEntity implements Serializable {
    /**
     * Appid and webankAppId are separate fields, as are sign and faceAuthSign. Set each one on its
     * own, because no accessor copies one into the other.
     */
    public String appid;
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String driverLicense;
    public String getDriverLicense() { return driverLicense; }
    public void setDriverLicense(String driverLicense) { this.driverLicense = driverLicense; }
    public String faceAuthSign;
    public String getFaceAuthSign() { return faceAuthSign; }
    public void setFaceAuthSign(String faceAuthSign) { this.faceAuthSign = faceAuthSign; }
    public String faceId;
    public String getFaceId() { return faceId; }
    public void setFaceId(String faceId) { this.faceId = faceId; }
    public String idCardNum;
    public String getIdCardNum() { return idCardNum; }
    public void setIdCardNum(String idCardNum) { this.idCardNum = idCardNum; }
    public String idPicMain;
    public String getIdPicMain() { return idPicMain; }
    public void setIdPicMain(String idPicMain) { this.idPicMain = idPicMain; }
    /**
     * Each ID picture has a key stored beside the picture value. Updating a picture does not touch
     * its key.
     */
    public String idPicMainKey;
    public String getIdPicMainKey() { return idPicMainKey; }
    public void setIdPicMainKey(String idPicMainKey) { this.idPicMainKey = idPicMainKey; }
    public String idPicOther;
    public String getIdPicOther() { return idPicOther; }
    public void setIdPicOther(String idPicOther) { this.idPicOther = idPicOther; }
    public String idPicOtherKey;
    public String getIdPicOtherKey() { return idPicOtherKey; }
    public void setIdPicOtherKey(String idPicOtherKey) { this.idPicOtherKey = idPicOtherKey; }
    public String license;
    public String getLicense() { return license; }
    public void setLicense(String license) { this.license = license; }
    /**
     * Nonce and randomStr are independent Strings, and neither is generated here; both are only
     * stored.
     */
    public String nonce;
    public String getNonce() { return nonce; }
    public void setNonce(String nonce) { this.nonce = nonce; }
    public String orderNo;
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String randomStr;
    public String getRandomStr() { return randomStr; }
    public void setRandomStr(String randomStr) { this.randomStr = randomStr; }
    public String realName;
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String sign;
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    /**
     * A free-form String with no constraint placed on it here.
     */
    public String text;
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String transportNature;
    public String getTransportNature() { return transportNature; }
    public void setTransportNature(String transportNature) { this.transportNature = transportNature; }
    public String userId;
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String webankAppId;
    public String getWebankAppId() { return webankAppId; }
    public void setWebankAppId(String webankAppId) { this.webankAppId = webankAppId; }
    public String webankUserid;
    public String getWebankUserid() { return webankUserid; }
    public void setWebankUserid(String webankUserid) { this.webankUserid = webankUserid; }
}
