package com.valmelio.driver.event;

/** Asks for the customer-service page; source names the page that asks, with its order/cargo number. */
public class ServiceEvent {
    private String source;
    private String orderNumber;
    private String cargoNumber;

    public ServiceEvent(String source) {
        this.source = source;
    }

    public String getSource() { return source; }
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getCargoNumber() { return cargoNumber; }
    public void setCargoNumber(String cargoNumber) { this.cargoNumber = cargoNumber; }
}
