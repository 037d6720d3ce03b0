/*
 * Base for content factories that build a popup's view and hold its PopView.
 */
package com.valmelio.driver.widget.popView

import android.view.View
import android.view.ViewGroup

abstract class PopGeneratorView {
    var mPopView: PopView? = null

    abstract fun generator(view: ViewGroup): View
}
