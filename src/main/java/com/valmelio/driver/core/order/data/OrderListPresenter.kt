/*
 * Loads one page of orders for a state and hands it to the order list view. HttpRxObservable wraps
 * the request together with the activity, and a CallBack built on the view receives the result.
 * That callback first runs its base onSuccess, returns early if the presenter reports isEmpty, and
 * otherwise closes loading and delivers the list.
 */
package com.valmelio.driver.core.order.data

import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.OrderEntity
import com.valmelio.driver.data.entity.PageListBody
import com.valmelio.driver.data.service.ApiService

class OrderListPresenter(view: IOrderListCantract.IOrderListView, activity: BaseActivity) : BasePresenter<IOrderListCantract.IOrderListView, BaseActivity>(view, activity),
        IOrderListCantract.IOrderPresenter {
    override fun getOrderList(state: String, pageId: Long) {
        // The page size is fixed at 20 inside PageListBody, so callers can only vary state and
        // pageId.
        var observable = HttpRxObservable.getObservable(ApiService.getInstance().orderService.getOrderList(PageListBody(state, pageId, 20)), getActivity())
        observable.subscribe(object : CallBack<List<OrderEntity>>(getView()) {
            override fun onSuccess(response: List<OrderEntity>) {
                super.onSuccess(response)
                // When isEmpty() is true, closeLoading and onGetOrderList are both skipped, but
                // super.onSuccess has already run.
                if (this@OrderListPresenter.isEmpty()) return
                this@OrderListPresenter.getView().closeLoading()
                this@OrderListPresenter.getView().onGetOrderList(response)
            }

        })


    }
}
