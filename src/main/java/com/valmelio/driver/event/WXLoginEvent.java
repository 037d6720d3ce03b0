/*
 * An immutable event: loginCode is final, set once in the constructor, and has no setter.
 */
package com.valmelio.driver.event;

/** WeChat sign-in answered with loginCode. */
public class WXLoginEvent {
    private final String loginCode;

    public WXLoginEvent(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginCode() { return loginCode; }
}
