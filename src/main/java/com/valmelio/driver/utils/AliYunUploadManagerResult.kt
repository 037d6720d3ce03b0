/*
 * Receives an upload outcome: per-image results on success, otherwise a failure.
 */
package com.valmelio.driver.utils

interface AliYunUploadManagerResult {

    fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>)

    fun onFail()

}
