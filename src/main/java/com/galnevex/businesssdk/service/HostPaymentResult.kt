/*
 * Immutable payment outcome where code 0 means success. Construction fails with
 * IllegalArgumentException for a blank message, which includes failure calls.
 */
package com.galnevex.businesssdk.service

/**
 * 宿主支付结果
 */
data class HostPaymentResult @JvmOverloads constructor(
    /** 支付码，0=成功，非 0=失败 */
    val code: Int,
    /** 结果描述，不能为空 */
    val message: String,
    /** 宿主透传的结果数据 */
    val data: String? = null
) {
    init {
        require(!message.isBlank()) { "HostPaymentResult.message 不能为空" }
    }

    val isSuccess: Boolean get() = code == CODE_SUCCESS

    companion object {
        const val CODE_SUCCESS = 0

        @JvmStatic
        @JvmOverloads
        fun success(data: String? = null, message: String = "支付成功") =
            HostPaymentResult(CODE_SUCCESS, message, data)

        @JvmStatic
        @JvmOverloads
        fun failure(code: Int, message: String, data: String? = null): HostPaymentResult {
            // Keeps failure results from reporting success, while the public constructor still
            // accepts any code.
            require(code != 0) { "失败结果 code 不能为 0" }
            return HostPaymentResult(code, message, data)
        }
    }
}
