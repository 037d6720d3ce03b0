package com.valmelio.driver.core.bank.data

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.net.NetManager

class BankRepository : JBaseDepository() {

    /**
     * Sends the unbind request for the card with this id and returns the result of lanvozoExcute.
     */
    fun delect(id: Int): Any {
        return lanvozoExcute(NetManager.api().unbind(id))
    }


}
