/*
 * Keeps one RecordRepository inside an Android ViewModel and exposes four string keys, so screens
 * that share an owner also share the repository.
 */
package com.valmelio.driver.core.corevm

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.core.corevm.repository.RecordRepository

class RecordVM : JBaseViewModel() {
    companion object {
        const val CONTACT_SHIPPER = "CONTACT_SHIPPER"
        const val CONTACT_DEPARTURE = "CONTACT_DEPARTURE"
        const val CONTACT_ARRIVALS = "CONTACT_ARRIVALS"
        const val ASK_ORDER_RESOURCE = "ASK_ORDER_RESOURCE"

        /**
         * ViewModelProvider keys the lookup by class, so a later call with the same owner returns
         * the existing RecordVM instead of building a new one.
         */
        @JvmStatic
        fun createRecordVm(owner: ViewModelStoreOwner): RecordVM =
            ViewModelProvider(owner).get(RecordVM::class.java)
    }

    val mRecordRepository = RecordRepository()
}
