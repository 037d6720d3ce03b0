/*
 * Given a user, answers the Flutter caller with "1" only if the AuthorityDialog user, car and
 * license checks all pass, otherwise "0".
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import io.flutter.plugin.common.MethodChannel

internal class CarLicenseUsableAction(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result
) : (UserEntity) -> Unit {
    override fun invoke(userEntity: UserEntity) {
        // The && chain short-circuits, so the car and license checks run only when the earlier
        // checks pass.
        if (AuthorityDialog.authorityUserCanUse(
                delegate.activity,
                userEntity
            ) &&
            AuthorityDialog.authorityCarCanUse(delegate.activity, userEntity) &&
            AuthorityDialog.authorityLicense(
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
