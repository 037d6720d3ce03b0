/*
 * Merges incoming distance messages into the activity's distanceMap, keyed by location, and
 * refreshes the whole address list only when something new arrived.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.data.entity.DistanceMsg

class DistanceListConsumer(private val activity: SupplyDetailActivity) :
    (List<DistanceMsg>) -> Unit {
    override fun invoke(t: List<DistanceMsg>) {
        var isUpdate = false
        t.forEach {
            // An existing location keeps its first entry. For example, with map {A} and input [A,
            // B], only B is added, and the list still refreshes once.
            if (!activity.distanceMap.containsKey(it.location)) {
                activity.distanceMap[it.location] = it
                isUpdate = true
            }
        }
        if (isUpdate) {
            activity.addressAdapter.distanceMap = activity.distanceMap
            activity.addressAdapter.notifyDataSetChanged()
        }
    }
}
