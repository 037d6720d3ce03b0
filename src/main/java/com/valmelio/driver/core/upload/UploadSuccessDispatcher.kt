/*
 * Helpers for the upload result: dispatch sends a null or empty list to the failure callback and
 * anything else to success, while the URL helpers gather non-empty image URLs.
 */
package com.valmelio.driver.core.upload

import com.valmelio.driver.data.entity.UploadBean
import kotlin.jvm.JvmStatic

object UploadSuccessDispatcher {

    @JvmStatic
    fun collectUploadedUrls(response: List<UploadBean?>?): List<String> {
        val result = arrayListOf<String>()
        response?.forEach { item ->
            item?.url?.takeIf { it.isNotEmpty() }?.let { result.add(it) }
        }
        return result
    }

    @JvmStatic
    fun buildReceiptImageUrls(uploadedImages: List<UploadBean?>?, historyImageUrls: List<String>?): List<String> {
        val result = arrayListOf<String>()
        result.addAll(collectUploadedUrls(uploadedImages))
        historyImageUrls?.forEach { item ->
            if (!item.isNullOrEmpty()) {
                result.add(item)
            }
        }
        return result
    }

    fun dispatch(
        response: List<UploadBean>?,
        onSuccess: (List<UploadBean>) -> Unit,
        onUploadFailure: () -> Unit
    ) {
        if (response.isNullOrEmpty()) {
            onUploadFailure()
        } else {
            onSuccess(response)
        }
    }
}
