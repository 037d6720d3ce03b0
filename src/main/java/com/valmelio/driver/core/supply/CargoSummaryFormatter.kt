/*
 * Builds a one-line cargo summary: the name, then the weight in 吨 and the volume in 方, each
 * preceded by " | ".
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.data.entity.CargoInfo

object CargoSummaryFormatter : (CargoInfo) -> CharSequence {
    override fun invoke(cargo: CargoInfo): CharSequence {
        val builder = StringBuilder().append(cargo.name)
        // Values of zero or below are left out, so a cargo with volume 0 shows only its name and
        // weight.
        if (cargo.weight > 0) {
            builder.append(" | ").append(cargo.weight.toString()).append("吨")
        }
        if (cargo.volume > 0) {
            builder.append(" | ").append(cargo.volume.toString()).append("方")
        }
        return builder
    }
}
