/*
 * Singleton function object. Each invoke() call builds a new RecordRepository, so callers never
 * share one instance.
 */
package com.valmelio.driver.core.corevm

import com.valmelio.driver.core.corevm.repository.RecordRepository

/**
 * 记录仓库工厂
 * 用于创建 RecordRepository 实例
 */
internal object RecordRepositoryFactory : () -> RecordRepository {
    override fun invoke(): RecordRepository {
        return RecordRepository()
    }
}
