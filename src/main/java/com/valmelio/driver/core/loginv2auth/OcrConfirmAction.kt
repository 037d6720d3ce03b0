/*
 * On dialog confirm, starts data entry with the activity's OCR driver-license result, and does
 * nothing when that result is null.
 */
package com.valmelio.driver.core.loginv2auth

import com.afollestad.materialdialogs.MaterialDialog

internal class OcrConfirmAction(private val activity: AuthCarNewActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.ocrDriverLicense?.run {
            activity.startInputData(this)
        }
    }
}
