/*
 * Describes one freight charge as a serializable holder of a name, two forms of the amount and
 * three int codes, with no logic linking them.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

public class ExpenseDetail implements Serializable {
    private String freightName;
    /**
     * The text and numeric forms of the amount are set separately, so nothing keeps
     * freightMoneyStr in step with freightMoney.
     */
    private String freightMoneyStr;
    /**
     * These three int codes have no named constants here, so their meaning rests on the values the
     * data source sends; each starts at 0.
     */
    private int freightType;
    private double freightMoney;
    private int freightUnit;
    private int freightComputeMode;

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getFreightMoneyStr() {
        return freightMoneyStr;
    }

    public void setFreightMoneyStr(String freightMoneyStr) {
        this.freightMoneyStr = freightMoneyStr;
    }

    public int getFreightType() {
        return freightType;
    }

    public void setFreightType(int freightType) {
        this.freightType = freightType;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public int getFreightUnit() {
        return freightUnit;
    }

    public void setFreightUnit(int freightUnit) {
        this.freightUnit = freightUnit;
    }

    public int getFreightComputeMode() {
        return freightComputeMode;
    }

    public void setFreightComputeMode(int freightComputeMode) {
        this.freightComputeMode = freightComputeMode;
    }
}
