/*
 * Holds the full detail of one freight order as a plain data object: route, cargo, pricing,
 * payment, deposit, contract, insurance, and shipper, driver and dispatcher fields, each reached
 * through a getter and, for most, a setter. Nested static classes carry the grouped or repeated
 * parts: loading and unloading stops, freight line items, insurance entries, contract IDs, bulk
 * tonnage loss terms and the performance bond. The outer object holds these as single fields or
 * lists. The @SerializedName mapping shows Gson fills these objects from JSON, matching every
 * other field to a key of the same name. The only method with logic is the freight item's
 * pay-state label; the rest store and return a value.
 */
package com.valmelio.driver.data.entity;

import com.pelvolix.commonlibrary.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Extends BaseEntity, so whatever that class declares comes along with each order detail. No
 * setter here validates or cross-checks its value, so related fields, such as the two unloading
 * counts or the two deposit amounts, hold whatever was last assigned.
 */
public class OrderDetailEntity extends BaseEntity {


    private String cargoSourceNumber;//外部货源编号
    /**
     * A boxed Integer is null until assigned. Comparing it with an int using == unboxes it and
     * throws NullPointerException in that case. This holds for every Integer field in this class,
     * so test for null first.
     */
    private Integer multiUnloadingCheckIn;//卸货地签到状态 1.已签到 2.未签到
    /**
     * Neither unloading count is computed from toCityLines or from the other count. Each keeps the
     * value assigned, so code that needs them to agree must check that itself.
     */
    private Integer unloadingLocationCount;//卸货地数量
    private Integer uncheckUnloadLocationCount;//未签到的卸货地数量

    public String getCargoSourceNumber() {
        return cargoSourceNumber;
    }

    public void setCargoSourceNumber(String cargoSourceNumber) {
        this.cargoSourceNumber = cargoSourceNumber;
    }

    public Integer getMultiUnloadingCheckIn() {
        return multiUnloadingCheckIn;
    }

    public void setMultiUnloadingCheckIn(Integer multiUnloadingCheckIn) {
        this.multiUnloadingCheckIn = multiUnloadingCheckIn;
    }

    public Integer getUnloadingLocationCount() {
        return unloadingLocationCount;
    }

    public void setUnloadingLocationCount(Integer unloadingLocationCount) {
        this.unloadingLocationCount = unloadingLocationCount;
    }

    public Integer getUncheckUnloadLocationCount() {
        return uncheckUnloadLocationCount;
    }

    public void setUncheckUnloadLocationCount(Integer uncheckUnloadLocationCount) {
        this.uncheckUnloadLocationCount = uncheckUnloadLocationCount;
    }

    /**
     * An object reference that stays null until assigned, so read it behind a null check.
     */
    private OrderRefundApply orderRefundApply;//退款详情

    public OrderRefundApply getOrderRefundApply() {
        return orderRefundApply;
    }

    public void setOrderRefundApply(OrderRefundApply orderRefundApply) {
        this.orderRefundApply = orderRefundApply;
    }

    /**
     * The accessors follow the JavaBean boolean pattern, isFirstOrder and setFirstOrder. Gson
     * instead matches the field name itself, so the JSON key keeps the is prefix. Renaming the
     * field would change the key it reads.
     */
    public boolean isFirstOrder() {
        return isFirstOrder;
    }

    public void setFirstOrder(boolean firstOrder) {
        isFirstOrder = firstOrder;
    }

    /**
     * As a primitive boolean it reads false when never set, which cannot be told apart from an
     * explicit false.
     */
    private boolean isFirstOrder;//是否首单用车， true 是首单  false 非首单

    public boolean isProcessingOrder() {
        return isProcessingOrder;
    }

    public void setProcessingOrder(boolean processingOrder) {
        isProcessingOrder = processingOrder;
    }

    /**
     * Like isFirstOrder, this primitive boolean defaults to false and is matched by its full field
     * name, prefix included.
     */
    private boolean isProcessingOrder;//true，true表示待开始


    /**
     * The company name and code are stored separately and never derived from each other.
     */
    private String businessCompanyName;//业务公司名称
    private String businessCompanyCode;//业务公司编码

    public String getBusinessCompanyName() {
        return businessCompanyName;
    }

    public void setBusinessCompanyName(String businessCompanyName) {
        this.businessCompanyName = businessCompanyName;
    }

    public String getBusinessCompanyCode() {
        return businessCompanyCode;
    }

    public void setBusinessCompanyCode(String businessCompanyCode) {
        this.businessCompanyCode = businessCompanyCode;
    }

    private String packageMethod;//货物包装

    public String getPackageMethod() {
        return packageMethod;
    }

    public void setPackageMethod(String packageMethod) {
        this.packageMethod = packageMethod;
    }

    private String orderAllowReceiver;

    public String getOrderAllowReceiver() {
        return orderAllowReceiver;
    }

    public void setOrderAllowReceiver(String orderAllowReceiver) {
        this.orderAllowReceiver = orderAllowReceiver;
    }

    private String outOrderNumber;//外部货源编号

    public String getOutOrderNumber() {
        return outOrderNumber;
    }

    public void setOutOrderNumber(String outOrderNumber) {
        this.outOrderNumber = outOrderNumber;
    }

    /**
     * Null when never assigned and possibly empty, so iterate only after a null check. Each
     * element is a PremiumInfo entry declared below.
     */
    private List<PremiumInfo> premiumInfo;


