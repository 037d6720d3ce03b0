/*
 * Mutable holder of a source tag, an integer type and an order number. All three are public
 * fields, but accessors exist only for the tag and the type.
 */
package com.valmelio.driver.event;

public class ClockSuccessEvent {

    public int type;

    public String orderNumber,fromTag;

    /**
     * Tag-only form leaves type at 0 and orderNumber null.
     */
    public ClockSuccessEvent(String fromTag) {
        this.fromTag = fromTag;
    }

    public ClockSuccessEvent(String fromTag, int type,String orderNumber) {
        this.fromTag = fromTag;
        this.type = type;
        this.orderNumber = orderNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }
}
