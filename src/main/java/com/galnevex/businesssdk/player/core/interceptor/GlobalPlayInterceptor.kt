/*
 * Decides, for each playback request, whether a Playable may play, and fills in its stream URL
 * before passing it on through InterceptorCallback. process first checks the native playback gate
 * and lets through items that already hold an http URL. Otherwise it signals onProcessIng and
 * routes the request by playable type and by whether the FZS channel is active. Non-FZS requests
 * go straight to fetchPlayUrl. FZS requests pass a login and listenPackageId check, then an
 * asynchronous SKU validity query that leads either to a full URL fetch or to a fixed-length
 * preview fetch. Every request subscribes on the io scheduler, delivers on the Android main thread
 * and is added to one shared CompositeDisposable.
 */
package com.galnevex.businesssdk.player.core.interceptor

import com.galnevex.businesssdk.ExceptionLogger
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.repository.TemplateRepository
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.utils.ChannelUtil
import com.galnevex.businesssdk.utils.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale

/**
 * 通用播放拦截器
 * 处理所有类型的播放请求，包括授权处理和播放内容类型特定处理
 */
class GlobalPlayInterceptor : IInterceptor {

    companion object {
        private const val TAG = "GlobalPlayInterceptor"
        // FZS渠道免费/试听内容的试听限制时长（秒）
        private const val FZS_FREE_PREVIEW_DURATION = 60
    }

