/*
 * A single background thread runs every batch, so batches from separate calls queue one after
 * another. Within a batch each image is sent with a blocking request, and a failing image is
 * recorded in its own result instead of stopping the rest. onFailure fires only for an empty list;
 * otherwise onComplete receives one result per path.
 */
package com.valmelio.driver.utils

import android.os.Handler
import android.os.Looper
import com.valmelio.driver.data.api.ConstantCode
import com.valmelio.driver.net.NetManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.Executors

/**
 * Uploads images one by one to the app server's upload endpoint (API.upload, a "file" part and
 * the folder code "dirCode") and reports one UploadResult per image, in input order, on the main
 * thread.
 */
object AliyunImageUploadTool {

    data class UploadResult(
        val index: Int,
        val filePath: String,
        val key: String? = null,
        val fileName: String? = null,
        val url: String? = null,
        val error: String? = null
    ) {
        /**
         * A result counts as a success only with no error and a non-empty url, so a server answer
         * without a url counts as failed.
         */
        val success: Boolean get() = error == null && !url.isNullOrEmpty()
        val localPath: String get() = filePath
    }

    interface MultipleCallback {
        fun onFailure(error: String)
        fun onComplete(results: List<UploadResult>)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun upload(dirCode: String, imagePaths: List<String>, callback: MultipleCallback) {
        if (imagePaths.isEmpty()) {
            mainHandler.post { callback.onFailure("没有需要上传的图片") }
            return
        }
        executor.execute {
            // mapIndexed keeps each result's index equal to its path's position, so results stay
            // in input order.
            val results = imagePaths.mapIndexed { index, path -> uploadOne(index, path, dirCode) }
            mainHandler.post { callback.onComplete(results) }
        }
    }

    private fun uploadOne(index: Int, path: String, dirCode: String): UploadResult {
        val file = File(path)
        // A missing file fails at once, without a request.
        if (!file.exists()) return UploadResult(index, path, error = "文件不存在")
        return try {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dirCode", dirCode)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/jpg"), file))
                .build()
            // execute() blocks, which is fine here because this runs on the executor thread, not
            // the main thread.
            val response = NetManager.api().upload(body).execute().body()
            val bean = response?.result
            // Success needs both the success code and a non-null result; otherwise the server's
            // message is used.
            if (response?.code == ConstantCode.REQUEST_SUCCESS && bean != null) {
                // When the server gives no file name, the local file's name is used.
                UploadResult(index, path, bean.key, bean.fileName ?: file.name, bean.url)
            } else {
                UploadResult(index, path, error = response?.msg ?: "上传失败")
            }
        } catch (e: Exception) {
            // Network and parsing exceptions become this image's error instead of ending the
            // batch.
            UploadResult(index, path, error = e.message ?: "上传失败")
        }
    }
}
