/*
 * Holds the full detail of one cargo source as a driver sees it: route endpoints with coordinates
 * and contacts, cargo and vehicle requirements, freight and fee figures, payment and settlement
 * flags, insurance records and a performance bond. Every accessor reads or writes its field
 * directly, with no validation, conversion or derived values, so whatever fills the object decides
 * what each value means. The PremiumInfo list and the PerformanceBond object hang off the main
 * entity and are reached only through its getters. The class and both nested types implement
 * Serializable, so Java serialization can write an instance together with its nested records.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure,
 * and changing the class's fields or non-private members makes previously serialized instances
 * unreadable. Every int field starts at 0 and every double at 0.0 when never set, so an absent
 * value cannot be told apart from an explicit zero.
 */
public class SourceDetailEntity implements Serializable {
    /**
     * PremiumInfo records carry their own cargoSourceNumber, and nothing here keeps that copy in
     * step with this one.
     */
    private String cargoSourceNumber; //货源编号
    private String carNumber;//车牌号
    private String takeDriverLogo; //接货司机logo
    private String takeDriverName;//接货司机姓名
    private String takeDriverPhone;//接货司机电话
    private String informationAgentLogo;//信息部logo
    private String informationAgentName;//信息部名称
    private String informationAgentPhone;//信息部电话
    private String companyCode;//企业编码
    private String carrierLogo;//承运商logo
    /**
     * Coordinates are kept as text, so any map or distance use must parse them first; no setter
     * checks them, so a null or non-numeric value reaches that parse unchanged.
     */
    private String loadingLatitude; //装货位置纬度
    private String loadingLongitude; //装货位置经度
    private String unloadLatitude;//卸货位置纬度
    private String unloadLongitude;//卸货位置经度
    /**
     * Boxed Float, so getScore returns null until setScore is called; because setScore takes a
     * primitive float, the field cannot be put back to null through this class once it is set.
     */
    private Float score;//评分

    /**
     * The address, city and city detail are three independent strings; none is assembled from the
     * others here.
     */
    private String loadingAddress; //装货地址
    private String loadingCity; //装货城市
    private String loadingCityDetail;//装货城市详细

    /**
     * Contact name and phone are stored as received, with no format check on the number.
     */
    private String loadingName;//装货联系人
    private String loadingPhone;//装货联系电话

    private String unloadAddress; //卸货地址
    private String unloadCity; //卸货城市
    private String unloadCityDetail;//卸货城市详细

    private String unloadName;//卸货联系人
    private String unloadPhone;//卸货联系电话

    /**
     * Quantities and money in this group are held as text exactly as received, with no unit or
     * number check, so any arithmetic or comparison by value needs a parse first.
     */
    private String weight; //重量
    private String volume; //体积
    private String price;  //运费
    /**
     * expireTime and expireTimeStr are set independently and neither is derived from the other, so
     * a producer that fills only one leaves the other null.
     */
    private String expireTime;  //过期时间
    private int settleMode;  //结款方式
    private String remark;  //备注
    /**
     * Vehicle type and length are free text; nothing here matches them against a list of allowed
     * values.
     */
    private String carType;  //车辆类型
    private String carLength;  //车辆长度
    private String cargoType;  //货物类型
    private String cargoName;  //货物名称
    /**
     * Remaining capacity is stored as supplied and is not recalculated here from weight or volume.
     */
    private String remainingWeight;  //剩余装载量（重量）
    private String remainingVolume;  //剩余装载量（体积）
    /**
     * Priority is a string, so comparing two priorities as strings would order "10" before "9".
     */
    private String priority;//装货地址优先级
    private String expireTimeStr;
    private String carrierCode;
    private String carrierName;
    private String carrierAdminName;
    private String carrierAdminPhone;
    private String createUserName;
    private String createUserPhone;

    /**
     * Both codes default to 0 when absent and accept any int, because the setters do not check
     * them.
     */
    private int state;//货源状态
    private int collectState;//是否收藏

    /**
     * payType and payTypeList are independent fields: setting one does not update the other, and
     * payTypeList stays null while payType reads 0 if neither was filled.
     */
    private int payType;//付款方式
    private List<Integer> payTypeList;//付款方式列表

