/*
 * Builds the card-detail JSON that HonorFeedbackService receives for a task. The task's current
 * status chooses the layout, the card text and the capsule text, and each nested object is stored
 * in the outer object as a JSON string. Values come from the order payload with fixed fallbacks. A
 * status outside 1 to 5 yields only version, businessType, color and homePage. A JSONException is
 * printed, and the partly filled object is still returned.
 */
package com.valmelio.driver.honor

import android.content.Context

import org.json.JSONException
import org.json.JSONObject

/**
 * 荣耀动态卡片构建器（适配货运订单场景）
 * 根据业务状态动态构建不同样式的卡片
 */
object HonorCardBuilder {

    private const val TAG = "HonorCardBuilder"

    private const val LAYOUT_NORMAL = "event_normal"
    private const val LAYOUT_PROGRESS = "event_progress"

    private const val INTENT_TYPE_CARGO = "1030400005"

    /**
     * 构建卡片详情JSON
     * @param context 上下文
     * @param task 任务信息
     * @param extraData 额外数据
     * @return 符合荣耀规范的cardDetail JSON
     */
    fun buildCardDetail(context: Context, task: HonorTaskModel, extraData: JSONObject?): JSONObject {
        val cardDetail = JSONObject()
        // A null payload becomes an empty object, so every optX lookup below falls back to its
        // default.
        val data = extraData ?: JSONObject()

        try {
            cardDetail.put("version", "1.0")
            cardDetail.put("businessType", "货运订单")
            // 根据状态构建不同样式：1-待接单 2-待发车 3-运输中 4-已取消 5-已完成
            when (task.currentStatus) {
                1 -> {
                    cardDetail.put("layout", LAYOUT_NORMAL)
                    cardDetail.put("cardText", buildWaitingAcceptCard(task, data).toString())
                    cardDetail.put("capsuleText", buildCapsuleText("待接单", "新订单").toString())
                }
                2 -> {
                    cardDetail.put("layout", LAYOUT_NORMAL)
                    cardDetail.put("cardText", buildWaitingDepartCard(task, data).toString())
                    cardDetail.put("capsuleText", buildCapsuleText("待发车", "待取货").toString())
                }
                3 -> {
                    cardDetail.put("layout", LAYOUT_PROGRESS)
                    // Uses 30 when progress is missing or not numeric.
                    cardDetail.put("progress", data.optInt("progress", 30))
                    cardDetail.put("cardText", buildTransportingCard(task, data).toString())
                    cardDetail.put("capsuleText", buildCapsuleText("运输中", "运输中").toString())
                }
                4 -> {
                    cardDetail.put("layout", LAYOUT_NORMAL)
                    cardDetail.put("cardText", buildCancelledCard(task, data).toString())
                    cardDetail.put("capsuleText", buildCapsuleText("已取消", "已取消").toString())
                }
                5 -> {
                    cardDetail.put("layout", LAYOUT_NORMAL)
                    cardDetail.put("cardText", buildCompletedCard(task, data).toString())
                    cardDetail.put("capsuleText", buildCapsuleText("已完成", "已完成").toString())
                }
            }
            // 通用配置
            cardDetail.put("color", JSONObject().apply {
                put("templateColor", "2")
            }.toString())
            cardDetail.put("homePage", JSONObject().apply {
                put("packageName", context.packageName)
                // orderNo falls back to the cargo id when the payload had none.
                put("url", "yourapp://driver/order/detail?orderId=${task.orderNo}")
            }.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return cardDetail
    }

    /**
     * 待接单场景：标题"新货运订单"，内容"起点 → 终点"
     */
    private fun buildWaitingAcceptCard(task: HonorTaskModel, data: JSONObject): JSONObject {
        return JSONObject().apply {
            put("iconUrl", "https://your-cdn.com/icon/new_order.png")
            put("title", "新货运订单")
            // 从订单数据中获取起终点和运费
            val startAddr = data.optString("startAddr", "未知起点")
            val endAddr = data.optString("endAddr", "未知终点")
            val distance = data.optString("distance", "")
            val totalAmount = data.optString("price", "")
            put("content", "$startAddr → $endAddr")
            // subContent is added when either value is present. For example, distance "12km" with
            // no price gives "距离:12km 运费:".
            if (distance.isNotEmpty() || totalAmount.isNotEmpty()) {
                put("subContent", "距离:$distance 运费:$totalAmount")
            }
            put("buttonText", "立即接单")
        }
    }

    /**
     * 待发车场景：标题"接单成功"，内容"请前往取货点"
     */
    private fun buildWaitingDepartCard(task: HonorTaskModel, data: JSONObject): JSONObject {
        return JSONObject().apply {
            put("iconUrl", "https://your-cdn.com/icon/accepted.png")
            put("title", "接单成功")
            val pickupAddr = data.optString("pickupAddr", "取货地址")
            val pickupDistance = data.optString("pickupDistance", "")
            put("content", "请前往取货点")
            // With no pickupDistance the sub-text is just the address, or the default "取货地址".
            if (pickupDistance.isNotEmpty()) {
                put("subContent", "$pickupAddr · 距您$pickupDistance")
            } else {
                put("subContent", pickupAddr)
            }
            put("buttonText", "去取货")
        }
    }

    /**
     * 运输中场景：标题"运输中"，内容"货物正在运输"
     */
    private fun buildTransportingCard(task: HonorTaskModel, data: JSONObject): JSONObject {
        return JSONObject().apply {
            put("iconUrl", "https://your-cdn.com/icon/transport.png")
            put("title", "运输中")
            put("content", "货物正在运输")
            // optInt turns a numeric string such as "15" into 15, and a missing or non-numeric
            // value into 0.
            val remainingDistance = data.optInt("remainingDistance", 0)
            val eta = data.optString("eta", "")
            val destination = data.optString("destination", "目的地")
            // A positive distance takes precedence over eta. With a distance of 0 and no eta, the
            // result is "正在前往" plus the destination, which defaults to "目的地".
            val subContent = when {
                remainingDistance > 0 -> "距$destination ${remainingDistance}公里"
                eta.isNotEmpty() -> eta
                else -> "正在前往$destination"
            }
            put("subContent", subContent)
            put("buttonText", "查看路线")
        }
    }

    /**
     * 取消场景：标题"订单已取消"，内容"该订单已被取消"
     */
    private fun buildCancelledCard(task: HonorTaskModel, data: JSONObject): JSONObject {
        return JSONObject().apply {
            put("iconUrl", "https://your-cdn.com/icon/cancelled.png")
            put("title", "订单已取消")
            put("content", "该订单已被取消")
            // The reason comes from onOrderCancelled. The reassign path passes no payload, so the
            // default text is used.
            put("subContent", data.optString("cancelReason", "订单已取消"))
            put("buttonText", "继续接单")
        }
    }

    /**
     * 完成场景：标题"订单已完成"，内容"运输已完成"
     */
    private fun buildCompletedCard(task: HonorTaskModel, data: JSONObject): JSONObject {
        return JSONObject().apply {
            put("iconUrl", "https://your-cdn.com/icon/completed.png")
            put("title", "订单已完成")
            put("content", "运输已完成")
            // Defaults to the same "待回单" that onOrderCompleted uses.
            val completeStatus = data.optString("completeStatus", "待回单")
            put("subContent", "状态: $completeStatus")
            put("buttonText", "查看详情")
        }
    }

    /**
     * 构建胶囊文字JSON（简化业务名）
     */
    private fun buildCapsuleText(businessName: String, content: String): JSONObject {
        return JSONObject().apply {
            // 确保业务名不超过两个字符
            val simpleName = if (businessName.length > 2) {
                when (businessName) {
                    "待接单" -> "接单"
                    "待发车" -> "发车"
                    else -> businessName.substring(0, 2)
                }
            } else {
                businessName
            }
            put("businessName", simpleName)
            put("capsuleIconUrl", "https://your-cdn.com/icon/capsule.png")
            put("content", content)
        }
    }
}
