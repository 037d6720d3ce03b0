package com.valmelio.driver.data.entity

/**
 * The color list uses CarColorItem, while the type and length lists share CarTypeLengthItem.
 */
data class CarTypeEntity(
    val carColorList: List<CarColorItem>,
    val carTypeList: List<CarTypeLengthItem>,
    val carLengthList: List<CarTypeLengthItem>
)
