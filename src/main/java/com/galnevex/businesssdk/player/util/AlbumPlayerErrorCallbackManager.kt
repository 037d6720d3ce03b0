/*
 * Process-wide registry of playlist error listeners. Adding a callback that is already present
 * does nothing. Notification walks a copy-on-write list, so a callback may add or remove itself
 * during a notify without breaking the loop. If one callback throws an exception, it is logged and
 * the remaining callbacks still run.
 */
package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList

/** Hands playlist load failures to every registered [AlbumPlayerErrorCallback]. */
object AlbumPlayerErrorCallbackManager {
    private val callbacks = CopyOnWriteArrayList<AlbumPlayerErrorCallback>()

    @JvmStatic
    fun addCallback(callback: AlbumPlayerErrorCallback) {
        callbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun removeCallback(callback: AlbumPlayerErrorCallback) {
        callbacks.remove(callback)
    }

    @JvmStatic
    fun notifyPlaylistError(albumId: String, errorMessage: String, errorCode: Int, throwable: Throwable? = null) {
        callbacks.forEach {
            try {
                it.onPlaylistError(albumId, errorMessage, errorCode, throwable)
            } catch (e: Exception) {
                Logger.e("AlbumPlayerErrorCallbackManager", "callback failed", e)
            }
        }
    }

    @JvmStatic
    fun notifyPlaylistEmpty(albumId: String, errorMessage: String, errorCode: Int) {
        callbacks.forEach {
            try {
                it.onPlaylistEmpty(albumId, errorMessage, errorCode)
            } catch (e: Exception) {
                Logger.e("AlbumPlayerErrorCallbackManager", "callback failed", e)
            }
        }
    }
}
