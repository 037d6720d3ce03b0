/*
 * A single shared instance holds at most one pending call record. The call-state listener and
 * addPhone both read and write the pending, offHookAt and listening fields. Calling addPhone again
 * before a call ends replaces the pending record, so only the latest one is reported. The listener
 * is removed after each finished call, so each later addPhone with permission registers it again.
 */
package com.valmelio.driver.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.net.NetManager
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Records the driver's calls to shippers: addPhone keeps the call about to be dialled; when the
 * phone goes off-hook and back to idle the call's time and duration are filled in and the record
 * is uploaded (addCallRecord). Without permission to watch the call state the record is uploaded
 * at once, as dialled.
 */
class UploadPhoneStateManager private constructor() {

    /**
     * The record waiting for its call to end; null once uploaded or when nothing was dialled.
     */
    private var pending: UploadPhoneBean? = null
    /**
     * 0 means no off-hook seen yet for the pending record.
     */
    private var offHookAt = 0L
    private var listening = false
    /**
     * Keyed by privacy number, valued by the user phone it was dialled for; a repeated privacy
     * number overwrites the earlier entry.
     */
    private val privacyPhones = mutableMapOf<String, String>()

    @Suppress("DEPRECATION")
    private val listener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                // Only the first off-hook sets the start, so a repeated off-hook report does not
                // shorten the measured duration.
                TelephonyManager.CALL_STATE_OFFHOOK -> if (offHookAt == 0L) offHookAt = System.currentTimeMillis()
                // An idle state before any off-hook, such as the state reported right after
                // registering, is ignored, so the record keeps waiting.
                TelephonyManager.CALL_STATE_IDLE -> if (offHookAt > 0) finishCall()
            }
        }
    }

    fun addPhone(bean: UploadPhoneBean) {
        bean.timestamp = System.currentTimeMillis()
        pending = bean
        // Clears any off-hook time left from an earlier record, so the new call is timed from its
        // own off-hook.
        offHookAt = 0L
        val context = Utils.getApp()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startListening(context)
        } else {
            // Without the permission there is no timing, so the record goes out with state dialled
            // and whatever duration it was built with.
            bean.state = STATE_DIALLED
            upload(bean)
            pending = null
        }
    }

    /** A call to a privacy (relay) number made for userPhone. */
    fun putPrivacyPhone(userPhone: String?, privacyPhone: String?) {
        if (userPhone.isNullOrEmpty() || privacyPhone.isNullOrEmpty()) return
        privacyPhones[privacyPhone] = userPhone
        // The privacy call is tracked and uploaded through addPhone like any other dialled call.
        addPhone(UploadPhoneBean(userPhone, privacyPhone, -1, "", "PRIVACY_PHONE"))
    }

    @Suppress("DEPRECATION")
    private fun startListening(context: Context) {
        if (listening) return
        // Without a TelephonyManager, listening stays false and the record stays pending until a
        // later addPhone.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        listening = true
    }

    @Suppress("DEPRECATION")
    private fun finishCall() {
        val bean = pending ?: return
        // Integer seconds, truncated: off-hook at 10,000 ms and idle at 75,500 ms gives 65,500 /
        // 1000 = 65.
        bean.duration = (System.currentTimeMillis() - offHookAt) / 1000
        bean.state = STATE_DIALLED
        // State is reset before the upload, so the next addPhone starts clean.
        pending = null
        offHookAt = 0L
        (Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(listener, PhoneStateListener.LISTEN_NONE)
        listening = false
        upload(bean)
    }

    /**
     * Fire and forget on an IO thread: the result is discarded and errors are only printed.
     */
    private fun upload(bean: UploadPhoneBean) {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))
        NetManager.api().addCallRecord(body)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    companion object {
        /** 10: dialled. */
        const val STATE_DIALLED = 10

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
         */
        private val INSTANCE by lazy { UploadPhoneStateManager() }

        @JvmStatic
        fun getInstance(): UploadPhoneStateManager = INSTANCE
    }
}
