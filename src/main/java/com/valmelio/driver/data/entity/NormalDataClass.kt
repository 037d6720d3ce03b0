/*
 * Carries one nullable flag, so isLoadingDepartureBool may be true, false or null.
 */
package com.valmelio.driver.data.entity

data class NormalDataClass(
    val isLoadingDepartureBool: Boolean?
)
