/*
 * Wraps a SelectEntity as one row of a sectioned adapter list; the two constructors make either an
 * item row holding the entity or a header row holding only a title.
 */
package com.valmelio.driver.data.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySelectEntity extends SectionEntity<SelectEntity> {

    //0-车辆用途 1-车长 2-车型 3-补贴 4-装卸货时效
    public static final int TYPE_CAR_USE=0;
    public static final int TYPE_CAR_LENGTH=1;
    public static final int TYPE_CAR_TYPE=2;
    public static final int TYPE_SUPPLY_GUARANTEE=3;
    public static final int TYPE_LOADING_LTIME=4;

    public MySelectEntity(SelectEntity selectEntity) {
        super(selectEntity);
    }

    public MySelectEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
