/*
 * A single-method callback for a confirm action, invoked with no arguments.
 */
package com.valmelio.driver.widget

interface ClickListener {
    fun sureClick()
}
