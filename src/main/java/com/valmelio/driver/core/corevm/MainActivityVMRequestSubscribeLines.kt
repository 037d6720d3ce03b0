package com.valmelio.driver.core.corevm

import com.valmelio.driver.data.entity.UserConfig

/**
 * 将司机配置同步到 userConfig
 * @param config 司机配置
 */
internal fun MainActivityVM.requestSubscribeLines(config: UserConfig) {
    // Unlike notifyUserConfig, this does not re-emit homeLines to trigger a refresh.
    userConfig.value = config
}
