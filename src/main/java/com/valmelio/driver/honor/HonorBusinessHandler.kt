/*
 * Turns freight-order status changes (1 waiting to accept, 2 waiting to depart, 3 transporting, 4
 * cancelled, 5 completed) into tasks held by HonorTaskManager and cards sent through
 * HonorFeedbackService. The on-status helpers pass a fixed code and a JSON payload to
 * handleCargoStatusChange. That method looks up the task by cargo id and then ends it, updates and
 * ends it, updates it, or creates it. HonorCardBuilder picks the card layout from the task's
 * current status, so that status must be set before each card is built. A single instance holds
 * the application context.
 */
package com.valmelio.driver.honor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import org.json.JSONObject

/**
 * 业务处理层：根据业务事件更新任务状态或创建新任务
 */
class HonorBusinessHandler private constructor(private val appContext: Context) {

    companion object {
        private const val TAG = "HonorBusinessHandler"

        @Volatile
        private var instance: HonorBusinessHandler? = null

        fun getInstance(context: Context): HonorBusinessHandler {
            // Double-checked locking on the @Volatile field means at most one instance is built,
            // even with concurrent first calls.
            return instance ?: synchronized(this) {
                instance ?: HonorBusinessHandler(context.applicationContext).also {
                    // HonorFeedbackService is initialised inside the lock before the instance is
                    // published, so any caller that gets the instance finds the service ready.
                    HonorFeedbackService.init(it.appContext)
                    instance = it
                }
            }
        }
    }

    // 任务管理器
    private val taskManager = HonorTaskManager.getInstance()

    /**
     * 处理订单状态变更事件
     *
     * @param cargoId 货源ID
     * @param newStatus 新的业务状态
     * @param extraData 额外数据
     */
    fun handleCargoStatusChange(cargoId: String, newStatus: Int, extraData: JSONObject?) {
        Log.d(TAG, "处理货源状态变化: cargoId=$cargoId, newStatus=$newStatus")

        // The task is read once, and this same reference drives every branch below.
        val task = taskManager.getTask(cargoId)

        // 结束场景：状态为5（完成）
        if (newStatus == 5) {
            // A completion for an unknown cargo id does nothing: no card call is made.
            if (task != null) {
                Log.d(TAG, "结束场景: $cargoId, 状态变为完成，任务结束")
                endTaskAndDestroyCard(cargoId, newStatus, extraData)
            } else {
                Log.d(TAG, "任务不存在，无需结束: $cargoId")
            }
            return
        }

        // 处理取消场景：状态为4（取消）
        if (newStatus == 4) {
            // A cancellation first pushes the cancelled card through updateCard, then destroys
            // that card and removes the task. Both cards are built with status 4.
            if (task != null) {
                Log.d(TAG, "取消场景: $cargoId")
                updateTaskAndCard(task, newStatus, extraData)
                // 取消后也结束任务
                endTaskAndDestroyCard(cargoId, newStatus, extraData)
            } else {
                Log.d(TAG, "任务不存在，无需取消: $cargoId")
            }
            return
        }

        // 更新或创建任务
        if (task != null) {
            Log.d(TAG, "更新已有任务: $cargoId")
            updateTaskAndCard(task, newStatus, extraData)
        } else {
            Log.d(TAG, "创建新任务: $cargoId")
            createTaskAndCard(cargoId, newStatus, extraData)
        }

        // 重新评估并确定优先展示任务
        reevaluatePriorityTask()
    }

    /**
     * 创建新任务和荣耀动态岛卡片
     */
    private fun createTaskAndCard(cargoId: String, status: Int, extraData: JSONObject?) {
        // A missing orderNo key or a null payload makes orderNo equal the cargo id, which the
        // card's detail link then uses.
        val orderNo = extraData?.optString("orderNo", cargoId) ?: cargoId
        val task = HonorTaskModel(
            taskId = cargoId,
            orderNo = orderNo,
            currentStatus = status,
            extraData = extraData?.toString() ?: ""
        )
        taskManager.createTask(task)

        // 构建卡片并创建
        val cardDetail = HonorCardBuilder.buildCardDetail(appContext, task, extraData)
        // The cargo id is the card key, and updateCard and destroyCard use the same key.
        HonorFeedbackService.createCard(appContext, cargoId, cardDetail)
    }

