/*
 * Singleton function object. Each invoke() call builds a new MarketingRepository, so callers never
 * share one instance.
 */
package com.valmelio.driver.core.corevm

import com.valmelio.driver.core.marketing.MarketingRepository

/**
 * 营销仓库工厂
 * 用于创建 MarketingRepository 实例
 */
internal object MarketingRepositoryFactory : () -> MarketingRepository {
    override fun invoke(): MarketingRepository {
        return MarketingRepository()
    }
}
