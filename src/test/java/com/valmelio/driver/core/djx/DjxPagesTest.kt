/*
 * Opens the short-video and short-drama pages through their static start helpers and builds each
 * page from the intent the host recorded. Each page's content container must have no children.
 * Destroying the page must leave exactly two points on the server, one for entry and one for exit.
 * They are sorted before comparing because the two reports can arrive in either order.
 */
package com.valmelio.driver.core.djx

import android.app.Activity
import android.view.ViewGroup
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Short videos and dramas: the pages open, report enter and exit, and stay empty while the content service is absent. */
@RunWith(RobolectricTestRunner::class)
class DjxPagesTest : ServerTestBase() {

    @Before
    fun signedIn() {
        signIn("13800000031")
    }

    @Test
    fun shortVideoPageReportsEnterAndExit() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DrawVideoFullScreenActivity.start(host, 1, false, false, "test")
        // Building from the recorded intent gives the page exactly the extras that start put
        // there.
        val page = Robolectric.buildActivity(DrawVideoFullScreenActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals(0, page.get().findViewById<ViewGroup>(R.id.fragment_container).childCount)
        page.destroy()
        // Destroy returning does not mean both reports have arrived, so the count is waited on.
        waitUntil { server.audio.videoPoints.size == 2 }
        assertEquals(listOf("ENTER_SHORT_VIDEO", "EXIT_SHORT_VIDEO"), server.audio.videoPoints.sorted()) // sent apart, on io threads
    }

    @Test
    fun shortDramaPageReportsEnterAndExit() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DrawDramaActivity.start(host, 2, 1, false, true, true, false, false, false, 1, -1, -1, "test")
        val page = Robolectric.buildActivity(DrawDramaActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The drama page's frame is likewise left without children.
        assertEquals(0, page.get().findViewById<ViewGroup>(R.id.draw_drama_frame).childCount)
        page.destroy()
        waitUntil { server.audio.videoPoints.size == 2 }
        assertEquals(listOf("ENTER_SHORT_DRAMA", "EXIT_SHORT_DRAMA"), server.audio.videoPoints.sorted())
    }
}