    /**
     * Given the encoding in its comment, the int default of 0 means an entity that never received
     * this value reads as not needing a receipt.
     */
    private int needReceipt; //是否需要回单 : 0不需要 1需要
    private String freightRoundStr;//运费回扣
    /**
     * fixedPointDistance is stored separately from this flag and keeps whatever value was set even
     * when fixedPoint is 0; an unset distance reads as 0.0.
     */
    private int fixedPoint;//是否具有定点挂靠规则(0、否 1、是)
    private double fixedPointDistance;//定点挂靠范围 (km)
    /**
     * An unset value reads as 0.
     */
    private int onlyFamiliarCar;//是否有车辆准入
    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * show through getExpenseDetailList.
     */
    private List<ExpenseDetail> expenseDetailList;//费用明细
    /**
     * The numeric fee and its text form are filled separately and never converted into each other,
     * so they can disagree if a producer sets only one.
     */
    private double informationFee;//信息费
    private String informationFeeStr;//信息费
    /**
     * oilCard defaults to 0.0, and paymentPromiseDays defaults to 0 when absent.
     */
    private double oilCard;//油卡
    private int paymentPromiseDays;//回款承诺天数
    /**
     * The list reference is stored and returned as is, and it is null when never set.
     */
    private List<PremiumInfo> premiumInfo;//保险记录
    /**
     * PerformanceBond is an inner class, not a static one, so each instance holds a reference to
     * an enclosing SourceDetailEntity. Creating one needs an outer instance, and serializing it
     * also writes that enclosing object.
     */
    private PerformanceBond performanceBond;//履约保证金

    /**
     * These are separate from the takeDriver fields above, and nothing here keeps the two sets in
     * step.
     */
    private String driverName;//当前货源司机姓名
    private String driverCar;//当前货源司机车辆

    /**
     * As with needReceipt, the default of 0 reads as no pickup photo required.
     */
    private int needLoadPic;//接货拍照: 0不需要接货拍照 1需要接货拍照
    private String transportationRequirements;//运输要求
    /**
     * An unset value of 0 matches neither listed code; priceUnitStr holds the label and is not
     * derived from this int.
     */
    private int priceUnit;//运费单位(元/天 或 元/吨 或 元/立方米)：1、元，2 元/天
    private String priceUnitStr;//单位文字
    /**
     * No encoding is given for this code; it reads as 0 when unset.
     */
    private int shipperAuthType;
    /**
     * The display rule in its comment is applied by whoever fills the field; nothing here computes
     * it from cargoName or cargoType.
     */
    private String displayCargoName;//展示用货物名称：有隐藏标识时显示货物名称字段，其他展示货物类型
    private String receiptRemark;
    private String loadingDistance;
    private String unloadDistance;
    private String shipperLogo;

    /**
     * Each accessor from here on reads or writes its field directly with no checks. Several
     * fields, such as priceStr, takeType, loadingSite and unloadSite, are declared among the
     * accessors, and their position has no effect on access or on the default serialized form.
     */
    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set, so callers iterating it
     * should check for null first.
     */
    public List<PremiumInfo> getPremiumInfo() {
        return premiumInfo;
    }

    public void setPremiumInfo(List<PremiumInfo> premiumInfo) {
        this.premiumInfo = premiumInfo;
    }

    /**
     * Returns null when no bond was supplied.
     */
    public PerformanceBond getPerformanceBond() {
        return performanceBond;
    }

    public void setPerformanceBond(PerformanceBond performanceBond) {
        this.performanceBond = performanceBond;
    }

    public String getDisplayCargoName() {
        return displayCargoName;
    }

    public void setDisplayCargoName(String displayCargoName) {
        this.displayCargoName = displayCargoName;
    }

    public int getShipperAuthType() {
        return shipperAuthType;
    }

    public void setShipperAuthType(int shipperAuthType) {
        this.shipperAuthType = shipperAuthType;
    }

    public String getInformationFeeStr() {
        return informationFeeStr;
    }

