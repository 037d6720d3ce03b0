/*
 * Models one oil-bill row: time, money, oil name, number and type as Strings, plus an int state.
 * Accessors simply get and set the public fields.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OilBillEntity implements Serializable {
    public String mktime;
    public String getMktime() { return mktime; }
    public void setMktime(String mktime) { this.mktime = mktime; }
    /**
     * Money is a String, so totals require parsing. A null or non-numeric amount will make that
     * parse fail.
     */
    public String money;
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String oilName;
    public String getOilName() { return oilName; }
    public void setOilName(String oilName) { this.oilName = oilName; }
    public String oilNum;
    public String getOilNum() { return oilNum; }
    public void setOilNum(String oilNum) { this.oilNum = oilNum; }
    public String oilType;
    public String getOilType() { return oilType; }
    public void setOilType(String oilType) { this.oilType = oilType; }
    /**
     * A primitive int that reads 0 when never assigned.
     */
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
