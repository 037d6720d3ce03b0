package com.valmelio.driver.data.entity

// ==================== 货物相关 ====================
data class Cargo(
    val name: String,
    val weight: String,
    val volume: String,
    val packageType: String
)
