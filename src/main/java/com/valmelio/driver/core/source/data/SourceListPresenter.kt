/*
 * Fetches cargo source lists and home-page banners through the order service and hands each
 * successful result to the attached view. Every request method first returns early when isEmpty()
 * is true. Otherwise it wraps the service call with HttpRxObservable.getObservable, passing the
 * activity, and subscribes a CallBack built with the view. On success the base CallBack's
 * onSuccess runs first, and then the result goes to the view only if the presenter still holds a
 * non-null view at that moment.
 */
package com.valmelio.driver.core.source.data

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.ResourceEntity
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.data.service.ApiService

class SourceListPresenter(view: ISourceDataContract.ISourceListView, activity: BaseActivity) :
    BasePresenter<ISourceDataContract.ISourceListView, BaseActivity>(view, activity),
    ISourceDataContract.ISourceListPresenter {

    override fun getSourceList(
        carLength: String,
        carType: String,
        type: String,
        fromCityCode: String,
        toCityCode: String,
        page: Int,
        pageSize: Int,
        latitude: String,
        longitude: String,
        orderType: Int
    ) {
        // No request is sent while isEmpty() is true, so the view gets no callback at all for this
        // call.
        if (isEmpty()) {
            return
        }
        HttpRxObservable.getObservable(
            ApiService.getInstance()!!.orderService.getSourceList(
                carLength,
                carType,
                type,
                fromCityCode,
                toCityCode,
                page,
                pageSize,
                latitude,
                longitude,
                orderType
            ), activity
        )
            .subscribe(object : CallBack<ResourceEntity>(view) {
                override fun onSuccess(response: ResourceEntity) {
                    super.onSuccess(response)
                    // The view is read from the presenter when the response arrives, not from when
                    // the request was subscribed, so a response that comes back after the view is
                    // gone is dropped.
                    val view = this@SourceListPresenter.view
                    if (view != null) {
                        view.onGetSourceList(response)
                    }
                }
            })
    }


    /**
     * This method is not part of the contract. It sends a free-form parameter map and gets a plain
     * item list back, yet it reports through the same onGetSourceList name, so the view must
     * accept a List<ResourceItemEntity> as well.
     */
    fun getSourceListNew(params: Map<String, Any>) {
        if (isEmpty()) {
            return
        }
        HttpRxObservable.getObservable(
            ApiService.getInstance()!!.orderService.getSourceListNew(params), activity
        )
            .subscribe(object : CallBack<List<ResourceItemEntity>>(view) {
                override fun onSuccess(response: List<ResourceItemEntity>) {
                    super.onSuccess(response)
                    val view = this@SourceListPresenter.view
                    if (view != null) {
                        view.onGetSourceList(response)
                    }
                }
            })
    }

    override fun getBannerList() {
        if (isEmpty()) {
            return
        }
        // The banner request always passes the fixed value "HOME", so this presenter loads only
        // that banner group.
        HttpRxObservable.getObservable(
            ApiService.getInstance()!!.orderService.getBannerList("HOME"),
            activity
        )
            .subscribe(object : CallBack<List<BannerListEntity>>(view) {
                override fun onSuccess(response: List<BannerListEntity>) {
                    super.onSuccess(response)
                    val view = this@SourceListPresenter.view
                    if (view != null) {
                        view.onGetBannerList(response)
                    }
                }
            })
    }

    override fun getBannerClick(code: String) {
        if (isEmpty()) {
            return
        }
        // The code is wrapped in a one-entry map, so a code of "A1" is sent as {"code": "A1"}.
        val map: MutableMap<String, Any> = HashMap()
        map["code"] = code
        HttpRxObservable.getObservable(
            ApiService.getInstance()!!.orderService.getBannerClick(map),
            activity
        )
            .subscribe(object : CallBack<List<BannerListEntity>>(view) {
                // The returned banner list is ignored, and the view only learns that the click was
                // recorded.
                override fun onSuccess(response: List<BannerListEntity>) {
                    super.onSuccess(response)
                    val view = this@SourceListPresenter.view
                    if (view != null) {
                        view.onBannerClickSuccess()
                    }
                }
            })
    }


}
