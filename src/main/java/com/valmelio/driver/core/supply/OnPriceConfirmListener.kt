/*
 * Callback that reports, as one boolean, whether a price confirmation succeeded.
 */
package com.valmelio.driver.core.supply

interface OnPriceConfirmListener {
    fun onPriceConfirm(success: Boolean)
}
