/*
 * Holds two BigDecimal money amounts and implements Serializable for Java serialization.
 */
package com.valmelio.driver.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class BoleSignDetailEntity(
    val arrivalPay: BigDecimal,
    val collectionMoney: BigDecimal
): Serializable
