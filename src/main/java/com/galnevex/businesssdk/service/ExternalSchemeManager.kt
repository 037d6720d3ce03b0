/*
 * Keeps a single login ticket in memory, mirrored to a private SharedPreferences file so it
 * survives process restarts, and uses it to open an external app. initialize must run before the
 * ticket can be loaded or persisted; until then, saving and clearing change only the in-memory
 * value. jumpToExternalApp tries three routes in order: a VIEW intent on the URL from
 * buildExternalSchemeUrl, an explicit launch of a fixed player activity, and finally a market
 * store page. Each URL written to the log passes through maskTicket first.
 */
package com.galnevex.businesssdk.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import com.galnevex.businesssdk.utils.Logger

/**
 * 外部应用跳转管理器
 * 负责构建scheme URL并跳转到外部喜马拉雅App
 * 使用SharedPreferences缓存ticket，App进程重启后仍可使用
 */
object ExternalSchemeManager {
    
    /**
     * Both the file name and the key are fixed, so the ticket persists under one entry that the
     * load, save and clear helpers all address.
     */
    private const val SHARED_PREFERENCES_NAME = "external_scheme_params"
    private const val KEY_CACHED_TICKET = "cached_ticket"
    
    /**
     * 缓存的第三方ticket参数
     */
    private var cachedTicket: String? = null
    
    /**
     * Context引用，用于SharedPreferences操作
     */
    private var appContext: Context? = null
    
    /**
     * 初始化管理器，设置Context引用
     * 
     * @param context Android上下文
     */
    @JvmStatic
    fun initialize(context: Context) {
        // Loading right after storing the context means a ticket saved in an earlier process is
        // back in memory at once.
        appContext = context.applicationContext
        // 从SharedPreferences加载缓存的参数
        loadCachedParams()
        Logger.d("ExternalSchemeManager", "ExternalSchemeManager已初始化")
    }
    
    /**
     * 保存第三方ticket到SharedPreferences
     * 
     * @param ticket 第三方登录ticket
     */
    @JvmStatic
    fun saveThirdPartyTicket(ticket: String?) {
        // The in-memory value is updated even when persistence is unavailable, so
        // buildExternalSchemeUrl still works in this process; a null ticket removes the stored
        // key.
        cachedTicket = ticket
        saveCachedParams()
        // Only the last four characters are logged, e.g. "abcd1234" is logged as "***1234".
        Logger.d("ExternalSchemeManager", "已保存第三方ticket: ${if (ticket != null) "***${ticket.takeLast(4)}" else "null"}")
    }
    
    /**
     * 检查缓存的ticket是否存在
     * 
     * @return 是否可以进行外部跳转
     */
    @JvmStatic
    fun canJumpToExternal(): Boolean {
        // A blank ticket such as "  " counts as missing, matching the check in
        // buildExternalSchemeUrl.
        return !cachedTicket.isNullOrBlank()
    }
    
