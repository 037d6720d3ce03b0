package com.valmelio.driver.event;

/**
 * L类词：发送位置信息事件
 */
public class SendLocationEvent {
}
