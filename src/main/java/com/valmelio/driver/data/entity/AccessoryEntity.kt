/*
 * Mutable pair of a file path and fileOssKey, both starting empty.
 */
package com.valmelio.driver.data.entity

class AccessoryEntity {
    var filePath: String = ""
    var fileOssKey: String = ""
}
