/*
 * Models the sleep timer choices, each with an integer code; the companion maps a code back to a
 * style and gives a style's minute or episode count, and it tells time styles from episode styles
 * by fixed lists, not by code ranges.
 */
package com.galnevex.businesssdk.player.entity

enum class PlayerSleepStyle(val value: Int) {
    FIFTEEN_MINS(0),
    THIRTY_MINS(1),
    SIXTY_MINS(2),
    NINETY_MINS(3),
    CUSTOM_MINS(4),
    ONE_EPISODE(5),
    TWO_EPISODE(6),
    THREE_EPISODE(7),
    FIVE_EPISODE(8),
    NONE(9);

    companion object {
        fun fromValue(value: Int): PlayerSleepStyle {
            // An unknown code such as 12 falls back to NONE instead of throwing.
            return values().find { it.value == value } ?: NONE
        }

        fun getEpisodes(style: PlayerSleepStyle): Int {
            return when (style) {
                ONE_EPISODE -> 1
                TWO_EPISODE -> 2
                THREE_EPISODE -> 3
                FIVE_EPISODE -> 5
                else -> 0
            }
        }

        fun getMinutes(style: PlayerSleepStyle): Int {
            // CUSTOM_MINS counts as a time style in isTimeStyle, yet it yields 0 here, as NONE
            // does.
            return when (style) {
                FIFTEEN_MINS -> 15
                THIRTY_MINS -> 30
                SIXTY_MINS -> 60
                NINETY_MINS -> 90
                else -> 0
            }
        }

        fun isEpisodeStyle(style: PlayerSleepStyle): Boolean {
            return style in listOf(ONE_EPISODE, TWO_EPISODE, THREE_EPISODE, FIVE_EPISODE)
        }

        fun isTimeStyle(style: PlayerSleepStyle): Boolean {
            return style in listOf(FIFTEEN_MINS, THIRTY_MINS, SIXTY_MINS, NINETY_MINS, CUSTOM_MINS)
        }
    }
}
