package com.valmelio.driver.event;

/**
 * 类描述：WebView重新加载事件
 */

public class WebViewReloadEvent {
}
