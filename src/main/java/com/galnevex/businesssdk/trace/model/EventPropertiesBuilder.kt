/*
 * Gathers event properties as strings in insertion order. build returns a copy, so later puts
 * don't change a map that was already built.
 */
package com.galnevex.businesssdk.trace.model

/** Collects an event's properties as strings. */
class EventPropertiesBuilder {
    private val properties = LinkedHashMap<String, String>()

    fun put(key: String, value: Any) {
        properties[key] = value.toString()
    }

    fun putAll(values: Map<String, String>) {
        properties.putAll(values)
    }

    fun build(): Map<String, String> = LinkedHashMap(properties)
}
