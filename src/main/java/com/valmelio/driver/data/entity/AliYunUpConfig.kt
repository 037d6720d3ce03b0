/*
 * Holds seven strings, every one nullable, so any field may be absent.
 */
package com.valmelio.driver.data.entity

data class AliYunUpConfig(
    val key: String?,
    val accessKeyId: String?,
    val policy: String?,
    val signature: String?,
    val dir: String?,
    val host: String?,
    val securityToken: String?
)
