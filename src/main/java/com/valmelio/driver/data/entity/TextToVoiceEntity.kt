package com.valmelio.driver.data.entity

/**
 * Every field is nullable, so readers must null-check text, voice, speed and volume before use.
 */
data class TextToVoiceEntity(
        val text: String?,
        val voice: String?,
        val speed: Int?,
        val volume: Int?)
