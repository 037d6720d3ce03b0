/*
 * Gson type token for a map of string keys to nullable string values.
 */
package com.valmelio.driver.flutter

import com.google.gson.reflect.TypeToken

class ParamsTypeToken : TypeToken<Map<String, String?>>()
