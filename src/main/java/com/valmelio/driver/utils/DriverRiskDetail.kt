/*
 * Immutable holder of two integers, state and riskLevel, with value equality.
 */
package com.valmelio.driver.utils

data class DriverRiskDetail(val state:Int,val riskLevel:Int)
