package com.galnevex.businesssdk.network.bean

/** Whether a next and a previous track exist. */
data class PreAndNextTrackInfo(val hasNext: Boolean, val hasPre: Boolean)
