/*
 * Maps a selected index to a photo source: 0 takes a photo, 1 opens the picture selector, and
 * other indexes do nothing.
 */
package com.valmelio.driver.core.order

class OrderCarChangePhotoSourceAction(private val activity: OrderCarChangeActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> activity.takePhoto()
            1 -> activity.pictureSelector()
            else -> Unit
        }
    }
}
