/*
 * Bridges the host's callback-style VIP device-info answer into an RxJava Single through the
 * emitter given at construction.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider
import io.reactivex.rxjava3.core.SingleEmitter

/** Hands the host's VIP device info to a waiting Rx emitter. */
internal class VipDeviceInfoCallback(
    private val emitter: SingleEmitter<String>
) : VipTicketProvider.VipDeviceInfoCallback {
    override fun onSuccess(deviceInfo: String) {
        if (!emitter.isDisposed) emitter.onSuccess(deviceInfo)
    }

    /**
     * Skipping a disposed emitter drops answers nobody waits for; an error sent there would reach
     * RxJavaPlugins as undeliverable.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        if (!emitter.isDisposed) emitter.onError(IllegalStateException("$errorMessage (code=$errorCode)"))
    }
}
