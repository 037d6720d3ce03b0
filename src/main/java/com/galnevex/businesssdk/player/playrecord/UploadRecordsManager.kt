/*
 * Uploads locally stored play records to the server and reports them as play history. upload()
 * takes up to six unuploaded records from the database, guarded by an AtomicBoolean so only one
 * record-upload pipeline runs at a time; a call made during a run sets a pending flag that starts
 * one more run when the pipeline ends. uploadPlayRecords drops and deletes invalid records and
 * converts the rest to BatchRecord. It then takes the logged-in path, which zips a duration upload
 * with a track-record upload, or the anonymous path, which fetches a temporary token first. After
 * a successful upload, uploadSuccess notifies analytics once per trackId_startAt key and can clean
 * local records, while play histories go up separately and only for logged-in users.
 */
package com.galnevex.businesssdk.player.playrecord

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.db.DatabaseManager
import com.galnevex.businesssdk.db.entity.PlayRecordInfo
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.bean.UploadRecordResult
import com.galnevex.businesssdk.network.repository.StatisticRepository
import com.galnevex.businesssdk.network.repository.UserRepository
import com.galnevex.businesssdk.player.util.CommonUtils
import com.galnevex.businesssdk.player.util.PlayRecTraceUtils
import com.galnevex.businesssdk.player.util.RxHelper
import com.galnevex.businesssdk.trace.AnalyticsManager
import com.galnevex.businesssdk.utils.ConverterManager
import com.galnevex.businesssdk.utils.GsonHelper
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton with a private constructor, so the upload flags and the notified-key set are shared by
 * every caller.
 */
class UploadRecordsManager private constructor() {

    /**
     * Read once from BusinessSDK when the eager singleton is built, so BusinessSDK must already
     * hold its database manager the first time this class is touched.
     */
    private val databaseManager: DatabaseManager

    /**
     * True from a successful compareAndSet in upload() until either the empty-records branch or
     * the pipeline's doFinally clears it.
     */
    private val isUploading = AtomicBoolean(false)

    /**
     * Set by calls that find an upload running; consumed with getAndSet(false), so any number of
     * such calls during one run cause a single re-run.
     */
    private val hasPendingUpload = AtomicBoolean(false)

    // Keys (trackId_startAt) of records already reported, to skip duplicate notifications
    private val notifiedRecordKeys: MutableSet<String> =
        Collections.synchronizedSet(LinkedHashSet())

    init {
        databaseManager = BusinessSDK.getInstance().databaseManager
    }

