/*
 * Holds an order state plus load and unload time, weight, volume and picture lists, all as text.
 */
package com.valmelio.driver.data.entity

data class BulkPoundInfo(
    val orderState: Int,
    val loadTime: String,
    val loadWeight: String,
    val loadVolume: String,
    val loadPictures: List<String>,
    val unloadTime: String,
    val unloadWeight: String,
    val unloadVolume: String,
    val unloadPictures: List<String>
)
