/*
 * Holds a single token String with a plain getter and setter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class HuiTokenEntity implements Serializable {
    public String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