    /**
     * Holds the subscriptions of every SKU and play-URL request started by this interceptor, so
     * they can be disposed together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun process(playable: Playable, callback: InterceptorCallback) {
        // 原生播放被禁用时，在鉴权/获取播放地址之前中断
        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            Logger.w(TAG, "native playback disabled, interrupt before auth/url")
            callback.onInterrupt(2600)
            return
        }
        val hasValidUrl = isValidHttpUrl(playable.url)

        Logger.i(TAG, "process: id=${playable.id}, url=${playable.url}, type=${playable.type}, channel=${ChannelUtil.getChannelName()}")

        if (hasValidUrl) {
            Logger.i(TAG, "Already has valid HTTP URL, direct play")
            callback.onContinue(playable)
            return
        }
        Logger.i(TAG, "Needs auth for playback, processing... playable.type==${playable.type}")
        callback.onProcessIng()

        when (playable.type) {
            // On FZS these types go straight to the SKU validity check, which interrupts when
            // listenPackageId is empty or the user is logged out; on other channels the URL is
            // fetched directly.
            4096, 4097, 4100 -> {
                if (ChannelUtil.isFzsChannel()) {
                    Logger.i(TAG, "青柠渠道付费专辑鉴权处理")

                    // 付费专辑需要检查商品有效性
                    checkItemValidityFzs(playable, callback)
                } else {
                    fetchPlayUrl(playable, callback)
                }
            }
            // 4098 is also the only type that fetchPlayUrl treats as preview audio, storing the
            // server duration in extras instead of overwriting duration.
            4098 -> {
                // 试听音频，按渠道分别处理
                if (ChannelUtil.isFzsChannel()) {
                    Logger.i(TAG, "青柠渠道试听专辑试听限制处理")
                    handleFzsChannelPreviewContent(playable, callback)
                } else {
                    // 其他渠道直接获取播放地址
                    fetchPlayUrl(playable, callback)
                }
            }
            else -> {
                // 其他类型内容，按渠道分别处理
                if (ChannelUtil.isFzsChannel()) {
                    // On FZS, all remaining types take the same preview path as 4098, so the two
                    // branches behave identically there.
                    Logger.i(TAG, "青柠渠道免费专辑试听限制处理")
                    handleFzsChannelPreviewContent(playable, callback)
                } else {
                    // 其他渠道直接获取播放地址
                    fetchPlayUrl(playable, callback)
                }
            }
        }
    }

    /**
     * Takes the package ID as a parameter instead of reading it from extras, and treats an invalid
     * package as a hard AUTH_ERROR, where the FZS variant falls back to a preview.
     */
    private fun checkItemValidity(listenPackageId: String, playable: Playable, callback: InterceptorCallback) {
        if (listenPackageId.isEmpty()) {
            Logger.e(TAG, "Listen package ID is empty, interrupt playing")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        if (!UserManager.getInstance().isLogin()) {
            Logger.e(TAG, "User not logged in, interrupt playing")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        // An empty uid is sent as 0; a non-empty uid is parsed with toLong.
        val disposable = TemplateRepository.getSkuItemValid(
            listenPackageId,
            UserManager.getInstance().uid.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { skuItemMap ->
                    val isValid = skuItemMap.containsKey(listenPackageId) && skuItemMap[listenPackageId] == true
                    // Valid only when the map holds the ID mapped to true; a missing key, false or
                    // null all count as invalid.
                    if (isValid) {
                        Logger.i(TAG, "Listen package is valid, fetching play url")
                        fetchPlayUrl(playable, callback)
                    } else {
                        Logger.e(TAG, "Listen package is invalid, interrupt playing")
                        callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
                    }
                },
                { error ->
                    Logger.e(TAG, "Error checking item validity: ${error.message}")
                    // Failures of the validity request itself interrupt with 1001 rather than
                    // AUTH_ERROR.
                    callback.onInterrupt(1001)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Reads listenPackageId from the playable's extras. A valid package leads to a full URL fetch;
     * an invalid one does not interrupt but falls back to a preview limited to
     * FZS_FREE_PREVIEW_DURATION seconds.
     */
    private fun checkItemValidityFzs(playable: Playable, callback: InterceptorCallback) {
        val listenPackageId = playable.getExtraString("listenPackageId")
        if (listenPackageId.isEmpty()) {
            Logger.e(TAG, "Listen package ID is empty, interrupt playing")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        if (!UserManager.getInstance().isLogin()) {
            Logger.e(TAG, "User not logged in, interrupt playing")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        val disposable = TemplateRepository.getSkuItemValid(
            listenPackageId,
            UserManager.getInstance().uid.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { skuItemMap ->
                    val isValid = skuItemMap.containsKey(listenPackageId) && skuItemMap[listenPackageId] == true
                    if (isValid) {
                        Logger.i(TAG, "Listen package is valid, fetching play url")
                        fetchPlayUrl(playable, callback)
                    } else {
                        Logger.e(TAG, "Listen limit one minute")
                        fetchPlayUrlWithFzsPreviewLimit(playable, callback)
                    }
                },
                { error ->
                    Logger.e(TAG, "Error checking item validity: ${error.message}")
                    callback.onInterrupt(1001)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Writes the query result into the same playable instance before onContinue, so later handlers
     * see the new url, size and duration.
     */
    private fun fetchPlayUrl(playable: Playable, callback: InterceptorCallback) {
        val trackId = playable.id
        val token = UserManager.getInstance().accessToken

        if (trackId.isNullOrEmpty()) {
            Logger.e(TAG, "Track ID is empty: trackId=$trackId")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        val disposable = TrackRepository.queryPlayUrl(token, trackId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { urlInfo ->
                    Logger.i(TAG, "Play URL fetched successfully: ${urlInfo.playUrl}")
                    val isAuditionAudio = (playable.type == 4098)
                    // 自定义 url_duration使用（试听音频）
                    playable.url = urlInfo.playUrl
                    // For type 4098 the track's own duration is kept and both values go into
                    // extras. For example, a 300-second track with a 30-second preview URL keeps
                    // duration 300 and gets original_track_duration 300 and url_duration 30.
                    if (isAuditionAudio) {
                        Logger.i(TAG,
                            "Preview audio detected, Track duration: ${playable.duration}, URL info duration: ${urlInfo.duration}")
                        try {
                            //设置原非试听音频时长
                            playable.putExtraInt("original_track_duration", playable.duration)
                            // 设置播放链接URL 试听时长
                            playable.putExtraInt("url_duration", urlInfo.duration)
                        } catch (e: Exception) {
                            // A failure while writing extras is only logged; the URL is already
                            // set and playback still continues.
                            ExceptionLogger.log(e, StringBuilder("Error setting extra fields: "), TAG)
                        }
                    } else {
                        playable.duration = urlInfo.duration
                    }
                    playable.size = urlInfo.fileSize.toInt()
                    callback.onContinue(playable)
                },
                { error ->
                    Logger.e(TAG, "Error fetching play URL: ${error.message}")
                    // 根据错误消息确定错误类型
                    val errorType = if (isAuthorizationError(error.message)) {
                        Logger.d(TAG, "检测到授权错误，映射为AUTH_ERROR")
                        InterceptorCallback.AUTH_ERROR
                    } else {
                        1001
                    }
                    // The error message is matched by substring: a message containing "code":501
                    // becomes AUTH_ERROR, while a message without the listed markers, such as a
                    // timeout text, becomes 1001.
                    callback.onInterrupt(errorType)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Reached only from a failed FZS package check. Unlike fetchPlayUrl, it rejects an empty token
     * before querying, and it always sets url_duration to FZS_FREE_PREVIEW_DURATION whatever the
     * server returns, leaving playable.duration as it was.
     */
    private fun fetchPlayUrlWithFzsPreviewLimit(playable: Playable, callback: InterceptorCallback) {
        val trackId = playable.id
        val token = UserManager.getInstance().accessToken

        if (trackId.isNullOrEmpty()) {
            Logger.e(TAG, "青柠渠道: Track ID is empty: trackId=$trackId")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        if (token.isNullOrEmpty()) {
            Logger.e(TAG, "青柠渠道: Token is empty or expired, unable to fetch play URL")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        val disposable = TrackRepository.queryPlayUrl(token, trackId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { urlInfo ->
                    Logger.i(TAG, "青柠渠道获取播放URL成功: ${urlInfo.playUrl}")
                    // 设置播放URL
                    playable.url = urlInfo.playUrl
                    playable.size = urlInfo.fileSize.toInt()

                    // 保存原始时长，并固定试听限制为60秒
                    try {
                        // 保存原始音频时长
                        playable.putExtraInt("original_track_duration", playable.duration)
                        // 固定设置为试听限制时长
                        playable.putExtraInt("url_duration", FZS_FREE_PREVIEW_DURATION)
                        // This flag is set only on this path and separates the fixed 60-second
                        // limit from the server-provided url_duration that fetchPlayUrl stores.
                        playable.putExtraBoolean("fzs_preview_mode", true)

                        Logger.i(TAG, "青柠渠道免费/试听类型内容试听限制设置成功: 原时长=${playable.duration}秒, 试听限制=${FZS_FREE_PREVIEW_DURATION}秒")
                    } catch (e: Exception) {
                        ExceptionLogger.log(e, StringBuilder("设置青柠渠道试听限制失败: "), TAG)
                    }

                    callback.onContinue(playable)
                },
                { error ->
                    Logger.e(TAG, "青柠渠道获取播放URL失败: ${error.message}")
                    // Every failure here maps to 1001; the authorization check that fetchPlayUrl
                    // applies is not used.
                    callback.onInterrupt(1001)
                }
            )

        compositeDisposable.add(disposable)
    }



    /**
     * 检查URL是否为有效的HTTP URL
     *
     * @param url 要检查的URL
     * @return 是否为有效的HTTP URL
     */
    private fun isValidHttpUrl(url: String?): Boolean {
        // This is a prefix check only: "http" matches both http and https URLs and any other
        // string that starts with those letters. A null or empty url is invalid.
        return !url.isNullOrEmpty() && url.lowercase(Locale.getDefault()).startsWith("http")
    }

    /**
     * 处理该渠道免费/试听类型内容
     *
     * 处理逻辑：
     * 1. 如果是登录状态且有畅听包ID，检查商品有效性
     * 2. 如果是非登录状态，直接中断播放
     * 3. 如果是登录状态但无畅听包ID，直接中断播放
     *
     * @param playable 播放对象
     * @param callback 拦截器回调
     */
    private fun handleFzsChannelPreviewContent(playable: Playable, callback: InterceptorCallback) {
        // 检查用户是否登录
        if (!UserManager.getInstance().isLogin()) {
            Logger.e(TAG, "青柠渠道用户未登录，免费/试听类型内容也需要登录")
            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        // 获取畅听包ID
        val listenPackageId = playable.getExtraString("listenPackageId")

        // The null-safe form also treats a null extra as missing, so both null and empty interrupt
        // with AUTH_ERROR before any network call; checkItemValidityFzs then repeats the login and
        // ID checks on its own.
        if (listenPackageId?.isEmpty() ?: true) {
            // 用户已登录但无畅听包ID
            Logger.i(TAG, "青柠渠道免费/试听类型内容无畅听包ID")

            callback.onInterrupt(InterceptorCallback.AUTH_ERROR)
            return
        }

        // 用户已登录且有畅听包ID，需要检查商品有效性
        Logger.i(TAG, "青柠渠道免费/试听类型内容有畅听包ID，检查商品有效性")
        // 使用渠道专用的商品有效性检查方法
        checkItemValidityFzs(playable, callback)
    }

    /**
     * Matching is by substring. A message counts as an authorization error only when it contains
     * "not authorized" or a JSON "code" or "error_no" field equal to 501.
     */
    private fun isAuthorizationError(errorMessage: String?): Boolean {
        // A null or empty message, for example from an exception without a message, never counts
        // as an authorization error, so the caller maps it to 1001.
        if (errorMessage.isNullOrEmpty()) return false

        // 检查常见的授权错误关键词
        return errorMessage.contains("not authorized", ignoreCase = true) ||
                errorMessage.contains("\"code\":501") ||
                errorMessage.contains("\"error_no\":501")
    }

}
