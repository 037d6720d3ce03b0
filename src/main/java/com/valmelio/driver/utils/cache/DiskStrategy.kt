/*
 * Selects the disk tier: UtilSp, one file per key, or memory only.
 */
package com.valmelio.driver.utils.cache

enum class DiskStrategy {
    SP_Strategy,
    FILE_Strategy,
    NO

}
