/*
 * Dials customer service from the disabled-account dialog, using the phone number on the user
 * entity.
 */
package com.valmelio.driver.core

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.utils.UtilPlatform

class ContactServiceDialogAction(private val entity: UserEntity, private val activity: MainActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.customerServicePhone))
        // Starts the dialer only if the availability check passes; otherwise the click does
        // nothing.
        if (UtilPlatform.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent)
        }
    }
}
