/*
 * Once the user is known, opens the native SourceDetailActivity for the order number in the map,
 * but only when the user passes the AuthorityDialog usability check.
 */
package com.valmelio.driver.flutter

import android.content.Intent
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

internal class OpenSourceDetailActivityAction(
    private val delegate: BaseFlutterDelegate,
    private val map: Map<String, String>
) : (UserEntity) -> Unit {
    override fun invoke(userEntity: UserEntity) {
        val activity = delegate.activity
        // Nothing happens if the delegate has no activity.
        if (activity != null) {
            if (AuthorityDialog.authorityUserCanUse(activity, userEntity)) {
                val intent = Intent(activity, SourceDetailActivity::class.java)
                // A missing orderNumber key puts a null sourceNo extra, and type is always 1.
                intent.putExtra("sourceNo", map["orderNumber"])
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            }
        }
    }
}
