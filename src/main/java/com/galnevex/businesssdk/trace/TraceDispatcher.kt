/*
 * Forwards trace events to a TraceUploader until release is called. After that, each event is
 * logged and dropped.
 */
package com.galnevex.businesssdk.trace

import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.uploader.TraceUploader
import com.galnevex.businesssdk.utils.Logger

/** Hands dispatched events to the uploader. */
internal class TraceDispatcher(private val uploader: TraceUploader) {
    /**
     * Volatile, so a release made on one thread is seen by later dispatch calls on other threads.
     */
    @Volatile
    private var released = false

    fun dispatch(event: TraceEvent) {
        if (released) {
            Logger.w("TraceDispatcher", "released, event dropped: ${event.eventId}")
            return
        }
        uploader.uploadEvent(event)
    }

    fun release() {
        released = true
    }
}
