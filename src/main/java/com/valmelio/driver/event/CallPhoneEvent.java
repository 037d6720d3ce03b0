package com.valmelio.driver.event;

/** Asks for a call to phone. */
public class CallPhoneEvent {
    private String phone;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
