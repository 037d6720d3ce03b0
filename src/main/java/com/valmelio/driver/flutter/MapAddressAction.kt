/*
 * Opens MapAddressActivity for a result with request code 24 and keeps the Flutter reply on the
 * delegate.
 */
package com.valmelio.driver.flutter

import android.content.Intent
import com.valmelio.driver.core.MapAddressActivity
import io.flutter.plugin.common.MethodChannel

internal class MapAddressAction(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result
) : () -> Unit {
    override fun invoke() {
        // Stored before the launch so the reply is already in place when the activity result comes
        // back.
        delegate.backResult = result
        val intent = Intent(delegate.activity, MapAddressActivity::class.java)
        delegate.activity.startActivityForResult(intent, 24)
    }
}