    public List<PremiumInfo> getPremiumInfo() {
        return premiumInfo;
    }

    public void setPremiumInfo(List<PremiumInfo> premiumInfo) {
        this.premiumInfo = premiumInfo;
    }

    /**
     * A single nested PerformanceBond, declared below. It stays null until assigned.
     */
    private PerformanceBond performanceBond;

    public PerformanceBond getPerformanceBond() {
        return performanceBond;
    }

    public void setPerformanceBond(PerformanceBond performanceBond) {
        this.performanceBond = performanceBond;
    }


    /**
     * Null until assigned, like the other object-valued fields.
     */
    private FlexibleAgentInfo flexibleAgentInfo;

    public FlexibleAgentInfo getFlexibleAgentInfo() {
        return flexibleAgentInfo;
    }

    public void setFlexibleAgentInfo(FlexibleAgentInfo flexibleAgentInfo) {
        this.flexibleAgentInfo = flexibleAgentInfo;
    }

    /**
     * As a primitive int it reads 0 when never set. The same default applies to every int, long
     * and double field here.
     */
    private int approveAppeal;


    public int getApproveAppeal() {
        return approveAppeal;
    }

    public void setApproveAppeal(int approveAppeal) {
        this.approveAppeal = approveAppeal;
    }


    /**
     * Declared as a long, unlike the int flags around it. It reads 0 when never set.
     */
    private  long bulkCancleSet;

    public long getBulkCancleSet() {
        return bulkCancleSet;
    }

    public void setBulkCancleSet(long bulkCancleSet) {
        this.bulkCancleSet = bulkCancleSet;
    }

    /**
     * The getter returns a boxed Integer, but the setter below takes a primitive int. Once set
     * through this class it can hold any number but can never go back to null. Before any
     * assignment it is null.
     */
    private Integer takeDriverState;

    public Integer getTakeDriverState() {
        return takeDriverState;
    }

    public void setTakeDriverState(int takeDriverState) {
        this.takeDriverState = takeDriverState;
    }

    private BulkTonLossInfo bulkTonLossInfo;

    public BulkTonLossInfo getBulkTonLossInfo() {
        return bulkTonLossInfo;
    }

    public void setBulkTonLossInfo(BulkTonLossInfo bulkTonLossInfo) {
        this.bulkTonLossInfo = bulkTonLossInfo;
    }

    /**
     * The trip code is kept as text even though it carries numbers. Compare it with a call such as
     * "1".equals(freightRoundStr), not ==, which would compare references.
     */
    private String freightRoundStr;  //0=不走(已过期),1=单程,2=往返

    public String getFreightRoundStr() {
        return freightRoundStr;
    }

    public void setFreightRoundStr(String freightRoundStr) {
        this.freightRoundStr = freightRoundStr;
    }

    private String transportationRequirements;

    public String getTransportationRequirements() {
        return transportationRequirements;
    }

    public void setTransportationRequirements(String transportationRequirements) {
        this.transportationRequirements = transportationRequirements;
    }

    /**
     * This field has a getter but no setter in this class, so callers can read it but not change
     * it here. The same is true of the information agent name, phone and logo,
     * timeFromLoadingPlace, takeDriverPhone, amendmentAgreementMsg and settleModeStr.
     */
    private int priceUnit;//0,当前单位为元，其他为角
    /**
     * Text form of the unit, kept apart from the numeric priceUnit. Neither field is derived from
     * the other.
     */
    private String priceUnitStr; //价格单位 0=元   1=吨

    public int getPriceUnit() {
        return priceUnit;
    }

    public String getPriceUnitStr() {
        return priceUnitStr;
    }

    public void setPriceUnitStr(String priceUnitStr) {
        this.priceUnitStr = priceUnitStr;
    }

    /**
     * Read-only through this class; no setter follows.
     */
    private String informationAgentName;   //信息部名称

    public String getInformationAgentName() {
        return informationAgentName;
    }

    /**
     * Read-only through this class; no setter follows.
     */
    private String informationAgentPhone;//信息部电话

    public String getInformationAgentPhone() {
        return informationAgentPhone;
    }

    /**
     * Read-only through this class; no setter follows.
     */
    private String informationAgentLogo;  //信息部logo

    public String getInformationAgentLogo() {
        return informationAgentLogo;
    }

    /**
     * Only the value 1 is named. Any other value, including the unset default 0, means no appeal
     * button by that note.
     */
    private int appealButton; //1=有申诉按钮

    public int getAppealButton() {
        return appealButton;
    }

    public void setAppealButton(int appealButton) {
        this.appealButton = appealButton;
    }

    private String driverLogo;

    public String getDriverLogo() {
        return driverLogo;
    }

    public void setDriverLogo(String driverLogo) {
        this.driverLogo = driverLogo;
    }

    private String driverPhone;

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * Stored separately from driverPhone. Neither field is filled from the other.
     */
    private String safeDriverPhone;

    public String getSafeDriverPhone() {
        return safeDriverPhone;
    }

    public void setSafeDriverPhone(String safeDriverPhone) {
        this.safeDriverPhone = safeDriverPhone;
    }

    /**
     * Only 1 is named. The unset default 0 falls under the other case.
     */
    private int myAgent; //1=自己是车辆信息部

    public int getMyAgent() {
        return myAgent;
    }

    public void setMyAgent(int myAgent) {
        this.myAgent = myAgent;
    }

    private String loadFailReason;  //装货失败的原因

