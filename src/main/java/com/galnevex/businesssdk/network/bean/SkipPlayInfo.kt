package com.galnevex.businesssdk.network.bean

/** Seconds skipped at the beginning and end of an album's tracks. */
data class SkipPlayInfo(val albumId: String, val skipBeginning: Int, val skipEnding: Int)
