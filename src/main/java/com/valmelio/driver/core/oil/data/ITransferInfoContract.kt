/*
 * Pairs a view and presenter for transfers: the presenter looks up a receiving driver by phone,
 * requests a code and submits a transfer, and the view is notified of each result.
 */
package com.valmelio.driver.core.oil.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.TransferEntity

interface ITransferInfoContract {
    interface ITransferInfoView : IBaseView {
        fun onGetDriverUserInfo(driverUser: TransferEntity)
        fun getOildrawCode()
        fun getOildraw()
    }

    interface ITransferInfoPresenter {
        fun onGetDriverUserInfo(phone: String)
        fun getOildrawCode()
        fun getOildraw(receiveDriverCode: String,transferMoney: String,smsCode: String)
    }
}
