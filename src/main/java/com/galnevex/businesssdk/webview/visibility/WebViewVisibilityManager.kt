/*
 * Tracks whether a WebView is really visible to the user and calls a boolean callback only when
 * that answer changes. startVisibilityMonitoring registers layout, attach-state and window-focus
 * listeners on the WebView, plus one page-change callback per enclosing ViewPager2. Every event
 * ends in checkAndNotifyVisibility, which runs the layered test in isWebViewActuallyVisible and
 * compares the result with the last reported state. Layout events are debounced first, using a
 * timestamp and a reusable delayed Runnable. All per-view state sits in WeakHashMaps keyed by
 * WebView or ViewPager2, and stopVisibilityMonitoring clears every WebView-keyed map, so calling
 * start again replaces the previous setup instead of adding to it.
 */
package com.galnevex.businesssdk.webview.visibility

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.galnevex.businesssdk.utils.Logger

import java.util.WeakHashMap

/**
 * WebView可见性检测管理器
 * 负责检测WebView真实可见性、监听布局变化、ViewPager场景适配
 */
internal class WebViewVisibilityManager {
    
    /**
     * LAYOUT_STABLE_DELAY is both the minimum gap between a check and the next layout-triggered
     * check and the delay of a postponed check; MAX_LAYOUT_CHANGES is compared against the count
     * read before it is incremented.
     */
    companion object {
        private const val TAG = "WebViewVisibilityManager"
        // 布局稳定延迟时间（毫秒）
        private const val LAYOUT_STABLE_DELAY = 100L
        // 最大允许的布局变化次数
        private const val MAX_LAYOUT_CHANGES = 1
    }
    
    /**
     * Last value passed to the callback; a missing entry reads as false, so a WebView counts as
     * invisible until a check reports otherwise.
     */
    private val visibilityStates = WeakHashMap<WebView, Boolean>()
    /**
     * Layout events seen since the last reset; set to 0 by restartLayoutMonitoring, by a check
     * that goes ahead and in the ViewPager2 branch.
     */
    private val layoutChangeCounts = WeakHashMap<WebView, Int>()
    /**
     * Written by every check, whatever triggered it, so focus, pager and manual checks also push
     * back the layout debounce window; a missing entry reads as 0, so the first layout event is
     * never postponed for timing.
     */
    private val lastCheckTimestamps = WeakHashMap<WebView, Long>()
    private val globalLayoutListeners = WeakHashMap<WebView, ViewTreeObserver.OnGlobalLayoutListener>()
    private val attachStateListeners = WeakHashMap<WebView, View.OnAttachStateChangeListener>()
    /**
     * Keyed by ViewPager2 rather than WebView, so all monitored WebViews inside one pager share a
     * single registered callback.
     */
    private val pageChangeCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    /**
     * Reverse index used by the shared pager callback to find which WebViews to recheck, and by
     * removeViewPagerMonitoring to tell when the last WebView leaves a pager.
     */
    private val webViewToViewPagerMap = WeakHashMap<WebView, ViewPager2>()
    /**
     * Kept because the shared pager callback has no per-WebView closure and must look up each
     * WebView's callback here.
     */
    private val visibilityCallbacks = WeakHashMap<WebView, (Boolean) -> Unit>()
    private val focusChangeListeners = WeakHashMap<WebView, ViewTreeObserver.OnWindowFocusChangeListener>()
    /**
     * One Runnable per WebView, reused so that removeCallbacks can cancel the earlier post before
     * a new one is scheduled.
     */
    private val pendingLayoutChecks = WeakHashMap<WebView, Runnable>()
    
