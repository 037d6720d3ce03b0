/*
 * Forwards play-statistic uploads to TrackApi unchanged. The repository adds no parameters and no
 * error handling, so callers get the raw Single.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.TrackApi
import com.galnevex.businesssdk.network.bean.BaseRequestInfo
import com.galnevex.businesssdk.network.bean.UploadRecordResult
import io.reactivex.rxjava3.core.Single

/** Play statistics: listened time and per-track play records. */
object StatisticRepository : Repository<TrackApi> {
    /**
     * Fetched from RetrofitManager on every access, so a changed base URL reaches the next upload.
     */
    override val api: TrackApi
        get() = RetrofitManager.instance(TrackApi::class.java)

    fun uploadPlayDurations(duration: Long, uid: String): Single<BaseRequestInfo<Any>> =
        api.uploadPlayDurations(duration, uid)

    fun uploadTrackRecords(trackRecords: String, accessToken: String?, extraInfo: String?): Single<UploadRecordResult> =
        api.uploadTrackRecords(trackRecords, accessToken, extraInfo)
}
