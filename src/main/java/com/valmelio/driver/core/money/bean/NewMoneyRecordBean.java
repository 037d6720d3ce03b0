/*
 * Holds one month of income: a month label, that month's income total as text, and a list of
 * IncomeListDTO entries, each a flat set of order, route, payment, account and driver fields with
 * plain getters and setters. Both classes implement Serializable, and the nested one has to,
 * because serializing the outer bean also writes every entry in its list. Numeric codes and ids
 * use boxed Integer, so an absent value stays null instead of becoming 0, while amounts and times
 * are kept as Strings and are never parsed or checked here.
 */
package com.valmelio.driver.core.money.bean;

import java.io.Serializable;
import java.util.List;

public class NewMoneyRecordBean implements Serializable {

    private String month;
    /**
     * Kept as text; nothing here checks it against the sum of incomeMoney over incomeList.
     */
    private String monthIncomeMoney;
    /**
     * Null until setIncomeList is called, so callers iterating it need a null check; the setter
     * and getter pass the same list reference along with no copy.
     */
    private List<IncomeListDTO> incomeList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthIncomeMoney() {
        return monthIncomeMoney;
    }

    public void setMonthIncomeMoney(String monthIncomeMoney) {
        this.monthIncomeMoney = monthIncomeMoney;
    }

    public List<IncomeListDTO> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<IncomeListDTO> incomeList) {
        this.incomeList = incomeList;
    }

    /**
     * Static nested, so entries are created without an outer instance; each also carries its own
     * month and monthMoney, which nothing here keeps equal to the enclosing bean's month and
     * monthIncomeMoney.
     */
    public static class IncomeListDTO implements Serializable {

        /**
         * This and the other Integer fields (businessType, crashStatus, incomeId, isTakeDriver)
         * stay null when never set, and assigning a getter's null result to an int unboxes it and
         * throws NullPointerException.
         */
        private Integer accountType;
        private String arrivalTime;
        private String businessCompanyCode;
        private Integer businessType;
        /**
         * An Integer here but an int in MoneyRecordBean.CrashDetail, so passing a null status
         * straight to that int setter throws NullPointerException on unboxing.
         */
        private Integer crashStatus;
        private String createTime;
        private String initiatorCode;
        /**
         * An Integer here but a String in MoneyRecordBean and its CrashDetail, so moving an id
         * between them needs String.valueOf one way and Integer.parseInt the other, the latter
         * throwing NumberFormatException on non-numeric text.
         */
        private Integer incomeId;
        private String incomeMoney;
        private String initiatorName;
        private String orderDeliveryAdd;
        private String orderHarvestAdd;
        private String orderNumber;
        private String orderReciveTime;
        /**
         * A String here, whereas MoneyRecordBean keeps orderTotalMoney as a double; copying it
         * across with Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on empty or non-numeric text.
         */
        private String orderTotalMoney;
        private String payType;
        private String serialNumber;
        private String userCode;
        private String subAcctId;
        private String createUserName;
        private String createUserPhone;
        private String monthMoney;
        private String month;
        private String type;
        private String remark;
        /**
         * An Integer here but an int in MoneyRecordBean, so a null value has no direct counterpart
         * there and needs a chosen default before copying.
         */
        private Integer isTakeDriver;
        private String realDriverName;
        private String realDriverCarNumber;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMonthMoney() {
            return monthMoney;
        }

        public void setMonthMoney(String monthMoney) {
            this.monthMoney = monthMoney;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public Integer getIncomeId() {
            return incomeId;
        }

        public void setIncomeId(Integer incomeId) {
            this.incomeId = incomeId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderReciveTime() {
            return orderReciveTime;
        }

        public void setOrderReciveTime(String orderReciveTime) {
            this.orderReciveTime = orderReciveTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public void setInitiatorName(String initiatorName) {
            this.initiatorName = initiatorName;
        }

        public String getInitiatorCode() {
            return initiatorCode;
        }

        public void setInitiatorCode(String initiatorCode) {
            this.initiatorCode = initiatorCode;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Integer getCrashStatus() {
            return crashStatus;
        }

        public void setCrashStatus(Integer crashStatus) {
            this.crashStatus = crashStatus;
        }

        public String getOrderDeliveryAdd() {
            return orderDeliveryAdd;
        }

        public void setOrderDeliveryAdd(String orderDeliveryAdd) {
            this.orderDeliveryAdd = orderDeliveryAdd;
        }

        public String getOrderHarvestAdd() {
            return orderHarvestAdd;
        }

        public void setOrderHarvestAdd(String orderHarvestAdd) {
            this.orderHarvestAdd = orderHarvestAdd;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getIncomeMoney() {
            return incomeMoney;
        }

        public void setIncomeMoney(String incomeMoney) {
            this.incomeMoney = incomeMoney;
        }

        public String getOrderTotalMoney() {
            return orderTotalMoney;
        }

        public void setOrderTotalMoney(String orderTotalMoney) {
            this.orderTotalMoney = orderTotalMoney;
        }

        public String getSubAcctId() {
            return subAcctId;
        }

        public void setSubAcctId(String subAcctId) {
            this.subAcctId = subAcctId;
        }

        public String getBusinessCompanyCode() {
            return businessCompanyCode;
        }

        public void setBusinessCompanyCode(String businessCompanyCode) {
            this.businessCompanyCode = businessCompanyCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getIsTakeDriver() {
            return isTakeDriver;
        }

        public void setIsTakeDriver(Integer isTakeDriver) {
            this.isTakeDriver = isTakeDriver;
        }

        public String getRealDriverName() {
            return realDriverName;
        }

        public void setRealDriverName(String realDriverName) {
            this.realDriverName = realDriverName;
        }

        public String getRealDriverCarNumber() {
            return realDriverCarNumber;
        }

        public void setRealDriverCarNumber(String realDriverCarNumber) {
            this.realDriverCarNumber = realDriverCarNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public Integer getAccountType() {
            return accountType;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }
    }
}
