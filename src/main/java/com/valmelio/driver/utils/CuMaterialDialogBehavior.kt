/*
 * Every DialogBehavior call goes to ModalDialog except onPreShow, which restyles the action
 * buttons before the dialog appears. All three buttons get text size 16. The positive button gets
 * one color, and the negative and neutral buttons share a second color.
 */
package com.valmelio.driver.utils

import android.graphics.Color

import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

object CuMaterialDialogBehavior : DialogBehavior by ModalDialog {

    override fun onPreShow(dialog: MaterialDialog) {

        // Each button is styled inside its own runCatching. If styling one button throws, the
        // exception is swallowed, and the other buttons are still styled and the dialog still
        // shows.
        runCatching {
            dialog.getActionButton(WhichButton.POSITIVE).setTextSize(16.0f)
            dialog.getActionButton(WhichButton.POSITIVE)
                .updateTextColor(Color.parseColor("#ff9b00"))
        }
        runCatching {
            dialog.getActionButton(WhichButton.NEGATIVE).setTextSize(16.0f)
            dialog.getActionButton(WhichButton.NEGATIVE)
                .updateTextColor(Color.parseColor("#99222222"))
        }
        runCatching {
            dialog.getActionButton(WhichButton.NEUTRAL).setTextSize(16.0f)
            dialog.getActionButton(WhichButton.NEUTRAL)
                .updateTextColor(Color.parseColor("#99222222"))
        }
    }
}
