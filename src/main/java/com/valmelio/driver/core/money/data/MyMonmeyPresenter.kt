/*
 * Presenter that sends two user-service requests through HttpRxObservable, tied to the hosting
 * activity's lifecycle, and hands the results to the view. getUserInfo first goes through
 * UserCacheManger to get a phone value and then loads MyMoneyBean. getOilRecept sends a bare
 * request and only signals completion. Both close the view's loading indicator before calling its
 * callback.
 */
package com.valmelio.driver.core.money.data

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.common.AppHandler
import com.valmelio.driver.core.money.bean.MyMoneyBean
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.data.service.ApiService
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 用户信息获取
 */
 class MyMonmeyPresenter(view: IMoneyInfoContract.IMoneyInfoView, activity: BaseActivity) : BasePresenter<IMoneyInfoContract.IMoneyInfoView, BaseActivity>(view, activity),
        IMoneyInfoContract.IMoneyInfoPresenter {

    /**
     * Returns before sending the request when isEmpty is true; the response string is not passed
     * on, so the view only learns that the call succeeded.
     */
    override fun getOilRecept() {
        if (isEmpty) {
            return
        }
        HttpRxObservable.getObservable(ApiService.instance!!.userService.getOilRecept(),
                activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<String>(view) {
                    override fun onSuccess(response: String) {
                        super.onSuccess(response)
                        if (this@MyMonmeyPresenter.view != null) {
                            this@MyMonmeyPresenter.view!!.closeLoading()
                            this@MyMonmeyPresenter.view!!.onGetOilRecept()
                        }
                    }
                })
    }

    override fun getUserInfo() {
        //获取用户信息

        UserCacheManger.instance.salfGet({
            // The first lambda given to salfGet calls AppHandler.sendTokenOut and makes no
            // request.
            AppHandler.sendTokenOut()

        }, {
            // The phone from the lambda's argument is the only input to getMyMoney.
            HttpRxObservable.getObservable(ApiService.instance!!.userService.getMyMoney(it.phone),
                    activity as LifecycleProvider<*>)
                    .subscribe(object : CallBack<MyMoneyBean>(view) {
                        override fun onSuccess(response: MyMoneyBean) {
                            super.onSuccess(response)
                            // isEmpty is checked here, after the response arrives, rather than
                            // before the request as in getOilRecept.
                            if (this@MyMonmeyPresenter.isEmpty) {
                                return
                            }
                            if (this@MyMonmeyPresenter.view != null) {
                                this@MyMonmeyPresenter.view!!.closeLoading()
                                this@MyMonmeyPresenter.view!!.onGetUserInfo(response)
                            }
                        }
                    })
        })

    }
}
