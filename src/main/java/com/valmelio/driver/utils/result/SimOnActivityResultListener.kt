package com.valmelio.driver.utils.result

import android.content.Intent

/** Gets the result of an activity started through SimpResult. */
fun interface SimOnActivityResultListener {
    fun simpOnActivityResult(resultCode: Int, data: Intent?)
}
