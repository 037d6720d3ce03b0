/*
 * Fetches the share data for an order once and keeps it in mShareEntity. Later calls return that
 * cached value whatever orderNumber they pass.
 */
package com.valmelio.driver.core.order.data

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.ShareEntity
import com.valmelio.driver.net.NetManager

class ShareDepository : JBaseDepository() {
    var mShareEntity: ShareEntity? = null
    fun requestShareEntity(orderNumber: String): ShareEntity {
        if (mShareEntity == null) {
            mShareEntity = lanvozoExcute(NetManager.api().share(orderNumber))
        }
        return mShareEntity!!
    }
}
