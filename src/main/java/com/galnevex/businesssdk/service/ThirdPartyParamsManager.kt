/*
 * Keeps a third-party user id and ctei, plus a uid/code auth pair, in memory and mirrors them to
 * the private SharedPreferences file "third_party_params". The call initialize(context, ...)
 * captures the application context and loads cached values, then applies non-null arguments and
 * saves. The setters write through via saveCachedParams, which rewrites all four keys from the
 * current fields, and clear wipes both memory and the whole file. Until a context is set, loading
 * and saving only log a warning and clearing skips the file, so values live in memory only.
 */
package com.galnevex.businesssdk.service

import android.content.Context
import android.content.SharedPreferences
import com.galnevex.businesssdk.utils.Logger
import kotlin.jvm.JvmStatic

object ThirdPartyParamsManager {

    private var thirdPartyUserId: String? = null
    private var thirdPartyCtei: String? = null
    private var thirdUid: String = ""
    private var thirdCode: String = ""

    /**
     * Null until initialize(context, ...) runs. While it is null, getSharedPreferences returns
     * null and every load, save or clear of the file is skipped.
     */
    private var appContext: Context? = null

    @JvmStatic
    fun clear() {
        thirdPartyUserId = null
        thirdPartyCtei = null
        thirdUid = ""
        thirdCode = ""
        clearCachedParams()
        Logger.d("ThirdPartyParamsManager", "三方参数已清除")
    }

    private fun clearCachedParams() {
        try {
            val prefs = getSharedPreferences()
            if (prefs != null) {
                // edit().clear() removes every key in the file, so the stored third_uid and
                // third_code go too. apply() writes asynchronously.
                prefs.edit().clear().apply()
                Logger.d("ThirdPartyParamsManager", "已清除SharedPreferences中的三方参数")
            }
        } catch (e: Exception) {
            Logger.e("ThirdPartyParamsManager", "清除SharedPreferences三方参数失败", e)
        }
    }

    @JvmStatic
    fun getAllThirdPartyParams(): Map<String, String?> {
        return mapOf(
            "userId" to thirdPartyUserId,
            "ctei" to thirdPartyCtei
        )
    }

