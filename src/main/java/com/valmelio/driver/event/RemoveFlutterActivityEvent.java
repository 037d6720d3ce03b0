/*
 * BaseEntity subtype with only an empty constructor and no fields of its own.
 */
package com.valmelio.driver.event;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class RemoveFlutterActivityEvent extends BaseEntity {

    public RemoveFlutterActivityEvent() {
    }
}
