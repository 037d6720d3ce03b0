/*
 * Groups withdrawal records under one time label with a sum amount kept as text; nothing here
 * computes that sum from the list.
 */
package com.valmelio.driver.core.money.bean;

import java.io.Serializable;
import java.util.List;

public class NewMoneyDrawBean implements Serializable {

    private String time;
    private String withdrawalMonthSumAmount;
    /**
     * Null until set; serializing this bean fails unless the list and each MoneyDrawBean in it are
     * Serializable.
     */
    private List<MoneyDrawBean> crashRecordModelList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWithdrawalMonthSumAmount() {
        return withdrawalMonthSumAmount;
    }

    public void setWithdrawalMonthSumAmount(String withdrawalMonthSumAmount) {
        this.withdrawalMonthSumAmount = withdrawalMonthSumAmount;
    }

    public List<MoneyDrawBean> getCrashRecordModelList() {
        return crashRecordModelList;
    }

    public void setCrashRecordModelList(List<MoneyDrawBean> crashRecordModelList) {
        this.crashRecordModelList = crashRecordModelList;
    }
}
