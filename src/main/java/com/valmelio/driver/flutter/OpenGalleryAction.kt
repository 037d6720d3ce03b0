/*
 * Opens the picture selector gallery for images in multiple-selection mode, with four thumbnails
 * per row. Thumbnails load through the Glide engine and the shared engine compresses the picks.
 * The chosen items go to GalleryResultListener, which carries the Flutter result and title on.
 */
package com.valmelio.driver.flutter

import androidx.fragment.app.FragmentActivity
import com.valmelio.driver.utils.GlideEngine
import com.valmelio.driver.utils.MyCompressFileEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import io.flutter.plugin.common.MethodChannel

class OpenGalleryAction(
    private val delegate: BaseFlutterDelegate,
    private val maxSelectNum: Int,
    private val result: MethodChannel.Result,
    private val title: String
) : () -> Unit {

    override fun invoke() {
        PictureSelector.create(delegate.activity as FragmentActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(MyCompressFileEngine())
            .forResult(GalleryResultListener(delegate, result, title))
    }
}