    public void setInformationFeeStr(String informationFeeStr) {
        this.informationFeeStr = informationFeeStr;
    }

    public String getReceiptRemark() {
        return receiptRemark;
    }

    public void setReceiptRemark(String receiptRemark) {
        this.receiptRemark = receiptRemark;
    }

    /**
     * This is the text form of the freight; price is kept separately, and neither setter updates
     * the other.
     */
    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    private String priceStr;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public String getTakeDriverPhone() {
        return takeDriverPhone;
    }

    public void setTakeDriverPhone(String takeDriverPhone) {
        this.takeDriverPhone = takeDriverPhone;
    }

    public String getTakeDriverLogo() {
        return takeDriverLogo;
    }

    public void setTakeDriverLogo(String takeDriverLogo) {
        this.takeDriverLogo = takeDriverLogo;
    }

    public String getTakeDriverName() {
        return takeDriverName;
    }

    public void setTakeDriverName(String takeDriverName) {
        this.takeDriverName = takeDriverName;
    }

    public int getNeedReceipt() {
        return needReceipt;
    }

    public void setNeedReceipt(int needReceipt) {
        this.needReceipt = needReceipt;
    }

    public String getFreightRoundStr() {
        return freightRoundStr;
    }

    public void setFreightRoundStr(String freightRoundStr) {
        this.freightRoundStr = freightRoundStr;
    }

    public int getFixedPoint() {
        return fixedPoint;
    }

    public void setFixedPoint(int fixedPoint) {
        this.fixedPoint = fixedPoint;
    }

    public double getFixedPointDistance() {
        return fixedPointDistance;
    }

    public void setFixedPointDistance(double fixedPointDistance) {
        this.fixedPointDistance = fixedPointDistance;
    }

    public int getOnlyFamiliarCar() {
        return onlyFamiliarCar;
    }

    public void setOnlyFamiliarCar(int onlyFamiliarCar) {
        this.onlyFamiliarCar = onlyFamiliarCar;
    }

    public List<ExpenseDetail> getExpenseDetailList() {
        return expenseDetailList;
    }

    public void setExpenseDetailList(List<ExpenseDetail> expenseDetailList) {
        this.expenseDetailList = expenseDetailList;
    }

    public int getNeedLoadPic() {
        return needLoadPic;
    }

    public void setNeedLoadPic(int needLoadPic) {
        this.needLoadPic = needLoadPic;
    }

    public String getTransportationRequirements() {
        return transportationRequirements;
    }

    public void setTransportationRequirements(String transportationRequirements) {
        this.transportationRequirements = transportationRequirements;
    }

    public String getCargoSourceNumber() {
        return cargoSourceNumber;
    }

    public void setCargoSourceNumber(String cargoSourceNumber) {
        this.cargoSourceNumber = cargoSourceNumber;
    }

    public String getPriceUnitStr() {
        return priceUnitStr;
    }

