/*
 * Builds picture-selector requests for an Activity or Fragment host and picks the path to use for
 * chosen media. The two gallery builders share one fixed setup: four columns, multiple selection,
 * Glide loading, compression and no GIFs. They differ only in the mime filter. The host object
 * supplies both the selector factory and the context for the camera output directory. Preview
 * takes plain URL strings, wraps each in a LocalMedia and opens the preview screen at a given
 * index.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.data.entity.LocalMediaBean
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

/**
 * 项目中业务逻辑
 */
object UtilsBusiness {

    /**
     *  只接收 activity、fragment，其他类型会抛出异常
     */
    @JvmStatic
    fun PictureSelector(tag:Any,maxSelectNum: Int,minSelectNum:Int,isDisplayCamera:Boolean = true): PictureSelectionModel {
        // Shows images only, with the camera tile unless isDisplayCamera is false; the number of
        // picks is bounded by minSelectNum and maxSelectNum.
        return createPictureSelector(tag)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(minSelectNum)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isDisplayCamera(isDisplayCamera)
            .setOutputCameraDir(getCompatibleCameraOutputDir(getContext(tag)))
            .setCompressEngine(MyCompressFileEngine())
            .isGif(false)
    }


    /**
     * Same setup as PictureSelector, but the gallery lists every media type while video preview
     * stays off.
     */
    @JvmStatic
    fun PictureSelectorAll(tag:Any,maxSelectNum: Int,minSelectNum:Int,isDisplayCamera:Boolean = true): PictureSelectionModel {
       return createPictureSelector(tag)
            .openGallery(SelectMimeType.ofAll())
            .setMaxSelectNum(maxSelectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(minSelectNum)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isDisplayCamera(isDisplayCamera)
            .setOutputCameraDir(getCompatibleCameraOutputDir(getContext(tag)))
            .setCompressEngine(MyCompressFileEngine())
            .isGif(false)
    }

    /**
     * Activity is tested first, and every other host goes through the Fragment factory.
     */
    private  fun createPictureSelector(tag:Any): PictureSelector {
        return if (tag is Activity) {
            PictureSelector.create(tag)
        } else {
            PictureSelector.create(tag as Fragment)
        }
    }

    /**
     * A Fragment host must already be attached, since requireContext throws otherwise.
     */
    private fun getContext(tag: Any):Context{
        return if (tag is Activity) {
            tag
        } else {
            (tag as Fragment).requireContext()
        }
    }


    @JvmStatic
    fun getCompatibleCameraOutputDir(context: Context):String{
        // True only for a vivo brand or manufacturer (case ignored) on API 30 with model V2156FA;
        // e.g. brand "VIVO", SDK 30 and model "v2156fa" match, but the same phone on SDK 31 does
        // not.
        val needsCompatibility = (
                Build.BRAND.equals("vivo", ignoreCase = true) ||
                        Build.MANUFACTURER.equals("vivo", ignoreCase = true)) &&
                Build.VERSION.SDK_INT == Build.VERSION_CODES.R&&Build.MODEL.equals("V2156FA",true)
        LogUtils.e("needsCompatibility====$needsCompatibility")
        LogUtils.e("needsCompatibility--${Build.BRAND}---${Build.MANUFACTURER}--${Build.MODEL}")


        // Uses the app-specific external Pictures directory when available and falls back to
        // internal files; the subfolder is not created here.
        if (needsCompatibility) {
            val targetDir = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?: context.filesDir,
                "picture_selector"
            )
            return targetDir.absolutePath
        }
        return ""
    }


    @JvmStatic
    fun openExternalPreview(tag: Any,position: Int,url: List<String>) {
        val selectList : ArrayList<LocalMedia> = ArrayList()
        url.forEach { url ->
            val media = LocalMedia()
            media.compressPath = url
            media.path = media.compressPath
            media.realPath = media.compressPath
            selectList.add(media)
        }
        // position indexes into selectList, download is hidden, and the false flag is passed
        // straight to startActivityPreview.
        createPictureSelector(tag).openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, selectList)

    }

    @JvmStatic
    fun openExternalPreview(tag: Any,url: String?) {
        // A single image, shown at position 0; no url previews an empty path.
        openExternalPreview(tag,0, listOf(url ?: ""))
    }

    @JvmStatic
    fun getPath(it: LocalMedia): String {
       // compressPath wins when non-null; otherwise realPath if UtilPlatform.isAndroidQ() is true,
       // else path. E.g. with compressPath null on a Q device, the result is realPath.
       return it.compressPath ?: if (UtilPlatform.isAndroidQ()) {
            it.realPath
        } else {
            it.path
        }
    }

    /** The same rule for a picked image kept as LocalMediaBean. */
    @JvmStatic
    fun getPath(it: LocalMediaBean): String {
        return it.compressPath ?: if (UtilPlatform.isAndroidQ()) {
            it.realPath
        } else {
            it.path
        }
    }

}
