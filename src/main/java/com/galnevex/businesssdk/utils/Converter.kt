package com.galnevex.businesssdk.utils

/** Converts one value into another; null when the input can't be converted. */
interface Converter<I, O> {
    fun convert(input: I?): O?
}
