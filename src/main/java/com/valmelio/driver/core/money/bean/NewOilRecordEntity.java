/*
 * Groups one month of OilRecordEntity items with that month's total as text, in the same month,
 * monthIncomeMoney and incomeList shape as NewMoneyRecordBean but with a different item type.
 */
package com.valmelio.driver.core.money.bean;

import com.valmelio.driver.data.entity.OilRecordEntity;

import java.io.Serializable;
import java.util.List;

public class NewOilRecordEntity implements Serializable {

    private String month;
    private String monthIncomeMoney;

    /**
     * Null until set; serializing this bean also requires every OilRecordEntity in it to be
     * Serializable.
     */
    private List<OilRecordEntity> incomeList;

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

    public List<OilRecordEntity> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<OilRecordEntity> incomeList) {
        this.incomeList = incomeList;
    }
}
