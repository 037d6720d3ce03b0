/*
 * Records one offline payment application: its number, the order it belongs to, and two int codes
 * for its review stage and overall state, each with a getter and setter.
 */
package com.valmelio.driver.data.entity;

public class OrderOfflinePaymentApply {
    private String applyCode;//申请编号
    private String orderNumber;//订单编号
    private int applyType;//申请类型“a”未审核“0”一级审核失败  “1”一级审核成功  “2”二级审核失败 “3”二级审核成功
    /**
     * The listed states are only 1, 2 and 4, so a 0 here means the field was never filled.
     */
    private int applyState;//申请状态   “1”进行中   “2”已完成和“4”已关闭

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }
}
