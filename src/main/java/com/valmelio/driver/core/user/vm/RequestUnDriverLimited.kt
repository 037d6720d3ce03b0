/*
 * Sends the driver-limit request with seqNo and faceAuthChannel, and adds secureScene to the
 * parameter map only when it is non-zero.
 */
package com.valmelio.driver.core.user.vm

internal suspend inline fun AccountInfoVM.requestUnDriverLimited(
    secureScene: Int,
    seqNo: String,
    faceAuthChannel: Int
) = if (secureScene == 0) {
    accountInfoDepository.requestUnDriverLimited(
        mutableMapOf(
            "seqNo" to seqNo,
            "faceAuthChannel" to faceAuthChannel
        )
    )
} else {
    accountInfoDepository.requestUnDriverLimited(
        mutableMapOf(
            "seqNo" to seqNo,
            "secureScene" to secureScene,
            "faceAuthChannel" to faceAuthChannel
        )
    )
}
