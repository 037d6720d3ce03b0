/*
 * Holds at most one session id in an atomic reference. startSession replaces it, endSession clears
 * it, and refreshSession reuses the current id or starts a new one when none exists.
 */
package com.galnevex.businesssdk.trace.session

import com.galnevex.businesssdk.trace.time.TimeProvider
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.atomic.AtomicReference

class SessionManager {
    private val currentSession = AtomicReference<String>()

    private companion object {
        const val TAG = "SessionManager"
    }

    fun getCurrentSessionId(): String? = currentSession.get()
    fun startSession(): String {
        val sessionId = generateSessionId()
        currentSession.set(sessionId)
        Logger.d(TAG, "新会话开始: $sessionId")
        return sessionId
    }
    fun endSession() {
        val oldSessionId = currentSession.getAndSet(null)
        Logger.d(TAG, "会话结束: $oldSessionId")
    }
    fun refreshSession(): String {
        val current = currentSession.get()
        return if (current != null) {
            Logger.d(TAG, "会话刷新: $current")
            current
        } else {
            startSession()
        }
    }



    fun hasActiveSession(): Boolean = currentSession.get() != null

    /**
     * The id is the TimeProvider millisecond timestamp as a decimal string, so it follows the
     * corrected clock once synced.
     */
    private fun generateSessionId(): String {
        return "${TimeProvider.currentTimeMillis()}"
    }
}
