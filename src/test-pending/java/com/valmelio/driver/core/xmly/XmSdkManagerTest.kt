package com.valmelio.driver.core.xmly

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.LoginStatus
import com.galnevex.businesssdk.network.NetworkConfig
import com.galnevex.businesssdk.player.core.local.PlayerService
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** The host starts the audio SDK through XmSdkManager, the SDK signs in with the host's phone, and the listening page opens. */
@RunWith(RobolectricTestRunner::class)
class XmSdkManagerTest {
    @Test
    fun hostInitialisesTheSdkSignsInAndOpensTheListeningPage() {
        val app = RuntimeEnvironment.getApplication()
        NetworkConfig.Request.baseUrl = GatewayServer.start(0).baseUrl()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java),
            Robolectric.buildService(PlayerService::class.java).create().get().onBind(Intent())
        )
        UserCacheManger.getInstance().set(UserEntity().apply { setPhone("13800000000") })
        var initialised = false
        XmSdkManager.getInstance().init(app) { initialised = it }
        assertTrue(initialised)

        XmSdkManager.getInstance().setThirdPartyAuthAllowed(true)
        var status: LoginStatus? = null
        BusinessSDK.getInstance().ensureLoginWithThirdPartyAuth(object : ExternalLoginCallback {
            override fun onLoginSuccess(loginStatus: LoginStatus) { status = loginStatus }
            override fun onLoginFailed(error: String, errorCode: ExternalLoginError) { throw AssertionError(error) }
        })
        repeat(100) { if (status == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(status!!.isLogin)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        XmWebViewActivity.start(host, "test")
        val page = Robolectric.buildActivity(XmWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(page.businessWebView)
    }
}
