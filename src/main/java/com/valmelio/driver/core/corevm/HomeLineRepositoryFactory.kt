/*
 * Singleton function object. Each invoke() call builds a new HomeLineRepository, so instances are
 * never shared.
 */
package com.valmelio.driver.core.corevm

import com.valmelio.driver.core.corevm.repository.HomeLineRepository

/**
 * 首页线路仓库工厂
 * 用于创建 HomeLineRepository 实例
 */
object HomeLineRepositoryFactory : () -> HomeLineRepository {
    override fun invoke(): HomeLineRepository {
        return HomeLineRepository()
    }
}
