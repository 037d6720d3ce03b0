/*
 * Popup window whose only content is a TextView, sized to wrap its content in both directions; no
 * text is set here.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

class TipWindow(context: Context) : PopupWindow(context) {
    private val view: TextView
    init {
        this.view = TextView(context)
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.width = WindowManager.LayoutParams.WRAP_CONTENT
        contentView = this.view
    }
}
