/*
 * Tells Flutter over the single method channel that the face dialog closed, and does nothing when
 * the channel is null.
 */
package com.valmelio.driver.flutter

class DismissCallbackAction(
    private val delegate: BaseFlutterDelegate
) : () -> Unit {

    override fun invoke() {
        delegate.activity.delegateActivity.singleMethodChannel
            ?.invokeMethod("source_detail_face_dialog_dismissed", null)
    }
}
