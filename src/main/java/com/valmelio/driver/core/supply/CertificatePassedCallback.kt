/*
 * Continues the detail page's checks with checkDriverOtherInfo only when the certificate check
 * passes; a failed result does nothing here.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.utils.CertificateCheckResult

class CertificatePassedCallback(private val activity: SupplyDetailActivity) :
  CertificateCheckResult {
  override fun onResult(isPassed: Boolean) {
    if (isPassed) {
      activity.checkDriverOtherInfo()
    }
  }
}
