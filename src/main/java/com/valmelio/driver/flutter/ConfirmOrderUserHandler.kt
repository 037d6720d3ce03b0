/*
 * Runs the checks before an order is confirmed. The user, vehicle and license checks each end the
 * flow at the first failure. A passing car-colour check then starts the certificate check for the
 * fragment's cargo source, and its result goes to CertificateCheckResultHandler.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.utils.CertificateCheckUtils

/**
 * 确认订单 人员检验 车辆校验 车辆颜色校验
 */
internal class ConfirmOrderUserHandler(
    private val fragment: OrderFlutterFragment
) : (UserEntity) -> Unit {

    override fun invoke(info: UserEntity) {
        if (!AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), info)) return
        if (!AuthorityDialog.authorityCarCanUse(fragment.requireActivity(), info)) return
        if (!AuthorityDialog.authorityLicense(fragment.requireActivity(), info)) return
        if (AuthorityDialog.checkCarColor(fragment.requireActivity(), info)) {
            CertificateCheckUtils.getInstance()
                .check(fragment.requireActivity(), fragment.cargoSourceNumber, CertificateCheckResultHandler(fragment))
        }
    }
}
