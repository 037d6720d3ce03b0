/*
 * Declares the track-side calls: track pages by album or around one track, batch lookups by ids,
 * play URLs, and form-encoded POST uploads of listening time, play histories and track records.
 * The two batch lookups return bare bodies with no envelope. The rest return ApiResponse,
 * BaseRequestInfo or UploadRecordResult.
 */
package com.galnevex.businesssdk.network.api

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.BaseRequestInfo
import com.galnevex.businesssdk.network.bean.UploadRecordResult
import com.galnevex.businesssdk.network.bean.album.BatchAlbumInfo
import com.galnevex.businesssdk.network.bean.track.PlayUrlInfo
import com.galnevex.businesssdk.network.bean.track.TrackPage
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Tracks, play URLs and play statistics. */
interface TrackApi {
    /**
     * Page size goes out as count. recordId, sort and uid are dropped from the query when null.
     */
    @GET("audio/queryTracks")
    fun queryTracks(
        @Query("album_id") albumId: Long,
        @Query("record_id") recordId: Long?,
        @Query("sort") sort: String?,
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("uid") uid: Long?
    ): Single<ApiResponse<TrackPage>>

    /**
     * The parameter named limit is sent as count, and uid is a String here, unlike the Long of
     * queryTracks.
     */
    @GET("audio/queryTracksByTrackId")
    fun queryTracksByTrackId(
        @Query("track_id") trackId: String,
        @Query("page") page: Int,
        @Query("count") limit: Int,
        @Query("uid") uid: String?,
        @Query("sort") sort: String?
    ): Single<ApiResponse<TrackPage>>

    @GET("audio/getTracksByIds")
    fun getTracksByIds(@Query("ids") ids: String): Single<TrackPage>

    @GET("audio/queryPlayUrls2")
    fun queryPlayUrls2(
        @Query("access_token") token: String,
        @Query("track_id") trackId: String
    ): Single<ApiResponse<List<PlayUrlInfo>>>

    @GET("audio/getAlbumsByIds")
    fun getAlbumsByIds(@Query("ids") ids: String): Single<List<BatchAlbumInfo>>

    @FormUrlEncoded
    @POST("audio/uploadPlayDurations")
    fun uploadPlayDurations(
        @Field("duration") duration: Long,
        @Field("uid") uid: String
    ): Single<BaseRequestInfo<Any>>

    /**
     * Retrofit leaves a null accessToken out of the form body. The same holds for the two nullable
     * fields of uploadTrackRecords.
     */
    @FormUrlEncoded
    @POST("audio/uploadPlayHistories")
    fun uploadPlayHistories(
        @Field("histories") histories: String,
        @Field("access_token") accessToken: String?
    ): Single<UploadRecordResult>

    @FormUrlEncoded
    @POST("audio/uploadTrackRecords")
    fun uploadTrackRecords(
        @Field("track_records") trackRecords: String,
        @Field("access_token") accessToken: String?,
        @Field("extra_info") extraInfo: String?
    ): Single<UploadRecordResult>
}
