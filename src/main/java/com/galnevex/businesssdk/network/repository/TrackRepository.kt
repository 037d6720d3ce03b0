/*
 * Wraps the TrackApi network calls in RxJava Singles that turn raw responses into track pages, a
 * single chosen play URL or an album permission result. Each method does its checking inside map.
 * The list and play-URL queries throw RuntimeException on a failed or empty response, so the
 * subscriber gets an error. The batch detail merge and the permission check turn failures into a
 * fallback value instead, and the merge writes fetched tracks into the TrackPage passed in,
 * changing that object in place.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.TrackApi
import com.galnevex.businesssdk.network.bean.track.PlayUrlInfo
import com.galnevex.businesssdk.network.bean.track.Track
import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.core.Single

/**
 * 音频列表仓库类
 * 提供音频列表查询、播放URL查询、专辑权限验证等功能
 */
object TrackRepository : Repository<TrackApi> {
    
    private const val TAG = "TrackRepository"
    
    /**
     * The getter runs on every access, so each call asks RetrofitManager for the TrackApi instance
     * anew.
     */
    override val api: TrackApi
        get() = RetrofitManager.instance(TrackApi::class.java)

    /**
     * 音频分集信息
     */
    fun queryTracks(
        albumId: Long, sort: String? = "asc",
        page: Int, count: Int = 20,
        uid: Long?, recordId: Long? = 0L,
    ): Single<TrackPage> = api.queryTracks(albumId, recordId, sort, page, count, uid).map { baseResponse ->
        if (!baseResponse.isSuccess) {
            // The log line carries albumId and page, but the thrown message keeps only the server
            // msg.
            Logger.e(TAG, MessageBuilder.start("查询音频列表失败: albumId=").append(albumId).append(", page=").append(page).append(", msg=").append(baseResponse.msg).toString())
            throw RuntimeException(MessageBuilder.start("查询音频列表失败: ").append(baseResponse.msg).toString())
        }
        val trackPage = baseResponse.data
        // A success response without data is still treated as an error, so the Single never emits
        // null.
        if (trackPage == null) {
            Logger.e(TAG, MessageBuilder.start("音频列表数据为空: albumId=").append(albumId).append(", page=").append(page).toString())
            throw RuntimeException(MessageBuilder.start("音频列表数据为空，专辑ID: ").append(albumId).append(" 可能不存在或无权限访问").toString())
        }
        trackPage
    }

    /**
     * 查询音频详情
     */
    fun getTracksByIdsWithPairsTrackPage(
        pairs: List<Pair<Int, Track>>,
        trackPage: TrackPage
    ): Single<TrackPage> =
        if (pairs.isEmpty()) {
            Logger.w(TAG, "批量获取音频信息: pairs为空，直接返回原始trackPage")
            Single.just(trackPage)
        } else {
            // Each pair's first is an index into trackPage.tracks and its second the Track at that
            // index; ids are joined by commas, e.g. dataIds 5 and 9 give "5,9".
            val sceneTrackIds = pairs.joinToString(",") { it.second.dataId.toString() }
            api.getTracksByIds(sceneTrackIds)
                .map {sceneTrack ->
                    val sceneTrackList = sceneTrack.tracks

                    // API 返回为空时直接返回原始 trackPage
                    if (sceneTrackList.isNullOrEmpty()) {
                        Logger.w(TAG, "批量获取音频信息为空: ids=${sceneTrackIds}，返回原始trackPage")
                        return@map trackPage
                    }
                    
                    // 遍历API返回的音频信息，通过Track的dataId进行匹配
                    val pairCopy = ArrayList(pairs)
                    for (i in 0 until sceneTrackList.size) {
                        val sceneTrack = sceneTrackList[i]
                        // There is no break after a match, so every pair with that dataId is
                        // replaced, and if the API returns one dataId twice the later entry wins.
                        for (i2 in 0 until pairCopy.size) {
                            val pair = pairCopy[i2]
                            val originalTrack = pair.second
                            if (sceneTrack.dataId == originalTrack.dataId) {
                                // 通过dataId匹配成功，更新原始Track的信息
                                pairCopy[i2] = pair.first to sceneTrack
                            }
                        }
                    }
                    
                    // 更新本地 TrackPage
                    for (pair in pairCopy) {
                        // Pairs with no match in the response write back their original Track. An
                        // exception thrown while writing reaches onErrorReturn below, which
                        // returns the page with the writes already made.
                        trackPage.tracks.set(pair.first, pair.second)
                    }
                    trackPage
                }
                .onErrorReturn { error ->
                    Logger.e(TAG, "批量获取音频信息异常: ids=${sceneTrackIds}，返回原始trackPage", error)
                    // Both request errors and mapping errors are swallowed here, so this Single
                    // never emits an error.
                    trackPage
                }
        }

