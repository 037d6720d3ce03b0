/*
 * Holds one vehicle's registration data: plate, type, size, load, license and permit numbers with
 * their pictures, plate colour both as a code and as text, and status codes. Fields are set and
 * read through plain accessors with no validation, and only color has a non-null starting value.
 */
package com.valmelio.driver.data.entity;

public class UserCarEntity {
    private String carCode; //车辆代码
    private String carNumber; //车牌号
    private String carType; //车辆类型
    private String carLength; //车长
    private String carLoad; //载重
    private String drivingLicenseCode; //行驶证编号
    private String transportCode; //经营许可证编号
    /**
     * Every new instance starts with color 9 instead of null, so a car whose colour was never set
     * still reports 9; setColor(null) can still clear it.
     */
    private Integer color = 9; //车牌颜色
    private String drivingLicensePic;
    private String transportPic;
    /**
     * colorStr is set independently of color, and nothing keeps the text in step with the code, so
     * updating one leaves the other unchanged.
     */
    private String colorStr;  //车牌颜色
    /**
     * These codes are boxed Integers that start null, so unboxing an unset one into an int throws
     * NullPointerException; TransferEntity keeps sourceType and carState as Strings, so copying
     * across needs conversion.
     */
    private Integer etcRegister; //是否开通 ETC
    private Integer sourceType;
    private Integer carState;
    /**
     * As in TransferEntity, the prefix is stored alone and never joined here with
     * drivingLicensePic or transportPic.
     */
    private String webUrl;    //  图片前缀

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public void setCarLoad(String carLoad) {
        this.carLoad = carLoad;
    }

    public String getDrivingLicenseCode() {
        return drivingLicenseCode;
    }

    public void setDrivingLicenseCode(String drivingLicenseCode) {
        this.drivingLicenseCode = drivingLicenseCode;
    }

    public String getTransportCode() {
        return transportCode;
    }

    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic;
    }

    public void setDrivingLicensePic(String drivingLicensePic) {
        this.drivingLicensePic = drivingLicensePic;
    }

    public String getTransportPic() {
        return transportPic;
    }

    public void setTransportPic(String transportPic) {
        this.transportPic = transportPic;
    }

    public Integer getEtcRegister() {
        return etcRegister;
    }

    public void setEtcRegister(Integer etcRegister) {
        this.etcRegister = etcRegister;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getCarState() {
        return carState;
    }

    public void setCarState(Integer carState) {
        this.carState = carState;
    }

    public String getColorStr() {
        return colorStr;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }
}
