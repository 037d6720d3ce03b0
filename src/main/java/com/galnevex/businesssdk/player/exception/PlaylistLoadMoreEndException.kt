package com.galnevex.businesssdk.player.exception

/** Thrown when a page request returns no tracks: the list has no more pages that way. */
class PlaylistLoadMoreEndException : RuntimeException("no more tracks")
