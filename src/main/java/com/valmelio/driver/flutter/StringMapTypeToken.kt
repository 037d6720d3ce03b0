/*
 * Captures the generic type Map<String, String> at runtime so Gson can deserialize JSON into it.
 */
package com.valmelio.driver.flutter

import com.google.gson.reflect.TypeToken

class StringMapTypeToken: TypeToken<Map<String, String>>()
