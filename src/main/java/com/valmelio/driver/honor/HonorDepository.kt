/*
 * Sends driver device parameters to the reportDriverDevice API through the inherited lanvozoExcute
 * helper.
 */
package com.valmelio.driver.honor

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.net.NetManager

class HonorDepository : JBaseDepository() {

    fun reportDriverDevice(params: Map<String, Any>) = lanvozoExcute(NetManager.api().reportDriverDevice(params))
}
