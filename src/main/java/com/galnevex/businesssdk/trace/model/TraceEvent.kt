/*
 * Defines the kinds of trace event. Each subclass fixes its kind string as eventId, passes its
 * numeric id on as metaId, and adds its own fields, which EventFormatter copies into the upload
 * body. The timestamp defaults to the wall-clock time when the event is constructed, not when it
 * is uploaded.
 */
package com.galnevex.businesssdk.trace.model

/**
 * An analytics event. eventId names its kind (as stored and uploaded), metaId the tracked item,
 * timestamp when it happened (ms). The subclasses take the tracked item's numeric id as `eventId`.
 */
sealed class TraceEvent(
    val eventId: String,
    val metaId: Int,
    val sessionId: String?,
    val properties: Map<String, String>?,
    val timestamp: Long = System.currentTimeMillis()
) {
    class Click(
        eventId: Int,
        sessionId: String?,
        val elementName: String?,
        val elementType: String?,
        properties: Map<String, String>? = null
    ) : TraceEvent("click", eventId, sessionId, properties)

    class Exposure(
        metaId: Int,
        sessionId: String?,
        val contentId: String?,
        val contentType: String?,
        val position: Int?,
        properties: Map<String, String>?
    ) : TraceEvent("exposure", metaId, sessionId, properties) {
        /**
         * Shorthand for an exposure without extra properties. properties becomes null, and
         * EventFormatter uploads that as an empty map.
         */
        constructor(eventId: Int, sessionId: String?, contentId: String?, contentType: String?, position: Int?) :
            this(eventId, sessionId, contentId, contentType, position, null)
    }

    class PageView(
        eventId: Int,
        sessionId: String?,
        val pageName: String?,
        attributes: Map<String, String>? = null
    ) : TraceEvent("pageview", eventId, sessionId, attributes)

    class PageExit(
        metaId: Int,
        sessionId: String?,
        val pageName: String?,
        val duration: Long?,
        properties: Map<String, String>?
    ) : TraceEvent("pageExit", metaId, sessionId, properties)

    /**
     * Play, AppStart and Background all carry metaId 0 and no properties.
     */
    class Play(sessionId: String?) : TraceEvent("play", 0, sessionId, null)

    /**
     * Gson writes startType as the enum constant's name, COLD or WARM.
     */
    class AppStart(sessionId: String?, val startType: StartType) : TraceEvent("startUp", 0, sessionId, null) {
        enum class StartType { COLD, WARM }
    }

    /**
     * Here foregroundTime comes before sessionId, unlike the other subclasses, where sessionId
     * comes first.
     */
    class Background(val foregroundTime: Int, sessionId: String?) : TraceEvent("background", 0, sessionId, null)

    class Custom(metaId: Int, sessionId: String?, properties: Map<String, String>?) :
        TraceEvent("custom", metaId, sessionId, properties)
}