    /**
     * Assumes the caller has already set isUploading, because doFinally always clears it. The
     * chain is validate and convert, then upload, then notify, and any exception or failed request
     * skips the later stages and ends in the error log.
     */
    private fun uploadPlayRecords(playRecordInfos: List<PlayRecordInfo>, isDeleteUpload: Boolean) {
        // Wraps a copy of the list so the pipeline does not work on the caller's list.
        Single.just<ArrayList<PlayRecordInfo>>(ArrayList(playRecordInfos))
            .map<List<BatchRecord>>(Function<ArrayList<PlayRecordInfo>, List<BatchRecord>> { recordInfos ->
                val originalSize = recordInfos.size
                val validRecords: MutableList<PlayRecordInfo> = ArrayList()
                val invalidRecords: MutableList<PlayRecordInfo> = ArrayList()
                for (record in recordInfos) {
                    // A record is valid only with playTimeTotal above zero and playSeconds not
                    // negative; for example, playTimeTotal 0 or playSeconds -1 fails. The same
                    // rule is applied again before notifying and, inverted, in
                    // cleanStaleInvalidRecords.
                    if (record.playTimeTotal > 0 && record.playSeconds >= 0) {
                        validRecords.add(record)
                    } else {
                        Logger.w(
                            TAG, MessageBuilder.start("发现无效记录: trackId=")
                                .append(record.trackId)
                                .append(", playTimeTotal=").append(record.playTimeTotal)
                                .append(", playSeconds=").append(record.playSeconds).toString()
                        )
                        invalidRecords.add(record)
                    }
                }
                if (invalidRecords.isNotEmpty()) {
                    Logger.i(
                        TAG, MessageBuilder.start("开始清理 ").append(invalidRecords.size)
                            .append(" 条无效记录").toString()
                    )
                    for (record in invalidRecords) {
                        val trackId = record.trackId
                        // Invalid records with a null trackId cannot be deleted here and stay in
                        // the database.
                        if (trackId != null) {
                            databaseManager.deletePlayRecord(trackId)
                            Logger.d(TAG, "已删除无效记录: trackId=$trackId")
                        }
                    }
                }
                Logger.i(
                    TAG, ("数据验证完成: " + originalSize + "条 -> " + validRecords.size + "条有效, "
                            + invalidRecords.size + "条已清理")
                )
                // Throwing turns the Single into an error, so no request is sent, the error
                // handler logs it, and doFinally still clears the flag.
                if (validRecords.isEmpty()) {
                    throw IllegalArgumentException("no play record need to upload")
                }
                ConverterManager.parseToList(PlayRecordConverter(), validRecords)
            })
            .flatMap<UploadRecordResult>(Function<List<BatchRecord>, SingleSource<UploadRecordResult>> { recordInfos ->
                val accessToken = UserManager.getInstance().accessToken
                Logger.i(
                    TAG, MessageBuilder.start("用户状态: ")
                        .append(if (accessToken.isNullOrEmpty()) "未登录" else "已登录").toString()
                )
                // A null or empty token selects the anonymous path, which sends the records as
                // JSON together with the trace extra info.
                if (accessToken.isNullOrEmpty()) {
                    val trackRecords = GsonHelper.toJson(recordInfos)
                    notLoginUploadTrackRecords(
                        trackRecords,
                        getUploadTrackRecordsExtraInfo(recordInfos)
                    )
                } else {
                    loginUploadTrackRecords(recordInfos, accessToken)
                }
            })
            .map<UploadRecordResult>(Function<UploadRecordResult, UploadRecordResult> { result ->
                uploadSuccess(playRecordInfos.filter { it.playTimeTotal > 0 && it.playSeconds >= 0 }, isDeleteUpload)
                result
            })
            .compose<UploadRecordResult>(RxHelper.threadScheduler<UploadRecordResult>())
            .doFinally {
                // Re-run when another upload was requested while this one was running
                isUploading.set(false)
                // The flag is cleared before the pending check. A call that arrives earlier leaves
                // a pending mark that is picked up here, and a call that arrives later starts its
                // own run.
                val needRetry = hasPendingUpload.getAndSet(false)
                if (needRetry) {
                    Logger.i(TAG, "检测到待补传记录，触发补传")
                    // The re-run always passes true, whatever the original isDeleteUpload was.
                    upload(true)
                }
            }
            .subscribe(
                { result -> Logger.i(TAG, "播放记录上传流程完成") },
                { error -> Logger.e(TAG, "播放记录上传流程失败: $error") }
            )
    }

    /**
     * Sends one analytics notice per record that has not been seen before, then, when
     * isDeleteUpload is set, cleans local storage using the last record in the list.
     */
    private fun uploadSuccess(playRecordInfos: List<PlayRecordInfo>, isDeleteUpload: Boolean) {
        if (CommonUtils.isNullOrEmpty(playRecordInfos)) {
            return
        }
        // The set is cleared all at once when it holds more than 100 keys, so a key seen before
        // the clear can be reported again.
        if (notifiedRecordKeys.size > 100) {
            notifiedRecordKeys.clear()
        }
        for (record in playRecordInfos) {
            // trackId is nullable, so a missing id gives a key like "null_1000", and track "42"
            // started at 1000 gives "42_1000".
            val recordKey = record.trackId + "_" + record.startAt
            // add returns false when the key is already present, and that record's notice is
            // skipped.
            if (!notifiedRecordKeys.add(recordKey)) {
                Logger.w(
                    TAG, MessageBuilder.start("跳过重复播放记录通知: trackId=")
                        .append(record.trackId).append(", logTime=").append(record.startAt)
                        .toString()
                )
                continue
            }
            AnalyticsManager.notifyPlayRecordUploadSuccess(
                record.albumId,
                record.trackId,
                record.playSeconds,
                record.startAt
            )
        }
        if (isDeleteUpload) {
            // Only the last element's trackId is looked up, and its row's _id is passed to
            // cleanPlayRecords.
            val trackId = playRecordInfos[playRecordInfos.size - 1].trackId
            Logger.i(TAG, "清理本地记录: $trackId")
            if (trackId != null) {
                val playRecordInfo = databaseManager.getPlayRecord(trackId)
                if (playRecordInfo != null) {
                    databaseManager.cleanPlayRecords(playRecordInfo._id)
                    Logger.i(TAG, "本地数据清理完成")
                } else {
                    Logger.w(TAG, "未找到对应的播放记录")
                }
            }
        }
    }

