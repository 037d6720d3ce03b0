/*
 * Holds a single public int payment type code, which is 0 when not set.
 */
package com.valmelio.driver.data.entity;

public class PayEntity {
//    type : 支付类型默认为0(0-支付宝支付，1-微信支付，2-余额支付)

    public int mType;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
