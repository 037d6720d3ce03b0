/*
 * Gets the device's dynamic-island UUID from HonorUuidHelper on the IO dispatcher. It reports the
 * UUID through the view model's honorDepository only when the device is supported and a UUID came
 * back; every other outcome is only logged. with(vm) exposes honorDepository, while
 * this@reportHonorUuid keeps the context.
 */
package com.valmelio.driver.core.corevm

import android.content.Context
import com.valmelio.driver.honor.HonorUuidHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取荣耀灵动岛UUID并上报
 * The receiver is the ApplicationContext，用于HonorUuidHelper获取UUID; vm's depository reports it.
 */
internal suspend fun Context.reportHonorUuid(vm: MainActivityVM) = with(vm) {
    val appContext = this@reportHonorUuid
    withContext(Dispatchers.IO) {
        // Starts as (null, false), which means not supported unless the callback overwrites it.
        var uuidResult: Pair<String?, Boolean> = null to false
        // uuidResult is read right after this call returns, so only a callback that ran before
        // then counts.
        HonorUuidHelper.fetchUuidWithRetry(appContext) { uuid, isSupported ->
            uuidResult = uuid to isSupported
        }

        // The !! below depends on this null check, because a var captured by a lambda cannot be
        // smart-cast.
        if (uuidResult.second && uuidResult.first != null) {
            // 支持且有UUID，上报UUID
            val deviceParams = mutableMapOf<String, Any>(
                "supportDynamicIsland" to 1,
                "dynamicIslandType" to 2,
                "dynamicIslandUid" to uuidResult.first!!
            )
            com.blankj.utilcode.util.LogUtils.d("MainActivityVM", "上报荣耀UUID: ${uuidResult.first}")
            honorDepository.reportDriverDevice(deviceParams)
        } else if (uuidResult.second) {
            // 支持但UUID为空，仅记录日志
            com.blankj.utilcode.util.LogUtils.d("MainActivityVM", "设备支持但UUID为空，上报支持状态")
        } else {
            // 设备不支持，跳过上报
            com.blankj.utilcode.util.LogUtils.d("MainActivityVM", "设备不支持，跳过上报")
        }
    }
}
