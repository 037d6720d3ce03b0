/*
 * Loads a paged list of tagging records for one order: requestTaggingRecord hands the repository
 * call and the shared data LiveData to fullRemoteByScope under viewModelScope.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.order.data.TaggingDepository
import com.valmelio.driver.data.entity.TaggingRecordEntity

class TaggingRecordVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    val taggingDepository by lazy {
        TaggingDepository()
    }

    val data = MutableLiveData<RemoteData<List<TaggingRecordEntity>>>()

    /**
     * Each call passes the same data object, so one observer covers every page request.
     */
    fun requestTaggingRecord(orderNumber: String, skip: Int, pageSize: Int) {
        fullRemoteByScope(viewModelScope, data) { taggingDepository.snapshotRecordList(orderNumber, skip, pageSize) }
    }
}