    /**
     * Deletes records that are both invalid and more than one day old. It scans every stored
     * record and does not depend on the upload flags.
     */
    fun cleanStaleInvalidRecords() {
        RxHelper.asyncSingleCreate {
            val allRecords = databaseManager.getAllPlayRecords()
            val currentTime = System.currentTimeMillis()
            val staleInvalidRecords: MutableList<PlayRecordInfo> = ArrayList()
            // Invalid records older than one day
            for (record in allRecords) {
                // The exact inverse of the validity rule in uploadPlayRecords.
                val isInvalid = record.playTimeTotal <= 0 || record.playSeconds < 0
                // startAt is compared with currentTimeMillis, so it is treated as epoch
                // milliseconds. The limit is 86,400,000 ms, so a record started 25 hours ago
                // counts as stale.
                val isStale = (currentTime - record.startAt) > 24 * 60 * 60 * 1000
                if (isInvalid && isStale) {
                    staleInvalidRecords.add(record)
                }
            }
            if (staleInvalidRecords.isNotEmpty()) {
                Logger.i(
                    TAG, MessageBuilder.start("发现 ").append(staleInvalidRecords.size)
                        .append(" 条老旧无效记录，开始清理").toString()
                )
                for (record in staleInvalidRecords) {
                    val trackId = record.trackId
                    if (trackId != null) {
                        databaseManager.deletePlayRecord(trackId)
                        Logger.d(
                            TAG, ("清理老旧无效记录: trackId=" + trackId
                                    + ", age=" + ((currentTime - record.startAt) / 1000 / 60) + "分钟")
                        )
                    }
                }
                Logger.i(TAG, "老旧无效记录清理完成")
            } else {
                Logger.d(TAG, "未发现需要清理的老旧无效记录")
            }
        }
    }

    /**
     * Entry point for record uploads. isDeleteUpload is passed through to uploadSuccess to decide
     * whether local records are cleaned.
     */
    fun upload(isDeleteUpload: Boolean) {
        // Only the caller that flips the flag from false to true proceeds; any other caller just
        // marks a pending upload.
        if (!isUploading.compareAndSet(false, true)) {
            hasPendingUpload.set(true)
            Logger.i(TAG, "播放记录正在上传中，标记待补传")
            return
        }
        Logger.i(TAG, "开始播放记录上传流程")
        // Each run handles at most six records. More records are picked up only by later calls or
        // pending re-runs.
        val unuploadedPlayRecords = databaseManager.getUnuploadedPlayRecords(6)
        if (unuploadedPlayRecords.isEmpty()) {
            Logger.i(TAG, "没有未上传的播放记录")
            isUploading.set(false)
            // Mirrors the doFinally logic, because the pipeline that would clear the flag never
            // starts on this branch.
            val needRetry = hasPendingUpload.getAndSet(false)
            if (needRetry) {
                Logger.i(TAG, "记录为空但有待补传标记，延迟重试")
                upload(true)
            }
            return
        }
        Logger.i(TAG, "找到 " + unuploadedPlayRecords.size + " 条未上传记录")
        uploadPlayRecords(unuploadedPlayRecords, isDeleteUpload)
        // Play histories use the same records but run on their own. They are not covered by
        // isUploading and do not wait for the record upload to succeed.
        uploadPlayHistories(unuploadedPlayRecords)
    }


