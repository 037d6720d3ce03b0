/*
 * Carries five independent order counts for a driver summary, each a plain int with a direct
 * getter and setter, so any count never set reads as 0.
 */
package com.valmelio.driver.data.entity;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class SourceSumEntity extends BaseEntity {
    //待办总数
    private int orderInTransitCount;
    //待签收总数
    private int sourceOrderCount;
    //回单总数
    private int receiptOrderCount;
    //运单总数
    private int  transportOrderCount;

    public int getOrderInTransitCount() {
        return orderInTransitCount;
    }

    public void setOrderInTransitCount(int orderInTransitCount) {
        this.orderInTransitCount = orderInTransitCount;
    }

    public int getSourceOrderCount() {
        return sourceOrderCount;
    }

    public void setSourceOrderCount(int sourceOrderCount) {
        this.sourceOrderCount = sourceOrderCount;
    }

    public int getReceiptOrderCount() {
        return receiptOrderCount;
    }

    public void setReceiptOrderCount(int receiptOrderCount) {
        this.receiptOrderCount = receiptOrderCount;
    }

    public int getTransportOrderCount() {
        return transportOrderCount;
    }

    public void setTransportOrderCount(int transportOrderCount) {
        this.transportOrderCount = transportOrderCount;
    }

    /**
     * waitingReceiveOrderCount is declared at the end of the class; its position has no effect on
     * access.
     */
    public int getWaitingReceiveOrderCount() {
        return waitingReceiveOrderCount;
    }

    public void setWaitingReceiveOrderCount(int waitingReceiveOrderCount) {
        this.waitingReceiveOrderCount = waitingReceiveOrderCount;
    }

    //待接单总数
    private int waitingReceiveOrderCount;

}
