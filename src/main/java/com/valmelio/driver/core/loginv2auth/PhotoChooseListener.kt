/*
 * Sends option 0 to the take-photo action and option 1 to the select-picture action, ignoring
 * other indices.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog

class PhotoChooseListener(private val takePhone: () -> Unit, private val selectPicture: () -> Unit) : BottomPhotoChooseDialog.OnItemChooseListener {
    override fun onItemChoose(index: Int) {
        when (index) {
            0 -> takePhone()
            1 -> selectPicture()
        }
    }
}
