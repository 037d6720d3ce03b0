package com.galnevex.businesssdk.service

/** The host's side of the floating player: show/hide requests and visibility changes. */
interface FloatingPlayerListener {
    fun onFloatingPlayerRequested(show: Boolean)
    fun onFloatingPlayerStateChanged(visible: Boolean)
}
