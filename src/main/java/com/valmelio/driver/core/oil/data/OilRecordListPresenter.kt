/*
 * Fetches pages of oil records from the order service and hands them to the view. Both methods
 * share one flow: return early when the inherited isEmpty flag is true, wrap the service call with
 * the activity as lifecycle provider, and on success close the loading indicator before delivering
 * the list. They differ only in the endpoint called, and each asks for pages of 20 items.
 */
package com.valmelio.driver.core.oil.data

import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.OilRecordEntity
import com.valmelio.driver.data.service.ApiService
import com.trello.rxlifecycle2.LifecycleProvider

class OilRecordListPresenter(view: IOilRecordListCantract.IOilRecordListView, activity: BaseActivity) : BasePresenter<IOilRecordListCantract.IOilRecordListView, BaseActivity>(view, activity), IOilRecordListCantract.IOilRecordPresenter {

    override fun getOilRecordList(type: Int, pageNo: Int) {
        if (isEmpty) {
            return
        }

        // The activity is cast to LifecycleProvider with as, so this throws a ClassCastException
        // if the activity does not implement it.
        HttpRxObservable
                .getObservable(ApiService
                        .instance!!
                        .orderService
                        .getOilList(type, pageNo, 20), activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<List<OilRecordEntity>>(view) {
                    override fun onSuccess(response: List<OilRecordEntity>) {
                        // The CallBack's own success handling runs before the view is updated.
                        super.onSuccess(response)
                        view.closeLoading()
                        view.onGetOilRecordList(response)
                    }
                })
    }

    override fun getOilRecordListNew(type: Int, pageNo: Int) {
        if (isEmpty) {
            return
        }

        // The same flow as getOilRecordList but calls getOilListNew; results arrive through the
        // same onGetOilRecordList callback, so the view cannot tell which endpoint answered.
        HttpRxObservable
                .getObservable(ApiService
                        .instance!!
                        .orderService
                        .getOilListNew(type, pageNo, 20), activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<List<OilRecordEntity>>(view) {
                    override fun onSuccess(response: List<OilRecordEntity>) {
                        super.onSuccess(response)
                        view.closeLoading()
                        view.onGetOilRecordList(response)
                    }
                })
    }

}
