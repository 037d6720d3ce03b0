package com.valmelio.driver.event;

/**
 * Description:消息的传递
 */
public class RefreshSupplyHallEvent {
}
