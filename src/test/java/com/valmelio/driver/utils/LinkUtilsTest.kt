/*
 * Calls LinkUtils.toLink with a Robolectric activity as both context and caller, then drains the
 * main looper so posted work runs, and reads the intents the shadow recorded. One method checks
 * three cases. A link under ApiConfig's base URL starts WebViewActivity with a token query
 * appended. A link to another host starts an activity carrying the URL unchanged. An app-scheme
 * link posts exactly one WakeChangeEvent on the default EventBus, and WakeCatcher collects it
 * while registered.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.event.WakeChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A banner's link is routed: an http link opens the H5 container, an app link goes through the wake chain. */
@RunWith(RobolectricTestRunner::class)
class LinkUtilsTest {

    @Test
    fun bannerLinkIsRoutedByItsKind() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LinkUtils.toLink("活动", ApiConfig.getBaseUrl() + "h5/act?id=1", host, 1, host)
        // Idling one second of looper time runs any posted or delayed work from toLink before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val web: Intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The URL is matched in the extras' string form, so the extra's key is not pinned; the
        // &token= suffix shows the base-URL link gained a token.
        assertTrue(web.extras.toString().contains(ApiConfig.getBaseUrl() + "h5/act?id=1&token="))

        // A link to another host opens as given, in the H5 container or the browser: no session token.
        LinkUtils.toLink("活动", "https://h5.example/act?id=1", host, 1, host)
        // The fourth argument changes the result. With 2, the URL arrives as the intent's data.
        // With 1, it arrives in a PARAM_URL extra. The asserts below tell the two intents apart by
        // those fields.
        LinkUtils.toLink("活动", "https://h5.example/act", host, 2, host)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("https://h5.example/act", shadowOf(host).nextStartedActivity.dataString) // the last started first
        assertEquals("https://h5.example/act?id=1", shadowOf(host).nextStartedActivity.getStringExtra("PARAM_URL"))

        // The catcher is registered only around the wake link's call and drain, so only that
        // call's events count; single() fails if none or more than one arrive.
        val wakes = WakeCatcher().also { EventBus.getDefault().register(it) }
        LinkUtils.toLink("", "valmelio://wake/jumpPage?page=cargoSourceList", host, 4, host)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        EventBus.getDefault().unregister(wakes)
        assertEquals("cargoSourceList", wakes.events.single().uri!!.getQueryParameter("page"))
    }

    class WakeCatcher {
        val events = mutableListOf<WakeChangeEvent>()
        @Subscribe
        fun on(event: WakeChangeEvent) { events += event }
    }
}
