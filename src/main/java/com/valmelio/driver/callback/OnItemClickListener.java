/*
 * Callback for a clicked list item, giving the view, position, item type and shipper record.
 */
package com.valmelio.driver.callback;

import com.valmelio.driver.data.entity.CallRecordEntity;

public interface OnItemClickListener {
    void onItemClick(Object view, int position, int itemType, CallRecordEntity.ShipperRecord entity);
}
