/*
 * Stores "1" under the face-auth cache key, but only when needRequestFaceAuth is true; otherwise
 * it does nothing.
 */
package com.valmelio.driver.flutter

class SaveFaceAuthCacheAction(
    private val needRequestFaceAuth: Boolean,
    private val delegate: BaseFlutterDelegate,
    private val faceAuthCacheKey: String
) : () -> Unit {

    override fun invoke() {
        if (needRequestFaceAuth) {
            delegate.saveNativeStringValue(faceAuthCacheKey, "1")
        }
    }
}
