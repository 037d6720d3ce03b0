/*
 * Shows the face-verification tips dialog when invoked, but only if the flag given at construction
 * asked for face auth.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.core.dialog.BottomFaceTipsDialog

internal class FaceAuthRequiredAction(
    private val needRequestFaceAuth: Boolean,
    private val showSourceDetailFaceDialog: () -> BottomFaceTipsDialog
) : () -> Unit {
    override fun invoke() {
        if (needRequestFaceAuth) {
            showSourceDetailFaceDialog()
        }
    }
}
