/*
 * Gson fills the snake_case fields by their own names, since they match the JSON keys. There are
 * getters but no setters, and expires_in stays 0 when absent.
 */
package com.galnevex.businesssdk.network.bean;

/** Answer of a token refresh. */
public class OAuth2RefreshToken {
    private String access_token;
    private String refresh_token;
    private long expires_in;
    private String uid;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getUid() {
        return uid;
    }
}
