/*
 * Sends order status feedback to the device's suggestion service, which shows it as a card. init
 * must run first: it records whether the order feedback feature exists and only then fetches a
 * client. The create, update and destroy methods each check that state and build a request through
 * buildOrderRequest with a fixed status code of 1, 2 or 3. Each then sends it and only logs the
 * returned result code, treating 0 as success.
 */
package com.valmelio.driver.honor

import android.content.Context
import android.util.Log
import com.hihonor.android.magicx.intelligence.suggestion.Suggestion
import com.hihonor.android.magicx.intelligence.suggestion.api.FeedbackClient
import com.hihonor.android.magicx.intelligence.suggestion.callback.FeedbackCallback
import com.hihonor.android.magicx.intelligence.suggestion.common.enumrate.FeatureEnum
import com.hihonor.android.magicx.intelligence.suggestion.model.OrderFeedbackReq
import org.json.JSONObject

object HonorFeedbackService {
    private const val TAG = "HonorFeedbackService"
    /**
     * Fixed intent type written into every request built below; it is sent as a string.
     */
    private const val INTENT_TYPE = "1030400005"

    /**
     * Shared state that only init sets; until init has run, isSupported stays false and every card
     * call returns early.
     */
    private var suggestion: Suggestion? = null
    private var feedbackClient: FeedbackClient? = null
    private var isSupported = false

    /**
     * 初始化，获取服务实例
     */
    fun init(context: Context) {
        // The application context is used so this process-wide object never keeps a shorter-lived
        // context alive.
        suggestion = Suggestion.getInstance(context.applicationContext)
        // A null instance counts as unsupported through the elvis fallback.
        isSupported = suggestion?.hasFeature(FeatureEnum.FEEDBACK_ORDER.value) ?: false
        if (isSupported) {
            // The client is only fetched when the feature exists, so the guard in each card method
            // also covers a null result here.
            feedbackClient = suggestion?.getFeedbackClient()
            Log.d(TAG, "荣耀订单反馈服务初始化成功")
        } else {
            Log.e(TAG, "当前设备不支持订单反馈")
        }
    }

    /**
     * 发起订单反馈 - 创建卡片
     * statusCode: 1
     */
    fun createCard(context: Context, orderNo: String, orderDetail: JSONObject?) {
        // The same guard opens all three card methods, so calls made before init or on an
        // unsupported device do nothing beyond this log.
        if (!isSupported || feedbackClient == null) {
            Log.e(TAG, "反馈服务未初始化或不支持")
            return
        }

        // If building the request throws, the send is skipped and only buildOrderRequest's log
        // records it.
        val req = buildOrderRequest(context, orderNo, 1, orderDetail) ?: return
        // Nothing is returned to the caller; the outcome is only logged from the callback.
        feedbackClient?.feedbackOrder(req, object : FeedbackCallback {
            override fun onResult(resultCode: Int) {
                if (resultCode == 0) {
                    Log.d(TAG, "卡片创建成功: $orderNo")
                } else {
                    Log.e(TAG, "卡片创建失败: $resultCode")
                }
            }
        })
    }

    /**
     * 发起订单反馈 - 更新卡片
     * statusCode: 2
     */
    fun updateCard(context: Context, orderNo: String, orderDetail: JSONObject?) {
        if (!isSupported || feedbackClient == null) {
            Log.e(TAG, "反馈服务未初始化或不支持")
            return
        }

        // Same flow as createCard, with status code 2 and the same orderNo field.
        val req = buildOrderRequest(context, orderNo, 2, orderDetail) ?: return
        feedbackClient?.feedbackOrder(req, object : FeedbackCallback {
            override fun onResult(resultCode: Int) {
                if (resultCode == 0) {
                    Log.d(TAG, "卡片更新成功: $orderNo")
                } else {
                    Log.e(TAG, "卡片更新失败: $resultCode")
                }
            }
        })
    }

    /**
     * 发起订单反馈 - 销毁卡片
     * statusCode: 3
     */
    fun destroyCard(context: Context, orderNo: String, orderDetail: JSONObject?) {
        if (!isSupported || feedbackClient == null) {
            Log.e(TAG, "反馈服务未初始化或不支持")
            return
        }

        // Status code 3. The order detail is still attached when it is given.
        val req = buildOrderRequest(context, orderNo, 3, orderDetail) ?: return
        feedbackClient?.feedbackOrder(req, object : FeedbackCallback {
            override fun onResult(resultCode: Int) {
                if (resultCode == 0) {
                    Log.d(TAG, "卡片销毁成功: $orderNo")
                } else {
                    Log.e(TAG, "卡片销毁失败: $resultCode")
                }
            }
        })
    }

    /**
     * Any exception while filling the request becomes null, which makes each caller return without
     * sending.
     */
    private fun buildOrderRequest(
        context: Context,
        orderNo: String,
        statusCode: Int,
        orderDetail: JSONObject?
    ): OrderFeedbackReq? {
        return try {
            val req = OrderFeedbackReq()
            req.intentType = INTENT_TYPE
            req.packageName = context.packageName
            req.orderNo = orderNo
            req.statusCode = statusCode
            // The clock is read separately for createTime and startTime, so the two can differ.
            // Both are stamped fresh on every request, including update and destroy.
            req.createTime = System.currentTimeMillis().toString()
            req.startTime = System.currentTimeMillis().toString()
            // A null detail leaves the field at its default instead of assigning null.
            if (orderDetail != null) {
                req.orderDetail = orderDetail
            }
            req
        } catch (e: Exception) {
            Log.e(TAG, "构建订单请求失败", e)
            null
        }
    }
}
