/*
 * Shows, hides and queries the floating mini player by fetching the view from
 * XMMiniPlayerView.getInstance for the given activity on every call and acting on it. Before
 * showing, the SDK must be initialized; the view then gets the SDK's audio service, is enabled and
 * is shown. Hiding disables the view and then hides it, without checking the SDK. Exceptions from
 * any step are logged and turned into false or a no-op instead of propagating.
 */
package com.galnevex.businesssdk.view.mini

import android.app.Activity
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.service.FloatingPlayerProvider
import com.galnevex.businesssdk.utils.Logger

/**
 * 悬浮窗播放器提供者实现
 * 实现 FloatingPlayerProvider 接口，提供自定义的悬浮窗播放器显示功能
 */
class XMMiniPlayerProvider : FloatingPlayerProvider {
    
    private val TAG = "XMMiniPlayerProvider"
    
    /**
     * 显示自定义悬浮窗播放器
     */
    override fun showFloatingPlayer(activity: Activity): Boolean {
        return try {
            // The view is fetched before the init check, so an exception from getInstance is also
            // caught below and reported as false.
            val miniPlayerView = XMMiniPlayerView.getInstance(activity)
            
            // SDK 未初始化时无法获取音频服务
            if (!BusinessSDK.isInitialized()) {
                Logger.e(TAG, "BusinessSDK not initialized")
                return false
            }
            // The audio service is passed on every show call, so the view gets whatever service
            // the SDK holds at that moment.
            miniPlayerView.setAudioService(BusinessSDK.getInstance().audioService)
            
            // 确保组件已启用
            miniPlayerView.isEnabled = true
            
            // 显示悬浮窗
            val result = miniPlayerView.show(activity)
            
            Logger.d(TAG, "显示悬浮窗结果: $result")
            // The view's own show result is passed back unchanged to the caller.
            result
        } catch (e: Exception) {
            Logger.e(TAG, "显示悬浮窗失败", e)
            false
        }
    }
    
    /**
     * 隐藏自定义悬浮窗播放器
     */
    override fun hideFloatingPlayer(activity: Activity) {
        try {
            val miniPlayerView = XMMiniPlayerView.getInstance(activity)
            
            // 禁用组件
            miniPlayerView.isEnabled = false
            
            // 隐藏悬浮窗
            miniPlayerView.hide()
            
            Logger.d(TAG, "隐藏悬浮窗成功")
        } catch (e: Exception) {
            Logger.e(TAG, "隐藏悬浮窗失败", e)
        }
    }
    
    /**
     * 检查自定义悬浮窗播放器是否正在显示
     */
    override fun isFloatingPlayerShowing(activity: Activity): Boolean {
        return try {
            val miniPlayerView = XMMiniPlayerView.getInstance(activity)
            // Any failure while querying counts as not showing.
            miniPlayerView.isShowing()
        } catch (e: Exception) {
            Logger.e(TAG, "检查悬浮窗状态失败", e)
            false
        }
    }
}
