/*
 * Keeps the signed-in user's profile, token and login type as a process-wide singleton, each
 * persisted as a file under FileUtil.getBaseAppDir(). Profile and token are loaded lazily into
 * in-memory caches on first read and written through to disk on every set, while the login type is
 * read once in the constructor. updateAuthEntity builds a new TokenInfo that keeps token,
 * deviceId, scope and cookie from the stored one. updateAuthEntityWithRefresh adds a refresh step
 * when the given expiry is near. logout deletes all three files and resets the caches.
 */
package com.galnevex.businesssdk.login

import com.galnevex.businesssdk.network.bean.Profile
import com.galnevex.businesssdk.network.bean.TokenInfo
import com.galnevex.businesssdk.utils.FileUtil
import com.galnevex.businesssdk.utils.GsonHelper
import com.galnevex.businesssdk.utils.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserManager private constructor() {

    companion object {
        /**
         * Volatile so the unlocked read in getInstance sees a fully built instance written by
         * another thread.
         */
        @Volatile
        private var instance: UserManager? = null

        @JvmStatic
        fun getInstance(): UserManager {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            return instance ?: synchronized(this) {
                instance ?: UserManager().also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun getXMToken(): String? {
            // Null when no token is stored or its token field is null.
            return getInstance().getTokenInfo()?.token
        }

        /**
         * Recomputed on each access, so the path follows whatever FileUtil.getBaseAppDir() returns
         * at that moment.
         */
        private val profileFile: File
            get() = File(FileUtil.getBaseAppDir(), "com.galnevex.business.profile")

        private val tokenFile: File
            get() = File(FileUtil.getBaseAppDir(), "com.galnevex.business.token")

        private val loginTypeFile: File
            get() = File(FileUtil.getBaseAppDir(), "com.galnevex.business.login_type")
    }

    /**
     * Null means not yet loaded; getProfile rereads the file on every call while it stays null.
     */
    private var profileCache: Profile? = null

    private var tokenCache: TokenInfo? = null

    /**
     * 当前登录类型
     */
    private var currentLoginType: LoginType = LoginType.NONE

    /**
     * Falls back to 0 when no profile is stored.
     */
    val id: Long
        get() = getProfile()?.id ?: 0L

    val accessToken: String?
        get() = getTokenInfo()?.accessToken

    val uid: String
        get() = getTokenInfo()?.uid ?: ""

    val refreshToken: String?
        get() = getTokenInfo()?.refreshToken

    val nickname: String
        get() = getProfile()?.nickname ?: ""

    val avatarUrl: String
        get() = getProfile()?.avatarUrl ?: ""

    /**
     * 获取当前登录类型
     */
    fun getLoginType(): LoginType = currentLoginType

    private fun saveToFile(file: File, obj: Any?) {
        // A null object writes empty content rather than skipping the write.
        val content = obj?.let { GsonHelper.toJson(it) }.orEmpty()
        FileUtil.writeFile2(file, content)
    }

    /**
     * 保存登录类型到文件
     */
    private fun saveLoginType(loginType: LoginType) {
        FileUtil.writeFile2(loginTypeFile, loginType.name)
    }

    /**
     * 从文件加载登录类型
     */
    private fun loadLoginType() {
        val typeName = FileUtil.readFile2(loginTypeFile)
        // An empty file and a name matching no LoginType constant both fall back to NONE instead
        // of throwing.
        currentLoginType = if (typeName.isNotEmpty()) {
            try {
                LoginType.valueOf(typeName)
            } catch (e: IllegalArgumentException) {
                LoginType.NONE
            }
        } else {
            LoginType.NONE
        }
    }

    /**
     * Runs after the field initializers above, so currentLoginType starts as NONE and is then
     * overwritten from disk.
     */
    init {
        loadLoginType()
    }

    fun getProfile(): Profile? {
        if (profileCache == null) {
            profileCache = GsonHelper.fromJson(FileUtil.readFile2(profileFile), Profile::class.java)
        }
        return profileCache
    }

    fun setProfile(profile: Profile) {
        this.profileCache = profile
        saveToFile(profileFile, profile)
    }

    fun getTokenInfo(): TokenInfo? {
        if (tokenCache == null) {
            tokenCache = GsonHelper.fromJson(FileUtil.readFile2(tokenFile), TokenInfo::class.java)
        }
        return tokenCache
    }

    fun setTokenInfo(tokenInfo: TokenInfo) {
        this.tokenCache = tokenInfo
        saveToFile(tokenFile, tokenInfo)
    }

    fun isVipUser(): Boolean {
        val cacheProfile = getProfile() ?: return false
        // vipExpiredAt is compared with epoch milliseconds, so an expired membership reads as
        // non-VIP even while isVip is true.
        return cacheProfile.isVip && cacheProfile.vipExpiredAt > System.currentTimeMillis()
    }

    /**
     * Logged in means a stored token with a non-empty uid; accessToken is not checked.
     */
    fun isLogin(): Boolean = getTokenInfo()?.uid.isNullOrEmpty().not()

    /**
     * 设置登录类型
     */
    fun setLoginType(loginType: LoginType) {
        currentLoginType = loginType
        saveLoginType(loginType)
    }

    fun logout() {
        // The caches are cleared after the files, so the next getter rereads the deleted files
        // instead of returning stale memory.
        FileUtil.deteleFile(tokenFile)
        FileUtil.deteleFile(profileFile)
        FileUtil.deteleFile(loginTypeFile)

        tokenCache = null
        profileCache = null
        currentLoginType = LoginType.NONE
    }

    fun refreshAccessToken(accessToken: String, refreshToken: String, expiresIn: Long) {
        // Does nothing when no token is stored; otherwise the cached object is changed in place
        // and saved, with expiresIn stored as given, without conversion.
        val token = getTokenInfo() ?: return
        token.accessToken = accessToken
        token.refreshToken = refreshToken
        token.expires_in = expiresIn
        saveToFile(tokenFile, token)
    }

    fun updateAuthEntity(
        accessToken: String,
        refreshToken: String,
        expiresIn: Long,
        uid: String
    ): TokenInfo {
        val loginInfo = getTokenInfo()

        // 判断 expiresIn 是毫秒时间戳还是剩余秒数
        // 如果 > 当前时间戳，认为已是毫秒时间戳，直接使用
        // 否则认为是剩余秒数，转换为毫秒
        val expiresAtMillis = if (expiresIn > System.currentTimeMillis()) {
            // 已经是时间戳（毫秒）
            expiresIn
        } else {
            // 是剩余秒数，转换为毫秒
            System.currentTimeMillis() + expiresIn * 1000
        }

        // Example: expiresIn=7200 is below the current epoch millis, so expires_in becomes now +
        // 7,200,000 ms; a value already past now is kept as an absolute time. Fields not passed in
        // come from the stored token, or are null when none exists.
        val newTokenInfo = TokenInfo(
            accessToken = accessToken,
            refreshToken = refreshToken,
            token = loginInfo?.token,
            deviceId = loginInfo?.deviceId,
            uid = uid,
            scope = loginInfo?.scope,
            expires_in = expiresAtMillis,
            cookie = loginInfo?.cookie
        )
        // setTokenInfo also replaces the cache, so getters return the new token at once.
        setTokenInfo(newTokenInfo)
        return newTokenInfo
    }

    suspend fun updateAuthEntityWithRefresh(
        accessToken: String,
        refreshToken: String,
        expiresIn: Long,
        uid: String
    ): TokenInfo {
        // 传入的token可能已过期
        val expiresAtMillis = if (expiresIn > System.currentTimeMillis()) {
            expiresIn
        } else {
            System.currentTimeMillis() + expiresIn * 1000
        }
        val currentTime = System.currentTimeMillis()

        // The window is 300,000 ms. Example: expiresIn=120 gives now + 120,000, inside the window,
        // so the refresh path runs; expiresIn=7200 lands two hours ahead and takes the else
        // branch.
        if (expiresAtMillis <= currentTime + 5 * 60 * 1000) {
            // 已过期或即将过期
            Logger.w("UserManager", "接入方传入的Token已过期，expires_in=${expiresAtMillis}, current=${currentTime}")
            // Saves the caller's token before refreshing, so it stays stored if the refresh fails.
            val newTokenInfo = updateAuthEntity(accessToken, refreshToken, expiresIn, uid)
            try {
                // 在IO线程刷新Token
                withContext(Dispatchers.IO) {
                    // Any exception thrown here is caught below, and the caller's token is
                    // returned.
                    refreshTokenBlock()
                }
            } catch (e: Exception) {
                Logger.w("UserManager", "Token刷新失败，使用接入方提供的Token: ${e.message}")
                return newTokenInfo
            }
            return try {
                // Returns whatever the cache now holds, which is newTokenInfo unless
                // refreshTokenBlock replaced it.
                getTokenInfo() ?: newTokenInfo
            } catch (e: Exception) {
                Logger.w("UserManager", "Token刷新失败，使用接入方提供的Token: ${e.message}")
                newTokenInfo
            }
        } else {
            // 接入方传入的Token还可以使用
            return updateAuthEntity(accessToken, refreshToken, expiresIn, uid)
        }
    }

}
