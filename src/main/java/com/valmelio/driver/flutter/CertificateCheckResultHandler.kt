/*
 * Receives the certificate check outcome and moves the order fragment on only when it succeeded.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.utils.CertificateCheckResult

/**
 * 证件校验结果处理
 */
internal class CertificateCheckResultHandler(
    private val fragment: OrderFlutterFragment
) : CertificateCheckResult {

    override fun onResult(success: Boolean) {
        if (success) fragment.checkRightNext()
    }
}
