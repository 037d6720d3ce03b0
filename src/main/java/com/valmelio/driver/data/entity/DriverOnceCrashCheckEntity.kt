/*
 * Gson maps the checkStatus and hintMessage keys onto these mutable fields, and both fields have
 * defaults.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

data class DriverOnceCrashCheckEntity(
    @SerializedName("checkStatus")
    var checkStatus: Boolean = false,
    @SerializedName("hintMessage")
    var hintMessage: String = ""
)
