/*
 * Pairs two integer codes, type and payOutType, in a BaseEntity subtype. Both are public fields
 * and are also exposed through getters and setters.
 */
package com.valmelio.driver.event;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class OnAddPayOutAccountEvent  extends BaseEntity {
    public int type;
    public int payOutType;

    /**
     * Both codes must be given at construction, because there is no no-argument form.
     */
    public OnAddPayOutAccountEvent(int type, int payOutType) {
        this.type = type;
        this.payOutType = payOutType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayOutType() {
        return payOutType;
    }

    public void setPayOutType(int payOutType) {
        this.payOutType = payOutType;
    }
}
