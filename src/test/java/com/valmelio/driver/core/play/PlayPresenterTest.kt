/*
 * Drives the login screen's update check against the test server. The location and map-search SDKs
 * are marked as shown and agreed to, the location manager is started, stored app info is cleared,
 * and the server is given 9.1.0 as its newest version. Launching LoginV2Activity must then bring
 * up the update dialog, which is recognised by its btn_update_sure button, with that version in
 * its title.
 */
package com.valmelio.driver.core.play

import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.loginv2auth.LoginV2Activity
import com.valmelio.driver.utils.AppUpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The login page asks the server for the newest app version through PlayPresenter and offers a newer one. */
@RunWith(RobolectricTestRunner::class)
class PlayPresenterTest : ServerTestBase() {

    @Test
    fun theLoginPageOffersANewerVersion() {
        // Privacy agreed: location is started, as SDKInitManager.init does.
        val app = RuntimeEnvironment.getApplication()
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        ServiceSettings.updatePrivacyShow(app, true, true)
        ServiceSettings.updatePrivacyAgree(app, true)
        LocationManager.get().init(app)
        // Set to null before the activity starts, so the title can only come from the version the
        // server reports.
        AppUpdateUtils.appInfo = null
        server.misc.latestVersion = "9.1.0"

        Robolectric.buildActivity(LoginV2Activity::class.java).setup()
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_update_sure) != null } }
        // getShownDialogs also keeps dialogs shown earlier, so the last one carrying the update
        // button is taken; its title puts V before the server's 9.1.0.
        val prompt = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btn_update_sure) != null }
        assertEquals("发现新版本 V9.1.0", prompt.findViewById<TextView>(R.id.title).text.toString())
    }
}
