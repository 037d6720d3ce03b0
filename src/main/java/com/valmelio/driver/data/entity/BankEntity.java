/*
 * One bank choice: its bank and name strings plus a mutable isCheck flag that starts false.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class BankEntity implements Serializable {
    public String bank;
    public String getBank() { return bank; }
    public void setBank(String bank) { this.bank = bank; }
    /**
     * The accessors isCheck() and setCheck name the bean property check.
     */
    public boolean isCheck;
    public boolean isCheck() { return isCheck; }
    public void setCheck(boolean isCheck) { this.isCheck = isCheck; }
    public String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
