/*
 * Turns trace events into uploads: each event is formatted, encoded to bytes and POSTed as a
 * multipart form field to config.uploadUrl, with retries. uploadEvent, uploadColdStartEvent and
 * uploadEvents launch work on one shared IO scope and return at once, while uploadEventSync runs
 * in the caller's coroutine and lets a final failure reach the caller. All paths meet in
 * uploadData, which owns the retry loop and the lazily built OkHttpClient. Once release cancels
 * the shared scope, later fire-and-forget calls have no effect.
 */
package com.galnevex.businesssdk.trace.uploader

import com.galnevex.businesssdk.trace.TraceApi
import com.galnevex.businesssdk.trace.config.TraceConfiguration
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.uploader.encoder.DataEncoder
import com.galnevex.businesssdk.trace.uploader.formatter.EventFormatter
import com.galnevex.businesssdk.utils.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 数据上传器
 *
 * 负责将格式化、编码后的追踪数据上传到服务器
 *
 */
internal class TraceUploader(
    private val config: TraceConfiguration
) {
    // 定义一个协程作用域，用于管理异步任务。使用 SupervisorJob 确保子任务失败不影响其他任务
    // 同时挂载 CoroutineExceptionHandler，捕获未处理异常
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        Logger.e(TAG, "协程未捕获异常", throwable)
    })
    
    // 惰性初始化的 OkHttpClient，在第一次使用时创建
    private val okHttpClient by lazy {
        // A client supplied in config is used as is, so the uploadTimeoutMs values set in
        // createDefaultClient only apply when config gives none.
        config.okHttpClient ?: createDefaultClient()
    }
    
    // 事件数据格式化器，负责将 TraceEvent 转换为 FormattedData
    private val eventFormatter = EventFormatter(config)
    // 数据编码器，负责对格式化后的数据进行编码
    private val dataEncoder = DataEncoder()
    
    private companion object {
        const val TAG = "TraceUploader"
    }
    
    /**
     * 创建默认的 OkHttpClient 实例
     *
     */
    private fun createDefaultClient(): OkHttpClient {
        // 使用 Builder 模式创建客户端，并设置各种超时参数
        return OkHttpClient.Builder()
            .connectTimeout(config.uploadTimeoutMs, TimeUnit.MILLISECONDS) // 设置连接超时时间
            .readTimeout(config.uploadTimeoutMs, TimeUnit.MILLISECONDS) // 设置读取超时时间
            .writeTimeout(config.uploadTimeoutMs, TimeUnit.MILLISECONDS) // 设置写入超时时间
            .build() // 构建客户端实例
    }
    
    /**
     * 上传数据到服务器
     * @param data 编码后的数据字节数组
     */
    private suspend fun uploadData(data: ByteArray) {
        // Moves the blocking execute() call off the caller's dispatcher, which matters for
        // uploadEventSync callers that may not be on IO.
        withContext(Dispatchers.IO) {
            var lastException: Exception? = null
            var retryCount = 0
            
            // Allows uploadRetryCount + 1 attempts in all; with a count of 3 there are 4 attempts.
            // A negative count skips the loop, leaving lastException null, so the method returns
            // without sending or throwing.
            while (retryCount <= config.uploadRetryCount) {
                try {
                    // 构建 Multipart 请求体
                    val requestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM) // 设置为表单类型
                        .addFormDataPart(
                            "log", // 表单字段名
                            null, // 不指定文件名
                            RequestBody.create( // 创建文件请求体
                                MediaType.parse("application/octet-stream"), // MIME类型：二进制流
                                data // 文件内容
                            )
                        )
                        .build()
                    
                    // 构建 HTTP 请求
                    val request = Request.Builder()
                        .url(config.uploadUrl) // 目标服务器地址
                        .post(requestBody) // 使用 POST 方法
                        .build()
                    
                    // 同步执行请求
                    val response = okHttpClient.newCall(request).execute()
                    
                    // Non-2xx statuses are turned into an IOException below so they take the same
                    // retry path as network errors.
                    if (response.isSuccessful) { // HTTP 状态码 2xx
                        // In OkHttp, string() reads the whole body and closes it, which also frees
                        // the connection on the success path.
                        val responseBody = response.body()?.string()
                        if (config.enableDebugLog) {
                            Logger.d(TAG, "上传成功: code=${response.code()}, response=$responseBody")
                        }
                        return@withContext // 上传成功，结束协程
                    } else { // HTTP 状态码非 2xx
                        // Closed before throwing so the failed response does not hold its
                        // connection while the loop waits and retries.
                        response.close()
                        throw IOException("上传失败: code=${response.code()}, message=${response.message()}")
                    }
                    
                } catch (e: Exception) { // 捕获网络异常或IO异常
                    lastException = e // 保存最后的异常信息
                    retryCount++ // 增加重试计数
                    
                    if (retryCount <= config.uploadRetryCount) { // 如果还有重试次数
                        // 计算延迟时间，随重试次数线性递增，最大延迟为5秒
                        val delayMs = (1000L * retryCount).coerceAtMost(5000L)
                        Logger.w(TAG, "上传失败，${delayMs}ms后重试第${retryCount}次: ${e.message}")
                        // The wait grows by one second per retry and is capped at 5000 ms. For
                        // example, with uploadRetryCount 6 the waits are 1000, 2000, 3000, 4000,
                        // 5000 and 5000 ms. No wait follows the last attempt.
                        delay(delayMs) // 等待指定的延迟时间
                    }
                }
            }
            
            // 如果所有重试都失败了，记录错误日志
            lastException?.let {
                Logger.e(TAG, "上传彻底失败，已重试${config.uploadRetryCount}次", it)
                // uploadEvent catches and logs this rethrown error, while uploadEventSync passes
                // it on to its caller.
                throw it // 向上层抛出异常
            }
        }
    }
    
    /**
     * 释放资源，取消所有协程
     */
    fun release() {
        // Launched uploads stop at their next suspension point, but an execute() call already
        // blocking is not interrupted by coroutine cancellation. Anything launched after this
        // never runs.
        scope.cancel()
    }

    /**
     * 发送冷启动打点事件
     *
     * 延迟 100ms 后发送冷启动事件
     */
    fun uploadColdStartEvent() {
        scope.launch {
            // 添加一个短暂的延迟
            delay(100)
            // Built after the 100 ms delay, so the session id is read at that later moment.
            val coldStartEvent = TraceEvent.AppStart(
                sessionId = TraceApi.getSessionId(),
                startType = TraceEvent.AppStart.StartType.COLD
            )
            // uploadEvent only launches a sibling coroutine, so this coroutine finishes right
            // after the call.
            uploadEvent(coldStartEvent)
        }
    }

    /**
     * 异步上传单个事件
     * @param event 追踪事件对象
     */
    fun uploadEvent(event: TraceEvent) {
        // Each event gets its own child coroutine. Under the SupervisorJob, one failed upload does
        // not cancel the others.
        scope.launch {
            try {
                // 1. 格式化事件数据
                val eventData = eventFormatter.format(event)

                if (config.enableDebugLog) {
                    Logger.d(
                        TAG, "待上传埋点明文: \nGlobal: ${eventData.globalJson}\n" +
                                "Event: ${eventData.eventData}"
                    )
                }

                // 2. 编码
                val encryptedData = dataEncoder.encode(eventData)

                // 3. 上传数据
                uploadData(encryptedData)
            } catch (e: Exception) {
                // Catches formatting, encoding and final upload failures, so the success log below
                // is skipped for this event.
                Logger.e(TAG, "上传事件失败: ${event.eventId}", e)
                return@launch
            }

            try {
                if (config.enableDebugLog) {
                    Logger.d(TAG, "事件上传请求成功: ${event.eventId}, metaId=${event.metaId}")
                }
            } catch (e: Exception) {
                Logger.e(TAG, "上传事件失败: ${event.eventId}", e)
                return@launch
            }
        }
    }
    
    /**
     * 同步上传单个事件
     * @param event 追踪事件对象
     */
    suspend fun uploadEventSync(event: TraceEvent) {
        // 1. 格式化事件数据
        val eventData = eventFormatter.format(event)

        if (config.enableDebugLog) {
            Logger.d(
                TAG, "待同步上传埋点明文: \nGlobal: ${eventData.globalJson}\n" +
                        "Event: ${eventData.eventData}"
            )
        }

        // 2. 编码
        val encryptedData = dataEncoder.encode(eventData)
        
        // 3. 上传数据
        uploadData(encryptedData)
    }
    
    /**
     * 批量上传事件
     * @param events 事件列表
     */
    fun uploadEvents(events: List<TraceEvent>) {
        // An empty list returns without launching a coroutine.
        if (events.isEmpty()) {
            return
        }
        
        scope.launch {
            // 使用 chunked 函数，每10个事件为一组进行处理
            events.chunked(10).forEach { chunk ->
                chunk.forEach { event ->
                    try {
                        // uploadEvent returns as soon as it has launched, so the 100 ms delay
                        // spaces out start times rather than completions, and uploads can overlap.
                        // For example, 25 events are chunked as 10, 10 and 5, with no extra pause
                        // between chunks, and all are started about 2.5 s after the first.
                        uploadEvent(event)
                        // 在每个事件之间增加一个短暂延迟
                        delay(100)
                    } catch (e: Exception) {
                        // Per-event upload failures are logged inside each launched child, so this
                        // catch only sees errors from launching or from the delay.
                        Logger.e(TAG, "批量上传事件失败", e)
                    }
                }
            }
        }
    }
}
