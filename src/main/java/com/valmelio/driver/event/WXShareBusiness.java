package com.valmelio.driver.event;

/** The answer of a WeChat share. */
public class WXShareBusiness {
    private final boolean success;

    public WXShareBusiness(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() { return success; }
}
