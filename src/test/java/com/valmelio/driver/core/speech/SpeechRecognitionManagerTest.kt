/*
 * Exercises SpeechRecognitionManager from a bare BaseActivity host with the recording permission
 * already granted, collecting every callback code in a list. The server's speechConfigs counter
 * shows how many times the credentials were fetched. The two tests use it to tell overlapping
 * starts from sequential ones: two starts in a row fetch once, while two starts with a wait for
 * the first answer fetch twice.
 */
package com.valmelio.driver.core.speech

import android.Manifest
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Voice input: the recording permission, the service credentials from the server, then the recognizer (absent here) reports back. */
@RunWith(RobolectricTestRunner::class)
class SpeechRecognitionManagerTest : ServerTestBase() {
    /**
     * An empty subclass, enough to give the manager the BaseActivity it takes.
     */
    class HostActivity : BaseActivity()

    @Test
    fun startFetchesTheCredentialsAndReportsTheRecognizersAnswerOnce() {
        signIn("13800000041")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = mutableListOf<Pair<Int, String>>()
        val manager = SpeechRecognitionManager(activity, object : SpeechRecognitionManager.ResultCallback {
            override fun onResult(code: Int, message: String, data: String) { results.add(code to message) }
        })

        manager.start()
        /**
         * Called again before the first start has answered; the results then hold -4 first and -3
         * second, and the credentials are fetched once.
         */
        manager.start()
        waitUntil { results.size >= 2 }
        assertEquals(-4, results[0].first)
        assertEquals(-3, results[1].first)
        assertEquals(1, server.audio.speechConfigs.get())
    }

    @Test
    fun aStartAfterTheRecognizerFailedRunsAgain() {
        signIn("13800000042")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val codes = mutableListOf<Int>()
        val manager = SpeechRecognitionManager(activity, object : SpeechRecognitionManager.ResultCallback {
            override fun onResult(code: Int, message: String, data: String) { codes.add(code) }
        })

        // The recognizer (absent here) fails as it starts; the next start fetches the credentials again.
        manager.start()
        // The second start waits for the first callback, so it begins after that run has ended and
        // fetches the credentials again, giving two -3 codes and a count of 2.
        waitUntil { codes.size >= 1 }
        manager.start()
        waitUntil { codes.size >= 2 }
        assertEquals(listOf(-3, -3), codes)
        assertEquals(2, server.audio.speechConfigs.get())
    }
}
