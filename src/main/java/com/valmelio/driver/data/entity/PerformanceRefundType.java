/*
 * Describes the refund of one performance bond: the bond, order and cargo source numbers, the bond
 * amount, and int codes for refund method and payment result. It is Serializable and has only
 * getters and setters.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

public class PerformanceRefundType implements Serializable{
    private String performanceBondNumber;
    private String orderNumber;
    private String cargoSourceNumber;
    private int refundType;//退款方式 1-运费已提现   2-用户申请退款
    /**
     * Since payState defaults to 0, an unset record reads the same as one whose payment is still
     * in progress.
     */
    private int payState;//支付结果   0-进行中   1-申请成功  2-申请失败

    /**
     * A double amount, so show it rounded to cents rather than raw.
     */
    private double performanceBondAmount;

    public double getPerformanceBondAmount() {
        return performanceBondAmount;
    }

    public void setPerformanceBondAmount(double performanceBondAmount) {
        this.performanceBondAmount = performanceBondAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPerformanceBondNumber() {
        return performanceBondNumber;
    }

    public void setPerformanceBondNumber(String performanceBondNumber) {
        this.performanceBondNumber = performanceBondNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCargoSourceNumber() {
        return cargoSourceNumber;
    }

    public void setCargoSourceNumber(String cargoSourceNumber) {
        this.cargoSourceNumber = cargoSourceNumber;
    }
}
