package com.valmelio.driver.data.entity

import java.util.Base64

/**
 * Every field is nullable, so readers must null-check text, speed and volume before use.
 */
data class TextToVoiceEntity(
        val text: String?,
        val voice: Base64?,
        val speed: Int?,
        val volume: Int?)
