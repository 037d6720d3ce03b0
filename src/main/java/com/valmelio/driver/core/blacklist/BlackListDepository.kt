/*
 * Fetches one page of blacklist items by passing the query map to the API's getBlackList call and
 * running it through lanvozoExcute from JBaseDepository.
 */
package com.valmelio.driver.core.blacklist

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.BlackListItem
import com.valmelio.driver.net.NetManager

class BlackListDepository:JBaseDepository() {
    fun getBlackList(params: Map<String, Any>):List<BlackListItem>{
        return lanvozoExcute(NetManager.api().getBlackList(params)) }
}
