/*
 * Fetches source record lists: requestFindSourceRecordList passes params to NetManager's API and
 * returns lanvozoExcute's nullable result.
 */
package com.valmelio.driver.core.source.data

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.net.NetManager

class SourceDepository : JBaseDepository() {

    fun requestFindSourceRecordList(params: Map<String, Any>): List<ResourceItemEntity>? = lanvozoExcute(NetManager.api().requestFindSourceRecordList(params))

}
