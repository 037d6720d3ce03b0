/*
 * Stateless class whose only member is an empty public constructor.
 */
package com.valmelio.driver.event;

/**
 * 类描述：APP定位盗版处理
 *
 */
public class LocationMockEvent {
    public LocationMockEvent() {

    }
}
