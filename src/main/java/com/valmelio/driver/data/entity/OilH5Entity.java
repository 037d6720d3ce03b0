/*
 * Holds two H5 page URLs and a code as plain text, with getters, setters and a toString, on top of
 * BaseEntity.
 */
package com.valmelio.driver.data.entity;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class OilH5Entity extends BaseEntity {
    public OilH5Entity() {
        super();
    }

    /**
     * wanjinyouH5Url : wanjinyouH5Url112252
     * zhaoyouwangH5Url : zhaoyouwangH5Url112152
     * code : 200
     */

    String wanjinyouH5Url;
    /**
     * These fields have no access modifier, so code in the same package can reach them directly as
     * well as through the accessors.
     */
    String zhaoyouwangH5Url;
    /**
     * code is text, so a check against 200 must compare with the string "200", not the number.
     */
    String code;

    @Override
    public String toString() {
        return "OilH5Entity{" +
                "wanjinyouH5Url='" + wanjinyouH5Url + '\'' +
                ", zhaoyouwangH5Url='" + zhaoyouwangH5Url + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public String getWanjinyouH5Url() {
        return wanjinyouH5Url;
    }

    public void setWanjinyouH5Url(String wanjinyouH5Url) {
        this.wanjinyouH5Url = wanjinyouH5Url;
    }

    public String getZhaoyouwangH5Url() {
        return zhaoyouwangH5Url;
    }

    public void setZhaoyouwangH5Url(String zhaoyouwangH5Url) {
        this.zhaoyouwangH5Url = zhaoyouwangH5Url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
