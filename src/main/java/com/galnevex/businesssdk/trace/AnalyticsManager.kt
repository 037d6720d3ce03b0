package com.galnevex.businesssdk.trace

/** Analytics of SDK-level happenings. */
object AnalyticsManager {
    /** Meta id of "a play record was uploaded". */
    private const val META_PLAY_RECORD_UPLOADED = 65401

    /** Traces one uploaded play record (album, track, position reached, session start). */
    @JvmStatic
    fun notifyPlayRecordUploadSuccess(albumId: Long, trackId: String?, playSeconds: Long, startAt: Long) {
        TraceManager.trackExposure(
            META_PLAY_RECORD_UPLOADED, trackId, "track", null,
            mapOf("albumId" to albumId.toString(), "playSeconds" to playSeconds.toString(), "startAt" to startAt.toString())
        )
    }
}
