/*
 * Holds one money record for display: order and route text, driver and assignment fields, a
 * cash-out status, money amounts, a list of nested CrashDetail items and a selection flag, all
 * read and written through plain getters and setters with no checks or conversion. The outer
 * record and its detail items share several field names but not always types, so code that copies
 * values between them must convert them itself. Unlike NewMoneyRecordBean and NewOilRecordEntity,
 * neither class here implements Serializable, so Java serialization of either one throws
 * NotSerializableException.
 */
package com.valmelio.driver.core.money.bean;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordBean {

    private String incomeId;//收入id
    private String orderReciveTime;//接单时间
    private String data;//日期
    /**
     * Kept as a String, while orderTotalMoney below is a double, so summing or comparing the two
     * needs parsing first, and nothing here checks that this text is a number.
     */
    private String allMoney;//今日收入
    private String initiatorName;//货代名称
    private String serialNumber;//货流编号
    /**
     * A String here but an int in CrashDetail, so a status copied from a detail item needs
     * String.valueOf, and the other way needs Integer.parseInt, which throws NumberFormatException
     * on non-numeric text.
     */
    private String crashStatus;//提现状态
    private String orderDeliveryAdd;//卸货地址
    private String orderHarvestAdd;//提货地址
    private String bankSerialNumber;//银行流水
    private String type;
    /**
     * A primitive double, so an unset total reads as 0.0 rather than null and callers cannot tell
     * missing from zero; binary floating point can also print a sum such as 0.1 + 0.2 as
     * 0.30000000000000004.
     */
    private double orderTotalMoney;//总金额
    private String realDriverName;//司机名称
    private String realDriverCarNumber;//司机车牌号
    /**
     * A primitive int that defaults to 0, so a record where this was never set reads the same as
     * one explicitly set to 0.
     */
    private int isTakeDriver;//是否指派司机
    private String orderNumber;//运单号
    /**
     * Starts as an empty ArrayList, so getCrashDetail() returns a non-null list on a fresh bean;
     * only setCrashDetail(null) can make it null.
     */
    private List<CrashDetail> crashDetail = new ArrayList<>();
    /**
     * Defaults to false; the accessors are isSelect() and setSelect(), so under JavaBeans naming
     * the property is "select", not "isSelect".
     */
    private boolean isSelect;//是否选中

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getIsTakeDriver() {
        return isTakeDriver;
    }

    public void setIsTakeDriver(int isTakeDriver) {
        this.isTakeDriver = isTakeDriver;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getOrderReciveTime() {
        return orderReciveTime;
    }

    public void setOrderReciveTime(String orderReciveTime) {
        this.orderReciveTime = orderReciveTime;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCrashStatus() {
        return crashStatus;
    }

    public void setCrashStatus(String crashStatus) {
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

    public String getBankSerialNumber() {
        return bankSerialNumber;
    }

    public void setBankSerialNumber(String bankSerialNumber) {
        this.bankSerialNumber = bankSerialNumber;
    }

    public double getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(double orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through the result changes
     * this bean's details.
     */
    public List<CrashDetail> getCrashDetail() {
        return crashDetail;
    }

    /**
     * Stores the given reference as it is, with no copy or null check, so later changes to the
     * caller's list show up here, and passing null replaces the empty default.
     */
    public void setCrashDetail(List<CrashDetail> crashDetail) {
        this.crashDetail = crashDetail;
    }


    /**
     * Static nested, so items are created without an outer MoneyRecordBean; each carries its own
     * incomeId, orderNumber and addresses, and nothing here keeps them equal to the outer record's
     * fields of the same names.
     */
    public static class CrashDetail {
        private String incomeId;//收入id
        private String orderNumber;//订单编号
        private String arrivalTime;//到达时间
        private String initiatorName;//货代名称
        private String serialNumber;//货流编号
        /**
         * A primitive int that reads 0 when never set, whereas the outer record's crashStatus
         * stays null.
         */
        private int crashStatus;//提现状态
        private String orderDeliveryAdd;//卸货地址
        private String orderHarvestAdd;//提货地址
        private String payType;//支付方式
        private String incomeMoney;//金额

        public String getIncomeId() {
            return incomeId;
        }

        public void setIncomeId(String incomeId) {
            this.incomeId = incomeId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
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

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getCrashStatus() {
            return crashStatus;
        }

        public void setCrashStatus(int crashStatus) {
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
    }

}
