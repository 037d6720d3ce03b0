/*
 * Decides whether the current user may go ahead with one cargo source and replies true or false to
 * the Flutter caller. It reads the cached user through UserCacheManger.salfGet and runs four
 * AuthorityDialog checks in order. Only if all of them pass does it hand the cargo source number
 * to CertificateCheckUtils, whose asynchronous result becomes the reply.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.CertificateCheckResult
import com.valmelio.driver.utils.CertificateCheckUtils
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

internal class CertificateCheckAction(
    private val delegate: BaseFlutterDelegate,
    private val cargoSourceNumber: Ref.ObjectRef<String>,
    private val result: MethodChannel.Result
) : () -> Unit {
    override fun invoke() {
        // The reply is sent from inside this callback, so the Flutter result stays pending until
        // salfGet supplies the user.
        UserCacheManger.Companion.getInstance().salfGet { userEntity: UserEntity ->
            if (AuthorityDialog.authorityUserCanUse(
                    delegate.activity,
                    userEntity
                ) && AuthorityDialog.authorityCarCanUse(
                    delegate.activity,
                    userEntity
                ) && AuthorityDialog.authorityLicense(
                    delegate.activity,
                    userEntity
                ) && AuthorityDialog.checkCarColor(
                    delegate.activity,
                    userEntity
                )
            ) {
                // Reached only when the user, car, license and car-colour checks all pass; a
                // failed check skips the later ones.
                CertificateCheckUtils.getInstance()
                    .check(
                        delegate.activity,
                        cargoSourceNumber.element,
                        object : CertificateCheckResult {
                            override fun onResult(passed: Boolean) {
                                if (passed) {
                                    result.success(true)
                                } else {
                                    result.success(false)
                                }
                            }
                        })
            } else {
                // Any failed authority check answers false without running the certificate check.
                result.success(false)
            }
        }
    }
}
