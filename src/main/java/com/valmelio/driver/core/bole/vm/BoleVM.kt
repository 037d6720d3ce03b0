/*
 * Loads two paged lists of bole sign records that differ only in signType ("1" or "2"), plus one
 * order's detail by number, each into its own LiveData through fullRemoteByScope, all keyed by the
 * stored driver phone.
 */
package com.valmelio.driver.core.bole.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.bole.depository.BoleDepository
import com.valmelio.driver.data.entity.BoleReceiveEntity
import com.valmelio.driver.data.entity.BoleSignDetailEntity
import com.valmelio.driver.data.manager.TokenLocalManager

class BoleVM : JBaseViewModel() {
    val boleDepository = BoleDepository()

    var unsignIndex = 1
    var signIndex = 1

    /**
     * list0 receives the pending results (signType "1") and list1 the signed ones (signType "2");
     * each is created on first access.
     */
    val list0 by lazy { MutableLiveData<RemoteData<BoleReceiveEntity>>() }
    val list1 by lazy { MutableLiveData<RemoteData<BoleReceiveEntity>>() }

    /**
     * Read once on first access and then fixed for this instance, falling back to an empty string
     * when TokenLocalManager has no stored phone.
     */
    val phone: String by lazy { TokenLocalManager.get()?.phone ?: "" }

    val checkAll = MutableLiveData<Boolean>()

    /**
     * 待签收
     */
    fun unsignquery(pageIndex: Int) {
        fullRemoteByScope(viewModelScope, list0) {
            // Page size is fixed at 15, and the caller's pageIndex is passed through unchanged.
            boleDepository.signquery(driverPhone = phone, signType = "1", pageIndex = pageIndex, pageSize = 15)
        }
    }

    /**
     * 已签收
     */
    fun signquery(pageIndex: Int) {
        fullRemoteByScope(viewModelScope, list1) {
            boleDepository.signquery(driverPhone = phone, signType = "2", pageIndex = pageIndex, pageSize = 15)
        }
    }

    /**
     * 单号详情
     */
    val mBoleSignDetailEntity by lazy { MutableLiveData<RemoteData<BoleSignDetailEntity>>() }

    fun scancode(orderNumber: String) {
        fullRemoteByScope(viewModelScope, mBoleSignDetailEntity) {
            boleDepository.scancode(phone = phone, orderNumber = orderNumber)
        }
    }
}
