/*
 * Opens the camera or the image gallery through PictureSelector and hands the compressed images
 * back to the caller. Both entry points cast the activity to hostClass, attach
 * MyCompressFileEngine, and send the outcome through resultOf. resultOf forwards it to the
 * caller's listener together with that same activity.
 */
package com.valmelio.driver.flutter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.driver.utils.GlideEngine
import com.valmelio.driver.utils.MyCompressFileEngine

/**
 * 拍照 / 相册选图（压缩后回调）
 */
object PictureSelectUtils {

    /**
     * onResult may get a null list, so implementers must check it. onCancel carries no data.
     */
    interface ActivityResultListener<T> {
        fun onResult(activity: Activity?, data: ArrayList<T>?)
        fun onCancel()
    }

    /**
     * Takes one image from the camera. hostClass.cast throws ClassCastException when the activity
     * is not an instance of hostClass.
     */
    fun openCamera(
        activity: Activity,
        hostClass: Class<out FragmentActivity>,
        listener: ActivityResultListener<LocalMedia>,
    ) {
        PictureSelector.create(hostClass.cast(activity))
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(MyCompressFileEngine())
            .forResult(resultOf(activity, listener))
    }

    /**
     * Lets the user pick between 1 and maxSelectNum images from a grid four columns wide, with
     * Glide loading the previews. With maxSelectNum 3, for example, a fourth pick is not allowed.
     */
    fun getPhotos2Local(
        activity: Activity,
        hostClass: Class<out FragmentActivity>,
        maxSelectNum: Int,
        listener: ActivityResultListener<LocalMedia>,
    ) {
        PictureSelector.create(hostClass.cast(activity))
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(MyCompressFileEngine())
            .forResult(resultOf(activity, listener))
    }

    /**
     * Adapts the library callback to ActivityResultListener, adding the activity captured at call
     * time so the listener gets the same activity that opened the picker.
     */
    private fun resultOf(activity: Activity, listener: ActivityResultListener<LocalMedia>) =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                listener.onResult(activity, result)
            }

            override fun onCancel() {
                listener.onCancel()
            }
        }
}
