/*
 * Holds a message string and an integer car-number state, each with a getter and setter, and
 * toString renders both fields.
 */
package com.valmelio.driver.core.source;

/**
 * 接单信息返回各种状态bean
 */
public class MessageOrderModel {

    private String msg;

    private int carNumberState;

    @Override
    public String toString() {
        return "MessageOrderModel{" +
                "msg='" + msg + '\'' +
                ", carNumberState=" + carNumberState +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCarNumberState() {
        return carNumberState;
    }

    public void setCarNumberState(int carNumberState) {
        this.carNumberState = carNumberState;
    }
}
