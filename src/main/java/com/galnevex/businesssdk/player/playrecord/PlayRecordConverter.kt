package com.galnevex.businesssdk.player.playrecord

import com.galnevex.businesssdk.db.entity.PlayRecordInfo
import com.galnevex.businesssdk.utils.Converter

/** A stored play record as the upload sends it; records without a numeric track id are dropped. */
class PlayRecordConverter : Converter<PlayRecordInfo, BatchRecord> {
    override fun convert(input: PlayRecordInfo?): BatchRecord? {
        val trackId = input?.trackId?.toLongOrNull() ?: return null
        return BatchRecord(trackId, input.albumId, input.playTimeTotal.toInt(), input.playSeconds, input.startAt)
    }
}