    private fun getSharedPreferences(): SharedPreferences? {
        return appContext?.getSharedPreferences("third_party_params", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getThirdAuthInfo(): Map<String, String> {
        return mapOf(
            "third_uid" to thirdUid,
            "third_code" to thirdCode
        )
    }

    @JvmStatic
    fun getThirdPartyCtei(): String? {
        return thirdPartyCtei
    }

    @JvmStatic
    fun getThirdPartyUserId(): String? {
        return thirdPartyUserId
    }


    @JvmStatic
    fun hasValidParams(): Boolean {
        // True if either value has a non-whitespace character. For example, userId "  " with ctei
        // null gives false.
        return !thirdPartyUserId.isNullOrBlank() || !thirdPartyCtei.isNullOrBlank()
    }

    @JvmStatic
    fun initialize(context: Context, userId: String?, ctei: String?) {
        appContext = context.applicationContext
        // Loading runs first. Cached id/ctei are restored only when both fields are still null,
        // while the auth pair is always replaced by what is on disk, or "" if absent.
        loadCachedParams()

        // If both arguments are null, the restored cache stands and nothing is written. If either
        // is non-null, both fields are overwritten, so userId "a" with ctei null drops a cached
        // ctei from memory and, through the save, from disk.
        if (userId != null || ctei != null) {
            thirdPartyUserId = userId
            thirdPartyCtei = ctei
            saveCachedParams()
        }

        Logger.d(
            "ThirdPartyParamsManager",
            "三方参数已初始化: userId=${thirdPartyUserId?.takeLast(4)?.let { "***$it" }}, ctei=${thirdPartyCtei?.takeLast(4)?.let { "***$it" }}",
        )
    }

    private fun loadCachedParams() {
        try {
            val prefs = getSharedPreferences()
            if (prefs != null) {
                val cachedUserId = prefs.getString("user_id", null)
                val cachedCtei = prefs.getString("ctei", null)
                // The "" default and the elvis fallback keep the non-null auth fields from ever
                // receiving null.
                val cachedThirdUid = prefs.getString("third_uid", "") ?: ""
                val cachedThirdCode = prefs.getString("third_code", "") ?: ""

                // Restoring only when both are null keeps values already set in memory, e.g. by
                // the context-free initialize or an update call, from being replaced by older
                // cached ones.
                if (thirdPartyUserId == null && thirdPartyCtei == null) {
                    thirdPartyUserId = cachedUserId
                    thirdPartyCtei = cachedCtei

                    if (cachedUserId != null || cachedCtei != null) {
                        Logger.d(
                            "ThirdPartyParamsManager",
                            "从SharedPreferences恢复三方参数: userId=${cachedUserId?.let { "***${it.takeLast(4)}" }}, ctei=${cachedCtei?.let { "***${it.takeLast(4)}" }}"
                        )
                    }
                }

                // 始终加载认证信息
                thirdUid = cachedThirdUid
                thirdCode = cachedThirdCode

                if (cachedThirdUid.isNotEmpty() || cachedThirdCode.isNotEmpty()) {
                    Logger.d(
                        "ThirdPartyParamsManager",
                        "从SharedPreferences恢复三方认证信息"
                    )
                }
            } else {
                Logger.w("ThirdPartyParamsManager", "Context未初始化，无法从SharedPreferences加载参数")
            }
        } catch (e: Exception) {
            Logger.e("ThirdPartyParamsManager", "从SharedPreferences加载三方参数失败", e)
        }
    }

    private fun saveCachedParams() {
        try {
            val prefs = getSharedPreferences()
            if (prefs != null) {
                val editor = prefs.edit()
                // A null field removes its key instead of storing it, so a later load reads null
                // back through the getString default.
                if (thirdPartyUserId != null) {
                    editor.putString("user_id", thirdPartyUserId)
                } else {
                    editor.remove("user_id")
                }
                if (thirdPartyCtei != null) {
                    editor.putString("ctei", thirdPartyCtei)
                } else {
                    editor.remove("ctei")
                }
                // The auth pair is always written, even when empty, so "" round-trips as "".
                editor.putString("third_uid", thirdUid)
                editor.putString("third_code", thirdCode)
                editor.apply()
                Logger.d("ThirdPartyParamsManager", "三方参数已保存到SharedPreferences")
            } else {
                Logger.w("ThirdPartyParamsManager", "Context未初始化，无法保存到SharedPreferences")
            }
        } catch (e: Exception) {
            Logger.e("ThirdPartyParamsManager", "保存三方参数到SharedPreferences失败", e)
        }
    }

    @JvmStatic
    fun toUrlParams(): String {
        val parts = mutableListOf<String>()

        if (!thirdPartyUserId.isNullOrBlank()) {
            parts.add("user_id=${thirdPartyUserId}")
        }
        if (!thirdPartyCtei.isNullOrBlank()) {
            parts.add("ctei=${thirdPartyCtei}")
        }

        // The leading "&" lets the result be appended to an existing query. For example, id "u1"
        // with a blank ctei gives "&user_id=u1", and both blank give "".
        return if (parts.isNotEmpty()) "&${parts.joinToString("&")}" else ""
    }

    @JvmStatic
    fun updateThirdAuthInfo(thirdUid: String, thirdCode: String) {
        // The qualifier is needed because the parameters shadow the fields of the same names.
        this.thirdUid = thirdUid
        this.thirdCode = thirdCode
        saveCachedParams()

        Logger.d("ThirdPartyParamsManager", "三方认证信息已更新: thirdUid=$thirdUid, thirdCode=***")
    }

    @JvmStatic
    fun updateThirdPartyCtei(ctei: String?) {
        val oldCtei = thirdPartyCtei
        thirdPartyCtei = ctei
        saveCachedParams()

        Logger.d(
            "ThirdPartyParamsManager",
            "三方ctei参数已更新: ${oldCtei?.let { "***${it.takeLast(4)}" }} → ${ctei?.let { "***${it.takeLast(4)}" }}"
        )
    }

    @JvmStatic
    fun updateThirdPartyUserId(userId: String?) {
        val oldUserId = thirdPartyUserId
        thirdPartyUserId = userId
        saveCachedParams()

        Logger.d(
            "ThirdPartyParamsManager",
            "三方用户ID已更新: ${oldUserId?.let { "***${it.takeLast(4)}" }} → ${userId?.let { "***${it.takeLast(4)}" }}"
        )
    }

    /**
     * Unlike the context overload, this sets both fields unconditionally, even to null, and does
     * not load the cache. It persists only if a context was captured by an earlier
     * initialize(context, ...).
     */
    @JvmStatic
    fun initialize(userId: String?, ctei: String?) {
        thirdPartyUserId = userId
        thirdPartyCtei = ctei

        if (appContext != null) {
            saveCachedParams()
        }

        Logger.d(
            "ThirdPartyParamsManager",
            "三方参数已初始化（兼容模式）: userId=${
                userId?.takeLast(4)?.let { "***$it" }
            }, ctei=${
                ctei?.takeLast(4)?.let { "***$it" }
            }",
        )
    }
}
