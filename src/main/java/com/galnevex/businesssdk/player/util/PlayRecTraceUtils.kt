package com.galnevex.businesssdk.player.util

/**
 * Recommendation trace of the album now playing and of the one before, sent with play records.
 * Nothing in this build records a recommendation source, so both stay empty.
 */
object PlayRecTraceUtils {
    private val current = Trace()
    private val last = Trace()

    private data class Trace(
        val albumId: String = "",
        val recSrc: String = "",
        val recTrack: String = "",
        val ubtTraceId: String = "",
        val moduleName: String = ""
    )

    @JvmStatic fun getAlbumId() = current.albumId
    @JvmStatic fun getRecSrc() = current.recSrc
    @JvmStatic fun getRecTrack() = current.recTrack
    @JvmStatic fun getUbtTraceId() = current.ubtTraceId
    @JvmStatic fun getModuleName() = current.moduleName
    @JvmStatic fun getLastAlbumId() = last.albumId
    @JvmStatic fun getLastRecSrc() = last.recSrc
    @JvmStatic fun getLastRecTrack() = last.recTrack
    @JvmStatic fun getLastUbtTraceId() = last.ubtTraceId
    @JvmStatic fun getLastModuleName() = last.moduleName
}
