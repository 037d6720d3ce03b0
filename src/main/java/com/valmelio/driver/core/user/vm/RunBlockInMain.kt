/*
 * Suspends the caller until block has run on the main dispatcher, then resumes in the caller's own
 * context.
 */
package com.valmelio.driver.core.user.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun runBlockInMain(crossinline block: () -> Unit) =
    withContext(Dispatchers.Main) {
        block()
    }