    /**
     * 查询播放URL
     * @param token 用户token，可为 null
     * @param trackId 音频ID
     */
    fun queryPlayUrl(token: String?, trackId: String): Single<PlayUrlInfo> {
        Logger.d(TAG, "查询播放URL: trackId=$trackId")
        
        // A null token is sent as an empty string.
        return api.queryPlayUrls2(token ?: "", trackId).map { baseResponse ->
            // API 可能返回 code=1000 或 code=0 或 code=1
            if (baseResponse.code != 0 && baseResponse.code != 1 && baseResponse.code != 1000) {
                Logger.e(TAG, "获取播放URL失败: code=${baseResponse.code}, msg=${baseResponse.msg}, trackId=$trackId")
                throw RuntimeException(MessageBuilder.start("获取播放URL失败: ").append(baseResponse.msg).toString())
            }
            val data = baseResponse.data
            if (data.isNullOrEmpty()) {
                Logger.e(TAG, "播放URL数据为空: trackId=$trackId, code=${baseResponse.code}")
                throw RuntimeException(MessageBuilder.start("播放URL数据为空，音频ID: ").append(trackId).append(" 可能不存在或无权限访问").toString())
            }
            // data was checked non-empty above, so first() in selectBestPlayUrl has an element to
            // take.
            selectBestPlayUrl(data)
        }
    }

    /**
     * 选择最佳播放URL（优先M4A_64，文件大）
     */
    private fun selectBestPlayUrl(playUrlList: List<com.galnevex.businesssdk.network.bean.track.PlayUrlInfo>): com.galnevex.businesssdk.network.bean.track.PlayUrlInfo {
        // Tracks the largest fileSize so far, with ties keeping the earlier entry, and stops at
        // the first M4A_64 whatever its size. For example, sizes MP3 100, AAC 300, M4A_64 200 give
        // AAC after two steps, then M4A_64 at 200.
        var bestPlayUrl = playUrlList.first()
        for (playUrl in playUrlList) {
            // 选择文件大的
            if (bestPlayUrl.fileSize < playUrl.fileSize) {
                bestPlayUrl = playUrl
            }
            if (playUrl.playUrlType == "M4A_64") {
                bestPlayUrl = playUrl
                break
            }
        }
        Logger.d(TAG, MessageBuilder.start("选择的播放URL类型: ").append(bestPlayUrl.playUrlType).append(", 文件大小: ").append(bestPlayUrl.fileSize).toString())
        return bestPlayUrl
    }
    
    /**
     * 验证专辑权限
     * 通过查询批量专辑信息接口来验证专辑是否存在且有权限访问
     * @param albumId 专辑ID
     * @return AuthResult 表示授权结果
     */
    fun verifyAlbumPermission(albumId: Long): Single<com.galnevex.businesssdk.service.AuthResult> {
        Logger.d(TAG, "验证专辑权限: albumId=$albumId")
        
        // 通过 getAlbumsByIds 接口验证专辑是否存在且有权限访问（批量接口，传单个ID）
        return api.getAlbumsByIds(albumId.toString())
            .map { batchAlbumInfoList ->
                // 检查返回的专辑列表中是否包含当前专辑ID
                val hasPermission = batchAlbumInfoList.any { albumInfo ->
                    albumInfo.id == albumId
                }
                
                if (hasPermission) {
                    Logger.d(TAG, MessageBuilder.start("专辑权限验证通过: albumId=").append(albumId).toString())
                    com.galnevex.businesssdk.service.AuthResult.authorized(albumId, "专辑权限验证通过")
                } else {
                    Logger.w(TAG, MessageBuilder.start("专辑无权限: albumId=").append(albumId).toString())
                    com.galnevex.businesssdk.service.AuthResult.denied(albumId, "专辑无权限")
                }
            }
            .onErrorReturn { error ->
                Logger.e(TAG, "验证专辑权限失败: albumId=$albumId", error)
                // Errors become AuthResult.error rather than a failed Single; error.message may be
                // null and is appended as given.
                com.galnevex.businesssdk.service.AuthResult.error(albumId, MessageBuilder.start("验证失败: ").append(error.message).toString())
            }
    }

    /**
     * 查询音频列表（通过音频ID接口）
     * @param trackId 音频ID
     * @param page 页码
     * @param limit 每页大小
     * @param uid 用户ID，可选
     * @param sort 排序方式，可选
     */
    fun queryTracksByTrackId(
        trackId: String,
        page: Int,
        limit: Int,
        uid: String? = null,
        sort: String? = null
    ): Single<TrackPage> = api.queryTracksByTrackId(trackId, page, limit, uid, sort).map { baseResponse ->
        if (!baseResponse.isSuccess) {
            Logger.e(TAG, MessageBuilder.start("根据音频ID查询列表失败: trackId=").append(trackId).append(", page=").append(page).append(", msg=").append(baseResponse.msg).toString())
            throw RuntimeException(MessageBuilder.start("根据音频ID查询列表失败: ").append(baseResponse.msg).toString())
        }
        val trackPage = baseResponse.data
        if (trackPage == null) {
            Logger.e(TAG, MessageBuilder.start("音频列表数据为空: trackId=").append(trackId).append(", page=").append(page).toString())
            throw RuntimeException(MessageBuilder.start("音频列表数据为空，音频ID: ").append(trackId).append(" 可能不存在或无权限访问").toString())
        }
        trackPage
    }
}
