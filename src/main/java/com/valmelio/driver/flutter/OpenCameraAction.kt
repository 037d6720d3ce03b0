/*
 * Opens the picture selector camera for images and compresses them with the shared compress
 * engine. The outcome goes to a PhotoResultListener, which carries the Flutter result and title.
 */
package com.valmelio.driver.flutter

import androidx.fragment.app.FragmentActivity
import com.valmelio.driver.utils.MyCompressFileEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import io.flutter.plugin.common.MethodChannel

class OpenCameraAction(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result,
    private val title: String
) : () -> Unit {

    override fun invoke() {
        // The cast throws a ClassCastException unless the delegate's activity is a
        // FragmentActivity.
        PictureSelector.create(delegate.activity as FragmentActivity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(MyCompressFileEngine())
            .forResult(PhotoResultListener(delegate, result, title))
    }
}
