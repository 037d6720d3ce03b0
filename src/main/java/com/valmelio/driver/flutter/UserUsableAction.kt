/*
 * Answers the Flutter caller with "1" when the given user passes AuthorityDialog's usability check
 * and "0" otherwise; the replies are strings, not booleans.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import io.flutter.plugin.common.MethodChannel

internal class UserUsableAction(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result
) : (UserEntity) -> Unit {
    override fun invoke(userEntity: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(
                delegate.activity,
                userEntity
            )
        ) {
            result.success("1")
        } else {
            result.success("0")
        }
    }
}