    public void setPriceUnitStr(String priceUnitStr) {
        this.priceUnitStr = priceUnitStr;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getInformationAgentLogo() {
        return informationAgentLogo;
    }

    public void setInformationAgentLogo(String informationAgentLogo) {
        this.informationAgentLogo = informationAgentLogo;
    }

    public String getInformationAgentName() {
        return informationAgentName;
    }

    public void setInformationAgentName(String informationAgentName) {
        this.informationAgentName = informationAgentName;
    }

    public String getInformationAgentPhone() {
        return informationAgentPhone;
    }

    public void setInformationAgentPhone(String informationAgentPhone) {
        this.informationAgentPhone = informationAgentPhone;
    }

    /**
     * takeType is an int with no encoding defined here, and it reads 0 when unset.
     */
    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public double getInformationFee() {
        return informationFee;
    }

    public void setInformationFee(double informationFee) {
        this.informationFee = informationFee;
    }

    public double getOilCard() {
        return oilCard;
    }

    public void setOilCard(double oilCard) {
        this.oilCard = oilCard;
    }

    public int getPaymentPromiseDays() {
        return paymentPromiseDays;
    }

    public void setPaymentPromiseDays(int paymentPromiseDays) {
        this.paymentPromiseDays = paymentPromiseDays;
    }

    private int takeType;

    public String getDriverCar() {
        return driverCar;
    }

    public void setDriverCar(String driverCar) {
        this.driverCar = driverCar;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }


    /**
     * Returns the boxed value, so unboxing it into a float while the score is unset throws
     * NullPointerException.
     */
    public Float getScore() {
        return score;
    }

    /**
     * The float is autoboxed into the Float field, so a null score can never be passed in.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierAdminName() {
        return carrierAdminName;
    }

    public void setCarrierAdminName(String carrierAdminName) {
        this.carrierAdminName = carrierAdminName;
    }

    public String getCarrierAdminPhone() {
        return carrierAdminPhone;
    }

    public void setCarrierAdminPhone(String carrierAdminPhone) {
        this.carrierAdminPhone = carrierAdminPhone;
    }

    public String getCarrierLogo() {
        return carrierLogo;
    }

    public void setCarrierLogo(String carrierLogo) {
        this.carrierLogo = carrierLogo;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public String getShipperLogo() {
        return shipperLogo;
    }

    public void setShipperLogo(String shipperLogo) {
        this.shipperLogo = shipperLogo;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    public String getLoadingLongitude() {
        return loadingLongitude;
    }

    public void setLoadingLongitude(String loadingLongitude) {
        this.loadingLongitude = loadingLongitude;
    }

    public String getLoadingLatitude() {
        return loadingLatitude;
    }

    public void setLoadingLatitude(String loadingLatitude) {
        this.loadingLatitude = loadingLatitude;
    }

    /**
     * Site fields are plain strings that are not tied to the address or coordinate fields.
     */
    public String getLoadingSite() {
        return loadingSite;
    }

    public void setLoadingSite(String loadingSite) {
        this.loadingSite = loadingSite;
    }

    public String getUnloadSite() {
        return unloadSite;
    }

    public void setUnloadSite(String unloadSite) {
        this.unloadSite = unloadSite;
    }

    private String loadingSite; //装货网点
    private String unloadSite;//卸货网点

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getSettleMode() {
        return settleMode;
    }

    public void setSettleMode(int settleMode) {
        this.settleMode = settleMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getRemainingWeight() {
        return remainingWeight;
    }

    public void setRemainingWeight(String remainingWeight) {
        this.remainingWeight = remainingWeight;
    }

    public String getRemainingVolume() {
        return remainingVolume;
    }

    public void setRemainingVolume(String remainingVolume) {
        this.remainingVolume = remainingVolume;
    }

    public String getLoadingCity() {
        return loadingCity;
    }

    public void setLoadingCity(String loadingCity) {
        this.loadingCity = loadingCity;
    }

    public String getLoadingCityDetail() {
        return loadingCityDetail;
    }

    public void setLoadingCityDetail(String loadingCityDetail) {
        this.loadingCityDetail = loadingCityDetail;
    }

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    public String getLoadingName() {
        return loadingName;
    }

    public void setLoadingName(String loadingName) {
        this.loadingName = loadingName;
    }

    public String getLoadingPhone() {
        return loadingPhone;
    }

    public void setLoadingPhone(String loadingPhone) {
        this.loadingPhone = loadingPhone;
    }

    public String getUnloadCity() {
        return unloadCity;
    }

    public void setUnloadCity(String unloadCity) {
        this.unloadCity = unloadCity;
    }

    public String getUnloadCityDetail() {
        return unloadCityDetail;
    }

    public void setUnloadCityDetail(String unloadCityDetail) {
        this.unloadCityDetail = unloadCityDetail;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getUnloadName() {
        return unloadName;
    }

    public void setUnloadName(String unloadName) {
        this.unloadName = unloadName;
    }

    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    /**
     * Returns the raw string; any ordering by priority has to parse it.
     */
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns the same list instance that was set, so changes made through it alter this entity.
     */
    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<Integer> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    /**
     * Distances are stored as supplied and are not computed from the coordinate fields of this
     * class.
     */
    public String getLoadingDistance() {
        return loadingDistance;
    }

    public void setLoadingDistance(String loadingDistance) {
        this.loadingDistance = loadingDistance;
    }

    public String getUnloadDistance() {
        return unloadDistance;
    }

    public void setUnloadDistance(String unloadDistance) {
        this.unloadDistance = unloadDistance;
    }

    /**
     * PremiumInfo is a static nested class, so it can be created and serialized without a
     * SourceDetailEntity instance.
     */
    public static class PremiumInfo implements Serializable {
        private String cargoSourceNumber; //货源编号
        private String orderNumber; //货单号货运单号
        private String recordNumber; //保单编号
        private String payNumber;//支付单号
        private String driverCode;//司机编码
        private String sequenceCode;//流水编号
        /**
         * premiumAmount, premium and premiumService are three separate doubles, and no code here
         * sums or relates them.
         */
        private double premiumAmount;//保费金额
        /**
         * An unset payState reads as 0, which matches none of the listed states.
         */
        private int payState;//1.待支付，2.支付中，3.支付成功，4.支付失败，5.已取消
        private int policyType;//理赔方式 1:代赔 ；2:自赔；3:自投 4:自投
        /**
         * An unset payerType reads as 0, which matches none of the listed payer codes.
         */
        private int payerType;//缴费方  1.司机 ；6、承运商； 9.第三方
        private double claimWorth;//保险赔付承诺
        private double premium;
        private double premiumService;
        /**
         * The URL is kept as an unchecked string.
         */
        private String premiumFileUrl;

        public String getCargoSourceNumber() {
            return cargoSourceNumber;
        }

        public void setCargoSourceNumber(String cargoSourceNumber) {
            this.cargoSourceNumber = cargoSourceNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public String getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(String payNumber) {
            this.payNumber = payNumber;
        }

        public String getDriverCode() {
            return driverCode;
        }

        public void setDriverCode(String driverCode) {
            this.driverCode = driverCode;
        }

        public String getSequenceCode() {
            return sequenceCode;
        }

        public void setSequenceCode(String sequenceCode) {
            this.sequenceCode = sequenceCode;
        }

        public double getPremiumAmount() {
            return premiumAmount;
        }

        public void setPremiumAmount(double premiumAmount) {
            this.premiumAmount = premiumAmount;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public int getPolicyType() {
            return policyType;
        }

        public void setPolicyType(int policyType) {
            this.policyType = policyType;
        }

        public int getPayerType() {
            return payerType;
        }

        public void setPayerType(int payerType) {
            this.payerType = payerType;
        }

        public double getClaimWorth() {
            return claimWorth;
        }

        public void setClaimWorth(double claimWorth) {
            this.claimWorth = claimWorth;
        }

        public double getPremium() {
            return premium;
        }

        public void setPremium(double premium) {
            this.premium = premium;
        }

        public double getPremiumService() {
            return premiumService;
        }

        public void setPremiumService(double premiumService) {
            this.premiumService = premiumService;
        }

        public String getPremiumFileUrl() {
            return premiumFileUrl;
        }

        public void setPremiumFileUrl(String premiumFileUrl) {
            this.premiumFileUrl = premiumFileUrl;
        }
    }

    /**
     * 履约保证金
     */
    public class PerformanceBond implements Serializable {
        /**
         * The amount reads as 0.0 when the bond carries no value.
         */
        private double performanceBondAmount;//履约保证金金额
        private int payState;//支付状态 1待支付  2支付中  3支付成功  4支付失败   5已取消
        /**
         * payStateDesc is not derived from payState, so with an unset payState the int reads 0,
         * matching no listed state, while the description stays null.
         */
        private String payStateDesc;//支付状态描述 1待支付  2支付中  3支付成功  4支付失败   5已取消

        public double getPerformanceBondAmount() {
            return performanceBondAmount;
        }

        public void setPerformanceBondAmount(double performanceBondAmount) {
            this.performanceBondAmount = performanceBondAmount;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getPayStateDesc() {
            return payStateDesc;
        }

        public void setPayStateDesc(String payStateDesc) {
            this.payStateDesc = payStateDesc;
        }
    }
}
