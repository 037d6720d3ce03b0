/*
 * Holds three strings: a pay flag, an order number and an insurance flag. The constructor sets the
 * first two, and isInsurance stays null until setIsInsurance is called.
 */
package com.valmelio.driver.event;

/**
 * 类描述：微信小程序支付事件
 */
public class WXMinProgramPayEvent {

    /**
     * The flags are kept as strings, so readers compare text rather than booleans.
     */
    private String isPay;
    private String orderNumber;
    private String isInsurance;

    public WXMinProgramPayEvent(String isPay, String orderNumber) {
        this.isPay = isPay;
        this.orderNumber = orderNumber;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
