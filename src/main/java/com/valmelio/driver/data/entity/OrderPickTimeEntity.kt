/*
 * Immutable holder of pick-time choices as string lists, nested by day and then by hour.
 */
package com.valmelio.driver.data.entity

data class OrderPickTimeEntity(
        val showDayList: List<String>,
        val dayList: List<String>,
        val hourList: List<List<String>>,
        val minuteList: List<List<List<String>>>)
