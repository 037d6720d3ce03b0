/*
 * Carries one integer error code, set by the constructor and publicly mutable.
 */
package com.valmelio.driver.event;

/**
 * 类描述：定位错误log发送广播
 *
 */
public class LocationErrorEvent {

    public LocationErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int errorCode;
}
