package com.galnevex.businesssdk.player.core.interceptor

import com.galnevex.businesssdk.player.entity.Playable

/** Checks a playable before it is played. */
interface IInterceptor {
    fun process(playable: Playable, callback: InterceptorCallback)
}
