/*
 * Sets the phone brand and registers a content provider under the authority the app queries.
 * Building MainActivity for a signed-in user then makes the app ask that provider for a UUID and
 * send it to the server. The provider answers only a queryBusinessData call whose queryParamList
 * is exactly [uuid]; it returns null for every other call.
 */
package com.valmelio.driver.honor

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.core.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** On an Honor phone whose system service gives the dynamic-island UUID, the main screen reports it to the server. */
@RunWith(RobolectricTestRunner::class)
class HonorUuidReportTest : ServerTestBase() {

    /** The phone's Honor system service (its provider), answering the UUID query. */
    class KitProvider : ContentProvider() {
        /**
         * Returns result true and uuid U-42 only for that exact method and list; list equality
         * means an extra or reordered parameter yields null.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
            if (method == "queryBusinessData" && extras?.getStringArrayList("queryParamList") == arrayListOf("uuid"))
                Bundle().apply { putBoolean("result", true); putString("uuid", "U-42") } else null
        /**
         * The remaining overrides are required by ContentProvider and return empty answers; only
         * call() is exercised here.
         */
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun mainScreenReportsTheHonorUuid() {
        val user = signIn("13800000081")
        // The brand is set before the activity is built, so the check made at startup sees it.
        ShadowBuild.setBrand("HONOR")
        Robolectric.setupContentProvider(KitProvider::class.java, "com.hihonor.brain.kitservice.provider.KitProvider")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The report travels over the network, so the test polls the user's device info on the
        // server until it contains U-42.
        waitUntil { user.info["device"]?.toString()?.contains("U-42") == true }
        // Takes the activity through pause, stop and destroy before the test ends.
        main.pause().stop().destroy()
    }
}
