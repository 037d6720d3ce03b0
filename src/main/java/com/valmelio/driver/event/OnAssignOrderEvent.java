/*
 * Wraps one AssignOrderEntity in a BaseEntity subtype; the constructor stores the given reference,
 * and the accessors read or replace it.
 */
package com.valmelio.driver.event;

import com.pelvolix.commonlibrary.entity.BaseEntity;
import com.valmelio.driver.data.entity.AssignOrderEntity;

public class OnAssignOrderEvent extends BaseEntity {
    private AssignOrderEntity entity;

    /**
     * A null argument is accepted, and getEntity then returns null.
     */
    public OnAssignOrderEvent(AssignOrderEntity entity) {
        this.entity = entity;
    }

    public AssignOrderEntity getEntity() {
        return entity;
    }

    public void setEntity(AssignOrderEntity entity) {
        this.entity = entity;
    }
}
