package com.valmelio.driver.net

import com.google.gson.Gson
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.data.entity.TextToVoiceEntity
import com.valmelio.driver.data.service.ApiService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/**
 * A gateway call carries its api code, the driver's token and the signature the gateway checks; other paths pass the
 * mock interceptor to the server, and answers parse into the app's entities.
 */
@RunWith(RobolectricTestRunner::class)
class GatewaySignTest : ServerTestBase() {

    @Test
    fun gatewayCallIsSignedWithItsApiCodeAndTheDriversToken() {
        val user = signIn("13800000031")
        val answer = NetManager.api().getUserInfo().execute().body()!!
        assertEquals("13800000031", answer.result.phone)
        val h = server.last.headers
        assertEquals(user, server.store.byToken(server.last.token))
        assertEquals("fda354d1342a", h.getFirst("X-Api-Code"))
        assertEquals("DRIVER_APP", h.getFirst("X-Client-Code"))
        // md5 of client code, api code, timestamp, nonce and the salt of a non-production base URL, in that order
        val raw = "DRIVER_APP" + "fda354d1342a" + h.getFirst("X-Timestamp") + h.getFirst("X-Nonce") + "YOUR_DEFAULT_SALT"
        val sign = MessageDigest.getInstance("MD5").digest(raw.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sign, h.getFirst("X-Sign"))
        assertEquals(32, h.getFirst("X-Nonce")!!.length)
    }

    @Test
    fun aOneSegmentPathReachesTheServer() {
        signIn("13800000032")
        runCatching { ApiService.getInstance().commService.getOilImgPath(server.baseUrl() + "qrCode.php").blockingFirst() }
        assertEquals("/qrCode.php", server.last.path)
    }

    @Test
    fun aTextToVoiceAnswerKeepsItsEncodedVoice() {
        val answer = Gson().fromJson("""{"text":"到达装货地","voice":"SUQzBAAAAAAA","speed":0,"volume":5}""", TextToVoiceEntity::class.java)
        assertEquals("SUQzBAAAAAAA", answer.voice)
    }
}
