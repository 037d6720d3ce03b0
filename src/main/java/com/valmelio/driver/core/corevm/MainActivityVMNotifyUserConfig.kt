/*
 * Stores the new config and then posts homeLines again as SUCCESS with its current data. Observers
 * of homeLines run again even though the data is the same.
 */
package com.valmelio.driver.core.corevm

import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.data.entity.UserConfig

/**
 * 同步用户配置到VM状态
 */
internal fun MainActivityVM.notifyUserConfig(config: UserConfig) {
    userConfig.value = config
    // 用当前数据重新发送 homeLines，触发刷新
    homeLines.value = RemoteData(RemoteState.SUCCESS, homeLines.value?.data)
}
