/*
 * Keeps a short driver profile of account status, car number, logo, name and phone, each a public
 * field with a plain getter and setter. accountStatus is an int, so an unset status reads 0, and
 * the strings stay null until set.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class SimpleDriverInfo implements Serializable {
    public int accountStatus;
    public int getAccountStatus() { return accountStatus; }
    public void setAccountStatus(int accountStatus) { this.accountStatus = accountStatus; }
    public String carNumber;
    public String getCarNumber() { return carNumber; }
    public void setCarNumber(String carNumber) { this.carNumber = carNumber; }
    public String logo;
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
