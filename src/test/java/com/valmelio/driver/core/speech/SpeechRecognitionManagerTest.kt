package com.valmelio.driver.core.speech

import android.Manifest
import android.os.Looper
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** Voice input: the recording permission, the service credentials from the server, then the recognizer (absent here) reports back. */
@RunWith(RobolectricTestRunner::class)
class SpeechRecognitionManagerTest {
    class HostActivity : BaseActivity()

    @Test
    fun startFetchesTheCredentialsAndReportsTheRecognizersAnswerOnce() {
        val server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13800000041", true)
        TokenLocalManager.updata(TokenEntity("13800000041", server.store.newToken(user), user.uid.toString(), "login"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = mutableListOf<Pair<Int, String>>()
        val manager = SpeechRecognitionManager(activity, object : SpeechRecognitionManager.ResultCallback {
            override fun onResult(code: Int, message: String, data: String) { results.add(code to message) }
        })

        manager.start()
        manager.start()
        repeat(200) { if (results.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(-4, results[0].first)
        assertEquals(-3, results[1].first)
        assertEquals(1, server.audio.speechConfigs.get())
        server.stop()
    }
}
