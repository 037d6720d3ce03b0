/*
 * MVP contract for adding or editing a bank card from a bank code and phone; edits also pass the
 * card id.
 */
package com.valmelio.driver.core.bank.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView

interface IBankAction2Contract {
    interface View : IBaseView {
        fun onAddEditSuccess()

        fun onAddEditFail()
    }

    interface Presenter  {
        fun addBankCard(bankCode: String,phone:String)

        fun editBankCard(id:String, bankCode: String,phone:String)
    }
}
