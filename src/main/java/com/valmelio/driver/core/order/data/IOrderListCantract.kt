/*
 * Pairs a presenter request for orders, given a state string and a page id, with the view callback
 * that receives the order list.
 */
package com.valmelio.driver.core.order.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.OrderEntity

interface IOrderListCantract {
    interface IOrderPresenter{
        fun getOrderList(state:String,pageId:Long)
    }
    interface IOrderListView: IBaseView {
        fun onGetOrderList(list: List<OrderEntity>)
    }

}
