/*
 * Holds one address entry read by Gson, where annotated fields take their matching JSON keys and
 * both flags start false.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

class RecommendedAddressEntity {
    var check:Boolean=false
    var isLocation: Boolean = false

    /**
     * With a no-arg constructor, Gson keeps these defaults (0 or empty) when a key is missing.
     */
    @SerializedName("level")
    var level = 0

    @SerializedName("cityCode")
    var cityCode = ""

    @SerializedName("cityName")
    var cityName = ""

    @SerializedName("fullPathId")
    var fullPathId = ""

    @SerializedName("shortName")
    var shortName = ""
}
