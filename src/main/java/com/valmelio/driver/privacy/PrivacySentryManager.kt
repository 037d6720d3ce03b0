/*
 * Both functions ignore their argument and do nothing, returning Unit.
 */
package com.valmelio.driver.privacy

import android.app.Application

object PrivacySentryManager {
    fun init(application: Application) = Unit

    fun updatePrivacyShow() = Unit
}
