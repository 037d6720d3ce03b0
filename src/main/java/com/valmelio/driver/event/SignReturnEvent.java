/*
 * Holds one package-private string, fromTag, set at construction and exposed through a getter and
 * setter.
 */
package com.valmelio.driver.event;

/**
 * 描述:点击回单发送给司机端，签收成功后通知司机端
 */
public class SignReturnEvent {
    String fromTag;//orderNumber运输单号

    public SignReturnEvent(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }
}
