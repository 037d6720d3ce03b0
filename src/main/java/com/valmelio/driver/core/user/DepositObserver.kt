/*
 * Shows the deposit amount after a yuan sign. The label is hidden but keeps its space when the
 * amount is null or empty.
 */
package com.valmelio.driver.core.user

import android.view.View

class DepositObserver(private val fragment: MainMyFragment) : (String?) -> Unit {

    override fun invoke(money: String?) {
        fragment.tvDeposit.visibility = if (money.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // The text is still set in that case, to the sign alone.
        fragment.tvDeposit.text = "¥" + money.orEmpty()
    }
}
