/*
 * Small device helpers for a fragment host, each answering its callback at once.
 */
package com.galnevex.businesssdk.fragment.bridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.galnevex.businesssdk.fragment.FragmentCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager
import com.galnevex.businesssdk.utils.DeviceUtils

/** Toast, clipboard and device info for a fragment host. */
class FragmentUtilBridge(private val context: Context, private val bridgeManager: HaobaiBridgeManager) {
    fun initialize() {}

    fun release() {}

    fun showToast(message: String, callback: FragmentCallback<Boolean>?) {
        // Success is reported as soon as the toast is queued to show.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        callback?.onSuccess(true)
    }

    fun copyToClipboard(text: String, callback: FragmentCallback<Boolean>?) {
        // The as? cast yields null instead of throwing when the service is missing or has another
        // type, and that case is answered through onError.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard == null) {
            callback?.onError("剪贴板不可用")
            return
        }
        // Replaces the current primary clip with a plain-text clip labelled "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        callback?.onSuccess(true)
    }

    fun getDeviceInfo(callback: FragmentCallback<Map<String, Any>>) {
        callback.onSuccess(DeviceUtils.getDeviceInfo())
    }
}
