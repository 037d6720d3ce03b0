/*
 * Runs one speech-to-text attempt at a time for a host activity: start() requests the record-audio
 * permission, fetches credentials from the server in the activity's lifecycle scope, then starts a
 * SpeechRecognizer. The starting flag covers the permission and config phases and recognizer
 * covers the live session, so together they reject overlapping starts. Every outcome reaches the
 * caller as a code, message and text through ResultCallback.
 */
package com.valmelio.driver.core.speech

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.api.ConstantCode
import com.valmelio.driver.net.NetManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * 语音识别入口：启动实时语音转文字，并将结果通过结果码和数据回调给调用方。
 *
 * @param activity 宿主页面，用于申请录音权限、绑定请求生命周期和创建识别器
 * @param resultCallback 语音识别结果和异常的回调
 */
class SpeechRecognitionManager(private val activity: BaseActivity, private val resultCallback: ResultCallback) {
    private val disposables = CompositeDisposable()

    private var recognizer: SpeechRecognizer? = null

    /**
     * True from an accepted start() until the permission is refused or the config request ends in
     * any way.
     */
    private var starting = false

    /**
     * Non-null only while the config request runs, letting stop() tell that phase from the
     * permission phase.
     */
    private var configJob: Job? = null

    companion object {
        /**
         * Only 0 carries text; each negative code names the phase that failed.
         */
        private const val CODE_SUCCESS = 0
        private const val CODE_PERMISSION_ERROR = -1
        private const val CODE_CONFIG_ERROR = -2
        private const val CODE_RECOGNITION_ERROR = -3
        private const val CODE_RUNNING = -4
    }

    /**
     * 语音识别结果或异常回调；
     * 0 表示识别到文本，其他负数表示权限、配置、识别过程或状态异常。
     */
    interface ResultCallback {
        /**
         * @param code 识别结果码；0 表示成功，非 0 表示失败
         * @param message 错误提示或异常原因
         * @param data 识别成功时的文本内容
         */
        fun onResult(code: Int, message: String, data: String)
    }

    /**
     * 申请录音权限，并在识别器空闲时开始一次语音识别。
     */
    fun start() {
        // A second call only reports CODE_RUNNING and leaves the current attempt untouched.
        if (starting || recognizer != null) {
            resultCallback.onResult(CODE_RUNNING, "语音识别正在进行中", "")
            return
        }
        starting = true
        disposables.add(
            RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(
                    { granted ->
                        if (granted) {
                            requestSpeechConfig()
                        } else {
                            starting = false
                            resultCallback.onResult(CODE_PERMISSION_ERROR, "未获得录音权限", "")
                        }
                    },
                    {
                        starting = false
                        resultCallback.onResult(CODE_PERMISSION_ERROR, "录音权限申请失败", "")
                    },
                ),
        )
    }

    private fun requestSpeechConfig() {
        configJob = activity.lifecycleScope.launch {
            try {
                val response = NetManager.api().requestSpeechConfig()
                val config = response.result
                // A non-success code, a missing result, or an empty token or app key all count as
                // a config failure.
                if (response.code != ConstantCode.REQUEST_SUCCESS || config == null || config.accessToken.isNullOrEmpty() || config.appKey.isNullOrEmpty()) {
                    resultCallback.onResult(CODE_CONFIG_ERROR, "语音初始化失败", "")
                    return@launch
                }
                // A closing host gets no recognizer and no callback.
                if (activity.isFinishing || activity.isDestroyed) {
                    return@launch
                }
                startRecognizer(config.appKey, config.accessToken)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                resultCallback.onResult(CODE_CONFIG_ERROR, "语音配置获取失败", "")
            } finally {
                starting = false
                configJob = null
            }
        }
    }

    private fun startRecognizer(appKey: String, token: String) {
        val speechRecognizer = SpeechRecognizer(
            activity = activity,
            appKey = appKey,
            token = token,
            callback = object : SpeechRecognizer.Callback {
                // Clearing recognizer first lets the caller start again from inside its callback.
                override fun onSuccess(text: String) {
                    recognizer = null
                    resultCallback.onResult(0, "成功", text)
                }

                override fun onError(message: String) {
                    recognizer = null
                    resultCallback.onResult(CODE_RECOGNITION_ERROR, message, "")
                }
            },
        )
        // Stored before start(), so an error that start() delivers at once clears it again.
        recognizer = speechRecognizer
        speechRecognizer.start()
    }

    /**
     * 结束当前录音并等待识别结果回调。
     */
    fun stop() {
        if (starting) {
            // cancel() returns Unit, so run executes only when no config job exists yet, that is
            // while the permission request is pending; no finally block will reset starting then,
            // so it is done here.
            configJob?.cancel() ?: run {
                disposables.clear()
                starting = false
            }
            return
        }
        // The outcome arrives later through the recognizer's callback, which clears recognizer.
        recognizer?.stop()
    }

    /**
     * 释放识别器、取消未完成的配置请求和权限回调等资源。
     */
    fun release() {
        disposables.clear()
        configJob?.cancel()
        configJob = null
        starting = false
        // SpeechRecognizer.release() calls neither onSuccess nor onError, so the caller gets no
        // callback here.
        recognizer?.release()
        recognizer = null
    }
}
