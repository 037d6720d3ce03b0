/*
 * Builds the WeChat entry activities with Robolectric and hands them SDK response objects
 * directly, as WeChat would through the SDK callback. Events, registered on the default EventBus
 * per test instance and unregistered after each test, collects share and pay results. The main
 * test opens a Flutter page on a cached engine and makes bridge calls from the Dart side. It then
 * checks that each WeChat response answers the right pending call or closes the page. The other
 * tests cover the pay entry's posted result and requests from WeChat that only close the screens.
 */
package com.valmelio.driver.wxapi

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valmelio.driver.data.entity.PayEntity
import com.valmelio.driver.event.WXShareBusiness
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.BridgeChannelNames
import com.valmelio.driver.flutter.JMFlutterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** WeChat hands its responses to the entry screens; each becomes the event its waiting page acts on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // the WeChat SDK's classes carry no stack maps
class WXEntryActivityTest {
    private val events = Events().also { EventBus.getDefault().register(it) }

    @After
    fun unregister() = EventBus.getDefault().unregister(events)

    /** What the WeChat SDK does on the app's callback: it hands the response to the entry screen, which closes. */
    private fun weChatAnswers(resp: BaseResp) {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(resp)
        shadowOf(Looper.getMainLooper()).idle()
        // Every response goes to a freshly built entry screen, and the helper asserts that screen
        // finishes after handling it.
        assertTrue(entry.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowWeChatInstalled::class])
    fun responsesReachTheirWaitingPages() {
        val page = Robolectric.buildActivity(JMFlutterActivity::class.java,
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/offline_pay_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java).build(RuntimeEnvironment.getApplication())).setup().get()
        val transfer = page.getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, "wx_open_business_view",
            mapOf("mchId" to "M1", "appId" to "A1", "package" to "P1"))
        // The transfer call stays unanswered until the business-view response arrives; an extMsg
        // with result success is answered as the string true.
        assertFalse(transfer.answered)
        weChatAnswers(WXOpenBusinessView.Resp().apply { extMsg = "{\"result\":\"success\"}" })
        assertEquals("true", transfer.value)

        // The page's WeChat login waits for WeChat's answer; a cancel leaves it waiting.
        installWeChat()
        val login = page.getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, "jump_wx_bind", mapOf("isVerify" to "0"))
        shadowOf(Looper.getMainLooper()).idle()
        // Login with isVerify 0 is expected to start an activity in WeChat's package; the answer
        // then comes only from a SendAuth response.
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.packageName)
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertFalse(login.answered)
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "WX_CODE_1" })
        assertEquals("WX_CODE_1", login.value)

        weChatAnswers(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // The list equals one true, so exactly one WXShareBusiness was posted: the successful
        // send, and no earlier response posted a share event.
        assertEquals(listOf(true), events.shares.map { it.isSuccess })

        // A mini-program payment paid without a batch: the Flutter payment page is closed.
        weChatAnswers(WXLaunchMiniProgram.Resp().apply { extMsg = "{\"ispay\":\"1\"}" })
        assertTrue(page.isFinishing)
    }

    /** WeChat on the phone, as the SDK looks it up. */
    private fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
        PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })

    @Test
    fun payResultIsPosted() {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // No looper idle runs here, so the PayEntity with type 1 for ERR_OK is posted, and
        // finishing requested, within onResp itself.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertEquals(listOf(1), events.pays.map { it.getmType() })
        assertTrue(entry.isFinishing)
    }

    @Test
    fun requestFromWeChatClosesTheEntryScreensWithoutPaid() {
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        pay.onReq(GetMessageFromWX.Req())
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onReq(GetMessageFromWX.Req())
        shadowOf(Looper.getMainLooper()).idle()
        // A request alone must not be taken as a payment: no toast at all is shown, yet both
        // screens still close.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).shownToasts.isEmpty()) // no "支付成功"
        assertTrue(pay.isFinishing)
        assertTrue(entry.isFinishing)
    }

    class Events {
        val shares = mutableListOf<WXShareBusiness>()
        val pays = mutableListOf<PayEntity>()
        @Subscribe fun on(e: WXShareBusiness) { shares += e }
        @Subscribe fun on(e: PayEntity) { pays += e }
    }
}