    /**
     * Requires a logged-in user and a non-empty list. It converts with toPlayHistoryList, uploads
     * with buildPlayHistoriesUploadSource, and only logs the outcome.
     */
    fun uploadPlayHistories(playRecordInfos: List<PlayRecordInfo>?) {

        if (!UserManager.getInstance().isLogin()) {
            Logger.e(TAG, "用户未登录，无法上传播放历史")
            return
        }
        if (CommonUtils.isNullOrEmpty(playRecordInfos)) {
            Logger.w(TAG, "播放历史记录为空")
            return
        }
        Logger.i(TAG, "开始上传播放历史: " + playRecordInfos!!.size + "条")
        Single.just<ArrayList<PlayRecordInfo>>(ArrayList(playRecordInfos))
            .map<List<PlayHistoryData>>(Function<ArrayList<PlayRecordInfo>, List<PlayHistoryData>> { recordInfos -> toPlayHistoryList(recordInfos) })
            .flatMap<UploadRecordResult>(Function<List<PlayHistoryData>, SingleSource<UploadRecordResult>> { recordInfos -> buildPlayHistoriesUploadSource(recordInfos) })
            .compose<UploadRecordResult>(RxHelper.threadScheduler<UploadRecordResult>())
            .subscribe(
                { result ->
                    Logger.i(
                        TAG, MessageBuilder.start("播放历史上传: code=").append(result.code)
                            .append(", msg=")
                            .append(result.message).toString()
                    )
                },
                { error ->
                    Logger.e(
                        TAG, MessageBuilder.start("播放历史上传失败: ").append(error).append(",")
                            .toString()
                    )
                }
            )
    }

    /**
     * Wraps one record in a list and sends it through the same checks as uploadPlayHistories.
     */
    fun uploadPlayHistory(playRecordInfo: PlayRecordInfo) {
        Logger.i(TAG, "单条播放历史上传: trackId=" + playRecordInfo.trackId)
        val recordInfos: MutableList<PlayRecordInfo> = ArrayList<PlayRecordInfo>(1)
        recordInfos.add(playRecordInfo)
        uploadPlayHistories(recordInfos)
    }

