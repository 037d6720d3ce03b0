package com.valmelio.driver.core.source

import com.pelvolix.commonlibrary.utils.L
import com.valmelio.driver.base.gs.RemoteDataCall

/**
 * Result of the unread find-cargo record count; the hall only logs it (the record page shows the
 * records themselves).
 */
class SourceRecordUnreadCall : RemoteDataCall<Int> {
    override fun successCall(data: Int?) {
        L.d("source record unread = $data")
    }
}
