/*
 * Base click listener that passes a click on to onSafeClick only when
 * AppConfig.isFastDoubleClick(safetime) returns false.
 */
package com.valmelio.driver.widget

import android.view.View

import com.valmelio.driver.AppConfig

abstract class SafeOnClickListener(val safetime: Int = 200) : View.OnClickListener {

    /**
     * 非快速点击时才回调 onSafeClick
     */
    override fun onClick(v: View) {
        if (!AppConfig.isFastDoubleClick(safetime)) {
            onSafeClick(v)
        }
    }

    abstract fun onSafeClick(v: View)
}
