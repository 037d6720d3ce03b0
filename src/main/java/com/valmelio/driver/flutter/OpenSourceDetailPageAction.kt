/*
 * Once the user is known and passes the usability check, opens the Flutter source detail page on a
 * cached engine and forwards the bundle as its parameters.
 */
package com.valmelio.driver.flutter

import android.os.Bundle
import android.content.Intent
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

internal class OpenSourceDetailPageAction(
    private val delegate: BaseFlutterDelegate,
    private val bundle: Bundle
) : (UserEntity) -> Unit {
    override fun invoke(userEntity: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(
                delegate.activity,
                userEntity
            )
        ) {
            // The page is hosted by JMFlutterActivity, with BaseFlutterDelegate registered as its
            // activity delegate.
            val intent: Intent = JMFlutterActivity
                .JMCachedEngineIntentBuilder("native/source_detail_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(bundle)
                .build(delegate.activity)
            delegate.activity.startActivity(intent)
        }
    }
}
