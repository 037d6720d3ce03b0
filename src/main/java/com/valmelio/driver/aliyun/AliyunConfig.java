/*
 * Holds the app credentials; the key and secret configure the OCR API clients.
 */
package com.valmelio.driver.aliyun;

public class AliyunConfig {
    public final static String APPKEY = "YOUR_APP_KEY";
    public final static String APPSECRET = "YOUR_APP_SECRET";
    public final static String APPCODE = "YOUR_APP_CODE";
}
