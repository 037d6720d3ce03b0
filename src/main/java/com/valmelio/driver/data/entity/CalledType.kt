/*
 * Maps the integer codes 10 and 12 to caller types, looked up from an Int or a numeric string.
 */
package com.valmelio.driver.data.entity

enum class CalledType(val rawValue: Int) {
    /**
     * 发货人
     */
    SHIPPER(10),

    /**
     * 司机
     */
    DRIVER(12);

    companion object {
        fun fromRawValue(rawValue: Int): CalledType? {
            values().forEach {
                if (it.rawValue == rawValue) {
                    return it
                }
            }
            return null
        }

        fun fromRawValue(rawValue: String): CalledType? {
            values().forEach {
                // Text like "abc" parses to null and matches no entry, so it returns null, while
                // "12" gives DRIVER.
                if (it.rawValue == rawValue.toIntOrNull()) {
                    return it
                }
            }
            return null
        }
    }
}
