package com.galnevex.businesssdk.service

/** Answer of an AudioService operation that completes later (next, prev). */
interface AudioServiceCallback<T> {
    fun onSuccess(result: T)
    fun onError(errorCode: String, errorMessage: String)
}
