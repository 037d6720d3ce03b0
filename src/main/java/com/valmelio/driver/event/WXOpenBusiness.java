package com.valmelio.driver.event;

/** The answer of a WeChat open-business page, parsed from its extMsg JSON ("result": "success" or else). */
public class WXOpenBusiness {
    private String result;

    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
}
