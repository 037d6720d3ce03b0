/*
 * Callback that delivers one boolean result to its implementer through onResult.
 */
package com.valmelio.driver.utils

interface XiuXianUserListFiltrationListener {
    fun onResult(showXiuXianFiltration: Boolean)
}
