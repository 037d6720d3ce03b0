package com.valmelio.driver.event;

/**
 * 类描述：司机版微信支付结果
 */
public class WXResultEvent {
}
