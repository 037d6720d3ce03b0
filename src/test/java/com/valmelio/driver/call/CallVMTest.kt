package com.valmelio.driver.call

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.dialog.PrivacyResultDialog
import com.valmelio.driver.utils.PrivacyPhoneResultUtils
import com.valmelio.driver.core.dialog.PrivacyPhoneAlert3Dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A shipper is called through a privacy number bound for the driver's phone, or for another phone he gives; back in the app, the driver rates the call. */
@RunWith(RobolectricTestRunner::class)
class CallVMTest : ServerTestBase() {

    private fun confirmDialog(activity: FragmentActivity, vm: CallVM, from: String?): Intent {
        vm.callPhone(activity, "13900000001", bizNumber = "S1")
        waitUntil { ShadowDialog.getLatestDialog() is PrivacyPhoneAlert3Dialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("13800000011", dialog.findViewById<TextView>(R.id.tv_phone_number).text.toString())
        if (from != null) {
            dialog.findViewById<android.view.View>(R.id.linearChange).performClick()
            dialog.findViewById<EditText>(R.id.editPhone).setText(from)
        }
        dialog.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        var dial: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { dial = it } != null }
        return dial!!
    }

    @Test
    fun aShipperIsCalledThroughAPrivacyNumber() {
        signIn("13800000011")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup() // loads the options to rate a call
        val activity = main.get()
        val vm = ViewModelProvider(activity)[CallVM::class.java]
        val own = confirmDialog(activity, vm, null)
        assertEquals(Intent.ACTION_DIAL, own.action)
        assertEquals("tel", own.data!!.scheme)
        assertNotEquals("13900000001", own.data!!.schemeSpecificPart) // the relay number, not the shipper's own
        // calling from another phone binds a new relay number for it and dials that one
        ShadowDialog.reset()
        val other = confirmDialog(activity, vm, "13700000012")
        assertNotEquals(own.data, other.data)

        // back from the dialler (what ActivityLifecycleCallback runs when the app returns to the foreground), the driver rates the call
        PrivacyPhoneResultUtils.getInstance().check2ShowResultDialog(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { ShadowDialog.getLatestDialog() is PrivacyResultDialog && ShadowDialog.getLatestDialog().isShowing }
        val rating = ShadowDialog.getLatestDialog()
        val options = rating.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { options.findViewHolderForAdapterPosition(1) != null }
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.imageView).performClick()
        rating.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        waitUntil { server.calls.feedback.values.contains("价格不合适") }
        main.pause().stop().destroy()
    }
}
