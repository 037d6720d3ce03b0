/*
 * Callback with a single sureClick method for a confirm action.
 */
package com.valmelio.driver.widget

interface JumpClickListener {

    fun sureClick()

}
