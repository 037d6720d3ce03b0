/*
 * Holds one field, bankAilasName, a string with a getter and setter that stays null until filled.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class BankDepositEntity implements Serializable {
    public String bankAilasName;
    public String getBankAilasName() { return bankAilasName; }
    public void setBankAilasName(String bankAilasName) { this.bankAilasName = bankAilasName; }
}