    companion object {
        private const val TAG = "UploadRecordsManager"

        private val sInstance: UploadRecordsManager = UploadRecordsManager()

        @JvmStatic
        fun getInstance(): UploadRecordsManager = sInstance

        /**
         * Builds recommendation trace JSON from the first record's albumId. It returns null for a
         * null or empty list or an albumId of 0 or below. If the album matches neither the current
         * nor the last traced album, an empty map is still serialized.
         */
        private fun getUploadTrackRecordsExtraInfo(batchRecords: List<BatchRecord>?): String? {
            var extraInfo: String? = null
            if (!batchRecords.isNullOrEmpty()) {
                val albumId = batchRecords[0].albumId
                if (albumId > 0) {
                    val traceMap = HashMap<String?, Any?>()
                    val albumIdStr = albumId.toString()
                    // The current trace is checked first; for example, albumId 12 matching
                    // getAlbumId() "12" uses the current values even if the last album is also 12.
                    if (albumIdStr == PlayRecTraceUtils.getAlbumId()) {
                        traceMap["rec_src"] = PlayRecTraceUtils.getRecSrc()
                        traceMap["rec_track"] = PlayRecTraceUtils.getRecTrack()
                        traceMap["ubtTraceId"] = PlayRecTraceUtils.getUbtTraceId()
                        traceMap["moduleName"] = PlayRecTraceUtils.getModuleName()
                        traceMap["meta_id"] = "65400"
                    } else if (albumIdStr == PlayRecTraceUtils.getLastAlbumId()) {
                        traceMap["rec_src"] = PlayRecTraceUtils.getLastRecSrc()
                        traceMap["rec_track"] = PlayRecTraceUtils.getLastRecTrack()
                        traceMap["ubtTraceId"] = PlayRecTraceUtils.getLastUbtTraceId()
                        traceMap["moduleName"] = PlayRecTraceUtils.getLastModuleName()
                        traceMap["meta_id"] = "65400"
                    }
                    extraInfo = GsonHelper.toJson(traceMap)
                }
            }
            return extraInfo
        }

        /**
         * Sums only positive durations and skips null entries; for example, 30, -5 and 20 give 50.
         */
        private fun parseDuration(batchRecords: List<BatchRecord>?): Long {
            var totalDuration: Long = 0
            if (!batchRecords.isNullOrEmpty()) {
                for (record in batchRecords) {
                    if (record != null && record.duration > 0) {
                        totalDuration += record.duration.toLong()
                    }
                }
            }
            return totalDuration
        }

        /**
         * Sends the summed play duration and the track records in parallel. Each side's failure
         * hook runs, and the zipped result fails if either upload fails, so uploadSuccess is not
         * reached.
         */
        private fun loginUploadTrackRecords(
            batchRecords: List<BatchRecord>,
            accessToken: String?
        ): SingleSource<UploadRecordResult> {
            Logger.i(
                TAG, MessageBuilder.start("开始登录用户播放记录上传 (")
                    .append(batchRecords.size).append("条)").toString()
            )
            val duration = parseDuration(batchRecords)
            val uid = UserManager.getInstance().uid

            val uploadPlayDurationSource = StatisticRepository.uploadPlayDurations(duration, uid)
                .doOnSuccess { response ->
                    Logger.i(
                        TAG,
                        ("播放时长上报: code=" + response.code + ", msg=" + response.msg)
                    )
                }
                .doOnError(Consumer<Throwable> { error -> onPlayDurationUploadFailed(error) })


            val trackRecords = GsonHelper.toJson(batchRecords)
            // Thrown inside the flatMap mapper, so it becomes an error of the upload Single
            // instead of crashing the caller.
            if (trackRecords == null) {
                throw IllegalArgumentException("trackRecords is null")
            }
            val uploadTrackRecordsSource = StatisticRepository.uploadTrackRecords(
                trackRecords,
                accessToken,
                getUploadTrackRecordsExtraInfo(batchRecords)
            )
                .doOnSuccess { result ->
                    Logger.i(
                        TAG,
                        ("播放记录上报: code=" + result.code + ", msg=" + result.message)
                    )
                }
                .doOnError(Consumer<Throwable> { error -> onTrackRecordsUploadFailed(error) })


            // zip emits only after both sources succeed and merges their results with
            // mergeUploadResults.
            return Single.zip<Any, UploadRecordResult, UploadRecordResult>(
                uploadPlayDurationSource,
                uploadTrackRecordsSource,
                { playDurationResult, trackRecordsResult ->
                    mergeUploadResults(
                        playDurationResult,
                        trackRecordsResult
                    )
                })
        }

        /**
         * Fetches a temporary token first and then uploads the records with it. If the token
         * request fails, the record upload is never attempted and the whole upload fails.
         */
        private fun notLoginUploadTrackRecords(
            trackRecords: String,
            extraInfo: String?
        ): SingleSource<UploadRecordResult> {
            Logger.i(TAG, "开始未登录用户播放记录上传")
            return UserRepository.getTempAccessToken()
                .doOnSuccess(Consumer { tempToken -> onTempAccessTokenReceived(tempToken) })
                .doOnError(Consumer { error -> onTempAccessTokenFailed(error) })
                .flatMap<UploadRecordResult>(Function { tempToken ->
                    buildNotLoginRecordsSource(
                        trackRecords,
                        extraInfo,
                        tempToken
                    ).doOnSuccess { result ->
                        Logger.i(
                            TAG, MessageBuilder.start("未登录播放记录上传成功: code=")
                                .append(result.code).toString()
                        )
                    }
                })
        }
    }
}
