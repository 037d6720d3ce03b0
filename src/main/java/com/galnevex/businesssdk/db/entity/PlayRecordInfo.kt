package com.galnevex.businesssdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One listening session of a track, kept until it is uploaded.
 * playSeconds is the position reached, playTimeTotal the seconds actually listened, startAt the
 * session start (ms), duration the track length (s).
 */
@Entity(tableName = "play_record_info")
data class PlayRecordInfo(
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0,
    var trackId: String? = null,
    var albumId: Long = 0,
    var duration: Int = 0,
    var playSeconds: Long = 0,
    var playTimeTotal: Long = 0,
    var startAt: Long = 0
)
