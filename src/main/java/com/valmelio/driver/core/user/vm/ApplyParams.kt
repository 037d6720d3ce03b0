/*
 * Holds one process-wide mutable ApplyAccountParams, null until some caller assigns it.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.ApplyAccountParams

object ApplyParams {
    @JvmStatic
    var info: ApplyAccountParams? = null
}
