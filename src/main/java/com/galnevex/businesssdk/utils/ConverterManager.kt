package com.galnevex.businesssdk.utils

/** Applies a converter to every item of a list, dropping the items it can't convert. */
object ConverterManager {
    @JvmStatic
    fun <I, O> parseToList(converter: Converter<I, O>, input: List<I>?): List<O> {
        if (input.isNullOrEmpty()) return emptyList()
        return input.mapNotNull { converter.convert(it) }
    }
}
