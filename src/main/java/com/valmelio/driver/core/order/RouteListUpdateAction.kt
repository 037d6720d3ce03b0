/*
 * Ignores the received RouteListBean and redraws the list only when updateOrderPath reports a
 * change.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.data.entity.RouteListBean

class RouteListUpdateAction(private val fragment: OrderDetail2fragment) : (RouteListBean) -> Unit {
    override fun invoke(it: RouteListBean) {
        if (fragment.updateOrderPath()) {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
