/*
 * Exposes a complaint's detail and the result of submitting feedback as LiveData. Each request
 * hands its LiveData and a ComplaintDepository call to fullRemoteByScope within viewModelScope.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.order.data.ComplaintDepository
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity

class ComplaintDetailVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    private val complaintDepository = ComplaintDepository()

    /**
     * Observers receive RemoteData wrappers, not raw entities.
     */
    val mComplainRecordDetail = MutableLiveData<RemoteData<ComplainRecordDetailEntity>>()
    val complainResult = MutableLiveData<RemoteData<Any>>()

    fun getComplainRecordDetail(code: String) {
        fullRemoteByScope(viewModelScope, mComplainRecordDetail) {
            complaintDepository.getComplainRecordDetail(code)
        }
    }


    /**
     * feedbackRemark may be null and is passed on unchanged. The outcome goes to complainResult,
     * separate from the detail LiveData.
     */
    fun submitComplainRecord(complainCode: String, feedback: Int, feedbackRemark: String?) {
        fullRemoteByScope(viewModelScope, complainResult) {
            complaintDepository.submitComplainRecord(complainCode, feedback, feedbackRemark)
        }
    }

}
