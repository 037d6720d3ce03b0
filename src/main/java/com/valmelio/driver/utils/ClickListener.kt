/*
 * Single-method listener, usable as a lambda, that receives the clicked View.
 */
package com.valmelio.driver.utils

import android.view.View

fun interface ClickListener {
    fun click(view: View)
}
