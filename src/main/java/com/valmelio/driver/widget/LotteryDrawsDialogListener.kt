/*
 * Callback the lottery dialog uses when the user cancels or closes it.
 */
package com.valmelio.driver.widget

interface LotteryDrawsDialogListener{
    fun onCancel()
}
