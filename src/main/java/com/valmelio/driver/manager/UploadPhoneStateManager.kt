package com.valmelio.driver.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.valmelio.driver.App
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.net.NetManager
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Records the calls the driver starts from the app (addPhone before dialing). When the phone is
 * idle again after the call, each recorded call takes its duration from the call log
 * (PhoneStateUtils) and is uploaded with addCallRecord.
 */
class UploadPhoneStateManager private constructor() {
    private val pending = mutableListOf<UploadPhoneBean>()
    private var listening = false
    private var inCall = false

    fun addPhone(bean: UploadPhoneBean) {
        bean.timestamp = System.currentTimeMillis()
        synchronized(pending) { pending.add(bean) }
        listenCallState(App.getInstance())
    }

    /** A call to a privacy (relay) number bound for the user's phone. */
    fun putPrivacyPhone(userPhone: String?, privacyPhone: String) {
        addPhone(UploadPhoneBean(userPhone, privacyPhone, -1, "", BizCodeConfig.CodeData.CALL_RECORDS))
    }

    private fun listenCallState(context: Context) {
        if (listening) return
        Handler(Looper.getMainLooper()).post {
            if (listening) return@post
            try {
                val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                @Suppress("DEPRECATION")
                telephony.listen(object : PhoneStateListener() {
                    @Deprecated("Deprecated in Java")
                    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                        onCallState(state)
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE)
                listening = true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    private fun onCallState(state: Int) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            inCall = true
        } else if (state == TelephonyManager.CALL_STATE_IDLE && inCall) {
            inCall = false
            uploadPending()
        }
    }

    private fun uploadPending() {
        val calls = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (calls.isEmpty()) return
        Thread {
            val logs = PhoneStateUtils.getCallLogs()
            for (bean in calls) {
                logs.firstOrNull { it.phoneNum == bean.calledMobile && it.date >= bean.timestamp - 5_000 }
                    ?.let { bean.duration = it.duration?.toLongOrNull() ?: 0 }
                val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))
                NetManager.api().addCallRecord(body)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { it.printStackTrace() })
            }
        }.start()
    }

    companion object {
        private val instance by lazy { UploadPhoneStateManager() }

        @JvmStatic
        fun getInstance(): UploadPhoneStateManager = instance
    }
}
