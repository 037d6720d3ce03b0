/*
 * Signs a driver in on the test server, then runs TencentSafeUtils.checkLimit with a list of
 * levels and records which callback fired: showDialog means limited, the trailing lambda means
 * free. Until riskLevel is set the driver passes. At level 2 the driver is limited only when the
 * list holds 2.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.ServerTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device-risk check that the cargo screens run before the driver may go on. */
@RunWith(RobolectricTestRunner::class)
class TencentSafeUtilsTest : ServerTestBase() {

    private fun check(levels: List<Int>): String {
        var outcome = ""
        TencentSafeUtils.getInstance().checkLimit(levels, object : LimitCheckResult {
            override fun showDialog() {
                outcome = "limited"
            }
        }) { outcome = "free" }
        waitUntil { outcome.isNotEmpty() }
        return outcome
    }

    @Test
    fun aRiskyDriverIsStoppedOnlyAtTheLevelsTheScreenNames() {
        val user = signIn("13912345672")
        assertEquals("free", check(listOf(1, 2, 3)))

        user.info["riskLevel"] = 2
        assertEquals("limited", check(listOf(1, 2, 3)))
        assertEquals("free", check(listOf(3)))
    }
}
