/*
 * Builds the tracing components once, wires the activity lifecycle handler into the Application,
 * starts a session and sends a cold-start AppStart event. An AtomicBoolean gates both initialize
 * and release, and the public readers check it. Calls made before initialize or after release
 * therefore return empty values or drop events instead of touching the lateinit components.
 * release tears the components down and resets the flag, which lets initialize run again with new
 * ones.
 */
package com.galnevex.businesssdk.trace

import android.app.Activity
import android.app.Application
import com.galnevex.businesssdk.trace.config.TraceConfiguration
import com.galnevex.businesssdk.trace.lifecycle.ActivityLifecycleHandler
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.session.SessionManager
import com.galnevex.businesssdk.trace.uploader.TraceUploader
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 埋点系统统一入口
 */
object TraceApi {

    private const val TAG = "TraceApi"

    // 初始化状态（确保线程安全）
    private val initialized = AtomicBoolean(false)

    // 核心组件
    private lateinit var sessionManager: SessionManager
    private lateinit var autoTracker: ActivityLifecycleHandler
    private lateinit var _uploader: TraceUploader
    private lateinit var dispatcher: TraceDispatcher

    // Application 引用（用于生命周期注册）
    var application: Application? = null
        private set

    // 配置信息
    var configuration: TraceConfiguration? = null
        private set

    /**
     * 发送冷启动事件
     */
    private fun sendColdStartEvent() {
        // Runs at the end of initialize, after sessionManager and dispatcher are assigned; any
        // earlier, getSessionId would give an empty id and dispatch would drop the event.
        dispatch(TraceEvent.AppStart(
            sessionId = getSessionId(),
            startType = TraceEvent.AppStart.StartType.COLD
        ))
    }

    /**
     * 获取 TraceUploader 实例
     * @return TraceUploader 实例，如果未初始化则返回 null
     */
    internal val uploader: TraceUploader?
        get() = if (isInitialized()) _uploader else null
    
    /**
     * 初始化埋点系统
     */
    fun initialize(
        app: Application,
        config: TraceConfiguration
    ) {
        // 使用CAS早期拒绝重复初始化
        if (!initialized.compareAndSet(false, true)) {
            // Only the first caller flips the flag from false to true; concurrent or repeated
            // calls log and return without touching existing components.
            Logger.w(TAG, "埋点系统已经初始化，跳过重复初始化")
            return
        }
        
        // The flag is already true while these steps run, which is why dispatch and getSessionId
        // also check that their lateinit fields are assigned.
        try {
            application = app
            configuration = config
            
            // 初始化 Session Manager
            sessionManager = SessionManager()
            
            // 初始化 Activity 生命周期处理器
            autoTracker = ActivityLifecycleHandler()
            
            // 初始化 Uploader
            _uploader = TraceUploader(config)
            
            // 初始化 Dispatcher
            dispatcher = TraceDispatcher(_uploader)
            
            // 注册 Activity 生命周期回调
            app.registerActivityLifecycleCallbacks(autoTracker)
            
            // 注册应用程序级别的回调
            app.registerComponentCallbacks(autoTracker)
            
            // 启动 Session
            sessionManager.startSession()
            
            // 发送冷启动事件
            sendColdStartEvent()
            
            Logger.d(TAG, "埋点系统初始化成功")
        } catch (e: Exception) {
            // 初始化失败，重置状态
            initialized.set(false)
            // Resetting the flag before rethrowing lets a later initialize call try again.
            Logger.e(TAG, "埋点系统初始化失败", e)
            throw e
        }
    }
    
    /**
     * 是否已初始化
     */
    fun isInitialized(): Boolean = initialized.get()
    
    /**
     * 分发事件
     */
    fun dispatch(event: TraceEvent) {
        if (isInitialized() && ::dispatcher.isInitialized) {
            // dispatcher is only touched while the flag is set and it has been assigned, since it is lateinit.
            dispatcher.dispatch(event)
        } else {
            // Events sent before initialize completes or after release are logged and lost, not
            // queued.
            Logger.w(TAG, "埋点系统未初始化，事件丢弃: ${event.eventId}")
        }
    }
    
    /**
     * 获取当前页面名称
     */
    val currentPageName: String
        get() = if (isInitialized()) {
            // Gives the fully qualified class name of the activity the handler reports as current,
            // or an empty string when there is none.
            autoTracker.getCurrentActivity()?.javaClass?.name ?: ""
        } else ""
    
    /**
     * 获取当前页面 URL（如果可用）
     */
    val currentPageUrl: String
        get() = if (isInitialized()) {
            (autoTracker.getCurrentActivity() as? TracePageUrlProvider)?.tracePageUrl ?: ""
        } else ""
    
    /**
     * 获取当前 Session ID
     */
    fun getSessionId(): String = if (isInitialized() && ::sessionManager.isInitialized) {
        // The empty string covers three cases: not initialized, manager not yet assigned, and no
        // active session id.
        sessionManager.getCurrentSessionId() ?: ""
    } else ""
    
    /**
     * 释放资源
     */
    fun release() {
        // 使用CAS确保安全释放
        if (initialized.compareAndSet(true, false)) {
            // Only the caller that flips the flag from true to false runs teardown, so a second
            // release does nothing.
            try {
                application?.unregisterActivityLifecycleCallbacks(autoTracker)
                application?.unregisterComponentCallbacks(autoTracker)
                sessionManager.endSession()
                dispatcher.release()
                _uploader.release()
                
                // The lateinit components keep their references after release, but the public API
                // cannot reach them because the flag is false.
                application = null
                configuration = null
                
                Logger.d(TAG, "埋点系统已释放")
            } catch (e: Exception) {
                Logger.e(TAG, "释放埋点系统时发生错误", e)
            }
        }
    }
}
