package com.valmelio.driver.core.source

import java.util.TimerTask

/**
 * Scheduled once the find-cargo panel has slid in: hides it again on the main thread.
 */
class SourceRefreshTask(private val fragment: MainSourceFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread {
            if (fragment.isAdded) {
                fragment.turnLeft()
            }
        }
    }
}
