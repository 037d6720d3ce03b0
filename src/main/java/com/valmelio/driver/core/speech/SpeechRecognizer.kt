/*
 * Runs one recognition session with the NativeNui SDK: start() prepares a 16 kHz mono recorder and
 * the SDK's asset data, initializes the engine with the app key and token, and opens a
 * push-to-talk dialog on a private handler thread. The SDK then drives the session through the
 * INativeNuiCallback methods, pulling microphone audio and reporting results. Every outcome
 * funnels through finish(), which delivers only the first one on the UI thread after releasing all
 * resources.
 */
package com.valmelio.driver.core.speech

import android.app.Activity
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.google.gson.Gson
import com.valmelio.driver.utils.DeviceIdUtil
import org.json.JSONObject
import kotlin.math.max

/**
 * 阿里云语音识别引擎
 * 封装阿里云语音识别 SDK 的调用
 * 包含完整的语音识别生命周期和资源管理
 */
class SpeechRecognizer(
    private val activity: Activity,
    private val appKey: String,
    private val token: String,
    private val callback: Callback,
) : INativeNuiCallback {
    private var audioRecorder: AudioRecord? = null

    private var handlerThread: HandlerThread? = null

    private var handler: Handler? = null

    /**
     * True only between a successful initialize and release, guarding stopDialog and the engine
     * release.
     */
    private var initialized = false

    /**
     * Once true, later outcomes are dropped and stop() skips stopDialog.
     */
    private var callbackCompleted = false

    companion object {
        private const val SAMPLE_RATE = 16_000
        /**
         * 640 bytes of 16-bit mono PCM at 16000 Hz is 320 samples, or 20 ms of audio.
         */
        private const val WAVE_FRAME_SIZE = 640
    }

    /**
     * 阿里云语音识别结果回调；
     * 成功返回识别文本，失败返回错误原因。
     */
    interface Callback {
        /**
         * @param text 本次识别到的文本内容
         */
        fun onSuccess(text: String)

        /**
         * @param message 识别初始化、录音、SDK 回调或结果解析失败的原因
         */
        fun onError(message: String)
    }

    /**
     * 初始化录音和阿里云识别引擎，并在独立工作线程启动一次识别会话。
     */
    fun start() {
        handlerThread = HandlerThread("speech_recognition_thread").also { it.start() }
        handler = Handler(handlerThread!!.looper)

        // The buffer holds at least four frames: if the platform minimum were 1280 bytes, max
        // gives 2560 bytes, or 80 ms of audio.
        val bufferSize = max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), WAVE_FRAME_SIZE * 4)
        audioRecorder = AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        if (audioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
            finishWithError("录音初始化失败")
            return
        }

        if (!CommonUtils.copyAssetsData(activity)) {
            finishWithError("语音资源初始化失败")
            return
        }
        val workPath = CommonUtils.getModelPath(activity)
        // Only a return value of 0 counts as success.
        initialized = NativeNui.GetInstance().initialize(this, buildInitParams(workPath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true) == 0
        if (!initialized) {
            finishWithError("语音识别初始化失败")
            return
        }

        NativeNui.GetInstance().setParams(buildRecognitionParams())
        // startDialog runs on the worker thread; a non-zero code ends the session with an error.
        handler?.post {
            val code = NativeNui.GetInstance().startDialog(Constants.VadMode.TYPE_P2T, "{}")
            if (code != 0) {
                finishWithError("语音识别启动失败")
            }
        }
    }

    /**
     * 请求停止阿里云识别会话并等待 SDK 的识别结果回调。
     */
    fun stop() {
        // Posted to the same thread, so it runs after a pending startDialog; the result arrives
        // later through onNuiEventCallback.
        handler?.post {
            if (initialized && !callbackCompleted) {
                NativeNui.GetInstance().stopDialog()
            }
        }
    }

    private fun buildInitParams(workPath: String): String = Gson().toJson(
        mapOf(
            "app_key" to appKey,
            "token" to token,
            "url" to "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1",
            "device_id" to DeviceIdUtil.getDeviceId(activity),
            "workspace" to workPath,
            "debug_path" to workPath,
            "sample_rate" to "16000",
            "format" to "opus",
        ),
    )

    private fun buildRecognitionParams(): String = Gson().toJson(
        mapOf(
            "nls_config" to mapOf(
                "enable_intermediate_result" to true,
                "enable_inverse_text_normalization" to true,
            ),
            "service_type" to 0,
        ),
    )

    override fun onNuiEventCallback(event: Constants.NuiEvent?, resultCode: Int, arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?) {
        when (event) {
            // Partial and final events share one handler; a null result becomes an empty string,
            // which is ignored.
            Constants.NuiEvent.EVENT_ASR_RESULT, Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> handleRecognitionResult(asrResult?.asrResult ?: "")
            Constants.NuiEvent.EVENT_ASR_ERROR -> finishWithError("语音识别失败($resultCode)")
            else -> Unit
        }
    }

    private fun handleRecognitionResult(content: String) {
        if (content.isEmpty()) {
            return
        }
        try {
            val root = JSONObject(content)
            val header = root.optJSONObject("header")
            // Only a RecognitionCompleted header ends the session, reporting payload.result or an
            // empty string when it is missing; intermediate messages are skipped.
            if (header?.optString("name") == "RecognitionCompleted") {
                val payload = root.optJSONObject("payload")
                val result = payload?.optString("result").orEmpty()
                finish { callback.onSuccess(result) }
            }
        } catch (_: Exception) {
            // Unparsable content ends the session at once instead of waiting for a later result.
            finishWithError("语音识别结果解析失败")
        }
    }

    /**
     * Returns the byte count from AudioRecord.read, which is negative on a read error, or -1 when
     * the recorder is gone or not initialized.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
        val recorder = audioRecorder ?: return -1
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            return -1
        }
        return recorder.read(buffer, 0, len)
    }

    override fun onNuiAudioRMSChanged(volume: Float) = Unit

    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        when (state) {
            // The microphone records only while the SDK reports the audio channel open.
            Constants.AudioState.STATE_OPEN -> audioRecorder?.startRecording()
            Constants.AudioState.STATE_PAUSE -> audioRecorder?.stop()
            else -> Unit
        }
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) = Unit

    private fun finishWithError(message: String) = finish { callback.onError(message) }

    private fun finish(notify: () -> Unit) {
        // The UI-thread hop serializes outcomes from the worker thread, SDK callbacks and start();
        // when already on the UI thread it runs at once.
        activity.runOnUiThread {
            if (callbackCompleted) {
                return@runOnUiThread
            }
            // Set before release and notify, so a second queued outcome is dropped and the
            // caller's callback sees resources already freed.
            callbackCompleted = true
            release()
            notify()
        }
    }

    /**
     * 释放阿里云识别引擎、录音器和工作线程等资源。
     */
    fun release() {
        if (initialized) {
            NativeNui.GetInstance().release()
            initialized = false
        }
        // quitSafely still runs messages already due; the null handler turns later stop() calls
        // into no-ops.
        handlerThread?.quitSafely()
        handlerThread = null
        handler = null
        audioRecorder?.release()
        audioRecorder = null
    }
}
