/*
 * doAuth checks a user in one pass and calls exactly one listener method. It reports error for a
 * null user, failure for a missing certificate code, and otherwise success with that user.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.UserEntity

/**
 * 实名认证校验：已实名的用户带证件号返回，否则按缺少的内容回调 error / failure
 */
object RealNameUtil {

    interface OnRealListener {
        fun success()
        fun success(userEntity: UserEntity?)
        fun error(tag: String)
        fun failure(tag: String)
    }

    fun doAuth(userEntity: UserEntity?, listener: OnRealListener) {
        when {
            userEntity == null -> listener.error("no_user")
            // Both null and "" count as missing. A code of only spaces is not empty, so it passes.
            userEntity.certificateCode.isNullOrEmpty() -> listener.failure("no_real_name")
            else -> listener.success(userEntity)
        }
    }
}
