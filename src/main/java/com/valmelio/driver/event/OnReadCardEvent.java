package com.valmelio.driver.event;

/** A card was read by the camera: a bank card number, or an ID card's name and number. */
public class OnReadCardEvent {
    private String bankCardNum;
    private String name;
    private String idCardNum;

    public OnReadCardEvent() {
    }

    public OnReadCardEvent(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankCardNum() { return bankCardNum; }
    public void setBankCardNum(String bankCardNum) { this.bankCardNum = bankCardNum; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIdCardNum() { return idCardNum; }
    public void setIdCardNum(String idCardNum) { this.idCardNum = idCardNum; }
}
