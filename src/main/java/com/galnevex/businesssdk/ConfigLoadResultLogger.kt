/*
 * Logs the outcome of a configuration load, at debug level on success or at error level on
 * failure, when default settings are used.
 */
package com.galnevex.businesssdk

import com.galnevex.businesssdk.utils.Logger

/**
 * 配置加载结果日志回调。
 */
internal object ConfigLoadResultLogger : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            Logger.d("BusinessSDK", "Config loaded successfully")
        } else {
            Logger.e("BusinessSDK", "Failed to load config, using default settings")
        }
    }
}
