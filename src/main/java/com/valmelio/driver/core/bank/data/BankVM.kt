/*
 * Deletes a bank card: delectBank creates a fresh LiveData, has fullRemoteByScope run
 * BankRepository.delect(id) in viewModelScope, and returns that LiveData for observing.
 */
package com.valmelio.driver.core.bank.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData

class BankVM : JBaseViewModel() {
    val mBankRepository = BankRepository()

    fun delectBank( id :Int ): MutableLiveData<RemoteData<Any>> {
        val changemyData = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, changemyData, null, null) {
            mBankRepository.delect(id)
        }
        return changemyData
    }

}