    public String getLoadFailReason() {
        return loadFailReason;
    }

    public void setLoadFailReason(String loadFailReason) {
        this.loadFailReason = loadFailReason;
    }

    /**
     * A double with no setter, so it can only be read here.
     */
    private double timeFromLoadingPlace;  //装货地签到到现在过的时间

    public double getTimeFromLoadingPlace() {
        return timeFromLoadingPlace;
    }

    /**
     * Read-only through this class, while the take-driver logo, code, uid and name below all have
     * setters.
     */
    private String takeDriverPhone;   //代替别的司机的手机号

    public String getTakeDriverPhone() {
        return takeDriverPhone;
    }

    private String takeDriverLogo;

    public String getTakeDriverLogo() {
        return takeDriverLogo;
    }

    public void setTakeDriverLogo(String takeDriverLogo) {
        this.takeDriverLogo = takeDriverLogo;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String receiptRemark;  //回单备注

    public String getReceiptRemark() {
        return receiptRemark;
    }

    public void setReceiptRemark(String receiptRemark) {
        this.receiptRemark = receiptRemark;
    }

    /**
     * Only 1 selects the end position. Every other value, the unset default 0 included, selects
     * the start.
     */
    private int loadState; //1=读取结束位置   其它读取开始位置

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    /**
     * The deposit amount is held as text. driverDepositMoney further down is a double, and the two
     * are not linked.
     */
    private String depositAmount; //金额保证金
    private Integer depositState; //1=保证金已到账

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public Integer getDepositState() {
        return depositState;
    }

    public void setDepositState(Integer depositState) {
        this.depositState = depositState;
    }


    /**
     * A signed/unsigned flag stored as text with no setter. Test it with "1".equals(...) so that
     * null counts as unsigned instead of throwing.
     */
    private String amendmentAgreementMsg; //1 =已签字  0=未签字


    public String getAmendmentAgreementMsg() {
        return amendmentAgreementMsg;
    }


    /**
     * A day count held as a primitive int, so an unset value reads as 0 days.
     */
    private int paymentPromiseDays;  //回付款天数

    public int getPaymentPromiseDays() {
        return paymentPromiseDays;
    }

    public void setPaymentPromiseDays(int paymentPromiseDays) {
        this.paymentPromiseDays = paymentPromiseDays;
    }

    /**
     * Stored as text. By the note, only "1" is standard cargo, so null, an empty string or any
     * other value counts as the other kind.
     */
    private String cargoType; //货物类型   1=标准货  非1=大货

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    private Integer businessCompanyType; //业务公司类型

    public Integer getBusinessCompanyType() {
        return businessCompanyType;
    }

    public void setBusinessCompanyType(Integer businessCompanyType) {
        this.businessCompanyType = businessCompanyType;
    }

    /**
     * An object reference, null until assigned.
     */
    private OrderOfflinePaymentApply orderOfflinePaymentApply;  //线下付款支付详情

    public OrderOfflinePaymentApply getOrderOfflinePaymentApply() {
        return orderOfflinePaymentApply;
    }

    public void setOrderOfflinePaymentApply(OrderOfflinePaymentApply orderOfflinePaymentApply) {
        this.orderOfflinePaymentApply = orderOfflinePaymentApply;
    }

    /**
     * Boxed Integer, so an order with no cancel type reads null rather than 0.
     */
    private Integer cancelType;  //1=派单撤单， 其他值待定，状态 类型49,具体哪一种去看状态

    public Integer getCancelType() {
        return cancelType;
    }

    public void setCancelType(Integer cancelType) {
        this.cancelType = cancelType;
    }

    /**
     * Only 1 and 4 are named. A null, meaning never set, is distinct from both.
     */
    private Integer offlinePayStatus;  //1=已付款，4=驳回

    public Integer getOfflinePayStatus() {
        return offlinePayStatus;
    }

    public void setOfflinePayStatus(Integer offlinePayStatus) {
        this.offlinePayStatus = offlinePayStatus;
    }

    /**
     * A total held as text, separate from depositAmount and driverDepositMoney.
     */
    private String orderGuaranteeDepositTotal;

    public String getOrderGuaranteeDepositTotal() {
        return orderGuaranteeDepositTotal;
    }

    public void setOrderGuaranteeDepositTotal(String orderGuaranteeDepositTotal) {
        this.orderGuaranteeDepositTotal = orderGuaranteeDepositTotal;
    }

    private String priceStr;//金额单位

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    /**
     * Read-only text form of the payment method. The numeric settleMode below has its own setter,
     * and the two are not kept in step.
     */
    private String settleModeStr;//付款方式

    public String getSettleModeStr() {
        return settleModeStr;
    }

    private int settleMode;

    public int getSettleMode() {
        return settleMode;
    }

    public void setSettleMode(int settleMode) {
        this.settleMode = settleMode;
    }

    private String appendRemark;//追加条款

    public String getAppendRemark() {
        return appendRemark;
    }

    public void setAppendRemark(String appendRemark) {
        this.appendRemark = appendRemark;
    }

    /**
     * Boxed, so null (never set) and 0 (hide) are separate states. A null check is needed before
     * unboxing.
     */
    private Integer evaluateButton;  // 0  不显示，1 显示

    public Integer getEvaluateButton() {
        return evaluateButton;
    }

    public void setEvaluateButton(Integer evaluateButton) {
        this.evaluateButton = evaluateButton;
    }


    private String expireTimeStr;//失效时间

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    private String refundReason;//退款原因 和拒绝原因

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Primitive boolean, false until set.
     */
    private boolean contacted;//是否联系

    public boolean isContacted() {
        return contacted;
    }

    public void setContacted(boolean contacted) {
        this.contacted = contacted;
    }

    /**
     * The refund amount is text, while the state below is an int code.
     */
    private String driverDepositRefundMoney;  //车辆保证金退款金额

    public String getDriverDepositRefundMoney() {
        return driverDepositRefundMoney;
    }

    public void setDriverDepositRefundMoney(String driverDepositRefundMoney) {
        this.driverDepositRefundMoney = driverDepositRefundMoney;
    }

    /**
     * An unset field reads 0, which is the same code as "not applied". A missing value and a real
     * "not applied" look identical.
     */
    private int driverDepositRefundState;//交易状态 0=未申请    1=退款中   2=退款成功 3=退款驳回

    public int getDriverDepositRefundState() {
        return driverDepositRefundState;
    }

    public void setDriverDepositRefundState(int driverDepositRefundState) {
        this.driverDepositRefundState = driverDepositRefundState;
    }

    /**
     * The getter keeps the Is prefix in its name because the field itself starts with is. An unset
     * field reads 0, which matches "not pushed".
     */
    private int isPushRegularCar; //0=运力中心付款未推送 1=已推送   2=最后一次推送失败

    public int getIsPushRegularCar() {
        return isPushRegularCar;
    }

    public void setIsPushRegularCar(int isPushRegularCar) {
        this.isPushRegularCar = isPushRegularCar;
    }

    private String dispatchServiceNumber;   //调度服务电话

    public String getDispatchServiceNumber() {
        return dispatchServiceNumber;
    }

    public void setDispatchServiceNumber(String dispatchServiceNumber) {
        this.dispatchServiceNumber = dispatchServiceNumber;
    }

    /**
     * An unset field reads 0, which hides the phone.
     */
    private int showServicePhone;  //1=显示 0=隐藏

    public int getShowServicePhone() {
        return showServicePhone;
    }

    public void setShowServicePhone(int showServicePhone) {
        this.showServicePhone = showServicePhone;
    }

    /**
     * An unset field reads 0, which matches neither 1 nor 2.
     */
    private int receiveOrTake;  //1=接单  2=抢单

    public int getReceiveOrTake() {
        return receiveOrTake;
    }

    public void setReceiveOrTake(int receiveOrTake) {
        this.receiveOrTake = receiveOrTake;
    }

    private int addUpNumber;   //整车接单

    public int getAddUpNumber() {
        return addUpNumber;
    }

    public void setAddUpNumber(int addUpNumber) {
        this.addUpNumber = addUpNumber;
    }

    /**
     * An unset field reads 0, which the note maps to full truckload. An order missing this value
     * is therefore treated as full truckload.
     */
    private int type;//0，整车，1，零担

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * An unset field reads 0, which the note maps to an individual.
     */
    private int authType;//是否实名 0：自然人 1 企业  2：个体户

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }


