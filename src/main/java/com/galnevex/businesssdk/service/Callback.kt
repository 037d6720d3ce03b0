package com.galnevex.businesssdk.service

/** Answer of a BusinessService call. */
interface Callback<T> {
    fun onSuccess(data: T)
    fun onError(code: Int, message: String?)
}
