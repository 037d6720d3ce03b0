/*
 * Starts FYWeChatQRCodeActivity from the fragment's context with the argument 1 when invoked.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.core.camera.FYWeChatQRCodeActivity

internal class StartQrCodeAction(
    private val fragment: OrderFlutterFragment
) : () -> Unit {

    override fun invoke() {
        FYWeChatQRCodeActivity.start(fragment.requireContext(), 1)
    }
}
