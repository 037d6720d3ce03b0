/*
 * Builds analytics events and sends each one to the Umeng SDK, to a local queue for the backend,
 * or to both, through one shared singleton. Every upload starts from a device-info snapshot cached
 * in the companion object and from the current user's token, merged into flat key maps. The Umeng
 * path sends a flat map at once. The backend path nests the same data into common, event and biz
 * sections and hands it to a cache manager. initTrackCache must run before backend events can be
 * queued; until then each one is printed as an exception and dropped. The session id is shared
 * state, created lazily and replaced on demand.
 */
package com.valmelio.driver.utils

import android.app.Application
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.utils.trackcache.RelaxationSender
import com.valmelio.driver.utils.trackcache.TrackEventCacheManager
import com.valmelio.driver.utils.trackcache.TrackEventDatabase
import com.umeng.analytics.MobclickAgent
import java.util.LinkedHashMap
import java.util.Locale

class TrackLogUtils private constructor() {
    
    /**
     * Selects the targets in uploadEvent; BOTH sends to Umeng first, then to the backend queue.
     */
    enum class UploadMode {
        BOTH,
        UMENG_ONLY,
        CMS_ONLY
    }
    
    companion object {
        @Volatile
        private var instance: TrackLogUtils? = null
        
        // 缓存 DeviceInfo，避免频繁创建
        private data class DeviceInfoCache(
            val port: String,
            val terminal: String,
            val device: String,
            val brand: String,
            val model: String,
            val system: String,
            val edition: String,
            val deviceId: String,
            val channel: String
        )
        
        /**
         * Built on first use by getDeviceInfo and reused for every event until
         * clearDeviceInfoCache sets it back to null.
         */
        private var cachedDeviceInfo: DeviceInfoCache? = null
        /**
         * Replaced by refreshSessionId and read by getSessionId, which fills it lazily on first
         * use.
         */
        @Volatile
        private var currentSessionId: String? = null
        
        @JvmStatic
        fun getInstance(): TrackLogUtils {
            // Double-checked locking: once the instance is set, the volatile read skips the lock,
            // and the second check inside the lock stops two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: TrackLogUtils().also { instance = it }
            }
        }
        
        /**
         * 刷新 sessionId，强制生成新的sessionId
         */
        @JvmStatic
        fun refreshSessionId(context: Context) {
            currentSessionId = generateSessionId(context)
        }
        
        /**
         * 获取当前 sessionId（会自动检查并更新）
         * 如果 currentSessionId 为 null，会手动生成一个并赋值，确保每次都不会为空
         */
        @JvmStatic
        fun getCurrentSessionId(context: Context): String {
            return getSessionId(context)
        }
        
        /**
         * 生成 sessionId
         * 格式：deviceId_session_时间戳
         */
        @JvmStatic
        fun generateSessionId(context: Context): String {
            val deviceInfo = getDeviceInfo(context)
            // For deviceId "abc" and a clock of 1000 ms this yields "abc_session_1000", so ids
            // from the same device differ only by creation time.
            return "${deviceInfo.deviceId}_session_${System.currentTimeMillis()}"
        }
        
        /**
         * 获取当前的完整 sessionId
         */
        private fun getSessionId(context: Context): String {
            if (currentSessionId == null) {
                refreshSessionId(context)
            }
            // After refreshSessionId the field holds a string, so the empty-string fallback only
            // satisfies the nullable type.
            return currentSessionId ?: ""
        }
        
        fun getBrandCode(): Int {
            val brand = Build.BRAND.lowercase()
            val manufacturer = Build.MANUFACTURER.lowercase()
            // The first matching branch wins, so a device whose brand contains "oneplus" but whose
            // manufacturer contains "oppo" gets 5, not 6; nubia is matched by brand only; anything
            // unmatched gets 9.
            return when {
                brand.contains("huawei") || manufacturer.contains("huawei") -> 2
                brand.contains("xiaomi") || manufacturer.contains("xiaomi") -> 3
                brand.contains("vivo") || manufacturer.contains("vivo") -> 4
                brand.contains("oppo") || manufacturer.contains("oppo") -> 5
                brand.contains("oneplus") || manufacturer.contains("oneplus") -> 6
                brand.contains("zte") || brand.contains("nubia") || manufacturer.contains("zte") -> 7
                brand.contains("microsoft") || manufacturer.contains("microsoft") -> 8
                else -> 9
            }
        }
        
        private fun getDeviceInfo(context: Context): DeviceInfoCache {
            // Model, version name and device id are read once here, and later changes are not seen
            // until clearDeviceInfoCache runs.
            if (cachedDeviceInfo == null) {
                cachedDeviceInfo = DeviceInfoCache(
                    port = "1",
                    terminal = "1",
                    device = "2",
                    brand = getBrandCode().toString(),
                    model = Build.MODEL,
                    system = if (ClientUtils.isHarmonyOs()) "harmony" else "android",
                    edition = AppUtils.getAppVersionName(),
                    deviceId = DeviceIdUtil.getDeviceId(context),
                    channel = "20"
                )
            }
            return cachedDeviceInfo!!
        }
        
