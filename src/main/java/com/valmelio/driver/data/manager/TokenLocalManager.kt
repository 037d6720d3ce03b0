/*
 * Stores and reads the login TokenEntity in MMKV, with a legacy file cache as a fallback. Writes
 * go through updata, which holds objectLock, raises updateToken while it writes, and then wakes
 * any waiters. get waits on that flag before reading MMKV, and if MMKV has nothing it moves a
 * file-cache copy over. getToken, getPhone and safeGet all read through get. clearToken wipes the
 * token from both stores and also clears the user cache.
 */
package com.valmelio.driver.data.manager

import com.valmelio.driver.App
import com.valmelio.driver.core.user.vm.ApplyParams
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.utils.MMKVUtils
import com.valmelio.driver.utils.cache.BlockCacheJob
import com.valmelio.driver.utils.cache.DiskStrategy

class TokenLocalManager private constructor() {
    companion object {
        @Volatile
        var updateToken = false
        val objectLock = Object()

        private fun legacyFileCache(): BlockCacheJob =
            BlockCacheJob(App.instance, DiskStrategy.FILE_Strategy)

        // Moves a token found in the old file cache over to MMKV
        private fun migrateLegacyToken(): TokenEntity? {
            synchronized(objectLock) {
                MMKVUtils.getObject<TokenEntity>(TokenEntityKEY, TokenEntity::class.java)?.let { return it }
                val legacy = legacyFileCache().blockget<TokenEntity?>(TokenEntityKEY, null)
                // The file copy is deleted only after MMKV has accepted it, so a failed MMKV write
                // leaves the legacy copy in place.
                if (legacy != null && MMKVUtils.putObject(TokenEntityKEY, legacy)) {
                    legacyFileCache().remove(TokenEntityKEY)
                }
                return legacy
            }
        }

        fun updata(entity: TokenEntity) {
            synchronized(objectLock) {
                updateToken = true
                if (MMKVUtils.putObject(TokenEntityKEY, entity)) {
                    legacyFileCache().remove(TokenEntityKEY)
                } else {
                    // When MMKV rejects the write, the older MMKV entry is dropped so that get
                    // falls through to the file copy written next.
                    MMKVUtils.remove(TokenEntityKEY)
                    legacyFileCache().blockput(TokenEntityKEY, entity)
                }
                updateToken = false
                objectLock.notifyAll()
            }
        }

        fun get(): TokenEntity? {
            // Wait until a running update has been written
            while (updateToken) {
                synchronized(objectLock) {
                    if (updateToken)
                        // Checked again under the lock, because updata may have finished between
                        // the loop test and entering synchronized.
                        objectLock.wait()
                }
            }
            return MMKVUtils.getObject<TokenEntity>(TokenEntityKEY, TokenEntity::class.java)
                ?: migrateLegacyToken()
        }

        @JvmOverloads
        fun safeGet(tokenoutCall: (() -> Unit)? = null, call: (TokenEntity) -> Unit) {
            val tokenEntity = TokenLocalManager.get()
            if (tokenEntity == null) tokenoutCall?.invoke()
            else call.invoke(tokenEntity)
        }

        fun getToken(): String {
            return get()?.token ?: ""
        }

        fun getPhone(): String {
            return get()?.phone ?: ""
        }

        fun clearToken() {
            ApplyParams.info = null
            UserCacheManger.instance.clear()
            MMKVUtils.remove(TokenEntityKEY)
            legacyFileCache().remove(TokenEntityKEY)
            BlockCacheJob.remove(TokenKEY)
        }
    }
}
