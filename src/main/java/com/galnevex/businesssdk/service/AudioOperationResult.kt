package com.galnevex.businesssdk.service

/**
 * 音频操作结果对象（供新版API-service层使用）
 * @property code 操作结果状态码：0=成功，其他=失败
 * @property message 操作结果描述信息
 */
data class AudioOperationResult(
    val code: Int,
    val message: String
) {
    /**
     * success always uses code 0, and error passes its code through unchecked, so a caller that
     * passes 0 to error gets a result that reads as success.
     */
    companion object {
        /**
         * 创建一个成功的结果对象
         * @param message 成功信息
         */
        fun success(message: String = "操作成功") = AudioOperationResult(0, message)

        /**
         * 创建一个失败的结果对象
         * @param code 错误代码
         * @param message 错误信息
         */
        fun error(code: Int, message: String) = AudioOperationResult(code, message)

        /**
         * 创建一个播放下一首成功的结果
         */
        fun nextSuccess() = success("播放下一首成功")

        /**
         * 创建一个播放上一首成功的结果
         */
        fun prevSuccess() = success("播放上一首成功")

        /**
         * 创建一个翻页成功的结果
         */
        fun pageLoadSuccess(operation: String) = success("${operation}翻页成功")
    }
}
