/*
 * Steps that the play-record upload chains together. Stored records become one history entry per
 * album, which goes out as JSON with the logged-in user's access token. For a user who is not
 * logged in, the serialized records go to StatisticRepository with a temporary token. When a
 * play-duration upload and a track-record upload are combined, only the track-record result is
 * kept. Failures here are logged and not rethrown.
 */
package com.galnevex.businesssdk.player.playrecord

import com.galnevex.businesssdk.db.entity.PlayRecordInfo
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.TrackApi
import com.galnevex.businesssdk.network.bean.UploadRecordResult
import com.galnevex.businesssdk.network.repository.StatisticRepository
import com.galnevex.businesssdk.utils.GsonHelper
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.core.Single

// Steps of the play-record upload in UploadRecordsManager.

private const val TAG = "UploadRecordsManager"

/** The latest record of each album, as history entries. */
internal fun toPlayHistoryList(records: List<PlayRecordInfo>): List<PlayHistoryData> =
    records.filter { it.albumId > 0 && it.trackId?.toLongOrNull() != null }
        .sortedByDescending { it.startAt }
        .distinctBy { it.albumId }
        .map { PlayHistoryData(it.albumId, it.trackId!!.toLong(), it.playSeconds, it.startAt) }

/**
 * GsonHelper serializes the list into a single JSON string, and the current access token is read
 * at the moment this source is built.
 */
internal fun buildPlayHistoriesUploadSource(histories: List<PlayHistoryData>): Single<UploadRecordResult> =
    RetrofitManager.instance(TrackApi::class.java)
        .uploadPlayHistories(GsonHelper.toJson(histories), UserManager.getInstance().accessToken)

/**
 * trackRecords is already a serialized string and is passed through unchanged, along with the
 * temporary token and the optional extra info.
 */
internal fun buildNotLoginRecordsSource(trackRecords: String, extraInfo: String?, tempToken: String): Single<UploadRecordResult> =
    StatisticRepository.uploadTrackRecords(trackRecords, tempToken, extraInfo)

/** The upload's result is the record upload's; the duration upload only has to succeed. */
internal fun mergeUploadResults(playDurationResult: Any, trackRecordsResult: UploadRecordResult): UploadRecordResult =
    trackRecordsResult

/**
 * This only logs. The error is neither rethrown nor retried from here.
 */
internal fun onPlayDurationUploadFailed(error: Throwable) {
    Logger.e(TAG, "播放时长上报失败", error)
}

internal fun onTrackRecordsUploadFailed(error: Throwable) {
    Logger.e(TAG, "播放记录上报失败", error)
}

/**
 * The token value itself is neither logged nor stored here.
 */
internal fun onTempAccessTokenReceived(tempToken: String) {
    Logger.i(TAG, "获取临时token成功")
}

internal fun onTempAccessTokenFailed(error: Throwable) {
    Logger.e(TAG, "获取临时token失败", error)
}
