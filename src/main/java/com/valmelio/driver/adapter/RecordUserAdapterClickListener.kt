/*
 * Callback for a click on a view linked to one shipper entry of a call record.
 */
package com.valmelio.driver.adapter

import android.view.View
import com.valmelio.driver.data.entity.CallRecordEntity

interface RecordUserAdapterClickListener {
  public fun click(view: View,shipperRecord: CallRecordEntity.ShipperRecord)
}
