/*
 * Drives a transfer between drivers through the user service: look up the receiving driver by
 * phone, request an SMS code, then submit the transfer with receiver code, amount and code. Each
 * call returns early when isEmpty is true, subscribes through HttpRxObservable with the activity
 * as lifecycle provider, and reports success through the matching view method. Only the lookup
 * closes the loading indicator; the code and transfer callbacks just notify the view and pass
 * nothing from their String responses on.
 */
package com.valmelio.driver.core.oil.data

import android.util.Log
import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.TransferEntity
import com.valmelio.driver.data.service.ApiService
import com.trello.rxlifecycle2.LifecycleProvider

class TransferPresenter(view: ITransferInfoContract.ITransferInfoView, activity: BaseActivity) : BasePresenter<ITransferInfoContract.ITransferInfoView, BaseActivity>(view, activity), ITransferInfoContract.ITransferInfoPresenter {

    override fun onGetDriverUserInfo(phone: String) {
        if (isEmpty) {
            return
        }

        HttpRxObservable
                .getObservable(ApiService
                        .instance!!
                        .userService
                        .getTransferDriverInfo(phone), activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<TransferEntity>(view) {
                    override fun onSuccess(response: TransferEntity) {
                        super.onSuccess(response)
                        // The block runs only when view is non-null, so the two !! calls inside
                        // follow that check.
                        view?.apply {
                            view!!.closeLoading()
                            view!!.onGetDriverUserInfo(response)
                        }
                    }
                })
    }


    override fun getOildrawCode() {
        if (isEmpty) {
            return
        }
        HttpRxObservable
                .getObservable(ApiService
                        .instance!!
                        .userService.
                                getOildrawCode()
                        , activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<String>(view) {
                    override fun onSuccess(response: String) {
                        super.onSuccess(response)
                        // The String body is dropped; the view only learns that the code request
                        // succeeded.
                        view!!.getOildrawCode()
                    }
                })
    }

    override fun getOildraw(receiveDriverCode: String, transferMoney: String, smsCode: String) {
        // Logs the receiver code and amount before the isEmpty check, so it runs even when the
        // request is skipped; the SMS code is not logged.
        Log.w("数据接收",receiveDriverCode + "==" + transferMoney)
        if (isEmpty) {
            return
        }
        HttpRxObservable
                .getObservable(ApiService
                        .instance!!
                        .userService.
                                getOildraw(receiveDriverCode, transferMoney, smsCode)
                        , activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<String>(view) {
                    override fun onSuccess(response: String) {
                        super.onSuccess(response)
                        // As with the code request, the response text is not passed to the view.
                        view!!.getOildraw()
                    }
                })
    }

}
