/*
 * Click handler for the disabled-account dialog's negative button; its body takes no action.
 */
package com.valmelio.driver.core

import com.afollestad.materialdialogs.MaterialDialog

object ContactDialogDismissHandler : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {

    }
}
