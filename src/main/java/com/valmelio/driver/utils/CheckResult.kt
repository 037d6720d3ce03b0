/*
 * Callback that reports whether a check passed, with an optional NormalDataClass result.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.data.entity.NormalDataClass

interface CheckResult {
    fun onResult(passed:Boolean,normalDataClass: NormalDataClass?)
}
