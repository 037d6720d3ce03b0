/*
 * Callback interface with one no-argument method, sureClick, for implementers to handle.
 */
package com.valmelio.driver.widget

interface DetailClickListener {
    fun sureClick()
}