        /**
         * 获取基础参数
         */
        private fun getBaseParams(context: Context): Map<String, Any> {
            val deviceInfo = getDeviceInfo(context)
            return LinkedHashMap<String, Any>().apply {
                // Both ids come from the same uid: uid "12345" gives UserId "12345" and companyId
                // 12345L, while a non-numeric uid such as "u12" gives companyId 0L, and no token
                // gives "" and 0L.
                put("UserId", TokenLocalManager.get()?.uid ?: "")
                put("companyId", TokenLocalManager.get()?.uid?.toLongOrNull() ?: 0L)
                put("deviceId", deviceInfo.deviceId)
                put("port", deviceInfo.port)
                put("terminal", deviceInfo.terminal)
                put("device", deviceInfo.device)
                put("brand", deviceInfo.brand)
                put("model", deviceInfo.model)
                put("system", deviceInfo.system)
                put("edition", deviceInfo.edition)
                put("channel", deviceInfo.channel)
                // time and createTime come from two separate clock reads, so they can differ if a
                // second boundary passes between them.
                put("time", com.blankj.utilcode.util.TimeUtils.getNowString())
                put("createTime", com.blankj.utilcode.util.TimeUtils.getNowString())
            }
        }
        
        /**
         * 清除缓存的设备信息
         */
        @JvmStatic
        fun clearDeviceInfoCache() {
            cachedDeviceInfo = null
        }
    }
    
    private lateinit var cacheManager: TrackEventCacheManager

    /**
     * 统一埋点上传方法
     * 
     * @param context Context上下文
     * @param mode 上传模式（BOTH=上传到两个平台，UMENG_ONLY=只上传友盟，CMS_ONLY=只上传后台）
     * @param eventID 事件ID（埋点ID）
     * @param eventName 事件名称（可选，为空时上传空字符串）
     * @param eventType 事件类型（可选，日志参数：event.type，为空时上传空字符串）
     * @param adCode 广告代码（友盟日志参数：adCode，默认为空字符串）
     * @param adName 广告名称（友盟日志参数：adName，可选，为空时上传空字符串）
     * @param adLink 广告链接（可选，日志参数：adLink，为空时CMS日志中不包含该字段）
     * @param referrer 来源页面（可选，日志参数：referrer，默认为空字符串，仅用于CMS日志）
     * @param showBehaviorCode 曝光行为ID（可选，日志参数：common.showBehaviorCode，默认为空字符串，仅用于CMS日志）
     * @param bizCode 业务代码（可选，日志参数：biz.code，默认为空字符串，仅用于CMS日志）
     * @param bizName 业务名称（可选，日志参数：biz.name，默认为空字符串，仅用于CMS日志）
     * @param bizExt 业务扩展字段（可选，日志参数：biz.ext，默认为空字符串，仅用于CMS日志）
     * @param bizExtParams 业务额外参数（合并到biz字段及友盟参数中，默认为空Map）
     * @param refreshSessionId 是否强制刷新 sessionId，默认为 false
     * @param sessionId 会话ID（可选，如果为空则使用当前缓存的sessionId，仅用于CMS日志）
     */
    fun uploadEvent(
        context: Context,
        mode: UploadMode,
        eventID: String,
        eventName: String? = null,
        eventType: String? = null,
        adCode: String? = "",
        adName: String? = null,
        adLink: String? = null,
        referrer: String? = null,
        showBehaviorCode: String? = "",
        bizCode: String? = null,
        bizName: String? = null,
        bizExt: String? = null,
        bizExtParams: Map<String, Any>? = LinkedHashMap(),
        refreshSessionId: Boolean = false,
        sessionId: String? = null
    ) {
        // Refreshing before routing means this event and every later one carry the new id on the
        // backend path, unless a non-empty sessionId is passed.
        if (refreshSessionId) {
            refreshSessionId(context)
        }

        // Null adCode, showBehaviorCode and bizExtParams are normalized here so the private
        // senders get non-null values. Each sender catches its own exceptions, so in BOTH mode a
        // Umeng failure does not stop the backend upload.
        if (mode == UploadMode.BOTH) {
            uploadToUmeng(context, eventID, eventName, eventType, adCode ?: "", adName, adLink, bizExtParams ?: emptyMap())
            uploadToCMS(
                context, eventID, eventName, eventType, adCode ?: "", adName, adLink,
                referrer, showBehaviorCode ?: "", bizCode, bizName, bizExt, sessionId, bizExtParams ?: emptyMap()
            )
        } else if (mode == UploadMode.UMENG_ONLY) {
            uploadToUmeng(context, eventID, eventName, eventType, adCode ?: "", adName, adLink, bizExtParams ?: emptyMap())
        } else if (mode == UploadMode.CMS_ONLY) {
            uploadToCMS(
                context, eventID, eventName, eventType, adCode ?: "", adName, adLink,
                referrer, showBehaviorCode ?: "", bizCode, bizName, bizExt, sessionId, bizExtParams ?: emptyMap()
            )
        }
    }

    private fun uploadToUmeng(
        context: Context,
        eventID: String,
        eventName: String? = null,
        eventType: String? = null,
        adCode: String? = "",
        adName: String? = null,
        adLink: String? = null,
        bizExtParams: Map<String, Any>
    ) {
        try {
            val baseParams = getBaseParams(context)
            // Order sets precedence: bizExtParams can overwrite base keys such as deviceId, but
            // the fixed event keys written afterwards win, e.g. an extra "eventName" entry is
            // replaced by the eventName argument.
            val map = mutableMapOf<String, Any>().apply {
                putAll(baseParams)
                // 先添加额外的业务扩展参数（如果传入的话）
                putAll(bizExtParams)
                put("eventId", eventID)
                put("eventName", eventName ?: "")
                put("eventType", eventType ?: "")
                put("adCode", adCode ?: "")
                put("adName", adName ?: "")
                put("adLink", adLink ?: "")
            }
            MobclickAgent.onEventObject(context, eventID, map)
        } catch (e: Exception) {
            // Errors are only printed; the event is not retried.
            e.printStackTrace()
        }
    }

    private fun uploadToCMS(
        context: Context,
        eventID: String,
        eventName: String?,
        eventType: String?,
        adCode: String?,
        adName: String?,
        adLink: String?,
        referrer: String?,
        showBehaviorCode: String?,
        bizCode: String?,
        bizName: String?,
        bizExt: String?,
        sessionId: String? = null,
        bizExtParams: Map<String, Any> = LinkedHashMap()
    ) {
        try {
            val baseParams = getBaseParams(context)
            // A null or empty sessionId falls back to the shared one, so every backend event
            // carries a non-empty session id.
            val actualSessionId = if (sessionId.isNullOrEmpty()) {
                getSessionId(context) // 确保不为空，如果为null会自动生成
            } else {
                sessionId!!
            }
            
            // 构建 biz 字段：包含基础业务参数和额外参数
            val biz = mutableMapOf<String, Any?>().apply {
                put("code", bizCode ?: "")
                put("name", bizName ?: "")
                put("ext", bizExt ?: "")
                put("referrer", referrer ?: "")
                // 再合并额外的业务扩展参数（如果传入的话）
                putAll(bizExtParams)
            }


            
            
            // 构建 event 字段
            val event = mutableMapOf<String, Any?>().apply {
                put("id", eventID)
                put("name", eventName ?: "")
                put("type", eventType ?: "")
                put("adCode", adCode ?: "")
                put("adName", adName ?: "")
                // adLink is left out entirely when null or empty, whereas the Umeng map always
                // carries it, as an empty string if absent.
                if (!adLink.isNullOrEmpty()) {
                    put("adLink", adLink)
                }
            }
            
            // 构建完整的新格式数据（简洁结构）
            val newFormatData = mapOf(
                "common" to mapOf(
                    "time" to baseParams["time"],
                    "createTime" to baseParams["createTime"],
                    "companyId" to baseParams["companyId"],
                    "device" to baseParams["device"],
                    "brand" to baseParams["brand"],
                    "model" to baseParams["model"],
                    "edition" to baseParams["edition"],
                    "system" to baseParams["system"],
                    "deviceId" to baseParams["deviceId"],
                    "channel" to baseParams["channel"],
                    "showBehaviorCode" to (showBehaviorCode ?: ""),
                    "sessionId" to actualSessionId
                ),
                "event" to event,
                "biz" to biz
            )
            
            // 加入队列缓存，由缓存管理器发送
            cacheManager.enqueue(newFormatData)
            
        } catch (e: Exception) {
            // If initTrackCache has not run, reading the lateinit cacheManager throws and the
            // exception lands here, so the event is printed and discarded rather than queued.
            e.printStackTrace()
        }
    }

    fun initTrackCache(application: Application) {
        // Repeated calls keep the first manager, so the database and sender are created only once
        // per instance.
        if (::cacheManager.isInitialized) return
        val database = TrackEventDatabase.get(application)
        val sender = RelaxationSender()
        cacheManager = TrackEventCacheManager(
            database = database,
            sender = sender
        ).apply { init() }
    }

    fun flushNow() {
        // Before initTrackCache this does nothing; afterwards it delegates to the manager's
        // flushNow.
        if (::cacheManager.isInitialized) {
            cacheManager.flushNow()
        }
    }
}
