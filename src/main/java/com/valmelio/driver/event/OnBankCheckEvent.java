/*
 * Extends BankEntity and also wraps a second BankEntity; getEntity returns the wrapped one, not
 * this instance.
 */
package com.valmelio.driver.event;

import com.valmelio.driver.data.entity.BankEntity;

public class OnBankCheckEvent extends BankEntity {
    private BankEntity entity;

    /**
     * Implicitly relies on BankEntity having an accessible no-argument constructor.
     */
    public OnBankCheckEvent(BankEntity entity) {
        this.entity = entity;
    }
    public BankEntity getEntity() {
        return entity;
    }

    public void setEntity(BankEntity entity) {
        this.entity = entity;
    }
}
