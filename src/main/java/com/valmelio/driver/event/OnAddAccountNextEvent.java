/*
 * Wraps one TakeDriverEntity reference inside a BaseEntity subtype; the accessors read or replace
 * it.
 */
package com.valmelio.driver.event;

import com.pelvolix.commonlibrary.entity.BaseEntity;
import com.valmelio.driver.data.entity.TakeDriverEntity;

public class OnAddAccountNextEvent extends BaseEntity {
    private TakeDriverEntity takeDriverEntity;

    /**
     * No-argument form leaves the wrapped entity null until setTakeDriverEntity is called.
     */
    public OnAddAccountNextEvent() {
    }

    /**
     * Stores the passed reference directly under the TakeDriverEntity field.
     */
    public OnAddAccountNextEvent(TakeDriverEntity bankCardEntity) {
        this.takeDriverEntity = bankCardEntity;
    }

    public TakeDriverEntity getTakeDriverEntity() {
        return takeDriverEntity;
    }

    public void setTakeDriverEntity(TakeDriverEntity takeDriverEntity) {
        this.takeDriverEntity = takeDriverEntity;
    }
}
