package com.valmelio.driver.core.supply

/**
 * Unit dictionaries of a cargo line (weight, volume, length): dictionary code -> label shown after
 * the amount.
 */
enum class DictTypeEnum(val labels: Map<String, String>) {
    WEIGHT_UNIT(mapOf("1" to "吨", "2" to "公斤")),
    VOLUME_UNIT(mapOf("1" to "方", "2" to "立方米")),
    LENGTH_UNIT(mapOf("1" to "米", "2" to "厘米"))
}

/**
 * The labels of one or more (comma-separated) codes of a dictionary; an unknown code is shown as it
 * is.
 */
internal fun getDictLabelList(codes: String?, type: DictTypeEnum): String {
    if (codes.isNullOrEmpty()) return ""
    return codes.split(",").joinToString(",") { type.labels[it.trim()] ?: it.trim() }
}

/**
 * The cargo name as the driver sees it (no name gives an empty text).
 */
internal fun diffClientName(name: String?): String = name ?: ""