    /**
     * 构建外部应用scheme URL
     * 从ThirdPartyParamsManager获取user_id和ctei参数
     * 
     * @param albumId 要播放的专辑ID
     * @param customScheme 自定义scheme，如果为null则使用默认scheme
     * @return 构建的scheme URL，如果参数不足则返回null
     */
    @JvmStatic
    @JvmOverloads
    fun buildExternalSchemeUrl(albumId: String?, customScheme: String? = null): String? {
        // 检查必要参数
        if (albumId.isNullOrBlank()) {
            Logger.e("ExternalSchemeManager", "albumId不能为空")
            return null
        }
        
        // 检查是否有缓存的ticket
        val ticket = cachedTicket
        // The field is read once into a local so the checked value and the value placed in the URL
        // are the same.
        if (ticket.isNullOrBlank()) {
            Logger.e("ExternalSchemeManager", "未找到缓存的ticket参数，请先调用loginWithThirdPartyTicket")
            return null
        }
        
        // 从ThirdPartyParamsManager获取user_id和ctei参数
        val thirdPartyParams = ThirdPartyParamsManager.toUrlParams()
        // A blank result only produces a warning; the URL is still built without those parameters.
        if (thirdPartyParams.isBlank()) {
            Logger.w("ExternalSchemeManager", "未找到第三方参数，将构建不包含user_id和ctei的URL")
        }
        
        val scheme = customScheme ?: "tingcar://open"
        
        // 构建完整的URL查询字符串
        val queryParams = buildString {
            // With ticket "ab c", album "42" and no third-party params, this yields
            // "?mobile=ab%20c&album_id=42&timestamp=<current ms>", which is then prefixed by the
            // scheme.
            append("?")
            append("mobile=${Uri.encode(ticket)}")
            // 添加user_id和ctei参数
            if (thirdPartyParams.isNotBlank()) {
                // The third-party string is appended verbatim between mobile and album_id, with no
                // separator added here.
                append(thirdPartyParams)
            }
            append("&album_id=${Uri.encode(albumId)}")
            // 添加时间戳
            append("&timestamp=${System.currentTimeMillis()}")
        }
        
        val finalUrl = "$scheme$queryParams"
        Logger.d("ExternalSchemeManager", "构建的外部跳转URL: ${maskTicket(finalUrl)}")
        
        return finalUrl
    }
    
    /**
     * 跳转到外部喜马拉雅App
     * 依次尝试scheme跳转、直接启动，最后引导到应用商店安装
     * 
     * @param context Android上下文
     * @param albumId 要播放的专辑ID
     * @param customScheme 自定义scheme，如果为null则使用默认scheme
     * @return 是否成功跳转
     */
    @JvmStatic
    @JvmOverloads
    fun jumpToExternalApp(context: Context?, albumId: String?, customScheme: String? = null): Boolean {
        // 检查Context
        if (context == null) {
            Logger.e("ExternalSchemeManager", "Context不能为null")
            return false
        }
        
        // 检查albumId
        if (albumId.isNullOrBlank()) {
            Logger.e("ExternalSchemeManager", "albumId不能为空")
            return false
        }
        
        // Everything below runs inside one try, so an unexpected exception still ends in the store
        // fallback and a false result.
        try {
            Logger.d("ExternalSchemeManager", "开始跳转到外部应用，专辑ID: $albumId")
            
            // 首先尝试scheme跳转
            if (trySchemeJump(context, albumId, customScheme)) {
                Logger.d("ExternalSchemeManager", "scheme跳转成功")
                return true
            }
            
            // 如果scheme跳转失败，尝试直接启动喜马拉雅App
            if (tryDirectJump(context, albumId)) {
                Logger.d("ExternalSchemeManager", "直接启动喜马拉雅App成功")
                return true
            }
            
            // 最后尝试打开应用商店引导安装
            openAppStore(context, "com.ximalaya.ting.android")
            Logger.d("ExternalSchemeManager", "已引导用户到应用商店安装喜马拉雅App")
            
            // Returns false even though the store page was opened, since the target app itself was
            // not launched.
            return false
            
        } catch (e: Exception) {
            Logger.e("ExternalSchemeManager", "跳转外部应用失败: ${e.message}", e)
            // 即使失败也打开应用商店
            try {
                // The nested try keeps a failure to open the store from escaping this method.
                openAppStore(context, "com.ximalaya.ting.android")
            } catch (storeException: Exception) {
                Logger.e("ExternalSchemeManager", "打开应用商店也失败", storeException)
            }
            return false
        }
    }
    
