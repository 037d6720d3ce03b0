/*
 * A clickable text span that passes taps to the supplied ClickListener and draws its text in a
 * fixed blue with no underline.
 */
package com.valmelio.driver.core.supply

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MyClickSpan(
    var context: Context,
    var clickListener: ClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener.click()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super runs first so the default link styling is applied, and the color and underline are
        // then overridden.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#29A1FF")
        ds.isUnderlineText = false
    }

    interface ClickListener{
        fun click()
    }
}
