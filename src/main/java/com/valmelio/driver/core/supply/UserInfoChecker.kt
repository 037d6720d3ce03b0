/*
 * Runs the detail page's pre-accept checks on a UserEntity. Four AuthorityDialog checks run in
 * order, then the certificate check for the current cargo source, whose result continues through
 * CertificatePassedCallback.
 */
package com.valmelio.driver.core.supply

import android.util.Log
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.utils.CertificateCheckUtils

internal class UserInfoChecker(private val activity: SupplyDetailActivity) :
  Function1<UserEntity, Unit> {
  override fun invoke(info: UserEntity) {
    Log.d(
      "tag",
      "yunslog货源详情====updateUserInfoResult  //实名认证 //车辆认证 //驾驶证认证 //检测车牌颜色 dps/fos/driver/documents-check 等相关检测UserCacheManger.instance.salfGet== $info"
    )
    // The && chain short-circuits, so the checks stop at the first false and the later ones are
    // not run.
    if (AuthorityDialog.authorityUserCanUse(activity, info) &&
      AuthorityDialog.authorityCarCanUse(activity, info) &&
      AuthorityDialog.authorityLicense(activity, info)
      && AuthorityDialog.checkCarColor(activity, info)
    ) {
      activity.apply {
        // With no sourceDetail, the check receives an empty source number.
        CertificateCheckUtils.getInstance().check(
          this,
          sourceDetail?.cargoSourceNumber ?: "",
          CertificatePassedCallback(this)
        )
      }
    }
  }
}
