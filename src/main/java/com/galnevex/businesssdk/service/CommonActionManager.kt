/*
 * Relays the pages' requests to open the player or an album detail to the host. Every registered
 * listener gets each request in registration order, and adding a listener twice has no effect. A
 * listener that throws an exception is logged, and the rest still receive the request. With no
 * listeners, the request is only logged with a count of 0 and goes nowhere.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the pages' requests to open the player or an album detail to the host. */
object CommonActionManager {
    private const val TAG = "CommonActionManager"

    /** The host's side of the requests. */
    interface CommonActionListener {
        fun onPlayerRequested(playerData: PlayerRequestData)
        fun onAlbumDetailRequested(albumId: String)
    }

    /**
     * Copy-on-write, so a listener may remove itself during a notify without disturbing the loop
     * in progress.
     */
    private val listeners = CopyOnWriteArrayList<CommonActionListener>()

    @JvmStatic
    fun addCommonActionListener(listener: CommonActionListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeCommonActionListener(listener: CommonActionListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun notifyPlayerRequest(playerData: PlayerRequestData) {
        Logger.d(TAG, "player requested, listeners=${listeners.size}")
        listeners.forEach {
            try {
                it.onPlayerRequested(playerData)
            } catch (e: Exception) {
                Logger.e(TAG, "listener failed", e)
            }
        }
    }

    @JvmStatic
    fun notifyAlbumDetailRequested(albumId: String) {
        Logger.d(TAG, "album detail requested: $albumId, listeners=${listeners.size}")
        listeners.forEach {
            try {
                it.onAlbumDetailRequested(albumId)
            } catch (e: Exception) {
                Logger.e(TAG, "listener failed", e)
            }
        }
    }
}
