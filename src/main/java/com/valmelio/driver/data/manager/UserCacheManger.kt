/*
 * Keeps the current UserEntity in memory, backed by MMKV with a legacy file cache as a fallback.
 * The companion property userEntity loads on its first read, moving a file-cache copy into MMKV
 * when MMKV has none. Its setter writes through to storage, or clears both stores when given null.
 * The instance methods only read or assign that shared property, so every instance sees the same
 * user.
 */
package com.valmelio.driver.data.manager

import com.valmelio.driver.App
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.utils.MMKVUtils
import com.valmelio.driver.utils.cache.BlockCacheJob
import com.valmelio.driver.utils.cache.DiskStrategy

class UserCacheManger {

    companion object {
        var userEntity: UserEntity? = null
            get() {
                // A null result stays unremembered, so each read while no user exists checks MMKV
                // and the file cache again.
                field?.let { return it }
                val cached = MMKVUtils.getObject<UserEntity>(UserEntityKEY, UserEntity::class.java)
                    ?: migrateLegacyUser()
                field = cached
                return cached
            }
            set(value) {
                if (value != null) {
                    if (MMKVUtils.putObject(UserEntityKEY, value)) {
                        legacyFileCache().remove(UserEntityKEY)
                    } else {
                        legacyFileCache().blockput(UserEntityKEY, value)
                    }
                } else {
                    MMKVUtils.remove(UserEntityKEY)
                    legacyFileCache().remove(UserEntityKEY)
                }
                field = value
            }

        private fun legacyFileCache(): BlockCacheJob =
            BlockCacheJob(App.instance, DiskStrategy.FILE_Strategy)

        // Moves a user found in the old file cache over to MMKV
        private fun migrateLegacyUser(): UserEntity? {
            val legacy = legacyFileCache().blockget<UserEntity?>(UserEntityKEY, null)
            if (legacy != null && MMKVUtils.putObject(UserEntityKEY, legacy)) {
                legacyFileCache().remove(UserEntityKEY)
            }
            return legacy
        }

        @get:JvmName("instanceValue")
        val instance by lazy { UserCacheManger() }

        /** The same as instance, for the callers that call it as a method. */
        @JvmStatic
        fun getInstance(): UserCacheManger = instance
    }

    fun set(entity: UserEntity) {
        userEntity = entity
    }

    fun get(): UserEntity? = userEntity

    @JvmOverloads
    fun salfGet(tokenoutCall: (() -> Unit)? = null, call: (UserEntity) -> Unit) {
        val cache = get()
        if (cache == null) tokenoutCall?.invoke()
        else call.invoke(cache)
    }

    fun getIdCode(): String = get()?.idCode ?: ""

    fun getPhone(): String = get()?.phone ?: ""

    fun getRealName(): String = get()?.realname ?: ""

    fun getDriverCode(): String = get()?.driverCode ?: ""

    /**
     * Passes through the setter's null branch, which empties memory, MMKV and the file cache.
     */
    fun clear() {
        userEntity = null
    }
}
