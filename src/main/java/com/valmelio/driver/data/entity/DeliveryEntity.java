/*
 * Holds one pick-up point of a delivery: its address, a contact name and the contact's phone. It
 * also holds an int count named unTakeNumber. Each value sits in a public field with a plain
 * getter and setter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryEntity implements Serializable {
    public String takeCargoAddress;
    public String getTakeCargoAddress() { return takeCargoAddress; }
    public void setTakeCargoAddress(String takeCargoAddress) { this.takeCargoAddress = takeCargoAddress; }
    public String takeCargoContact;
    public String getTakeCargoContact() { return takeCargoContact; }
    public void setTakeCargoContact(String takeCargoContact) { this.takeCargoContact = takeCargoContact; }
    public String takeCargoContactPhone;
    public String getTakeCargoContactPhone() { return takeCargoContactPhone; }
    public void setTakeCargoContactPhone(String takeCargoContactPhone) { this.takeCargoContactPhone = takeCargoContactPhone; }
    /**
     * This is a primitive int, so it reads 0 whenever nothing assigns it, and 0 cannot be told
     * apart from a value that was never set.
     */
    public int unTakeNumber;
    public int getUnTakeNumber() { return unTakeNumber; }
    public void setUnTakeNumber(int unTakeNumber) { this.unTakeNumber = unTakeNumber; }
}