    /**
     * 尝试通过scheme跳转
     */
    private fun trySchemeJump(context: Context, albumId: String?, customScheme: String?): Boolean {
        // A null here means there is no album id or no cached ticket, which sends the caller on to
        // the direct launch.
        val schemeUrl = buildExternalSchemeUrl(albumId, customScheme)
        if (schemeUrl.isNullOrBlank()) {
            Logger.w("ExternalSchemeManager", "构建scheme URL失败，跳过scheme跳转")
            return false
        }
        
        try {
            // 验证scheme URL格式
            if (!schemeUrl.contains("://")) {
                Logger.w("ExternalSchemeManager", "无效的scheme URL格式: ${maskTicket(schemeUrl)}")
                return false
            }
            
            // 安全解析URI
            val uri = try {
                // The return inside the catch exits trySchemeJump with false, not just the inner
                // expression.
                Uri.parse(schemeUrl)
            } catch (e: Exception) {
                Logger.w("ExternalSchemeManager", "URI解析失败: ${maskTicket(schemeUrl)}", e)
                return false
            }
            
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is needed because the context may be the application context, which cannot
            // start an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            
            // 安全地检查是否有应用可以处理此Intent，避免清单限制问题
            val packageManager = context.packageManager
            val resolveInfo = try {
                // MATCH_DEFAULT_ONLY limits the lookup to activities that accept implicit intents;
                // a null result means nothing handles the URL.
                packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            } catch (e: SecurityException) {
                // 无法查询时直接尝试启动
                Logger.w("ExternalSchemeManager", "无权限查询应用信息", e)
                // When the lookup is denied, the launch is attempted without checking, and its own
                // success or failure decides the result.
                try {
                    context.startActivity(intent)
                    Logger.d("ExternalSchemeManager", "直接启动scheme成功（无权限验证）: ${maskTicket(schemeUrl)}")
                    return true
                } catch (startException: Exception) {
                    Logger.w("ExternalSchemeManager", "直接启动scheme失败: ${startException.message}")
                    return false
                }
            } catch (e: Exception) {
                Logger.w("ExternalSchemeManager", "查询可处理应用失败", e)
                return false
            }
            
            if (resolveInfo != null) {
                // 尝试跳转到外部应用
                context.startActivity(intent)
                Logger.d("ExternalSchemeManager", "scheme跳转成功: ${maskTicket(schemeUrl)}")
                return true
            } else {
                Logger.w("ExternalSchemeManager", "没有应用可以处理此scheme: ${maskTicket(schemeUrl)}")
            }
            
        } catch (e: Exception) {
            Logger.w("ExternalSchemeManager", "scheme跳转失败: ${e.message}")
        }
        
        return false
    }
    
    /**
     * 日志输出时隐藏URL中的ticket
     */
    private fun maskTicket(url: String): String {
        val ticket = cachedTicket
        // The URL-encoded form is masked because that is how the ticket appears in the query, e.g.
        // ticket "ab c1234" appears as "ab%20c1234" and becomes "***1234".
        return if (ticket.isNullOrBlank()) url else url.replace(Uri.encode(ticket), "***${ticket.takeLast(4)}")
    }
    
