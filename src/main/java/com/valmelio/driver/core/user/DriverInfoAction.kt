/*
 * Sends a user to a Flutter page through a cached-engine intent, once the permission check passes.
 * The user goes to the driver info page unless qualificationLicenseState is 1, in which case it is
 * the driver auth page.
 */
package com.valmelio.driver.core.user

import android.os.Bundle
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity

class DriverInfoAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            // Any state other than 1, such as 0 or a negative value, leads to the info page.
            if (it.qualificationLicenseState != 1) {
                val intent =
                    JMFlutterActivity
                        .JMCachedEngineIntentBuilder("native/driver_info_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(fragment.requireContext())
                fragment.startActivity(intent)
            } else {
                val intent =
                    JMFlutterActivity
                        .JMCachedEngineIntentBuilder("native/driver_auth_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putInt("JumpPageType", 0)
                        })
                        .build(fragment.requireContext())
                // This branch starts the activity through the context, while the other branch uses
                // the fragment's startActivity.
                fragment.requireContext().startActivity(intent)
            }
        }
    }
}
