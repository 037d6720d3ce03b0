/*
 * Holds a pay-state string and an optional batch id, which the one-argument constructor leaves
 * null.
 */
package com.valmelio.driver.event;

public class WXPayEvent {
    public String ispay;

    public String batchId;

    public WXPayEvent(String ispay) {
        this.ispay=ispay;
    }

    public WXPayEvent(String ispay, String batchId) {
        this.ispay = ispay;
        this.batchId = batchId;
    }
}
