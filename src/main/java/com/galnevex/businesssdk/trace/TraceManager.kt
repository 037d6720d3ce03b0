/*
 * Exposes the tracking SDK as one Kotlin object with Java-static entry points. initialize
 * validates the configuration, syncs time through TimeProvider and then initializes TraceApi;
 * release and isInitialized hand off to TraceApi. Every track method first checks
 * TraceApi.isInitialized. It then builds a property map, fetches the session id from TraceApi and
 * dispatches one TraceEvent subtype. Track and release failures are logged and swallowed, while
 * initialize logs and rethrows. Page views also pass a per-page debounce whose timestamp map is
 * shared process-wide and only touched under pageViewLock.
 */
package com.galnevex.businesssdk.trace

import android.app.Application
import com.galnevex.businesssdk.trace.config.TraceConfiguration
import com.galnevex.businesssdk.trace.model.EventPropertiesBuilder
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.time.TimeProvider
import com.galnevex.businesssdk.utils.Logger

/**
 * 埋点SDK统一管理器
 * 负责：初始化设置、事件追踪、资源管理
 */
object TraceManager {

    private const val TAG = "TraceManager"
    
    // 页面浏览防抖缓存：key = metaId + pageName, value = 上次触发时间
    private val pageViewDebounceCache = mutableMapOf<String, Long>()
    /**
     * Width of the page-view debounce window; a repeat is skipped only when strictly less than
     * this has passed, so a repeat exactly 1000 ms later is recorded.
     */
    private const val PAGE_VIEW_DEBOUNCE_MS = 1000L // 1秒内相同页面不重复记录
    /**
     * Size above which a new page-view entry triggers a sweep of stale keys; entries still inside
     * the window survive, so the map can stay above 100 after a sweep.
     */
    private const val PAGE_VIEW_CACHE_CLEANUP_THRESHOLD = 100
    
    // 线程安全锁
    private val pageViewLock = Any()
    


    /**
     * 检查SDK是否已初始化
     */
    private fun checkInitialized(): Boolean {
        // Every track method calls this first; when TraceApi reports not initialized it logs a
        // warning and the caller returns without building or dispatching anything.
        if (!TraceApi.isInitialized()) {
            Logger.w(TAG, "埋点SDK未初始化，请先调用initialize方法")
            return false
        }
        return true
    }
    
