/*
 * Holds one driver's profile record as plain String fields: identity and license data, account and
 * payment sub-account numbers, image references, and the current car and transit status. Every
 * field starts null and is read and written only through its getter and setter pair. These store
 * whatever they get with no checks, trimming or parsing, so empty strings, nulls and malformed
 * numbers pass straight through to callers.
 */
package com.valmelio.driver.data.entity;

/**
 * No equals or hashCode is declared, so two instances with identical field values are still
 * unequal and hash apart; comparing records means comparing ids or fields by hand.
 */
public class TransferEntity {
    /**
     * The id, updated, mktime, mkUid and updatedUid fields are plain text; the time fields stay
     * unparsed strings, so ordering records by updated or mktime needs callers to parse them
     * first.
     */
    private String id;
    private String updated;
    private String mktime;
    private String token;
    private String mkUid;
    private String updatedUid;
    private String driverCode;
    private String realname;
    private String phone;
    private String idCode;      //身份证号
    private String driverLicenseCode;       //驾驶证号
    private String account;     //用户账号
    private String uid;         //用户ID
    /**
     * takeDriverUid and lockAccount are stored separately and each setter changes only its own
     * field, so a caller that changes one must set the other too to keep them consistent.
     */
    private String takeDriverUid;   //携带人Id  车老板ID
    private String lockAccount; //携带人账号   车老板账号 如果没有携带人：空
    /**
     * The three kekeing fields are separate strings with no cross-check between them, so any of
     * them can be set in any order or left null without the others noticing.
     */
    private String kekeingSubAccountNo; //支付账户（连连）
    private String kekeingAccountName;      //银行卡开户人
    private String kekeingPaySubAccountNo;  //收款账户（连连）
    private String logo;        //头像
    private String idPicMain;   //身份证正面
    private String idPicOther;  //身份证反面
    private String driverLicensePic;
    /**
     * State holds a code as text; no values are defined or checked here, so any comparison must
     * match the exact string the source sends.
     */
    private String state;
    private String sourceType;      //  1 企业用户 2 个体经营
    /**
     * The class never joins webUrl with logo, the picture fields or their Key counterparts, so
     * building a full image address is left to callers.
     */
    private String webUrl;          //  图片前缀
    /**
     * Each Key field shares a base name with a picture field (logo, idPicMain, idPicOther,
     * driverLicensePic), but each setter changes only its own field, so nothing keeps a pair in
     * step.
     */
    private String logoKey;
    private String idPicMainKey;
    private String idPicOtherKey;
    private String driverLicensePicKey;
    /**
     * carState and sourceType are Strings here, while UserCarEntity holds same-named fields as
     * Integers, so values moved between the two classes need conversion.
     */
    private String carState;        //  车辆状态 是否被接用
    private String cookedCarNumber; //车牌
    private String cookedCarCode;   //车辆代码
    /**
     * The count is text, not a number; callers must parse it, and a null or non-numeric value
     * surfaces only when they do, for example Integer.parseInt throwing NumberFormatException.
     */
    private String transitOrderTotal;   //当前中转单数量
    /**
     * online is a flag kept as a string, so an unset record reads null rather than any false-like
     * value.
     */
    private String online;
    /**
     * Holds the rejection reason as given; an empty or null value is stored unchanged, so callers
     * decide whether a blank reason counts as absent.
     */
    private String auditRejectionReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getMktime() {
        return mktime;
    }

    public void setMktime(String mktime) {
        this.mktime = mktime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMkUid() {
        return mkUid;
    }

    public void setMkUid(String mkUid) {
        this.mkUid = mkUid;
    }

    public String getUpdatedUid() {
        return updatedUid;
    }

    public void setUpdatedUid(String updatedUid) {
        this.updatedUid = updatedUid;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getDriverLicenseCode() {
        return driverLicenseCode;
    }

    public void setDriverLicenseCode(String driverLicenseCode) {
        this.driverLicenseCode = driverLicenseCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTakeDriverUid() {
        return takeDriverUid;
    }

    public void setTakeDriverUid(String takeDriverUid) {
        this.takeDriverUid = takeDriverUid;
    }

    public String getLockAccount() {
        return lockAccount;
    }

    public void setLockAccount(String lockAccount) {
        this.lockAccount = lockAccount;
    }

    public String getKekeingSubAccountNo() {
        return kekeingSubAccountNo;
    }

    public void setKekeingSubAccountNo(String kekeingSubAccountNo) {
        this.kekeingSubAccountNo = kekeingSubAccountNo;
    }

    public String getKekeingAccountName() {
        return kekeingAccountName;
    }

    public void setKekeingAccountName(String kekeingAccountName) {
        this.kekeingAccountName = kekeingAccountName;
    }

    public String getKekeingPaySubAccountNo() {
        return kekeingPaySubAccountNo;
    }

    public void setKekeingPaySubAccountNo(String kekeingPaySubAccountNo) {
        this.kekeingPaySubAccountNo = kekeingPaySubAccountNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIdPicMain() {
        return idPicMain;
    }

    public void setIdPicMain(String idPicMain) {
        this.idPicMain = idPicMain;
    }

    public String getIdPicOther() {
        return idPicOther;
    }

    public void setIdPicOther(String idPicOther) {
        this.idPicOther = idPicOther;
    }

    public String getDriverLicensePic() {
        return driverLicensePic;
    }

    public void setDriverLicensePic(String driverLicensePic) {
        this.driverLicensePic = driverLicensePic;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getLogoKey() {
        return logoKey;
    }

    public void setLogoKey(String logoKey) {
        this.logoKey = logoKey;
    }

    public String getIdPicMainKey() {
        return idPicMainKey;
    }

    public void setIdPicMainKey(String idPicMainKey) {
        this.idPicMainKey = idPicMainKey;
    }

    public String getIdPicOtherKey() {
        return idPicOtherKey;
    }

    public void setIdPicOtherKey(String idPicOtherKey) {
        this.idPicOtherKey = idPicOtherKey;
    }

    public String getDriverLicensePicKey() {
        return driverLicensePicKey;
    }

    public void setDriverLicensePicKey(String driverLicensePicKey) {
        this.driverLicensePicKey = driverLicensePicKey;
    }

    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getCookedCarNumber() {
        return cookedCarNumber;
    }

    public void setCookedCarNumber(String cookedCarNumber) {
        this.cookedCarNumber = cookedCarNumber;
    }

    public String getCookedCarCode() {
        return cookedCarCode;
    }

    public void setCookedCarCode(String cookedCarCode) {
        this.cookedCarCode = cookedCarCode;
    }

    public String getTransitOrderTotal() {
        return transitOrderTotal;
    }

    public void setTransitOrderTotal(String transitOrderTotal) {
        this.transitOrderTotal = transitOrderTotal;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getAuditRejectionReason() {
        return auditRejectionReason;
    }

    public void setAuditRejectionReason(String auditRejectionReason) {
        this.auditRejectionReason = auditRejectionReason;
    }
}
