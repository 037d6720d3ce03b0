/*
 * Reports a share dialog click to the Flutter caller: false when the tag is "Cancel", true for any
 * other tag.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.core.order.ShareDialog
import io.flutter.plugin.common.MethodChannel

class ShareItemClickListener(private val result: MethodChannel.Result) :
    ShareDialog.OnShareItemClickListener {
    override fun onItemClick(tag: String) {
        if ("Cancel" == tag) {
            result.success(false)
        } else {
            result.success(true)
        }
    }
}
