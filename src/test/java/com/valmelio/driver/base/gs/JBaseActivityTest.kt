package com.valmelio.driver.base.gs

import android.view.View
import com.valmelio.driver.core.loginv2auth.InviteCodeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen on JBaseActivity shows its title in the action bar (its manifest theme gives it one). */
@RunWith(RobolectricTestRunner::class)
class JBaseActivityTest {

    @Test
    fun titleIsShownInTheActionBar() {
        val screen = Robolectric.buildActivity(InviteCodeActivity::class.java).setup().get()
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, "填写邀请码", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(found.any { it.isShown })
    }
}