    /**
     * 清理过期的页面浏览防抖缓存
     */
    private fun cleanupPageViewCache(currentTime: Long) {
        // Only called from trackPageView while pageViewLock is held, which keeps this walk over
        // the unsynchronized map from racing other writers; entries strictly older than the window
        // are removed, and any failure is only logged.
        try {
            val iterator = pageViewDebounceCache.iterator()
            var removedCount = 0
            
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (currentTime - entry.value > PAGE_VIEW_DEBOUNCE_MS) {
                    iterator.remove()
                    removedCount++
                }
            }
            
            if (removedCount > 0) {
                Logger.d(TAG, "清理过期PageView防抖缓存: ${removedCount}条，剩余: ${pageViewDebounceCache.size}条")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "清理PageView防抖缓存失败", e)
        }
    }

    /**
     * Falls back to a default TraceConfiguration when none is given; a configuration failing
     * validate makes require throw, and time is synced before TraceApi is initialized.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        application: Application,
        config: TraceConfiguration? = null
    ) {
        try {
            val configuration = config ?: TraceConfiguration()

            // 验证配置有效性
            require(configuration.validate()) { "无效的埋点配置" }

            // 同步时间
            TimeProvider.syncTime(configuration.timeServiceUrl)

            // 初始化API层
            TraceApi.initialize(application, configuration)

            Logger.d(TAG, "埋点SDK初始化成功")
        } catch (e: Exception) {
            Logger.e(TAG, "埋点SDK初始化失败", e)
            // Rethrown after logging so the caller learns that setup failed, unlike the track
            // methods, which swallow errors.
            throw e
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = TraceApi.isInitialized()

    /**
     * Errors from TraceApi.release are logged and not propagated, so a caller cannot tell whether
     * release succeeded.
     */
    @JvmStatic
    fun release() {
        try {
            TraceApi.release()
            Logger.d(TAG, "埋点SDK已释放")
        } catch (e: Exception) {
            Logger.e(TAG, "释放埋点SDK失败", e)
        }
    }

    /**
     * Only non-null elementName and elementType become properties, followed by the entries of
     * extraProps; the same two values are also passed as fields of the Click event.
     */
    @JvmStatic
    @JvmOverloads
    fun trackClickEvent(metaId: Int, elementName: String? = null, elementType: String? = null, extraProps: Map<String, String>? = null) {
        if (!checkInitialized()) return
        try {
            val props = EventPropertiesBuilder().apply {
                elementName?.let { put("elementName", it) }
                elementType?.let { put("elementType", it) }
                extraProps?.let { putAll(it) }
            }.build()
            val sessionId = TraceApi.getSessionId()
            TraceApi.dispatch(TraceEvent.Click(metaId, sessionId, elementName, elementType, props))
            Logger.d(TAG, "点击事件埋点: metaId=$metaId, elementName=$elementName, elementType=$elementType")
        } catch (e: Exception) {
            Logger.e(TAG, "点击事件埋点失败", e)
        }
    }



    /**
     * Forwards serviceId as the exposure contentId and passes an empty contentType and no
     * position, so the event carries contentType "" rather than null.
     */
    @Deprecated("请使用 trackExposure 替代，自定义事件类型上报有问题")
    @JvmStatic
    @JvmOverloads
    fun trackCustomEvent(serviceId: String, metaId: Int, props: Map<String, String>? = null) {
        // 向后兼容，转换为trackExposure
        trackExposure(metaId, serviceId, "", null, props)
    }

    /**
     * Unlike the other track methods, contentId and contentType are always written into the
     * properties, with null turned into an empty string. The Exposure event itself keeps the
     * original nullable values. position is added only when present.
     */
    @JvmStatic
    @JvmOverloads
    fun trackExposure(metaId: Int, contentId: String? = null, contentType: String? = null, position: Int? = null, extraProps: Map<String, String>? = null) {
        if (!checkInitialized()) return
        try {
            // 构建曝光事件的属性
            val props = EventPropertiesBuilder().apply {
                // 将关键信息也放入properties中，便于在事件日志中查看
                put("contentId", contentId ?: "")
                put("contentType", contentType ?: "")
                position?.let { put("position", it) }
                extraProps?.let { putAll(it) }
            }.build()

            val sessionId = TraceApi.getSessionId()
            TraceApi.dispatch(
                TraceEvent.Exposure(
                    metaId = metaId, 
                    sessionId = sessionId, 
                    contentId = contentId,
                    contentType = contentType,
                    position = position,
                    properties = props
                )
            )

            Logger.d(TAG, "曝光埋点: metaId=$metaId, properties=$props")
        } catch (e: Exception) {
            Logger.e(TAG, "曝光埋点失败", e)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackPageExit(metaId: Int, pageName: String? = null, duration: Long? = null, extraProps: Map<String, String>? = null) {
        if (!checkInitialized()) return
        try {
            val props = EventPropertiesBuilder().apply {
                pageName?.let { put("pageName", it) }
                duration?.let { put("duration", it) }
                extraProps?.let { putAll(it) }
            }.build()
            
            val sessionId = TraceApi.getSessionId()
            TraceApi.dispatch(TraceEvent.PageExit(metaId, sessionId, pageName, duration, props))
            Logger.d(TAG, "页面退出埋点: metaId=$metaId, pageName=$pageName, duration=$duration")
        } catch (e: Exception) {
            Logger.e(TAG, "页面退出埋点失败", e)
        }
    }

    /**
     * Debounced per metaId and pageName before anything is built; the time is recorded as soon as
     * the check passes, so a view whose dispatch then fails still suppresses repeats for the next
     * second.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPageView(metaId: Int, pageName: String? = null, extraProps: Map<String, String>? = null) {
        if (!checkInitialized()) return
        
        // 防抖检查：避免同一页面短时间内重复记录（线程安全）
        val shouldSkip = synchronized(pageViewLock) {
            // A null pageName is rendered as the text null, so metaId 5 with no page name keys as
            // 5_null and is debounced like any other page.
            val cacheKey = "${metaId}_${pageName}"
            val currentTime = System.currentTimeMillis()
            val lastTime = pageViewDebounceCache[cacheKey]
            
            // Example: key 5_home stored at 10000 ms; a repeat at 10600 ms differs by 600 and is
            // skipped; one at 11000 ms differs by 1000, passes and overwrites the stored time.
            if (lastTime != null && currentTime - lastTime < PAGE_VIEW_DEBOUNCE_MS) {
                // 1秒内相同页面重复触发，跳过
                Logger.d(TAG, "页面浏览埋点防抖，跳过: metaId=$metaId, pageName=$pageName")
                return@synchronized true
            }
            
            // 更新时间并清理缓存
            pageViewDebounceCache[cacheKey] = currentTime
            if (pageViewDebounceCache.size > PAGE_VIEW_CACHE_CLEANUP_THRESHOLD) {
                cleanupPageViewCache(currentTime)
            }
            return@synchronized false
        }
        
        // Building and dispatch run after the lock is released, so only the map check and update
        // are serialized between threads.
        if (shouldSkip) return
        
        try {
            val props = EventPropertiesBuilder().apply {
                pageName?.let { put("pageName", it) }
                extraProps?.let { putAll(it) }
            }.build()
            
            val sessionId = TraceApi.getSessionId()
            TraceApi.dispatch(TraceEvent.PageView(metaId, sessionId, pageName, props))
            Logger.d(TAG, "页面浏览埋点: metaId=$metaId, pageName=$pageName")
        } catch (e: Exception) {
            Logger.e(TAG, "页面浏览埋点失败", e)
        }
    }

    /**
     * Sends a Play event carrying only the session id; no metaId or properties are supplied here.
     */
    @JvmStatic
    fun trackPlayEvent() {
        if (!checkInitialized()) return
        try {
            val sessionId = TraceApi.getSessionId()
            TraceApi.dispatch(TraceEvent.Play(sessionId = sessionId))
            Logger.d(TAG, "播放事件埋点")
        } catch (e: Exception) {
            Logger.e(TAG, "播放事件埋点失败", e)
        }
    }

}
