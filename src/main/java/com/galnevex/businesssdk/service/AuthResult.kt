/*
 * Defines AuthResult, which is built through companion factories: authorized sets hasPermission
 * true, while denied and error both set it false and differ only in their message.
 */
package com.galnevex.businesssdk.service

/**
 * 统一的鉴权结果对象
 */
data class AuthResult(
    val hasPermission: Boolean,
    val albumId: Long,
    val message: String,
) {
    companion object {
        fun authorized(albumId: Long, message: String = "有权限访问"): AuthResult = 
            AuthResult(true, albumId, message)
        
        fun denied(albumId: Long, message: String = "无权限访问"): AuthResult = 
            AuthResult(false, albumId, message)
        
        /**
         * The message is required here, unlike denied, which has a default.
         */
        fun error(albumId: Long, message: String): AuthResult = 
            AuthResult(false, albumId, message)
    }
}
