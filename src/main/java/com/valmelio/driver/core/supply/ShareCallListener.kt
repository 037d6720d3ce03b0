/*
 * Shows a ShareDialog filled with the share data the request returned, attached to the activity's
 * support fragment manager.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.order.ShareDialog
import com.valmelio.driver.data.entity.ShareEntity

class ShareCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<ShareEntity> {
    override fun successCall(data: ShareEntity) {
        val shareDialog = ShareDialog()
        shareDialog.shareEntity = data
        shareDialog.show(activity.supportFragmentManager, "")
    }
}
