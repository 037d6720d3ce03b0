/*
 * Starts a call to the shipper through ShipperContactAction, then moves the shadow
 * TelephonyManager from off-hook to idle. It checks that exactly one call record reaches the
 * server, and only after the idle state. The phone-state permission is granted before the action
 * runs. The record carries the shipper's number, the order number and the CONTACT_SHIPPER code.
 */
package com.valmelio.driver.manager

import android.Manifest
import android.telephony.TelephonyManager
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.core.order.ShipperContactAction
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A call to the shipper (from the order page's contact button) is uploaded once the phone goes back to idle. */
@RunWith(RobolectricTestRunner::class)
class CallRecordUploadTest : ServerTestBase() {

    @Test
    fun finishedCallIsUploaded() {
        signIn("13800000082")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The entity supplies the called number and the business number D7; the user passed to
        // invoke has the signed-in phone.
        ShipperContactAction(OrderDetailEntity().apply { shipperPhone = "13900000001"; number = "D7" })
            .invoke(UserEntity().apply { phone = "13800000082" })
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        // While the call is off-hook nothing has been uploaded yet.
        assertTrue(server.calls.reportedCalls.isEmpty())
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        waitUntil { server.calls.reportedCalls.isNotEmpty() }
        // single() also checks that going idle produced exactly one record.
        val record = server.calls.reportedCalls.single()
        assertEquals(listOf("13900000001", "D7", "CONTACT_SHIPPER"), listOf(record["calledMobile"], record["bizNumber"], record["bizCode"]))
    }
}
