/*
 * Extends SwipeRefreshLayout with a setRefreshing override. Through reflection it reads the
 * superclass's private mRefreshing before the change and sets its mNotify flag afterwards.
 */
package com.valmelio.driver.widget

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * <pre>
 *     desc   : 代码调用 setRefreshing(true) 时也回调 OnRefreshListener
 * </pre>
 */
class SmartSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : SwipeRefreshLayout(context, attr) {

    override fun setRefreshing(refreshing: Boolean) {
        // True only when turning refreshing on from off. Repeated true calls or false calls never
        // notify.
        var notify = false
        if (refreshing) {
            // If reflection fails, notify stays false and the call behaves like plain
            // SwipeRefreshLayout.
            runCatching {
                val aClass = this.javaClass.superclass!!
                val filed = aClass.getDeclaredField("mRefreshing")
                filed.isAccessible = true
                notify = filed.getBoolean(this) != refreshing
                filed.isAccessible = false
            }
        }
        super.setRefreshing(refreshing)
        if (notify) {
            runCatching {
                val aClass = this.javaClass.superclass!!
                // Written after super.setRefreshing has run, so this value is the one the
                // superclass sees afterwards.
                val filed = aClass.getDeclaredField("mNotify")
                filed.isAccessible = true
                filed.set(this, true)
                filed.isAccessible = false
            }
        }
    }


}
