/*
 * A serializable record that pairs a BankCardEntity with amounts held as strings and an int
 * takingMoney. Public fields and their accessors share the same storage.
 */
package com.valmelio.driver.core.money.bean;

import com.valmelio.driver.data.entity.*;

import java.io.Serializable;
import java.util.List;

public class MyMoneyBean implements Serializable {
    /**
     * Java serialization of this bean also writes bankCard, which succeeds only if BankCardEntity
     * is Serializable.
     */
    public BankCardEntity bankCard;
    public BankCardEntity getBankCard() { return bankCard; }
    public void setBankCard(BankCardEntity bankCard) { this.bankCard = bankCard; }
    public String couldCrashMoney;
    public String getCouldCrashMoney() { return couldCrashMoney; }
    public void setCouldCrashMoney(String couldCrashMoney) { this.couldCrashMoney = couldCrashMoney; }
    public String driverPhone;
    public String getDriverPhone() { return driverPhone; }
    public void setDriverPhone(String driverPhone) { this.driverPhone = driverPhone; }
    public String oilCardBalance;
    public String getOilCardBalance() { return oilCardBalance; }
    public void setOilCardBalance(String oilCardBalance) { this.oilCardBalance = oilCardBalance; }
    /**
     * takingMoney is a primitive int and reads 0 when never set.
     */
    public int takingMoney;
    public int getTakingMoney() { return takingMoney; }
    public void setTakingMoney(int takingMoney) { this.takingMoney = takingMoney; }
}
