/*
 * Uploads one JSON batch of relaxation track events and reports success as a Boolean for the
 * track_event queue. send builds a UTF-8 JSON body and picks the authenticated or no-auth batch
 * endpoint by whether a token is stored. It returns true only for business code "200". Any other
 * outcome is logged and returns false, except cancellation, which is rethrown.
 */
package com.valmelio.driver.utils.trackcache

import android.util.Log
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.net.NetManager
import java.util.concurrent.CancellationException
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 安心模式（relaxation）埋点上传实现。
 *
 * 路由：
 *  - 登录态（token 非空）→ uploadRelaxationLogBatch
 *  - 未登录态（token 为空）→ uploadRelaxationLogBatchNoAuth
 *
 * 通过 Retrofit [retrofit2.Call.execute] 同步阻塞调用，业务校验看 [com.valmelio.driver.data.entity.HttpResponse.code]。
 */
class RelaxationSender : com.valmelio.driver.utils.trackcache.TrackEventSender {

    override suspend fun send(reportListJson: String): Boolean {
        return try {
            val mediaType = MediaType.parse("application/json; charset=utf-8")!!
            val body = RequestBody.create(mediaType, reportListJson)
            // An empty token string counts as logged out, so the no-auth endpoint is used.
            val isLogin = TokenLocalManager.getToken().isNotEmpty()
            val response = if (isLogin) {
                NetManager.api().uploadRelaxationLogBatch(body).execute()
            } else {
                NetManager.api().uploadRelaxationLogBatchNoAuth(body).execute()
            }
            val businessBody = response.body()
            // For a non-2xx HTTP reply, Retrofit's body() is null, so businessCode is null and the
            // batch counts as failed.
            val businessOk = businessBody?.code == "200"
            if (!businessOk) {
                Log.e(
                    TAG,
                    "埋点上传失败: httpCode=${response.code()}, businessCode=${businessBody?.code}, message=${businessBody?.msg}",
                )
            }
            businessOk
        } catch (ce: CancellationException) {
            // 协程取消需要向上传递
            throw ce
        } catch (e: Exception) {
            Log.e(TAG, "埋点上传异常: payloadLength=${reportListJson.length}", e)
            false
        }
    }

    companion object {
        private const val TAG = "RelaxationSender"
    }
}
