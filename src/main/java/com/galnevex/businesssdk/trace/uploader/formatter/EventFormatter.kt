/*
 * Turns a TraceEvent into the two strings of one upload. The first is a JSON object of device,
 * app, user and current-page data, read from TraceConfiguration, UserManager and TraceApi. The
 * second is a query-style string holding the event's time, kind and session, plus a JSON body of
 * its metaId, sessionId, timestamp, properties and subclass fields.
 */
package com.galnevex.businesssdk.trace.uploader.formatter

import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.trace.TraceApi
import com.galnevex.businesssdk.trace.config.TraceConfiguration
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.time.TimeProvider
import com.google.gson.Gson

/** Formats an event for upload: the global (device, app, user) JSON and the event's own data. */
internal class EventFormatter(private val config: TraceConfiguration) {
    private val gson = Gson()

    fun format(event: TraceEvent): FormattedData {
        val userManager = UserManager.getInstance()
        // The global data is rebuilt on every call. Login state, VIP state, current page and
        // clientSendTime therefore reflect the moment of formatting, not the moment of the event.
        val global = GlobalData(
            clientSendTime = TimeProvider.currentTimeMillis().toString(),
            appId = config.appId,
            appKey = config.appKey,
            deviceName = config.deviceName,
            userId = config.getSafeUid(),
            appPackage = config.appPackage,
            channel = config.channel,
            version = config.version,
            deviceId = config.deviceId,
            systemType = "android " + config.os,
            deviceType = "phone",
            isLogin = userManager.isLogin().toString(),
            currPage = TraceApi.currentPageName,
            pageUrl = TraceApi.currentPageUrl,
            ext = ExtData(config.getSafeBrand(), userManager.isVipUser().toString(), config.getSafeUid())
        )
        val body = linkedMapOf<String, Any?>(
            "metaId" to event.metaId,
            "sessionId" to event.sessionId,
            "timestamp" to event.timestamp,
            "properties" to (event.properties ?: emptyMap())
        )
        // Adds the subclass's own fields to the common body. Play and Custom fall through to the
        // else branch and add nothing.
        when (event) {
            is TraceEvent.Click -> body += mapOf("elementName" to event.elementName, "elementType" to event.elementType)
            is TraceEvent.Exposure -> body += mapOf("contentId" to event.contentId, "contentType" to event.contentType, "position" to event.position)
            is TraceEvent.PageView -> body["pageName"] = event.pageName
            is TraceEvent.PageExit -> body += mapOf("pageName" to event.pageName, "duration" to event.duration)
            is TraceEvent.AppStart -> body["startType"] = event.startType
            is TraceEvent.Background -> body["foregroundTime"] = event.foregroundTime
            else -> {}
        }
        // A missing session gives an empty sId. For example, a click with timestamp 1000 and no
        // session starts "time=1000&type=vtTrack&subType=click&sId=&logStr=", followed by the body
        // JSON.
        return FormattedData(
            gson.toJson(global),
            "time=${event.timestamp}&type=vtTrack&subType=${event.eventId}&sId=${event.sessionId ?: ""}&logStr=" + gson.toJson(body)
        )
    }
}
