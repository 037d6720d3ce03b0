/*
 * Extension that wraps a listener so a click reaches it only when
 * AppConfig.isFastDoubleClick(safetime) returns false, with safetime defaulting to 500.
 */
@file:JvmName("SafeOnClickListenerKt")

package com.valmelio.driver.widget

import android.view.View

import com.valmelio.driver.AppConfig

/**
 * 设置防快速重复点击的监听
 */
fun View.setOnSafeOnclickListener(safetime: Int = 500, onClickListener: View.OnClickListener) {
    setOnClickListener {
        if (!AppConfig.isFastDoubleClick(safetime)) {
            onClickListener.onClick(it)
        }
    }
}
