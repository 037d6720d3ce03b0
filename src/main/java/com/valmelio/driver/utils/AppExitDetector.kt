/*
 * Works out why the app's previous process ended and reports that exit at the next launch. All
 * markers live in one preference file. resetState writes a fresh alive record at startup,
 * heartbeat updates the last uptime and foreground flag, and markUserKilled, markCrash and the
 * ON_STOP observer store a close time and session id. checkAndReset must run before anything else
 * overwrites those markers: it reads them, resets, then tests reboot, update, user kill, crash,
 * the platform's exit records and the last heartbeat, in that order. uploadCloseLog reads the
 * stored close time and session id once, then clears them and posts a delayed report.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.app.Application
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.net.NetManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppExitDetector {

    // ======================== SP Keys ========================
    private const val PREFS_NAME = "app_exit_state"
    private const val KEY_WAS_ALIVE = "was_alive"
    private const val KEY_EXIT_REASON = "exit_reason"
    /**
     * Uptime at the last heartbeat or reset; a smaller uptime at the next launch means the clock
     * restarted with the device.
     */
    private const val KEY_LAST_ELAPSED = "last_elapsed"
    private const val KEY_WAS_FOREGROUND = "was_foreground"
    private const val KEY_USER_KILLED_TIME = "user_killed_time"
    private const val KEY_PROCESS_START_TIME = "process_start_time"
    /**
     * Boot instant estimated as wall time minus uptime, compared in checkAndReset with the
     * 5-minute tolerance below.
     */
    private const val KEY_LAST_BOOT_TIME = "last_boot_time"
    private const val KEY_LAST_VERSION_CODE = "last_version_code"
    /**
     * Formatted "yyyy-MM-dd HH:mm:ss" string that uploadCloseLog sends as closeTime.
     */
    private const val KEY_CLOSE_TIME = "close_time"
    private const val KEY_CLOSE_SESSION_ID = "close_session_id"

    private const val KEY_ORDER_NUMBER_CODE = "order_number"
    private const val REBOOT_BOOT_TIME_THRESHOLD_MS = 5L * 60 * 1000 // 5分钟容差

    // ======================== exit_reason 存储值 ========================
    private const val REASON_NONE = 0
    /**
     * Only 0, 2 and 3 are ever written, and 2 and 3 are always paired with was_alive=false.
     */
    private const val REASON_USER_KILLED = 2
    private const val REASON_CRASH = 3

    /**
     * Started-but-not-stopped activities as counted by the lifecycle tracker; decrements stop at
     * zero.
     */
    var foregroundCount = 0

    // ==================== 枚举 ====================

    enum class ExitReason {
        FIRST_LAUNCH, USER_KILLED, CRASH,
        SYSTEM_KILLED_BG, SYSTEM_KILLED_FG,
        AFTER_REBOOT, AFTER_UPDATE, UNKNOWN
    }

    // ==================== 启动时检测 ====================

    fun checkAndReset(context: Context): ExitReason {
        // Every marker is read before resetState overwrites it, so the checks below see the
        // previous process's values.
        val prefs = prefs(context)
        val wasAlive = prefs.getBoolean(KEY_WAS_ALIVE, false)
        val exitReason = prefs.getInt(KEY_EXIT_REASON, REASON_NONE)
        val lastElapsed = prefs.getLong(KEY_LAST_ELAPSED, 0L)
        val wasForeground = prefs.getBoolean(KEY_WAS_FOREGROUND, false)
        val lastProcessStart = prefs.getLong(KEY_PROCESS_START_TIME, 0L)
        val lastBootTime = prefs.getLong(KEY_LAST_BOOT_TIME, 0L)
        val lastVersion = prefs.getLong(KEY_LAST_VERSION_CODE, 0L)

        // 立即重置（新进程即将开始）
        resetState(context)

        // Only default values give this pair, because resetState always stores was_alive=true and
        // both mark methods store a non-zero reason. It means no marker was ever written.
        if (!wasAlive && exitReason == REASON_NONE) {
            return ExitReason.FIRST_LAUNCH
        }

        val nowElapsed = SystemClock.elapsedRealtime()
        // Example: wall time 10,000,000 minus uptime 3,600,000 gives a boot instant of 6,400,000.
        val nowBootTime = System.currentTimeMillis() - nowElapsed

        // 优先级1：重启
        if ((lastElapsed > 0 && nowElapsed < lastElapsed) ||
            (lastBootTime > 0 && nowBootTime > lastBootTime + REBOOT_BOOT_TIME_THRESHOLD_MS)
        ) {
            // Example: the last run recorded uptime 900,000 and the new uptime is 40,000, so
            // 40,000 < 900,000 flags a reboot. A boot instant more than 5 minutes past the stored
            // one also counts, while smaller shifts do not.
            return ExitReason.AFTER_REBOOT
        }

        // 优先级2：APP更新
        val currentVersion = getCurrentVersionCode(context)
        // A stored code of 0, from a failed lookup, skips this comparison.
        if (lastVersion > 0 && currentVersion != lastVersion) {
            return ExitReason.AFTER_UPDATE
        }
        // On Android 14+ the platform exit record can report a package update that the version
        // comparison misses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (isPackageUpdated(context, lastProcessStart)) {
                return ExitReason.AFTER_UPDATE
            }
        }

        // 优先级3：用户手动
        if (exitReason == REASON_USER_KILLED) {
            // Reached only after the reboot and update checks, so a swipe followed by a reboot
            // reports AFTER_REBOOT.
            return ExitReason.USER_KILLED
        }

        // 优先级4：崩溃已标记
        if (exitReason == REASON_CRASH) {
            return ExitReason.CRASH
        }

        // 优先级5：系统退出信息兜底
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Platform records are consulted only when no mark method left a reason; a null result
            // falls through to the heartbeat state.
            val sysReason = resolveFromSystem(context, lastProcessStart, wasForeground)
            if (sysReason != null) return sysReason
        }

        // 优先级6：心跳兜底
        if (wasAlive) {
            // With no marker and no usable record, the last heartbeat's foreground flag picks
            // between the two system-kill reasons.
            return if (wasForeground) ExitReason.SYSTEM_KILLED_FG
            else ExitReason.SYSTEM_KILLED_BG
        }

        // 无法判断退出原因
        return ExitReason.UNKNOWN
    }

    // ======================== 系统信息查询 ========================

    @RequiresApi(Build.VERSION_CODES.R)
    private fun resolveFromSystem(
        context: Context, lastProcessStart: Long, wasForeground: Boolean
    ): ExitReason? {
        val am = context.getSystemService(ActivityManager::class.java) ?: return null
        // Asks for at most one record: the newest exit of this package.
        val infos = am.getHistoricalProcessExitReasons(context.packageName, 0, 1)

        val exitInfo = infos.firstOrNull() ?: return null
        // A record stamped at or before the previous process start belongs to an earlier run. For
        // example, start 5,000 and record 4,800 returns null.
        if (lastProcessStart > 0L && exitInfo.timestamp <= lastProcessStart) return null

        // Android 14 细化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // A user-requested stop is checked before the shared mapping below.
            val r = resolveApi34(exitInfo)
            if (r != null) return r
        }

        // Reasons not listed yield null, leaving the decision to the heartbeat fallback in
        // checkAndReset.
        return when (exitInfo.reason) {
            ApplicationExitInfo.REASON_CRASH,
            ApplicationExitInfo.REASON_CRASH_NATIVE,
            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> ExitReason.CRASH

            // Resource-driven kills take their foreground or background label from the last
            // heartbeat.
            ApplicationExitInfo.REASON_LOW_MEMORY,
            ApplicationExitInfo.REASON_PERMISSION_CHANGE,
            ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> if (wasForeground) ExitReason.SYSTEM_KILLED_FG
            else ExitReason.SYSTEM_KILLED_BG

            ApplicationExitInfo.REASON_SIGNALED -> when (exitInfo.status) {
                // SIGABRT, SIGBUS, SIGFPE, SIGSEGV
                6, 7, 8, 11 -> ExitReason.CRASH
                // SIGKILL
                9 -> if (wasForeground) ExitReason.SYSTEM_KILLED_FG else ExitReason.SYSTEM_KILLED_BG
                else -> ExitReason.UNKNOWN
            }

            // ANR is always reported as a foreground kill, whatever the heartbeat recorded.
            ApplicationExitInfo.REASON_ANR -> ExitReason.SYSTEM_KILLED_FG

            else -> null
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun resolveApi34(info: ApplicationExitInfo): ExitReason? {
        return when (info.reason) {
            // Only a user-requested stop is mapped; every other reason returns null and
            // resolveFromSystem continues.
            ApplicationExitInfo.REASON_USER_REQUESTED -> ExitReason.USER_KILLED
            else -> null
        }
    }

    // ======================== 状态管理 ========================

    @RequiresApi(Build.VERSION_CODES.R)
    private fun isPackageUpdated(context: Context, lastProcessStart: Long): Boolean {
        val am = context.getSystemService(ActivityManager::class.java) ?: return false
        // Uses the same newest-record query and timestamp filter as resolveFromSystem, so both
        // judge the same record.
        val infos = am.getHistoricalProcessExitReasons(context.packageName, 0, 1)
        val exitInfo = infos.firstOrNull() ?: return false
        if (lastProcessStart > 0L && exitInfo.timestamp <= lastProcessStart) return false
        return exitInfo.reason == ApplicationExitInfo.REASON_PACKAGE_UPDATED
    }

    private fun resetState(context: Context) {
        // Close time and session id are left untouched, so uploadCloseLog can still read the
        // previous run's values after this reset.
        val p = prefs(context)
        // Starts the run alive with no reason. Only markUserKilled or markCrash change these, so
        // otherwise the next launch relies on platform records and the heartbeat.
        p.put(KEY_WAS_ALIVE, true)
        p.put(KEY_EXIT_REASON, REASON_NONE)
        // Uptime, start time, boot instant and version code are captured now, so the next launch
        // can compare against this run.
        p.put(KEY_LAST_ELAPSED, SystemClock.elapsedRealtime())
        p.put(KEY_WAS_FOREGROUND, false)
        p.put(KEY_PROCESS_START_TIME, System.currentTimeMillis())
        p.put(KEY_LAST_BOOT_TIME, System.currentTimeMillis() - SystemClock.elapsedRealtime())
        p.put(KEY_LAST_VERSION_CODE, getCurrentVersionCode(context))
        p.sync()
    }

    // ======================== 状态写入 ========================

    fun heartbeat(context: Context) {
        // Writes only when the count is exactly 1 (foreground) or 0 (background); with two or more
        // started activities it returns without writing.
        var isFront: Boolean? = if (foregroundCount == 1) true else null
        if (foregroundCount == 0) {
            isFront = false
        }
        if (isFront == null) return
        val p = prefs(context)
        p.put(KEY_LAST_ELAPSED, SystemClock.elapsedRealtime())
        p.put(KEY_WAS_FOREGROUND, isFront)
        // A move to background stamps the close time that uploadCloseLog reports. A later
        // foreground heartbeat leaves that time in place.
        if (!isFront){
            LogUtils.d("update time" + currentTimeStr())
            p.put(KEY_CLOSE_TIME, currentTimeStr())
        }
        p.sync()
    }

    fun saveOrderNumber(context: Context, orderNumber: String) {
        val p = prefs(context)
        p.put(KEY_ORDER_NUMBER_CODE, orderNumber)
        p.sync()
    }

    fun deleteOrderNumber(context: Context) {
        val p = prefs(context)
        p.remove(KEY_ORDER_NUMBER_CODE)
        p.sync()
    }

    /** 用户从最近任务划掉APP时调用 */
    fun markUserKilled(context: Context) {
        val p = prefs(context)
        // was_alive=false with reason 2 yields USER_KILLED at the next launch, unless a reboot or
        // update is detected first.
        p.put(KEY_WAS_ALIVE, false)
        p.put(KEY_EXIT_REASON, REASON_USER_KILLED)
        p.put(KEY_USER_KILLED_TIME, System.currentTimeMillis())
        p.put(KEY_CLOSE_TIME, currentTimeStr())
        // Session id at kill time lets uploadCloseLog attach its track event to that session.
        p.put(KEY_CLOSE_SESSION_ID, TrackLogUtils.getCurrentSessionId(context))
        p.sync()
    }

    fun getLastUserKilledTime(context: Context): Long {
        // Returns 0 if markUserKilled never ran; resetState does not clear this value.
        return prefs(context).getLong(KEY_USER_KILLED_TIME, 0L)
    }

    /** 捕获未处理异常时调用 */
    fun markCrash(context: Context) {
        val p = prefs(context)
        // Reason 3 yields CRASH at the next launch, unless a reboot or update takes priority.
        p.put(KEY_WAS_ALIVE, false)
        p.put(KEY_EXIT_REASON, REASON_CRASH)
        p.put(KEY_CLOSE_TIME, currentTimeStr())
        p.put(KEY_CLOSE_SESSION_ID, TrackLogUtils.getCurrentSessionId(context))
        p.sync()
    }

    // ======================== 工具 ========================

    private fun prefs(context: Context) =
        SharedPreferencesUtils(context.applicationContext, PREFS_NAME)

    private fun getCurrentVersionCode(context: Context): Long {
        return try {
            val pm = context.packageManager
            // longVersionCode exists from Android P; older releases widen the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pm.getPackageInfo(context.packageName, 0).longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(context.packageName, 0).versionCode.toLong()
            }
        } catch (e: Exception) {
            // Zero disables the version comparison at the next launch.
            0L
        }
    }

    // ======================== uploadCloseLog 入口 ========================
    fun uploadCloseLog(context: Context, reason: ExitReason) {
        // Scene and track labels are chosen per reason. CRASH and SYSTEM_KILLED_FG share the
        // background system-kill labels, and the remaining reasons only log.
        var sceneType = ""
        var trackReason = ""
        when (reason) {
            ExitReason.USER_KILLED -> {
                sceneType = "用户主动关闭APP"
                trackReason = "manual_kill_background"
                LogUtils.i("AppExitDetector", "user killed from recents")
            }
            ExitReason.SYSTEM_KILLED_BG -> {
                sceneType = "系统杀死APP"
                trackReason = "system_kill_background"
                LogUtils.i("AppExitDetector", "system killed in background")
            }
            ExitReason.CRASH -> {
                sceneType = "系统杀死APP"
                trackReason = "system_kill_background"
                LogUtils.i("AppExitDetector", "crashed on last run")
            }
            ExitReason.SYSTEM_KILLED_FG -> {
                sceneType = "系统杀死APP"
                trackReason = "system_kill_background"
                LogUtils.i("AppExitDetector", "system killed in foreground (OOM or ANR)")
            }
            ExitReason.FIRST_LAUNCH -> LogUtils.i("AppExitDetector", "first launch ever")
            ExitReason.AFTER_REBOOT -> LogUtils.i("AppExitDetector", "device rebooted since last run")
            ExitReason.AFTER_UPDATE -> LogUtils.i("AppExitDetector", "app updated or reinstalled")
            // UNKNOWN sets no labels, yet it still reaches the delayed upload when a driver code
            // and close time exist. It matches neither track-event branch.
            ExitReason.UNKNOWN -> LogUtils.i("AppExitDetector", "reason=${reason.name}")
        }

        // 跳过首次启动、开机和更新场景，不上传退出日志
        if (reason == ExitReason.FIRST_LAUNCH || reason == ExitReason.AFTER_REBOOT || reason == ExitReason.AFTER_UPDATE) {
            // Clears the close markers here too, so a later exit cannot report this run's stale
            // values.
            prefs(context).apply { remove(KEY_CLOSE_TIME); remove(KEY_CLOSE_SESSION_ID); sync() }
            return
        }

        val p = prefs(context)
        // Without a driver code or a close time, both the upload and the track event are skipped.
        val driverCode = UserCacheManger.getInstance().getDriverCode()
        val closeTime = p.getString(KEY_CLOSE_TIME, "") ?: ""
        // 读取退出时记录的 sessionId
        val closeSessionId = p.getString(KEY_CLOSE_SESSION_ID, "") ?: ""
        // Read once per launch; cleared so a later exit without its own record does not reuse them.
        p.remove(KEY_CLOSE_TIME)
        p.remove(KEY_CLOSE_SESSION_ID)
        p.sync()

        // driverCode 或 closeTime 为空时跳过上报
        if (driverCode.isEmpty() || closeTime.isEmpty()) return

        // 延迟5秒发送退出日志
        val params = mutableMapOf(
            "driverCode" to driverCode,
            "sceneType" to sceneType,
            "closeTime" to closeTime
        )
        // params are built beforehand, so the deferred call sends values captured now, even if the
        // markers change.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val api = NetManager.api()
            val call = api.uploadCloseLog(params)
            // Both callbacks only log; the markers are already cleared, so a failed upload is not
            // sent again.
            call.enqueue(object : Callback<HttpResponse<Any>> {
                override fun onResponse(call: Call<HttpResponse<Any>>, response: Response<HttpResponse<Any>>) {
                    LogUtils.i("AppExitDetector", "uploadCloseLog success sceneType=$sceneType")
                }
                override fun onFailure(call: Call<HttpResponse<Any>>, t: Throwable) {
                    LogUtils.e("AppExitDetector", "uploadCloseLog failed: ${t.message}")
                }
            })
        }, 5_000L)

        // 系统杀进程 / 崩溃 / 用户关闭：补报 trackLog 事件（复用退出时的 sessionId）
        if (closeSessionId.isEmpty()) return
        // Each track event reuses the session id stored at exit time, so it joins that earlier
        // session.
        if (reason == ExitReason.SYSTEM_KILLED_BG || reason == ExitReason.SYSTEM_KILLED_FG || reason == ExitReason.CRASH) {
            TrackLogUtils.getInstance().uploadEvent(
                context,
                TrackLogUtils.UploadMode.BOTH, trackReason, "系统关闭进程", "",
                sessionId = closeSessionId
            )
        } else if(reason == ExitReason.USER_KILLED){
            TrackLogUtils.getInstance().uploadEvent(
                context,
                TrackLogUtils.UploadMode.BOTH, trackReason, "用户手动清除APP进程", "",
                sessionId = closeSessionId
            )
        }
    }

    private fun currentTimeStr(): String {
        // A new formatter per call, using the default locale and the device time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    // ======================== Crash Handler 安装 ========================

    /**
     * 安装 UncaughtExceptionHandler 捕获崩溃异常，
     * 崩溃时立即标记 exit_reason = CRASH
     */
    fun installCrashHandler(application: Application) {
        // The previous handler is kept and called after marking, so existing crash handling still
        // runs.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // 崩溃时立即标记，不等 uncaughtException 完成
            AppExitDetector.markCrash(application)
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    fun installExitDetectorLifecycleTracker(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Incremented before heartbeat reads it. Switching from A to B starts B (count 2,
                // no write) before A stops (count 1, foreground written).
                foregroundCount++
                heartbeat(application)
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                // Stopping at zero keeps an unmatched stop from driving the count negative.
                if (foregroundCount > 0) foregroundCount--
                heartbeat(application)
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun processLifecycleObserver(application: Application){
        // 前后台检测：在前后台切换时写私有事件
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    TrackLogUtils.getInstance().uploadEvent(
                        application,
                        TrackLogUtils.UploadMode.BOTH,
                        "app_enter_usage", "用户切换到前台", ""
                    )
                    // 立即刷写
                    TrackLogUtils.getInstance().flushNow()
                }
                Lifecycle.Event.ON_STOP -> {
                    // 记录退出时的 sessionId，供 uploadCloseLog 补报使用
                    val p = prefs(application)
                    // Stored on every move to background, so a process later killed there still
                    // has a session for uploadCloseLog.
                    p.put(KEY_CLOSE_SESSION_ID, TrackLogUtils.getCurrentSessionId(application))
                    p.sync()

                    TrackLogUtils.getInstance().uploadEvent(
                        application,
                        TrackLogUtils.UploadMode.BOTH,
                        "app_enter_background", "用户切换后台", ""
                    )
                    // 立即刷写
                    TrackLogUtils.getInstance().flushNow()
                }
                else -> {}
            }
        })

    }
}
