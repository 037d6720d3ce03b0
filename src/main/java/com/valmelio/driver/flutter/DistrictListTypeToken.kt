/*
 * Gson type token for a list of DistrictEntity arrays, used for generic deserialization.
 */
package com.valmelio.driver.flutter

import com.google.gson.reflect.TypeToken
import com.valmelio.driver.data.entity.DistrictEntity

class DistrictListTypeToken : TypeToken<ArrayList<Array<DistrictEntity>>>()