    private String carrierCode;           //调度公司编码

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    private String carrierName;  //调度公司名称

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    private String carrierAdminName;//调度员名称

    public String getCarrierAdminName() {
        return carrierAdminName;
    }

    public void setCarrierAdminName(String carrierAdminName) {
        this.carrierAdminName = carrierAdminName;
    }

    private String carrierAdminPhone;//调度员电话

    public String getCarrierAdminPhone() {
        return carrierAdminPhone;
    }

    public void setCarrierAdminPhone(String carrierAdminPhone) {
        this.carrierAdminPhone = carrierAdminPhone;
    }

    private String carrierLogo;//调度公司头像

    public String getCarrierLogo() {
        return carrierLogo;
    }

    public void setCarrierLogo(String carrierLogo) {
        this.carrierLogo = carrierLogo;
    }


    /**
     * Numeric, unlike depositAmount and driverDepositRefundMoney, which are text.
     */
    private double driverDepositMoney;//车辆保证金

    public double getDriverDepositMoney() {
        return driverDepositMoney;
    }

    public void setDriverDepositMoney(double driverDepositMoney) {
        this.driverDepositMoney = driverDepositMoney;
    }


    /**
     * A primitive int state code that reads 0 when never set.
     */
    private int driverDepositState;//车辆保证金状态

    public int getDriverDepositState() {
        return driverDepositState;
    }

    public void setDriverDepositState(int driverDepositState) {
        this.driverDepositState = driverDepositState;
    }


    //判断有无运费明细
    private int isPayMoney;

    /**
     * The flag for whether freight details exist is a primitive int. It reads 0 when unset, and
     * nothing ties it to whether orderFreightDetailModelList is non-empty.
     */
    public int getIsPayMoney() {
        return isPayMoney;
    }

    public void setIsPayMoney(int isPayMoney) {
        this.isPayMoney = isPayMoney;
    }

    /**
     * Each element is one freight line item, declared below. The list is null when never assigned.
     */
    private List<OrderFreightDetailModelList> orderFreightDetailModelList;

    public List<OrderFreightDetailModelList> getOrderFreightDetailModelList() {
        return orderFreightDetailModelList;
    }

    public void setOrderFreightDetailModelList(List<OrderFreightDetailModelList> orderFreightDetailModelList) {
        this.orderFreightDetailModelList = orderFreightDetailModelList;
    }

