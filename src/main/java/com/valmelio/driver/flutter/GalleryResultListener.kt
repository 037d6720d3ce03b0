/*
 * Takes the images picked in the gallery and hands them to the delegate's watermark step, together
 * with a fixed source label, the title and the pending Flutter result.
 */
package com.valmelio.driver.flutter

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.flutter.plugin.common.MethodChannel

class GalleryResultListener(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result,
    private val title: String
) : OnResultCallbackListener<LocalMedia> {

    /**
     * Null entries are dropped before the list is passed on.
     */
    override fun onResult(resultList: ArrayList<LocalMedia?>) = delegate.dealImage2WaterMark(
        ArrayList<LocalMedia>().also { selectList -> resultList.map { media -> media?.let { selectList.add(it) } } },
        result,
        "相册",
        title
    )

    override fun onCancel() = Unit
}