    /**
     * 尝试直接启动喜马拉雅App
     */
    private fun tryDirectJump(context: Context, albumId: String?): Boolean {
        try {
            val packageName = "com.ximalaya.ting.android"
            
            // Checking installation first skips a launch attempt that would only throw.
            if (!isAppInstalled(context, packageName)) {
                Logger.w("ExternalSchemeManager", "喜马拉雅App未安装")
                return false
            }
            
            // 尝试通过包名和Activity启动
            val albumIdLong = albumId?.let {
                // Non-numeric ids fall back to 0: "42" becomes 42L, while "abc" becomes 0L, and a
                // null id also gives 0L.
                try {
                    it.toLongOrNull() ?: 0L
                } catch (e: Exception) {
                    Logger.w("ExternalSchemeManager", "albumId转换失败，使用默认值0: $albumId")
                    0L
                }
            } ?: 0L
            
            val intent = Intent().apply {
                // This is an explicit component launch; if that activity does not exist,
                // startActivity throws and the catch below returns false.
                setClassName(packageName, "com.ximalaya.ting.android.player.PlayerActivity")
                putExtra("album_id", albumIdLong)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            
            context.startActivity(intent)
            Logger.d("ExternalSchemeManager", "直接启动喜马拉雅App成功")
            return true
            
        } catch (e: Exception) {
            Logger.w("ExternalSchemeManager", "直接启动喜马拉雅App失败: ${e.message}")
        }
        
        return false
    }
    
    /**
     * 检查应用是否已安装
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Any exception, including a missing package, is treated as the app not being
            // installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            Logger.d("ExternalSchemeManager", "应用未安装或无权限查询: $packageName")
            false
        }
    }
    
    /**
     * 打开应用商店引导安装
     */
    private fun openAppStore(context: Context, packageName: String) {
        try {
            Logger.d("ExternalSchemeManager", "打开应用商店，包名: $packageName")
            
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            
            context.startActivity(intent)
            Logger.d("ExternalSchemeManager", "成功打开应用商店")
            
        } catch (e: Exception) {
            Logger.e("ExternalSchemeManager", "打开应用商店失败: ${e.message}", e)
            
            // 如果打开应用商店也失败，提供手动操作的日志
            Logger.w("ExternalSchemeManager", "建议用户手动在应用商店搜索并安装喜马拉雅App")
        }
    }
    
    /**
     * 从SharedPreferences加载缓存的参数
     */
    private fun loadCachedParams() {
        try {
            val sharedPref = getSharedPreferences()
            if (sharedPref != null) {
                // A missing key yields null, which leaves canJumpToExternal false until a ticket
                // is saved.
                cachedTicket = sharedPref.getString(KEY_CACHED_TICKET, null)
                
                if (cachedTicket != null) {
                    Logger.d("ExternalSchemeManager", "从SharedPreferences恢复ticket: ${cachedTicket?.let { "***${it.takeLast(4)}" }}")
                } else {
                    Logger.d("ExternalSchemeManager", "SharedPreferences中没有缓存的ticket")
                }
            } else {
                Logger.w("ExternalSchemeManager", "Context未初始化，无法从SharedPreferences加载参数")
            }
        } catch (e: Exception) {
            Logger.e("ExternalSchemeManager", "从SharedPreferences加载参数失败", e)
        }
    }
    
    /**
     * 保存参数到SharedPreferences
     */
    private fun saveCachedParams() {
        try {
            val sharedPref = getSharedPreferences()
            if (sharedPref != null) {
                val editor = sharedPref.edit()
                
                // A null ticket removes the key rather than storing null, so a later load also
                // reads null.
                if (cachedTicket != null) {
                    editor.putString(KEY_CACHED_TICKET, cachedTicket)
                } else {
                    editor.remove(KEY_CACHED_TICKET)
                }
                
                // apply() writes asynchronously; the in-memory field is already current, so reads
                // in this process do not wait for the disk.
                editor.apply()
                Logger.d("ExternalSchemeManager", "参数已保存到SharedPreferences")
            } else {
                Logger.w("ExternalSchemeManager", "Context未初始化，无法保存到SharedPreferences")
            }
        } catch (e: Exception) {
            Logger.e("ExternalSchemeManager", "保存参数到SharedPreferences失败", e)
        }
    }
    
    /**
     * 获取SharedPreferences实例
     * 
     * @return SharedPreferences实例，如果Context未初始化则返回null
     */
    private fun getSharedPreferences(): SharedPreferences? {
        // Returns null until initialize has set appContext, which turns every persistence call
        // into a logged no-op.
        return appContext?.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
    
    /**
     * 清除缓存的ticket和SharedPreferences中的参数
     */
    @JvmStatic
    fun clearCachedTicket() {
        // The in-memory ticket is dropped first, so canJumpToExternal returns false even if
        // clearing the file fails.
        cachedTicket = null
        
        clearCachedParams()
        Logger.d("ExternalSchemeManager", "已清除缓存的ticket")
    }
    
    /**
     * 清除SharedPreferences中的参数
     */
    private fun clearCachedParams() {
        try {
            val sharedPref = getSharedPreferences()
            if (sharedPref != null) {
                // clear() removes every key in this preferences file, not just the ticket key.
                sharedPref.edit().clear().apply()
                Logger.d("ExternalSchemeManager", "已清除SharedPreferences中的参数")
            }
        } catch (e: Exception) {
            Logger.e("ExternalSchemeManager", "清除SharedPreferences参数失败", e)
        }
    }
    
    /**
     * 获取当前缓存的ticket
     */
    @JvmStatic
    fun getCachedTicket(): String? = cachedTicket
}
