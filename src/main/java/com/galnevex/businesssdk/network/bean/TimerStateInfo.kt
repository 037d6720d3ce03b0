package com.galnevex.businesssdk.network.bean

import com.galnevex.businesssdk.player.entity.PlayerSleepStyle

/** State of the sleep timer. */
data class TimerStateInfo(
    val sleepStyle: PlayerSleepStyle,
    val remainingSeconds: Int,
    val remainingEpisodes: Int,
    val playStopEpisodes: Boolean,
    val isOpen: Boolean
)
