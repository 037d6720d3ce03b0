package com.galnevex.businesssdk.player.core.interceptor

import com.galnevex.businesssdk.player.entity.Playable

/** Answer of an [IInterceptor]: continue with the playable, or interrupt with a code. */
interface InterceptorCallback {
    fun onProcessIng()
    fun onInterrupt(code: Int)
    fun onContinue(playable: Playable)

    companion object {
        /** No right to play this track. */
        const val AUTH_ERROR = 10086
    }
}
