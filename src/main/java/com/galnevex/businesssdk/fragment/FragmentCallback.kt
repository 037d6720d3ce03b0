package com.galnevex.businesssdk.fragment

/** Answer of a fragment-bridge call. */
interface FragmentCallback<in T> {
    fun onSuccess(data: T)
    fun onError(message: String, code: Int = -1)
}
