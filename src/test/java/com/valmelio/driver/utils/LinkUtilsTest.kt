package com.valmelio.driver.utils

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.valmelio.driver.WebViewActivity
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
        LinkUtils.toLink("活动", "https://h5.example/act?id=1", host, 1, host)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val web: Intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString().contains("https://h5.example/act?id=1&token="))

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