    /**
     * 开始监控WebView可见性
     */
    fun startVisibilityMonitoring(
        webView: WebView,
        onVisibilityChanged: (Boolean) -> Unit
    ) {
        Logger.d(TAG, "开始监控WebView可见性，WebView=${webView.hashCode()}")
        // 先停止之前的监控
        stopVisibilityMonitoring(webView)
        // 初始化状态
        visibilityStates[webView] = false
        // Because the state starts as false, the immediate check at the end of this method calls
        // back only if the WebView is already visible; an invisible WebView produces no initial
        // callback.
        layoutChangeCounts[webView] = 0
        // 保存回调函数
        visibilityCallbacks[webView] = onVisibilityChanged
        // 创建GlobalLayout监听器（带防抖机制）
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout events do not check directly; they go through the timing and count
                // debounce in handleLayoutChange.
                handleLayoutChange(webView, onVisibilityChanged)
            }
        }
        // 创建AttachState监听器
        val attachStateListener = object : View.OnAttachStateChangeListener {
            // After reattach the view may report a different ViewTreeObserver, so the stored
            // listeners are added again; removing first keeps a listener from being registered
            // twice on the same observer.
            override fun onViewAttachedToWindow(v: View) {
                Logger.d(TAG, "WebView已附加到Window，重新开始布局监听")
                globalLayoutListeners[webView]?.let {
                    webView.viewTreeObserver.removeOnGlobalLayoutListener(it)
                    webView.viewTreeObserver.addOnGlobalLayoutListener(it)
                }
                focusChangeListeners[webView]?.let {
                    webView.viewTreeObserver.removeOnWindowFocusChangeListener(it)
                    webView.viewTreeObserver.addOnWindowFocusChangeListener(it)
                }
                // Resets the layout count and checks at once, so a reattached WebView that is
                // visible reports true without waiting for a layout event.
                restartLayoutMonitoring(webView, onVisibilityChanged)
                // 重新设置ViewPager监听
                setupViewPagerMonitoring(webView, onVisibilityChanged)
            }
            override fun onViewDetachedFromWindow(v: View) {
                Logger.d(TAG, "WebView已从Window移除，停止布局监听")
                // The layout, focus and ViewPager listeners are removed here and added again on
                // attach. This listener and the stored callback stay registered.
                globalLayoutListeners[webView]?.let { webView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                focusChangeListeners[webView]?.let { webView.viewTreeObserver.removeOnWindowFocusChangeListener(it) }
                removeViewPagerMonitoring(webView)
                // Reports false only if true was the last value sent, and this also stores false,
                // so the check after the next attach compares against false.
                if (visibilityStates[webView] == true) {
                    notifyVisibilityChanged(webView, false, onVisibilityChanged)
                }
            }
        }
        // 创建WindowFocus监听器
        val focusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener {
            // Focus changes check immediately without debouncing; since the visibility test
            // requires window focus, losing focus, for example to a window placed over this one,
            // turns a visible result into false.
            checkAndNotifyVisibility(webView, onVisibilityChanged)
        }
        // 保存监听器引用
        globalLayoutListeners[webView] = globalLayoutListener
        // All three listeners are stored before registration so that stopVisibilityMonitoring and
        // the attach handler can find the exact instances to remove.
        attachStateListeners[webView] = attachStateListener
        focusChangeListeners[webView] = focusChangeListener
        // 注册监听器
        webView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // This listener is added to the view itself rather than to its ViewTreeObserver, which is
        // why it keeps receiving attach events across detach and reattach.
        webView.addOnAttachStateChangeListener(attachStateListener)
        webView.viewTreeObserver.addOnWindowFocusChangeListener(focusChangeListener)
        // 设置ViewPager监听（如果WebView在ViewPager中）
        setupViewPagerMonitoring(webView, onVisibilityChanged)
        // 立即检测一次
        checkAndNotifyVisibility(webView, onVisibilityChanged)
    }
    
    /**
     * 停止监控WebView可见性
     */
    fun stopVisibilityMonitoring(webView: WebView) {
        // Safe to call for a WebView that was never monitored: each lookup returns null and the
        // map removals do nothing.
        Logger.d(TAG, "停止监控WebView可见性，WebView=${webView.hashCode()}")
        // 移除监听器
        globalLayoutListeners[webView]?.let { listener ->
            try {
                webView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            } catch (e: Exception) {
                Logger.w(TAG, "移除GlobalLayout监听器失败", e)
            }
        }
        attachStateListeners[webView]?.let { listener ->
            try {
                webView.removeOnAttachStateChangeListener(listener)
            } catch (e: Exception) {
                Logger.w(TAG, "移除AttachState监听器失败", e)
            }
        }
        focusChangeListeners.remove(webView)?.let { listener ->
            try {
                webView.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
            } catch (e: Exception) {
                Logger.w(TAG, "移除WindowFocus监听器失败", e)
            }
        }
        // Cancels any postponed check; otherwise the Runnable would still run
        // restartLayoutMonitoring after stop and write a count and state back into the maps.
        pendingLayoutChecks.remove(webView)?.let { webView.removeCallbacks(it) }
        // 移除ViewPager监听
        removeViewPagerMonitoring(webView)
        // 清理引用
        globalLayoutListeners.remove(webView)
        attachStateListeners.remove(webView)
        // Clearing the stored state means a later start begins from false again and reports a
        // visible WebView afresh.
        visibilityStates.remove(webView)
        layoutChangeCounts.remove(webView)
        lastCheckTimestamps.remove(webView)
        visibilityCallbacks.remove(webView)
    }
    
    /**
     * 手动触发可见性检查（用于外部调用）
     */
    fun checkVisibilityNow(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        Logger.d(TAG, "手动触发可见性检查，WebView=${webView.hashCode()}")
        // Uses the callback passed here, not the stored one, but compares and updates the same
        // stored state, so a change reported here is not reported again to the registered
        // callback.
        checkAndNotifyVisibility(webView, onVisibilityChanged)
    }
    
    /**
     * 专门用于ViewPager场景的可见性检查
     */
    fun checkVisibilityForViewPager(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        // Does nothing at all when the WebView has no ViewPager2 ancestor.
        val viewPager = findViewPagerForWebView(webView)
        if (viewPager != null) {
            Logger.d(TAG, "ViewPager场景特殊处理，立即检查可见性，WebView=${webView.hashCode()}")
            checkAndNotifyVisibility(webView, onVisibilityChanged)
        }
    }
    
    /**
     * 检查WebView是否可见（对外提供的查询接口）
     */
    fun isWebViewVisible(webView: WebView): Boolean {
        // Pure query: it neither updates the stored state nor calls any callback.
        return isWebViewActuallyVisible(webView)
    }
    
    /**
     * 处理布局变化（防抖机制）
     */
    private fun handleLayoutChange(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        // Wall-clock time; the difference from the last check decides whether this event is
        // postponed.
        val currentTime = System.currentTimeMillis()
        val lastCheckTime = lastCheckTimestamps[webView] ?: 0L
        // 防抖：如果距离上次检查时间太短，延后检查此次变化
        if (currentTime - lastCheckTime < LAYOUT_STABLE_DELAY) {
            scheduleLayoutCheck(webView, onVisibilityChanged)
            return
        }
        // The count read here is the value before this event; with MAX_LAYOUT_CHANGES of 1, the
        // first event after a reset (count 0) is postponed and the second one (count 1) checks at
        // once.
        val changeCount = layoutChangeCounts[webView] ?: 0
        layoutChangeCounts[webView] = changeCount + 1
        Logger.d(TAG, "WebView布局变化触发，计数: ${changeCount + 1}/$MAX_LAYOUT_CHANGES，WebView=${webView.hashCode()}")
        // 检测是否在ViewPager中，如果是则跳过防抖机制
        val isInViewPager = findViewPagerForWebView(webView) != null
        // Inside a ViewPager2, any event that passes the timing check is checked right away, so
        // page swipes are not delayed by the count rule.
        if (isInViewPager) {
            Logger.d(TAG, "ViewPager场景检测到布局变化，立即进行可见性检测")
            // ViewPager场景下立即重置计数并进行可见性检测
            layoutChangeCounts[webView] = 0
            checkAndNotifyVisibility(webView, onVisibilityChanged)
        } else {
            // 非ViewPager场景使用计数防抖
            if (changeCount >= MAX_LAYOUT_CHANGES) {
                layoutChangeCounts[webView] = 0 // 重置计数
                Logger.d(TAG, "布局稳定，开始检测可见性")
                checkAndNotifyVisibility(webView, onVisibilityChanged)
            } else {
                Logger.d(TAG, "布局变化计数: $changeCount/$MAX_LAYOUT_CHANGES，等待稳定")
                // The postponed Runnable calls restartLayoutMonitoring, which resets the count and
                // checks, so a lone layout change is still checked about 100 ms later.
                scheduleLayoutCheck(webView, onVisibilityChanged)
            }
        }
    }
    
    private fun scheduleLayoutCheck(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        // getOrPut keeps the first Runnable, so the callback it captured stays in use until
        // stopVisibilityMonitoring removes the entry.
        val check = pendingLayoutChecks.getOrPut(webView) {
            Runnable { restartLayoutMonitoring(webView, onVisibilityChanged) }
        }
        // Cancelling before posting restarts the delay, so a burst of layout events gives one
        // check about 100 ms after the last event of the burst.
        webView.removeCallbacks(check)
        webView.postDelayed(check, LAYOUT_STABLE_DELAY)
    }
    
    /**
     * 重新开始布局监听
     */
    private fun restartLayoutMonitoring(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        // Resetting here means the next layout event after this check starts the count from zero.
        layoutChangeCounts[webView] = 0
        checkAndNotifyVisibility(webView, onVisibilityChanged)
    }
    
    /**
     * 检查并通知可见性变化
     */
    private fun checkAndNotifyVisibility(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        // The timestamp is written before the test is run, on every path, and handleLayoutChange
        // measures its debounce from it.
        lastCheckTimestamps[webView] = System.currentTimeMillis()
        val currentVisible = isWebViewActuallyVisible(webView)
        val previousVisible = visibilityStates[webView] ?: false
        Logger.d(TAG, "可见性检测结果: 当前=$currentVisible, 上次=$previousVisible，WebView=${webView.hashCode()}")
        // The callback runs only when the result differs from the stored value, so repeated equal
        // results stay silent.
        if (currentVisible != previousVisible) {
            Logger.d(TAG, "WebView可见性变化检测: $previousVisible -> $currentVisible，WebView=${webView.hashCode()}")
            notifyVisibilityChanged(webView, currentVisible, onVisibilityChanged)
        } else {
            Logger.d(TAG, "WebView可见性无变化，保持 $currentVisible")
        }
    }
    
    /**
     * 检测WebView是否真正可见
     * 综合多个指标判断：attached状态、visibility、alpha、window、面积比例、窗口焦点、父View层级
     */
    private fun isWebViewActuallyVisible(webView: WebView): Boolean {
        // Tests run from cheapest to most costly and return false at the first failure; any
        // exception also gives false.
        return try {
            // 1. 基础检查：是否附加到窗口
            if (!webView.isAttachedToWindow) {
                Logger.d(TAG, "❌ WebView未attach到窗口")
                return false
            }
            // 2. Visibility检查
            if (webView.visibility != View.VISIBLE) {
                Logger.d(TAG, "❌ WebView visibility != VISIBLE (${webView.visibility})")
                return false
            }
            // 3. Alpha检查（完全透明视为不可见）
            if (webView.alpha <= 0.01f) {
                Logger.d(TAG, "❌ WebView透明度过低: ${webView.alpha}")
                return false
            }
            // 4. 尺寸检查
            val width = webView.width
            val height = webView.height
            // A view that has not been laid out has a width or height of 0 and is rejected here,
            // which also keeps the area division below from dividing by zero.
            if (width <= 0 || height <= 0) {
                Logger.d(TAG, "❌ WebView尺寸无效: ${width}x${height}")
                return false
            }
            // 5. 检查父View的可见性（额外保护）
            if (!isParentHierarchyVisible(webView)) {
                Logger.d(TAG, "❌ WebView的父View层级不可见")
                return false
            }
            // 6. 检查Window焦点状态
            val hasWindowFocus = webView.hasWindowFocus()
            Logger.d(TAG, "🔍 Window焦点状态: $hasWindowFocus")
            if (!hasWindowFocus) {
                Logger.d(TAG, "❌ Window未获得焦点，判定为不可见")
                return false
            }
            // 7. 检查WebView是否在屏幕上可见
            val visibleRect = Rect()
            // getGlobalVisibleRect returns false when the view is fully clipped, and it fills the
            // rect with the part that is not clipped; both results are used below.
            val isVisibleOnScreen = webView.getGlobalVisibleRect(visibleRect)
            // 8. 检测ViewPager场景并进行特殊处理（在计算之前）
            val viewPager = findViewPagerForWebView(webView)
            // With a ViewPager2 ancestor the page-aware test decides alone, and the plain area
            // test below is skipped.
            if (viewPager != null) {
                Logger.d(TAG, "🔍 检测到ViewPager场景，ViewPager=${viewPager.hashCode()}")
                return isWebViewVisibleInViewPager(webView, viewPager, visibleRect, isVisibleOnScreen)
            }
            if (isVisibleOnScreen && !visibleRect.isEmpty) {
                // 9. 计算可见区域面积占比
                val visibleArea = visibleRect.width() * visibleRect.height()
                val totalArea = width * height
                val visibilityRatio = if (totalArea > 0) visibleArea.toFloat() / totalArea else 0f
                // 10. 可见比例阈值设为0.1f（10%）
                val ratioThreshold = 0.1f
                val isVisible = visibilityRatio >= ratioThreshold
                val status = if (isVisible) "✅" else "❌"
                Logger.d(TAG, buildString {
                    append("$status WebView可见性检测详情 - ")
                    append("可见区域: ${visibleRect.width()}x${visibleRect.height()} = $visibleArea, ")
                    append("总区域: ${width}x${height} = $totalArea, ")
                    append("可见比例: ${String.format("%.2f", visibilityRatio * 100)}%, ")
                    append("透明度: ${webView.alpha}, ")
                    append("判定: ${if (isVisible) "可见" else "不可见"}")
                })
                isVisible
            } else {
                Logger.d(TAG, "❌ WebView不在屏幕可见区域内 (isVisibleOnScreen=$isVisibleOnScreen, isEmpty=${visibleRect.isEmpty})")
                false
            }
        } catch (e: Exception) {
            Logger.w(TAG, "检测WebView可见性失败", e)
            false
        }
    }
    
    /**
     * 检查父View层级是否可见
     */
    private fun isParentHierarchyVisible(view: View): Boolean {
        // Starts from the direct parent; the WebView's own visibility and alpha are tested by the
        // caller.
        var currentParent: ViewParent? = view.parent
        // The loop ends at the first non-View parent, which is the window root. The ViewPager2
        // and its ancestors are checked for visibility and alpha as well.
        while (currentParent is View) {
            val parentView = currentParent
            if (parentView.visibility != View.VISIBLE) {
                Logger.d(TAG, "父View不可见: ${parentView.javaClass.simpleName} (visibility=${parentView.visibility})")
                return false
            }
            if (parentView.alpha <= 0.01f) {
                Logger.d(TAG, "父View透明度过低: ${parentView.javaClass.simpleName} (alpha=${parentView.alpha})")
                return false
            }
            // 遇到ViewPager2时继续检查其上层容器
            if (parentView is ViewPager2) {
                Logger.d(TAG, "遇到ViewPager2父容器，继续检查其上层容器")
                // 页面选择交给专门的方法处理，这里继续检查ViewPager2的上层容器
                return isParentHierarchyVisible(parentView)
            }
            currentParent = parentView.parent
        }
        return true
    }
    
    /**
     * ViewPager场景下的可见性检测
     * 主要检查WebView是否在当前选中的页面中
     */
    private fun isWebViewVisibleInViewPager(
        webView: WebView,
        viewPager: ViewPager2,
        visibleRect: Rect,
        isVisibleOnScreen: Boolean
    ): Boolean {
        return try {
            // 1. 判断WebView所在页面是否为ViewPager当前页面
            val currentItem = viewPager.currentItem
            Logger.d(TAG, "🔍 ViewPager当前页面: position=$currentItem")
            // A result of -1 means the page could not be found; the current-page test is then
            // skipped and the geometry tests decide.
            val fragmentPosition = findFragmentPositionInViewPager(webView, viewPager)
            if (fragmentPosition >= 0) {
                // Example: a preloaded page at position 2 while currentItem is 1 returns false
                // here, even if its rect would pass the area test.
                val isCurrentPage = fragmentPosition == currentItem
                Logger.d(TAG, "🔍 WebView所在Fragment位置: $fragmentPosition, 是否当前页: $isCurrentPage")
                if (!isCurrentPage) {
                    Logger.d(TAG, "❌ WebView不在当前显示的ViewPager页面，判定为不可见（预加载页面）")
                    return false
                }
            }
            // 2. 几何检测：计算可见区域面积占比
            if (isVisibleOnScreen && !visibleRect.isEmpty) {
                val visibleArea = visibleRect.width() * visibleRect.height()
                val totalArea = webView.width * webView.height
                val visibilityRatio = if (totalArea > 0) visibleArea.toFloat() / totalArea else 0f
                // ViewPager场景下可见比例阈值设为0.1f（10%）
                val ratioThreshold = 0.1f
                Logger.d(TAG, "🔍 ViewPager几何检测 - 可见区域: ${visibleRect.width()}x${visibleRect.height()} = $visibleArea, 总区域: ${webView.width}x${webView.height} = $totalArea, 可见比例: ${String.format("%.2f", visibilityRatio * 100)}%")
                if (visibilityRatio >= ratioThreshold) {
                    Logger.d(TAG, "✅ ViewPager几何检测通过，可见比例: ${String.format("%.2f", visibilityRatio * 100)}%")
                    return true
                }
                Logger.d(TAG, "❌ ViewPager几何检测未通过，可见比例不足: ${String.format("%.2f", visibilityRatio * 100)}% < 10.0%")
            } else {
                Logger.d(TAG, "❌ ViewPager几何检测失败: isVisibleOnScreen=$isVisibleOnScreen, rect.isEmpty=${visibleRect.isEmpty}")
            }
            // 3. 通过WebView在屏幕上的位置与ViewPager可见区域的重叠判断
            val viewPagerRect = Rect()
            // This fallback compares the overlapping area in both directions. For example, with
            // the WebView at [540, 1620] and the ViewPager2 at [0, 1080] horizontally and full
            // vertical overlap, the overlap is 50%, which passes.
            if (viewPager.getGlobalVisibleRect(viewPagerRect)) {
                // 检查WebView是否与ViewPager的可见区域有显著重叠
                val webViewLocation = IntArray(2)
                // The overlap is measured from the WebView's full on-screen box, not from its
                // clipped rect, against the pager's visible rect.
                webView.getLocationOnScreen(webViewLocation)
                val webViewLeft = webViewLocation[0]
                val webViewRight = webViewLeft + webView.width
                val webViewTop = webViewLocation[1]
                val webViewBottom = webViewTop + webView.height
                val vpLeft = viewPagerRect.left
                val vpRight = viewPagerRect.right
                // 计算WebView在ViewPager可见区域内的重叠宽度
                val overlapLeft = maxOf(webViewLeft, vpLeft)
                val overlapRight = minOf(webViewRight, vpRight)
                val overlapWidth = maxOf(0, overlapRight - overlapLeft)
                // Vertical overlap is clamped at 0 like the horizontal one, so boxes that do not
                // meet give a ratio of 0.
                val overlapHeight = maxOf(0, minOf(webViewBottom, viewPagerRect.bottom) - maxOf(webViewTop, viewPagerRect.top))
                // 重叠比例（阈值10%）
                val overlapRatio = if (webView.width > 0 && webView.height > 0) (overlapWidth.toFloat() * overlapHeight) / (webView.width.toFloat() * webView.height) else 0f
                Logger.d(TAG, "🔍 ViewPager位置检测 - WebView位置: [$webViewLeft, $webViewRight], ViewPager可见区域: [$vpLeft, $vpRight], 重叠宽度: $overlapWidth, 重叠比例: ${String.format("%.2f", overlapRatio * 100)}%")
                if (overlapRatio >= 0.1f) {
                    Logger.d(TAG, "✅ ViewPager位置检测通过，重叠比例: ${String.format("%.2f", overlapRatio * 100)}%")
                    return true
                }
                Logger.d(TAG, "❌ ViewPager位置检测未通过，重叠比例不足: ${String.format("%.2f", overlapRatio * 100)}% < 10.0%")
            } else {
                Logger.d(TAG, "❌ 无法获取ViewPager的全局可见矩形")
            }
            // 4. 以上检测均未通过
            Logger.d(TAG, "❌ ViewPager中WebView最终判定为不可见")
            false
        } catch (e: Exception) {
            Logger.w(TAG, "ViewPager场景下检测WebView可见性失败", e)
            false
        }
    }
    
    /**
     * 查找WebView所在Fragment的位置
     */
    private fun findFragmentPositionInViewPager(webView: WebView, viewPager: ViewPager2): Int {
        try {
            // 向上查找直到ViewPager（结果未使用）
            var directChild = webView.parent
            while (directChild != null && directChild != viewPager) {
                directChild = directChild.parent
            }
            // 逐级向上，通过RecyclerView的ViewHolder获取所在页面位置
            var parent = webView.parent
            // Walks upward from the WebView's parent, asking at each ViewGroup ancestor which page
            // ViewHolder contains it, until the pager or the root is reached.
            while (parent != null && parent != viewPager) {
                if (parent is ViewGroup) {
                    try {
                        val recyclerView = findRecyclerViewInViewPager(viewPager)
                        if (recyclerView != null) {
                            // findContainingViewHolder gives null for an ancestor above the
                            // RecyclerView's item views, and the walk then moves further up.
                            val viewHolder = recyclerView.findContainingViewHolder(parent)
                            if (viewHolder != null) {
                                val position = viewHolder.adapterPosition
                                // adapterPosition can be negative while an adapter update is
                                // pending; that ancestor is skipped rather than returned.
                                if (position >= 0) {
                                    return position
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.w(TAG, "从RecyclerView获取ViewHolder位置失败", e)
                    }
                }
                parent = parent.parent
            }
        } catch (e: Exception) {
            Logger.w(TAG, "查找Fragment位置失败", e)
        }
        // -1 is returned when no ancestor gave a position or when the lookup threw an exception.
        return -1
    }
    
    /**
     * Returns the first direct child that is a RecyclerView, which in ViewPager2 is the list that
     * holds the pages, or null if there is none.
     */
    private fun findRecyclerViewInViewPager(viewPager: ViewPager2): RecyclerView? {
        return try {
            val childCount = viewPager.childCount
            for (i in 0 until childCount) {
                val child = viewPager.getChildAt(i)
                if (child is RecyclerView) {
                    return child
                }
            }
            null
        } catch (e: Exception) {
            Logger.w(TAG, "查找RecyclerView失败", e)
            null
        }
    }
    
    /**
     * 查找WebView所在的ViewPager2
     */
    private fun findViewPagerForWebView(webView: WebView): ViewPager2? {
        return try {
            var parent: ViewParent? = webView.parent
            // Returns the nearest ViewPager2 ancestor, so with nested pagers the innermost one is
            // used; the walk ends when a parent is null.
            while (parent != null) {
                if (parent is ViewPager2) {
                    return parent
                }
                parent = parent.parent
            }
            null
        } catch (e: Exception) {
            Logger.w(TAG, "查找ViewPager失败", e)
            null
        }
    }
    
    /**
     * 通知可见性变化
     */
    private fun notifyVisibilityChanged(
        webView: WebView,
        newVisibility: Boolean,
        onVisibilityChanged: (Boolean) -> Unit
    ) {
        // The state is stored before the callback runs, so a check started from inside the
        // callback compares against the new value.
        visibilityStates[webView] = newVisibility
        onVisibilityChanged(newVisibility)
    }
    
    /**
     * 设置ViewPager监听器（如果需要）
     */
    private fun setupViewPagerMonitoring(webView: WebView, onVisibilityChanged: (Boolean) -> Unit) {
        try {
            // 查找WebView所在的ViewPager2
            val viewPager = findViewPagerForWebView(webView)
            if (viewPager != null) {
                Logger.d(TAG, "检测到WebView在ViewPager中，设置页面切换监听，ViewPager=${viewPager.hashCode()}")
                // 记录WebView与ViewPager的映射关系
                webViewToViewPagerMap[webView] = viewPager
                // 如果还没有为这个ViewPager设置回调，则创建一个
                if (!pageChangeCallbacks.containsKey(viewPager)) {
                    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            // ViewPager2滚动结束时触发可见性检测
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                Logger.d(TAG, "ViewPager滚动结束，触发WebView可见性检测")
                                // 检查all WebView，不仅仅是当前调用者
                                checkAllWebViewsInViewPager(viewPager)
                            }
                        }
                        // A swipe can fire both onPageSelected and the idle state; the second
                        // check finds no change and calls nothing.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // 页面切换完成时触发可见性检测
                            Logger.d(TAG, "ViewPager页面切换到position=$position，触发WebView可见性检测")
                            // 检查all WebView，不仅仅是当前调用者
                            checkAllWebViewsInViewPager(viewPager)
                        }
                    }
                    pageChangeCallbacks[viewPager] = pageChangeCallback
                    // 添加监听器
                    viewPager.registerOnPageChangeCallback(pageChangeCallback)
                    Logger.d(TAG, "ViewPager页面切换监听已注册，ViewPager=${viewPager.hashCode()}")
                }
            } else {
                Logger.d(TAG, "WebView不在ViewPager中，无需设置页面切换监听")
            }
        } catch (e: Exception) {
            Logger.w(TAG, "设置ViewPager监听失败", e)
        }
    }
    
    /**
     * 检查ViewPager中所有WebView的可见性
     */
    private fun checkAllWebViewsInViewPager(viewPager: ViewPager2) {
        try {
            // Matching entries are copied to a list first, so a callback that stops monitoring,
            // and so removes entries, does not change the map while it is being iterated.
            val webViewsToCheck = mutableListOf<Map.Entry<WebView, ViewPager2>>()
            // 找出所有关联到此ViewPager的WebView
            for (entry in webViewToViewPagerMap.entries) {
                if (entry.value == viewPager) {
                    webViewsToCheck.add(entry)
                }
            }
            // 检查每个WebView的可见性
            for ((webView, _) in webViewsToCheck) {
                // A WebView without a stored callback is skipped.
                visibilityCallbacks[webView]?.let { callback ->
                    Logger.d(TAG, "检查ViewPager中的WebView可见性，WebView=${webView.hashCode()}")
                    checkAndNotifyVisibility(webView, callback)
                }
            }
        } catch (e: Exception) {
            Logger.w(TAG, "检查ViewPager中的WebView失败", e)
        }
    }
    
    /**
     * 移除ViewPager监听器
     */
    private fun removeViewPagerMonitoring(webView: WebView) {
        try {
            // 从映射关系中移除
            val viewPager = webViewToViewPagerMap.remove(webView)
            if (viewPager != null) {
                // 检查是否还有其他WebView使用同一个ViewPager
                val hasOtherWebViews = webViewToViewPagerMap.values.any { it == viewPager }
                if (!hasOtherWebViews) {
                    // 如果没有其他WebView使用，则移除监听器
                    pageChangeCallbacks.remove(viewPager)?.let { callback ->
                        viewPager.unregisterOnPageChangeCallback(callback)
                        Logger.d(TAG, "ViewPager页面切换监听已移除，ViewPager=${viewPager.hashCode()}")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.w(TAG, "移除ViewPager监听失败", e)
        }
    }
}
