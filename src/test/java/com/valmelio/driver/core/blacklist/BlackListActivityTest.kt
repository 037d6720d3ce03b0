/*
 * Checks the black-list screen through its adapter. A signed-in user first sees all three
 * shippers, then a query narrows them to one, and a query matching none leaves the adapter empty
 * with its empty view's message. The screen's refresh is timed on the main looper. Instead of a
 * plain wait, the test advances the paused looper in 50 ms steps, for at most ten seconds of real
 * time, until the data matches.
 */
package com.valmelio.driver.core.blacklist

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The published black list: all shippers at first, then those matching the search; no match says so. */
@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest : ServerTestBase() {

    @Test
    fun listsAndSearchesTheBlackList() {
        signIn("13900000008")
        val screen = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.list_content).adapter as BlackListAdapter
        fun names(): List<String> = adapter.data.map { it.name }
        // The list's refresh runs on the clock: it is advanced while waiting.
        fun idleUntil(done: () -> Boolean) {
            // The deadline is wall-clock time, while the screen's clock only moves by the idled
            // steps.
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fun search(q: String) {
            // Two seconds of looper time pass before each query, so a refresh left over from the
            // previous step cannot overwrite the new results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the last refresh settles
            screen.findViewById<EditText>(R.id.et_search).setText(q)
            screen.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        // The assert below compares the exact order, so the wait only ensures the count.
        idleUntil { names().size == 3 }
        assertEquals(listOf("张某某", "李某某", "王某某"), names())

        search("沪B")
        idleUntil { names().size == 1 }
        assertEquals(listOf("李某某"), names())

        search("无此人")
        idleUntil { names().isEmpty() }
        assertEquals(0, names().size)
        // The message is read from the adapter's empty view, the view shown when the adapter has
        // no rows.
        assertEquals("未找到符合条件的黑名单货主", adapter.emptyView.findViewById<TextView>(R.id.textView37).text.toString())
    }
}
