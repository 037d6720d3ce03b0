package com.valmelio.driver.data.entity

/**
 * The color list uses CarTypeItem1, while the type and length lists share CarTypeItem2.
 */
data class CarTypeEntity(
    val carColorList: List<CarTypeItem1>,
    val carTypeList: List<CarTypeItem2>,
    val carLengthList: List<CarTypeItem2>
)
