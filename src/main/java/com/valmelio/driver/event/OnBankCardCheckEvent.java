/*
 * Wraps one BankCardEntity in a BaseEntity subtype; the constructor stores the reference, and the
 * accessors read or replace it.
 */
package com.valmelio.driver.event;

import com.pelvolix.commonlibrary.entity.BaseEntity;
import com.valmelio.driver.data.entity.BankCardEntity;

public class OnBankCardCheckEvent extends BaseEntity {
    private BankCardEntity entity;

    /**
     * A null argument is stored as is, and getEntity returns null.
     */
    public OnBankCardCheckEvent(BankCardEntity entity) {
        this.entity = entity;
    }

    public BankCardEntity getEntity() {
        return entity;
    }

    public void setEntity(BankCardEntity entity) {
        this.entity = entity;
    }
}
