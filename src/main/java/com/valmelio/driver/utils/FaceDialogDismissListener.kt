/*
 * Callback interface with two separate notifications, dialogDismiss and forceClose, for the
 * implementer to handle.
 */
package com.valmelio.driver.utils

interface FaceDialogDismissListener {
    fun dialogDismiss()
    fun forceClose()
}
