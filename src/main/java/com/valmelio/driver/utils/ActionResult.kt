/*
 * Callback reporting whether an action succeeded, together with a message.
 */
package com.valmelio.driver.utils

interface ActionResult {
    fun onResult(success: Boolean, message: String)
}