    /**
     * 更新任务和荣耀动态岛卡片
     */
    private fun updateTaskAndCard(task: HonorTaskModel, newStatus: Int, extraData: JSONObject?) {
        // 更新任务
        taskManager.updateTaskStatus(task.taskId, newStatus)
        // A null payload keeps the previously stored extraData. The card below is still built from
        // the null argument, so its text falls back to the builder's defaults.
        if (extraData != null) {
            task.extraData = extraData.toString()
        }
        // The task's own status must change before buildCardDetail, because the builder switches
        // on currentStatus.
        task.updateStatus(newStatus)

        // 构建卡片并更新
        val cardDetail = HonorCardBuilder.buildCardDetail(appContext, task, extraData)
        HonorFeedbackService.updateCard(appContext, task.taskId, cardDetail)
    }

    /**
     * 结束任务并销毁卡片
     */
    private fun endTaskAndDestroyCard(cargoId: String, finalStatus: Int, extraData: JSONObject?) {
        // The task is looked up again here because this method is also entered from
        // handleDriverReassign.
        val task = taskManager.getTask(cargoId)
        if (task != null) {
            // 更新最终状态
            task.updateStatus(finalStatus)
            // 构建卡片并销毁
            val cardDetail = HonorCardBuilder.buildCardDetail(appContext, task, extraData)
            // destroyCard receives the card as built for the final status.
            HonorFeedbackService.destroyCard(appContext, cargoId, cardDetail)
            // 从任务管理器移除
            taskManager.endTask(cargoId)
        } else {
            // 任务不存在，直接销毁卡片
            HonorFeedbackService.destroyCard(appContext, cargoId, null)
        }
    }

    /**
     * 重新评估并记录当前优先展示的任务
     */
    private fun reevaluatePriorityTask() {
        val priorityTask = taskManager.getPriorityTask()
        if (priorityTask != null) {
            // Only logs; the priority result changes nothing else.
            Log.d(TAG, "当前优先展示任务: ${priorityTask.taskId}, 状态: ${priorityTask.currentStatus}, 更新时间: ${priorityTask.updateTime}")
        }
    }

    /**
     * 订单待接单时调用
     */
    fun onOrderWaitingAccept(cargoId: String, orderInfo: JSONObject) {
        handleCargoStatusChange(cargoId, 1, orderInfo)
    }

    /**
     * 订单待发车时调用
     */
    fun onOrderWaitingDepart(cargoId: String, pickupInfo: JSONObject) {
        handleCargoStatusChange(cargoId, 2, pickupInfo)
    }

    /**
     * 订单运输中调用
     */
    fun onOrderTransporting(cargoId: String, transportInfo: JSONObject) {
        handleCargoStatusChange(cargoId, 3, transportInfo)
    }

    /**
     * 订单取消时调用
     */
    fun onOrderCancelled(cargoId: String, reason: String) {
        // The reason is stored under cancelReason, which the cancelled card shows as its sub-text.
        handleCargoStatusChange(cargoId, 4, JSONObject().put("cancelReason", reason))
    }

    /**
     * 订单完成时调用
     */
    fun onOrderCompleted(cargoId: String, completeStatus: String = "待回单") {
        // Shown on the completed card as "状态: <completeStatus>".
        handleCargoStatusChange(cargoId, 5, JSONObject().put("completeStatus", completeStatus))
    }

    /**
     * 处理司机重新指派场景
     * @param cargoId 货源ID
     * @param oldDriverId 原司机ID
     * @param newDriverId 新司机ID
     * @param newOrderInfo 新司机的订单信息
     */
    fun handleDriverReassign(cargoId: String, oldDriverId: String, newDriverId: String, newOrderInfo: JSONObject) {
        // The driver ids are only logged; the cargo id alone decides which task is replaced.
        Log.d(TAG, "司机重新指派: cargoId=$cargoId, oldDriver=$oldDriverId, newDriver=$newDriverId")

        // 销毁旧卡片（旧司机）
        val oldTask = taskManager.getTask(cargoId)
        if (oldTask != null) {
            // The old card ends as cancelled with no payload, so it shows the default reason. The
            // new status-1 task is posted to the main looper 500 ms later, and for that window
            // getTask(cargoId) finds nothing. Neither branch re-evaluates the priority task.
            endTaskAndDestroyCard(cargoId, 4, null) // 4-已取消，旧司机卡片消失
            // 短暂延迟后允许新司机创建新任务
            Handler(Looper.getMainLooper()).postDelayed({
                // 创建新任务（新司机）
                createTaskAndCard(cargoId, 1, newOrderInfo) // 1-待接单
            }, 500)
        } else {
            // 直接创建新任务
            createTaskAndCard(cargoId, 1, newOrderInfo)
        }
    }

    /**
     * 获取当前活跃任务数量
     */
    fun getActiveTaskCount(): Int = taskManager.getActiveTaskCount()

    /**
     * 清理所有已完成/取消的任务
     */
    fun clearCompletedTasks() {
        taskManager.clearCompletedTasks()
    }
}
