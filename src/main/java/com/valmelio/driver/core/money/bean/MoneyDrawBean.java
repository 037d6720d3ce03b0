/*
 * A serializable record of String values plus an int state. Each property is a public field paired
 * with a getter and setter, so direct field access and the accessors read and write the same
 * value. Nothing is validated or converted here.
 */
package com.valmelio.driver.core.money.bean;

import com.valmelio.driver.data.entity.*;

import java.io.Serializable;
import java.util.List;

public class MoneyDrawBean implements Serializable {
    public String bankCode;
    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public String bankName;
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String createTime;
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String failReason;
    public String getFailReason() { return failReason; }
    public void setFailReason(String failReason) { this.failReason = failReason; }
    /**
     * money and monthMoney are held as strings, so any arithmetic on them must parse them first,
     * and an unparsable value surfaces only there.
     */
    public String money;
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String month;
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String monthMoney;
    public String getMonthMoney() { return monthMoney; }
    public void setMonthMoney(String monthMoney) { this.monthMoney = monthMoney; }
    public String reviewRemark;
    public String getReviewRemark() { return reviewRemark; }
    public void setReviewRemark(String reviewRemark) { this.reviewRemark = reviewRemark; }
    public String serialNumber;
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    /**
     * state is a primitive int, so a value that was never set reads as 0 rather than null, unlike
     * every String field in this class.
     */
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
