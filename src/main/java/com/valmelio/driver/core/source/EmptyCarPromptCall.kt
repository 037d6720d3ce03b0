package com.valmelio.driver.core.source

import android.view.View
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.EmptyCarShowMsg

/**
 * Shows the empty-car prompt row of the supply hall: the titles go into the row, which stays hidden
 * when the server sends no title. The state icon tells an empty car already published (state 1)
 * from one not yet published.
 */
class EmptyCarPromptCall(private val fragment: MainSourceFragment) : RemoteDataCall<EmptyCarShowMsg?> {
    override fun successCall(data: EmptyCarShowMsg?) {
        if (data == null || data.mainTitle.isNullOrEmpty()) {
            fragment.ll_empty_show?.visibility = View.GONE
            return
        }
        fragment.ll_empty_show?.visibility = View.VISIBLE
        fragment.tv_empty_show?.text = data.mainTitle
        fragment.tv_empty_content?.text = data.subTitle ?: ""
        val published = data.emptyCarState == 1
        fragment.imageEmptyState1?.visibility = if (published) View.VISIBLE else View.GONE
        fragment.imageEmptyState2?.visibility = if (published) View.GONE else View.VISIBLE
    }

    override fun failCall(throwable: Throwable) {
        fragment.ll_empty_show?.visibility = View.GONE
    }
}
