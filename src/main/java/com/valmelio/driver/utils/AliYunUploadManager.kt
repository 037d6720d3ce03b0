/*
 * Compresses local images with Luban, uploads the compressed files through AliyunImageUploadTool
 * and reports a single outcome to an AliYunUploadManagerResult. Both upload overloads lead into
 * uploadWithCompression: one uses the given Activity as context, the other the application
 * context. Any output still above 5 MB is compressed again, for at most four rounds. Upload
 * results are rebuilt so each filePath points to the caller's original path rather than the
 * compressed copy, and a failure at any stage ends in onFail.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Context
import com.valmelio.driver.App
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AliYunUploadManager {

    /**
     * Luban's ignoreBy is given in KB, so files at or under this size skip compression.
     */
    private val maxImageSizeKb = 5 * 1024 // 5MB
    /**
     * Compared with File.length() of each compressed output; larger files go through another
     * round.
     */
    private val maxUploadImageSizeBytes = 5L * 1024 * 1024 // 5 MB in bytes
    /**
     * compressionCount starts at 1, so rounds 1 to 3 may recurse, and round 4 fails if its output
     * is still too large.
     */
    private val maxCompressionCount = 4

    fun upload(
        activity: Activity,
        dirCode: String?,
        imagePaths: List<String>,
        callback: AliYunUploadManagerResult?
    ) {
        uploadWithCompression(activity, dirCode, imagePaths, callback)
    }

    fun upload(dirCode: String?, imagePaths: List<String>, callback: AliYunUploadManagerResult?) {
        val appContext = App.instance.applicationContext
        uploadWithCompression(appContext, dirCode, imagePaths, callback)
    }

    private fun uploadWithCompression(
        context: Context,
        dirCode: String?,
        imagePaths: List<String>,
        callback: AliYunUploadManagerResult?
    ) {
        // An empty list fails at once and never reaches compression or upload.
        if (imagePaths.isEmpty()) {
            callback?.onFail()
            return
        }

        compressImages(
            context,
            imagePaths,
            onComplete = { compressedImagePaths ->
                AliyunImageUploadTool.upload(
                    dirCode ?: "",
                    compressedImagePaths,
                    callback = object : AliyunImageUploadTool.MultipleCallback {
                        override fun onFailure(error: String) {
                            callback?.onFail()
                        }
                        override fun onComplete(results: List<AliyunImageUploadTool.UploadResult>) {
                            // Success needs one result per input image and every result marked
                            // successful, so a partial upload is reported as a failure.
                            if (results.size == imagePaths.size && results.all { it.success }) {
                                // r.index selects the original path, so a result with index 2 gets
                                // imagePaths[2]. This works because the compressed list keeps the
                                // input order.
                                val originalResults = results.map { r ->
                                    AliyunImageUploadTool.UploadResult(
                                        index = r.index,
                                        filePath = imagePaths[r.index],
                                        key = r.key,
                                        fileName = r.fileName,
                                        url = r.url,
                                        error = r.error
                                    )
                                }
                                callback?.onSuccess(originalResults)
                            } else {
                                callback?.onFail()
                            }
                        }
                    })
            },
            onFailure = { callback?.onFail() })
    }

    private fun compressImages(
        context: Context,
        imagePaths: List<String>,
        onComplete: (List<String>) -> Unit,
        onFailure: () -> Unit,
        compressionCount: Int = 1
    ) {
        // Slots are indexed by Luban's image index, so the output order matches the input order
        // whatever order the callbacks arrive in.
        val result = MutableList<String?>(imagePaths.size) { null }
        // Shared by all callbacks of this round; after the first failure, later callbacks return
        // early, so onFailure fires only once at this level.
        var isFail = false
        Luban.with(context)
            .load(imagePaths)
            .ignoreBy(maxImageSizeKb)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    if (isFail) return
                    // A null output file is treated as a failure of the whole batch.
                    if (compressFile == null) {
                        isFail = true
                        onFailure()
                        return
                    }

                    if (compressFile.length() > maxUploadImageSizeBytes) {
                        // Compress again
                        if (compressionCount >= maxCompressionCount) {
                            // Too many compression rounds, give up
                            isFail = true
                            onFailure()
                            return
                        }

                        // Recompresses just this file; for example, a 7 MB round 1 output starts
                        // round 2, and that round's single path fills this image's slot.
                        compressImages(
                            context,
                            listOf(compressFile.path),
                            onComplete = { compressedPaths ->
                                if (isFail) return@compressImages
                                result[index] = compressedPaths.first()
                                if (result.all { it != null }) {
                                    onComplete(result.filterNotNull())
                                }
                            },
                            onFailure = {
                                if (isFail) return@compressImages
                                isFail = true
                                onFailure()
                            },
                            compressionCount = compressionCount + 1
                        )
                    } else {
                        // Image is within the acceptable size limit
                        result[index] = compressFile.path
                        // Each successful callback checks every slot, so only the one that fills
                        // the last empty slot calls onComplete.
                        if (result.all { it != null }) {
                            onComplete(result.filterNotNull())
                        }
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    if (isFail) return
                    isFail = true
                    onFailure()
                }
            }).launch()
    }

    /**
     * Both type checks run independently, so an activity matching both types gets both loading
     * indicators closed, and any other activity is left as it is.
     */
    fun dismissProgressDialog(activity: Activity) {
        if (activity is BaseActivity) {
            activity.closeLoading()
        }

        if (activity is JBaseActivity) {
            activity.dismissLoading()
        }
    }
}
