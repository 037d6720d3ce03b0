/*
 * Bundles an order number and batch id with three flag fields (ispay, isperformace, isInsurance)
 * as a Serializable bean. Every field starts null, and the class never interprets the flag values.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

public class WXPayModelEntity implements Serializable{

    /**
     * Flags are kept as strings, so checks must compare exact text and treat null as unset.
     */
    private String ispay;
    private String isperformace;
    private String isInsurance;
    private String orderNumber;
    private String batchId;


    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getIsperformace() {
        return isperformace;
    }

    public void setIsperformace(String isperformace) {
        this.isperformace = isperformace;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