    /**
     * A primitive int id, so an order with no driver reads 0, not null.
     */
    private int driverUid;//接单司机id

    public int getDriverUid() {
        return driverUid;
    }

    public void setDriverUid(int driverUid) {
        this.driverUid = driverUid;
    }

    private String driverName;//司机姓名

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }


    /**
     * An unset field reads 0, the default "not editing" state.
     */
    private int editState;//运单编辑状态（0默认1编辑中）

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    /**
     * An unset field reads 0, which matches "not transported".
     */
    private int receiptState;//回单状态（0 未运输 1再编辑 2待审核 3填写完成 4过期未上传 5货单审核失败）

    public int getReceiptState() {
        return receiptState;
    }

    public void setReceiptState(int receiptState) {
        this.receiptState = receiptState;
    }

    /**
     * An unset field reads 0, which matches neither 1 nor 2.
     */
    private int receivablesState;//收款状态（1未收款 2已收款）

    public int getReceivablesState() {
        return receivablesState;
    }

    public void setReceivablesState(int receivablesState) {
        this.receivablesState = receivablesState;
    }

    /**
     * An unset field reads 0, which is outside the named range 1 to 5.
     */
    private int payType;//支付类型 1=线下 2=转售 3=后台 4=公户 5=合作社

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    private String number;// 接单司机手机号 测试代号

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    private String takeDriverCode;   // 代表的司机的编码

    public String getTakeDriverCode() {
        return takeDriverCode;
    }

    public void setTakeDriverCode(String takeDriverCode) {
        this.takeDriverCode = takeDriverCode;
    }

    /**
     * A primitive int, so a missing take driver reads 0.
     */
    private int takeDriverUid; // 代表的司机的id


    public int getTakeDriverUid() {
        return takeDriverUid;
    }

    public void setTakeDriverUid(int takeDriverUid) {
        this.takeDriverUid = takeDriverUid;
    }

    private String takeDriverName;//代替司机姓名

    public String getTakeDriverName() {
        return takeDriverName;
    }

    public void setTakeDriverName(String takeDriverName) {
        this.takeDriverName = takeDriverName;
    }


    /**
     * Only 1 is named here, and it is separate from the text cargoType above. The two are never
     * reconciled.
     */
    private int largeType;//1大货，

    public int getLargeType() {
        return largeType;
    }

    public void setLargeType(int largeType) {
        this.largeType = largeType;
    }

    private String itemName;// 大货类型  测试代号

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * An unset field reads 0, which means no reported error.
     */
    private int isReportError;//0没有申报误差  1=有

    public int getIsReportError() {
        return isReportError;
    }

    public void setIsReportError(int isReportError) {
        this.isReportError = isReportError;
    }

    /**
     * An unset field reads 0, so freight is shown unless 1 is assigned.
     */
    private int isHideFreight;  //0运费 1=隐藏

    public int getIsHideFreight() {
        return isHideFreight;
    }

    public void setIsHideFreight(int isHideFreight) {
        this.isHideFreight = isHideFreight;
    }

    /**
     * An unset field reads 0, which means "not an assigned order".
     */
    private int isAssignAgents;  //是否为分配单  0否,1是

    public int getIsAssignAgents() {
        return isAssignAgents;
    }

    public void setIsAssignAgents(int isAssignAgents) {
        this.isAssignAgents = isAssignAgents;
    }

    /**
     * The unit price is a double, while freightTotal below is text. Neither is derived from the
     * other.
     */
    private double price;//运费价格
    /**
     * The unloading volume and weight are kept as text, so callers must parse them before any
     * arithmetic and handle null or empty values.
     */
    private String unloadVolume;//卸货方体积
    private String unloadWeight;//卸货方重量
    private String specialRemark;//备注

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnloadVolume() {
        return unloadVolume;
    }

    public void setUnloadVolume(String unloadVolume) {
        this.unloadVolume = unloadVolume;
    }

    public String getUnloadWeight() {
        return unloadWeight;
    }

    public void setUnloadWeight(String unloadWeight) {
        this.unloadWeight = unloadWeight;
    }

    public String getSpecialRemark() {
        return specialRemark;
    }

    public void setSpecialRemark(String specialRemark) {
        this.specialRemark = specialRemark;
    }

    private String carNumber;//车牌号

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    private String payTypeMsg;  //支付类型说明 零担月结等

    public String getPayTypeMsg() {
        return payTypeMsg;
    }

    public void setPayTypeMsg(String payTypeMsg) {
        this.payTypeMsg = payTypeMsg;
    }

    /**
     * A signed flag held as text, like amendmentAgreementMsg, so compare it with "1".equals(...).
     */
    private String agreementStateMsg;  //司机电子运输合同   1 =已签字  0=未签字

    public String getAgreementStateMsg() {
        return agreementStateMsg;
    }

    public void setAgreementStateMsg(String agreementStateMsg) {
        this.agreementStateMsg = agreementStateMsg;
    }


    /**
     * Holds the contract IDs of the nested Contract class. It is null until assigned, so check it
     * before calling its getters.
     */
    private Contract orderContractModel;

    public Contract getOrderContractModel() {
        return orderContractModel;
    }

    public void setOrderContractModel(Contract orderContractModel) {
        this.orderContractModel = orderContractModel;
    }

    /**
     * Only 1 is named. An unset 0 means no receipt is filled.
     */
    private int isReceipt;  //1=填写回单

    public int getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(int isReceipt) {
        this.isReceipt = isReceipt;
    }


    private String remark;//出发地备注 目的地备注

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The order identifier. Each loading and unloading stop also carries its own token field.
     */
    private String token; //订单号

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The city names and the smaller place names are four independent strings. None is derived
     * from another or from the stop lists.
     */
    private String fromCity;  //出发地名称

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    private String toCity; //目的地名称

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    private String fromSmallCity;  //出发地

    public String getFromSmallCity() {
        return fromSmallCity;
    }

    public void setFromSmallCity(String fromSmallCity) {
        this.fromSmallCity = fromSmallCity;
    }

    private String toSmallCity; //目的地

    public String getToSmallCity() {
        return toSmallCity;
    }

    public void setToSmallCity(String toSmallCity) {
        this.toSmallCity = toSmallCity;
    }

    /**
     * Kept as text even though the unit is kg, so parse before comparing or adding.
     */
    private String weight; // 承载重量 单位kg

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Kept as text like weight, so parse before comparing or adding.
     */
    private String volume;//承载体积 单位m³

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Text total, independent of price and of the line items in orderFreightDetailModelList.
     */
    private String freightTotal;//总运费

    public String getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(String freightTotal) {
        this.freightTotal = freightTotal;
    }

    private String carLength;//长度

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    private String carType;//车型

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    private String cargoName; // 货物名称

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    private String loadingType;// 装货类型

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    private String fromDate;//出发日期

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    private String toDate;//达到日期

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    private String shipperCode;//发货人编码

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    private String shipperName; //发货人 名称 测试 代号

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    private String shipperLogo;// 发货人头像

    public String getShipperLogo() {
        return shipperLogo;
    }

    public void setShipperLogo(String shipperLogo) {
        this.shipperLogo = shipperLogo;
    }

    private String shipperPhone;  //发货人手机号

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    private String shipperCompanyName;//  发货公司名称

    public String getShipperCompanyName() {
        return shipperCompanyName;
    }

    public void setShipperCompanyName(String shipperCompanyName) {
        this.shipperCompanyName = shipperCompanyName;
    }

    /**
     * An unset field reads 0, which is outside the codes 1 to 10. This code set differs from
     * orderState below, and the two fields are stored separately.
     */
    private int state;//(1 审核通过 2 审核不过 3待审核 4 承运中 5 运输完成 6待签收 7 已签收 8 已付款 9 已过期  10 已取消【违约未匹配】)

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Only 1 is named. The unset default 0 falls under the other case.
     */
    private int shipperState;  //1=线下签订协议

    public int getShipperState() {
        return shipperState;
    }

    public void setShipperState(int shipperState) {
        this.shipperState = shipperState;
    }


    /**
     * An unset field reads 0, which matches none of the codes 1 to 3.
     */
    private int shipperType; //1=展期代办  //2=其他业务代办 3=线下代办

    public int getShipperType() {
        return shipperType;
    }

    public void setShipperType(int shipperType) {
        this.shipperType = shipperType;
    }

    /**
     * A second status, separate from state, with its own codes 1 to 4. An unset 0 matches none of
     * them.
     */
    private int orderState; //1,未报名，2已报名,3运输中,4已完成

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    /**
     * Stops are kept in the order they were assigned or received. The list may be null.
     */
    private List<FromCityLinesBean> fromCityLines; //装货地列表

    public List<FromCityLinesBean> getFromCityLines() {
        return fromCityLines;
    }

    public void setFromCityLines(List<FromCityLinesBean> fromCityLines) {
        this.fromCityLines = fromCityLines;
    }

    /**
     * Same as fromCityLines, for unloading stops. Its size is not tied to unloadingLocationCount.
     */
    private List<ToCityLinesBean> toCityLines;//卸货地列表

    public List<ToCityLinesBean> getToCityLines() {
        return toCityLines;
    }

    public void setToCityLines(List<ToCityLinesBean> toCityLines) {
        this.toCityLines = toCityLines;
    }

    /**
     * One insurance entry of the order. Being static, it holds no link to the enclosing order and
     * can be built on its own. Unlike the stop, contract and freight item classes, it does not
     * implement Serializable.
     */
    public static class PremiumInfo {
        /**
         * recordNumber : null
         * policyType : 2
         * payerType : 0
         * claimWorth : 500000
         * premium : 1200.99
         * premiumService : 784.99
         * policyNo : ph19293
         * refundStatus : 0
         * payState : 0
         * showPayState : 0
         * showPayStateDesc : null
         */
        private String recordNumber;                       //保单号
        /**
         * An unset field reads 0, which matches neither 1 nor 2.
         */
        private int policyType;                            //险种类型 ( 1=船运险, 2=货运险)
        /**
         * An unset field reads 0, which the note maps to the driver. An entry missing this value
         * is therefore treated as driver-paid.
         */
        private int payerType;                             //保费支付方(1=货主, 0=司机)
        /**
         * Amounts here are doubles. The sample above shows a claim value of 500000 with a premium
         * of 1200.99.
         */
        private double claimWorth;                         //索赔价值
        private double premium;                            //一般险保额
        private double premiumService;                     //保费
        private String premiumFileUrl;                       //保险单地址
        private String policyNo;                           //保单号
        /**
         * An unset field reads 0, which is "not surrendered".
         */
        private int refundStatus;                          //退保状态(0=未退保, 1=退保中, 2=退保审核驳回, 3=已退保)
        /**
         * An unset field reads 0, the initial state in the note.
         */
        private int payState;                              //支付状态（1=司机逾期未支付，2=货主逾期未支付,3=司机已支付，4=货主已支付，0，初始化状态）
        /**
         * Primitive boolean, so a missing value reads false.
         */
        private boolean insteadShipperPay;//true 为常规保险     false 为非常规保险
        /**
         * Pairs with showPayStateDesc: the description applies when this is 1, per the note on its
         * getter. The sample shows the description as null.
         */
        private int showPayState;
        private String showPayStateDesc;

        public boolean isInsteadShipperPay() {
            return insteadShipperPay;
        }

        public void setInsteadShipperPay(boolean insteadShipperPay) {
            this.insteadShipperPay = insteadShipperPay;
        }

        public int getShowPayState() { // 1有PayStateDesc提示
            return showPayState;
        }

        public void setShowPayState(int showPayState) {
            this.showPayState = showPayState;
        }

        public String getShowPayStateDesc() {
            return showPayStateDesc;
        }

        public void setShowPayStateDesc(String showPayStateDesc) {
            this.showPayStateDesc = showPayStateDesc;
        }

        /**
         * The certificate URL and code are stored apart from policyNo and premiumFileUrl.
         */
        private String policyCertificateUrl;  //电子保单

        public String getPolicyCertificateUrl() {
            return policyCertificateUrl;
        }

        public void setPolicyCertificateUrl(String policyCertificateUrl) {
            this.policyCertificateUrl = policyCertificateUrl;
        }

        private String policyCertificateCode;  //电子保单编号

        public String getPolicyCertificateCode() {
            return policyCertificateCode;
        }

        public void setPolicyCertificateCode(String policyCertificateCode) {
            this.policyCertificateCode = policyCertificateCode;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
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
     * One loading stop. All its fields are String or int, so Java serialization of a stop needs
     * nothing beyond the Serializable marker.
     */
    public static class FromCityLinesBean implements Serializable {

        /**
         * Carries the order token of the stop, set independently of the outer token field.
         */
        private String token;//货单token

        private String fromCity;//装货城市

        private String fromContact;//装货联系人

        private String fromContactPhone;//装货联系人电话

        private String fromAddress;//装货地址

        /**
         * The time is held as text, not parsed into a date type.
         */
        private String time;//装货时间

        private String orderNumber;//运单号

        /**
         * fromCityOriginal :
         * fromAddressOriginal :
         */

        private int id;

        private String updated;

        private String mktime;

        /**
         * The city id is text, not a number.
         */
        private String fromCityId;

        private String fromCityOriginal;

        private String fromAddressOriginal;

        /**
         * The distance is text, so parse it before comparing.
         */
        private String distance;

        public String getFromCityOriginal() {
            return fromCityOriginal;
        }

        public void setFromCityOriginal(String fromCityOriginal) {
            this.fromCityOriginal = fromCityOriginal;
        }

        public String getFromAddressOriginal() {
            return fromAddressOriginal;
        }

        public void setFromAddressOriginal(String fromAddressOriginal) {
            this.fromAddressOriginal = fromAddressOriginal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getFromCityId() {
            return fromCityId;
        }

        public void setFromCityId(String fromCityId) {
            this.fromCityId = fromCityId;
        }

        public String getFromCity() {
            return fromCity;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getFromContact() {
            return fromContact;
        }

        public void setFromContact(String fromContact) {
            this.fromContact = fromContact;
        }

        public String getFromContactPhone() {
            return fromContactPhone;
        }

        public void setFromContactPhone(String fromContactPhone) {
            this.fromContactPhone = fromContactPhone;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }


        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    /**
     * One unloading stop. It mirrors FromCityLinesBean field for field, with to in place of from,
     * and is serializable for the same reason.
     */
    public static class ToCityLinesBean implements Serializable {

        private String token;//货单token

        private String toCity;//卸货城市

        private String toContact;//卸货联系人

        private String toContactPhone;//卸货联系人电话

        private String toAddress;//卸货地址

        /**
         * The required time is held as text, not parsed into a date type.
         */
        private String time;//要求时间

        private String orderNumber;//运单号

        /**
         * toCityOriginal :
         * toAddressOriginal :
         */

        private int id;

        private String updated;

        private String mktime;

        /**
         * The city id is text, not a number.
         */
        private String toCityId;

        private String toCityOriginal;

        private String toAddressOriginal;

        /**
         * The distance is text, so parse it before comparing.
         */
        private String distance;

        public String getToCityOriginal() {
            return toCityOriginal;
        }

        public void setToCityOriginal(String toCityOriginal) {
            this.toCityOriginal = toCityOriginal;
        }

        public String getToAddressOriginal() {
            return toAddressOriginal;
        }

        public void setToAddressOriginal(String toAddressOriginal) {
            this.toAddressOriginal = toAddressOriginal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getToCityId() {
            return toCityId;
        }

        public void setToCityId(String toCityId) {
            this.toCityId = toCityId;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToContact() {
            return toContact;
        }

        public void setToContact(String toContact) {
            this.toContact = toContact;
        }

        public String getToContactPhone() {
            return toContactPhone;
        }

        public void setToContactPhone(String toContactPhone) {
            this.toContactPhone = toContactPhone;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }


    /**
     * The contract IDs attached to an order. It has getters but no setters, so its values come
     * from deserialization or reflection, not from calls in this class. All its fields are
     * Strings, which keeps it Java-serializable.
     */
    public static class Contract implements Serializable {

        /**
         * Has no initializer, so it is null until assigned, unlike the other IDs here, which start
         * as empty strings.
         */
        private String driverContractId;//运输合同ID

        //零担追加合同
        @SerializedName("amendmentAgreementForDriverContractId")
        private String amendmentAgreementContractId = "";


        //接单司机运输合同
        private String takeDriverContractId = "";


        /**
         * Returns an empty string rather than null unless something assigns null.
         */
        public String getTakeDriverContractId() {
            return takeDriverContractId;
        }

        /**
         * 司机解约协议
         */
        private String transportTerminationAgreementForDriverContractId = "";

        public String getDriverContractId() {
            return driverContractId;
        }

        /**
         * The JSON key named in the annotation fills this field. Renaming the Java field is
         * harmless, but changing the annotation value breaks the mapping.
         */
        public String getAmendmentAgreementContractId() {
            return amendmentAgreementContractId;
        }

        public String getTransportTerminationAgreementForDriverContractId() {
            return transportTerminationAgreementForDriverContractId;
        }
    }

    /**
     * Loss terms for a bulk order. Only tonOrLoss is a number. The allowance and per-ton price are
     * text, as in the sample values 20.3 and 2. It does not implement Serializable.
     */
    public static class BulkTonLossInfo {
        /**
         * tonOrLoss : 1
         * cargoName : 大豆
         * allowShortFall : 20.3
         * pricePerTon : 2
         */

        private int tonOrLoss;
        private String cargoName;
        /**
         * Stored as text, so a value such as 20.3 must be parsed before arithmetic.
         */
        private String allowShortFall;
        private String pricePerTon;

        public int getTonOrLoss() {
            return tonOrLoss;
        }

        public void setTonOrLoss(int tonOrLoss) {
            this.tonOrLoss = tonOrLoss;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getAllowShortFall() {
            return allowShortFall;
        }

        public void setAllowShortFall(String allowShortFall) {
            this.allowShortFall = allowShortFall;
        }

        public String getPricePerTon() {
            return pricePerTon;
        }

        public void setPricePerTon(String pricePerTon) {
            this.pricePerTon = pricePerTon;
        }
    }

    /**
     * One freight line item of the order. Its fields are String, int or BigDecimal, so it can go
     * through Java serialization.
     */
    public static class OrderFreightDetailModelList implements Serializable {

        private String id;

        private String freightName;//费用名称

        /**
         * An unset field reads 0, which matches none of the codes 1 to 7.
         */
        private int freightType;//运费名称 (1为运费 2为保费 3为装车费 4为过路费 5为吊车费 6为过桥费 7为其他费用)
        private String remark;
        /**
         * A BigDecimal that stays null until assigned. freightMoneyStr is a separate read-only
         * text field, not formatted from this value.
         */
        private BigDecimal freightMoney;//金额
        private String orderNumber;//订单号
        private int state;//状态
        /**
         * Only 0 and 1 are named. An unset field reads 0, so items missing this value count as
         * less-than-truckload details.
         */
        private int type;//类型(0。1  类型0为零担运费明细 1为司机接单后修改运费明细)
        /**
         * Has a getter and a label method but no setter in this class.
         */
        private int payState;// 	1=已到账,非1=未到账


        /**
         * Only 1 marks a fuel card cost. The unset 0 means it is not one.
         */
        private int prepaymentToGasCard;//1为油卡费用

        public int getPrepaymentToGasCard() {
            return prepaymentToGasCard;
        }

        public void setPrepaymentToGasCard(int prepaymentToGasCard) {
            this.prepaymentToGasCard = prepaymentToGasCard;
        }

        /**
         * Read-only text form of the amount. Nothing here keeps it equal to freightMoney.
         */
        private String freightMoneyStr; //金额字符串

        public String getFreightMoneyStr() {
            return freightMoneyStr;
        }

        public BigDecimal getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(BigDecimal freightMoney) {
            this.freightMoney = freightMoney;
        }

        public String getFreightName() {
            return freightName;
        }

        public void setFreightName(String freightName) {
            this.freightName = freightName;
        }

        public int getFreightType() {
            return freightType;
        }

        public void setFreightType(int freightType) {
            this.freightType = freightType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getPayState() {
            return payState;
        }

        /**
         * Maps the code to a label with a single test. Only 1 gives "arrived", and every other
         * value gives "not arrived". For example, payState 3 returns "not arrived", and an unset 0
         * does the same.
         */
        public String getPayStateString() {
            return payState == 1 ? "已到账" : "未到账";
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * The performance bond terms of an order. Like PremiumInfo, it is static and does not
     * implement Serializable.
     */
    public static class PerformanceBond {

        /**
         * type : 0              保证金类型 1 线上 2线下
         * performanceBondAmount : 300.00    保证金金额
         * payState : 1               支付状态： 1待审核 2审核未通过 3已提交
         * payStateDesc : 线上操作请重试
         */

        private int type;
        /**
         * The amount is text, so a value such as 300.00 keeps its two decimal digits exactly as
         * given.
         */
        private String performanceBondAmount;
        /**
         * An unset field reads 0, which is outside the codes 1 to 3 in the note above.
         */
        private int payState;
        /**
         * Free text accompanying payState. It is not derived from the code.
         */
        private String payStateDesc;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPerformanceBondAmount() {
            return performanceBondAmount;
        }

        public void setPerformanceBondAmount(String performanceBondAmount) {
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
