/*
 * Holds the app key and access token as strings with getters only, so values arrive through the
 * public fields.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** Credentials of the speech-recognition service. */
public class SpeechConfigEntity implements Serializable {
    public String appKey;
    public String accessToken;

    public String getAppKey() { return appKey; }
    public String getAccessToken() { return accessToken; }
}
