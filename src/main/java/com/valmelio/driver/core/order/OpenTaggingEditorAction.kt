package com.valmelio.driver.core.order

class OpenTaggingEditorAction(private val activity: OrderCarChangeActivity) : () -> Unit {
    override fun invoke() {
        // dateAddedTime is multiplied by 1000, so 60 becomes 60000. Request code 254 labels the
        // source as camera, and anything else as album.
        EditTaggingImgActivity.startForResult(
                activity,
                activity.localImgPath,
                if (activity.mOrderVM.type == 1) {
                    "到达始发地"
                } else {
                    "到达目的地"
                },
                253,
                activity.first.dateAddedTime * 1000,
                if (activity.nowRequestCode == 254) {
                    "拍照"
                } else {
                    "相册"
                },
                activity.carNumber ?: "",
                activity.backgroundCurrentAddress
        )
    }
}
