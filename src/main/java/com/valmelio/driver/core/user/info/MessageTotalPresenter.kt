/*
 * Fetches a message total from the network API and passes the number to the bound view.
 */
package com.valmelio.driver.core.user.info

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.net.NetManager

class MessageTotalPresenter(view: IUserInfoContract.MessageTotal, activity: BaseActivity) : BasePresenter<IUserInfoContract.MessageTotal, BaseActivity>(view, activity), IUserInfoContract.IMessageTotalPresenter {
    override fun getMessage() {
        HttpRxObservable
                .getObservable(NetManager.api().mineMessage(), activity)
                .subscribe(object : CallBack<Int>(getView()) {
                    override fun onSuccess(response: Int) {
                        super.onSuccess(response)
                        // The view can be null by the time the response arrives, and the count is
                        // dropped in that case.
                        if (view != null) {
                            view.messageTotal(response)
                        }
                    }
                })
    }

}
