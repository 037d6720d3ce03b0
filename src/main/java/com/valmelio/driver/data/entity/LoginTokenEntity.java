/*
 * Holds the four Strings of a session, either built empty and filled through setters or built at
 * once through the four-argument constructor.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** Login/register answer: token, uid, fromType ("login" = existing user); phone is set by the caller. */
public class LoginTokenEntity implements Serializable {
    public String phone;
    public String token;
    public String uid;
    public String fromType;

    /**
     * Leaves all four fields null.
     */
    public LoginTokenEntity() {
    }

    /**
     * Arguments go in phone, token, uid, fromType order. Since all four are Strings, swapped
     * arguments still compile, so check the order at each call.
     */
    public LoginTokenEntity(String phone, String token, String uid, String fromType) {
        this.phone = phone;
        this.token = token;
        this.uid = uid;
        this.fromType = fromType;
    }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getFromType() { return fromType; }
    public void setFromType(String fromType) { this.fromType = fromType; }
}
