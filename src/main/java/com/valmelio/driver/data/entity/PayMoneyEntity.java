/*
 * Holds the values a payment call needs: appid, mch_id, nonce_str, prepay_id, sign and timestamp,
 * all as Strings. The snake_case names carry into the accessors, for example getMch_id().
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class PayMoneyEntity implements Serializable {
    public String appid;
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String mch_id;
    public String getMch_id() { return mch_id; }
    public void setMch_id(String mch_id) { this.mch_id = mch_id; }
    public String nonce_str;
    public String getNonce_str() { return nonce_str; }
    public void setNonce_str(String nonce_str) { this.nonce_str = nonce_str; }
    public String prepay_id;
    public String getPrepay_id() { return prepay_id; }
    public void setPrepay_id(String prepay_id) { this.prepay_id = prepay_id; }
    /**
     * The signature is only stored here and never computed, so it must match the other fields
     * exactly as they were received.
     */
    public String sign;
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    /**
     * The timestamp is a String, so any numeric check needs parsing first.
     */
    public String timestamp;
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
