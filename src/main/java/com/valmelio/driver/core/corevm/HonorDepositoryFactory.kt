/*
 * Singleton function object. Each invoke() call returns a new HonorDepository instead of a shared
 * instance.
 */
package com.valmelio.driver.core.corevm

import com.valmelio.driver.honor.HonorDepository

/**
 * 荣耀上报仓库工厂
 * 用于创建 HonorDepository 实例
 */
internal object HonorDepositoryFactory : () -> HonorDepository {
    override fun invoke(): HonorDepository {
        return HonorDepository()
    }
}
