/*
 * Checks a purchase request and forwards it; the bridge makes no payment itself.
 */
package com.galnevex.businesssdk.fragment.bridge

import android.content.Context
import com.galnevex.businesssdk.fragment.FragmentCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager

/** Purchase requests of a fragment host: passed on as the "onPaymentRequested" event. */
class FragmentPaymentBridge(private val context: Context, private val bridgeManager: HaobaiBridgeManager) {
    fun initialize() {}

    fun release() {}

    fun requestPayment(albumId: String, packageId: String, callback: FragmentCallback<Boolean>?) {
        // Only the album id is checked, so an empty packageId still passes. Success means the
        // event was sent, not that a payment completed.
        if (albumId.isEmpty()) {
            callback?.onError("专辑ID不能为空")
            return
        }
        bridgeManager.notifyEvent("onPaymentRequested", albumId, packageId)
        callback?.onSuccess(true)
    }
}
