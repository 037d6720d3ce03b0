package com.valmelio.driver.event;

/** The assigned-order dialog asked to open the order's detail. */
public class OnAssignOrderDetailClickEvent {
    private final String orderNumber;

    public OnAssignOrderDetailClickEvent(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() { return orderNumber; }
}
