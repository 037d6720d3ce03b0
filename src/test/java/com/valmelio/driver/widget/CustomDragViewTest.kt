/*
 * Hosts a CustomDragView as a 100 by 100 child of a FrameLayout in a plain activity and drives it
 * with synthetic touches dispatched straight to the view. place() lays it out at a chosen left
 * edge. tap() sends a down and an up at the same point. idle() advances the main looper clock so
 * slides and delayed tasks run. setUp turns animation off, and the tests that need the slide and
 * the delayed half-hide turn it back on.
 */
package com.valmelio.driver.widget

import android.app.Activity
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.Transformation
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The floating drag view (no screen hosts it yet): a 100 px square on a screen [width] px wide. */
@RunWith(RobolectricTestRunner::class)
class CustomDragViewTest {
    private lateinit var view: CustomDragView
    private var width = 0
    private var clicks = 0

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        width = activity.resources.displayMetrics.widthPixels
        view = CustomDragView(activity).setAnimation(false).setOnDragViewClickListener { clicks++ }
        activity.setContentView(FrameLayout(activity).apply { addView(view, 100, 100) })
        idle(0)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun place(left: Int) = view.layout(left, 100, left + 100, 200)
    private fun touch(action: Int, x: Float, y: Float = 50f) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
    private fun tap() { touch(MotionEvent.ACTION_DOWN, 50f); touch(MotionEvent.ACTION_UP, 50f) }

    @Test
    fun snapHidesHalfTheViewThreeSecondsLater() {
        view.setAnimation(true)
        place(width - 150); tap()
        idle(600)
        assertEquals(width - 100, view.left)
        // After a release at width-150, 600 ms leaves the view flush right at width-100. Another
        // 3000 ms shows it at half alpha with half its 100 px past the edge, at left width-50.
        idle(3000)
        assertEquals(0.5f, view.alpha)
        assertEquals(width - 50, view.left)
    }

    @Test
    fun touchCancelsThePendingHide() {
        view.setAnimation(true)
        place(width - 150); tap()
        idle(1600)
        // At 1600 ms the hide is still pending. A down at x 50 then a move to x 30 drags the view
        // 20 px left of width-100, to width-120, and the later idle shows the hide never runs.
        touch(MotionEvent.ACTION_DOWN, 50f); touch(MotionEvent.ACTION_MOVE, 30f)
        idle(3000)
        assertEquals(1f, view.alpha)
        assertEquals(width - 120, view.left)
    }

    @Test
    fun releaseOnTheLeftHalfSlidesToTheLeftEdge() {
        view.setAnimation(true)
        place(20); tap()
        val slide = view.animation
        idle(600)
        assertEquals(0, view.left)
        // The slide's end transform is read directly: an X translation of -20 matches moving from
        // left 20 to left 0.
        val end = Transformation().also { slide.getTransformation(slide.startTime + slide.duration, it) }
        assertEquals(-20f, FloatArray(9).also { end.matrix.getValues(it) }[Matrix.MTRANS_X], 0.5f)
    }

    @Test
    fun tapOnTheViewHalfHiddenAtTheRightKeepsItRight() {
        // With animation off, a tap on a view half past the right edge moves it to width-100 at
        // once.
        place(width - 50); tap()
        assertEquals(width - 100, view.left)
    }

    @Test
    fun straightDragIsNoClick() {
        place(20)
        // A 100 px move between down and up makes the gesture a drag, so no click is counted,
        // while the plain tap after it counts one.
        touch(MotionEvent.ACTION_DOWN, 50f); touch(MotionEvent.ACTION_MOVE, 150f); touch(MotionEvent.ACTION_UP, 50f)
        assertEquals(0, clicks)
        tap()
        assertEquals(1, clicks)
    }

    @Test
    fun touchKeepsTheMarginsSetByTheCaller() {
        view.setBoundary(30, 0, 30, 0)
        // At left 100 the view sits on the left half, so the tap snaps it left, but only to the 30
        // px margin set by setBoundary, not to 0.
        place(100); tap()
        assertEquals(30, view.left)
    }
}
