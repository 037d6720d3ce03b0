/*
 * Receives photos returned by the picture library and passes them to the delegate for
 * watermarking, along with the Flutter result and title.
 */
package com.valmelio.driver.flutter

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.flutter.plugin.common.MethodChannel

class PhotoResultListener(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result,
    private val title: String
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        val medias: ArrayList<LocalMedia> = ArrayList()
        // Null entries are dropped; map is used only for its side effect of filling medias.
        result.map { localMedia: LocalMedia? ->
            localMedia?.let {
                medias.add(it)
            }
        }
        delegate.dealImage2WaterMark(medias, this.result, "拍照", title)
    }

    override fun onCancel() {}
}
