/*
 * Runs AccountInfoVM against the test server, with no screen. getStepAndDriverInfo fills
 * applyAccountParams with the verified driver's name and ID number and sets stepInfo, and
 * submitInfo posts its outcome to applyResult. Both results arrive asynchronously and are awaited
 * through their RemoteState. A submit with a bank card but no ID card photos ends in FAIL with the
 * server's message.
 */
package com.valmelio.driver.core.user.vm

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.base.gs.RemoteState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The collection-account screen's data: the opening stage and the applicant from the server; a submit stops at the ID-card check. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoVMTest : ServerTestBase() {

    @Test
    fun accountInfoComesFromTheServerAndSubmitNeedsTheIdCard() {
        val user = signIn("13900000004")
        // State 1 marks the driver as verified, so the server returns the realname and idCode
        // fields set here.
        user.state = 1
        user.info["realname"] = "李四"
        user.info["idCode"] = "110101199003070011"

        val vm = AccountInfoVM()
        vm.getStepAndDriverInfo()
        // The wait is for SUCCESS, so a FAIL would time out here instead of passing on to read
        // empty data.
        waitUntil { vm.applyAccountParams.value?.remoteState == RemoteState.SUCCESS }
        val params = vm.applyAccountParams.value!!.data!!
        assertEquals("李四", params.userName)
        assertEquals("110101199003070011", params.documentId)
        // stepInfo is filled by the same getStepAndDriverInfo call, so it can be read once the
        // params have succeeded.
        assertEquals("1", vm.stepInfo!!.openStage)

        vm.showBankCard = "6222020200112233445"
        // Nothing in this test uploads ID card photos, so the submit is expected to stop at that
        // check and set FAIL, not SUCCESS.
        vm.submitInfo(true)
        waitUntil { vm.applyResult.value?.remoteState == RemoteState.FAIL }
        assertEquals("未识别到身份证信息，请重新上传", (vm.applyResult.value!!.throwable as ApiException).msg)
    }
}
