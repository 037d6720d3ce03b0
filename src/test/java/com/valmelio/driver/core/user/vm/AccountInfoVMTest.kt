package com.valmelio.driver.core.user.vm

import android.os.Looper
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer
import java.time.Duration

/** The collection-account screen's data: the opening stage and the applicant from the server; a submit stops at the ID-card check. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoVMTest {
    private val server = GatewayServer.start(0)

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun accountInfoComesFromTheServerAndSubmitNeedsTheIdCard() {
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13900000004", true)
        user.state = 1
        user.info["realname"] = "李四"
        user.info["idCode"] = "110101199003070011"
        TokenLocalManager.updata(TokenEntity(user.phone, server.store.newToken(user), user.uid.toString(), "login"))

        val vm = AccountInfoVM()
        vm.getStepAndDriverInfo()
        idleUntil { vm.applyAccountParams.value?.remoteState == RemoteState.SUCCESS }
        val params = vm.applyAccountParams.value!!.data!!
        assertEquals("李四", params.userName)
        assertEquals("110101199003070011", params.documentId)
        assertEquals("1", vm.stepInfo!!.openStage)

        vm.showBankCard = "6222020200112233445"
        vm.submitInfo(true)
        idleUntil { vm.applyResult.value?.remoteState == RemoteState.FAIL }
        assertEquals("未识别到身份证信息，请重新上传", (vm.applyResult.value!!.throwable as ApiException).msg)
    }
}
