/*
 * Tracks tasks keyed by taskId in one shared concurrent map behind a lazily created singleton.
 * Tasks enter through createTask, change through updateTaskStatus and leave through endTask or
 * clearCompletedTasks. The query methods treat only STATUS_COMPLETED as ended, so cancelled tasks
 * still count as active, except in getPriorityTask.
 */
package com.valmelio.driver.honor

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * 荣耀灵动卡任务管理器
 * 单例模式，线程安全管理所有进行中的任务
 */
class HonorTaskManager private constructor() {

    /**
     * Holds the model objects themselves. Calling updateStatus on a fetched task changes the
     * stored entry in place, without going through the map.
     */
    private val taskMap = ConcurrentHashMap<String, HonorTaskModel>()

    companion object {
        private const val TAG = "HonorTaskManager"

        // Double-checked locking: the second null check inside synchronized stops two racing
        // threads from both creating an instance.
        @Volatile
        private var instance: HonorTaskManager? = null

        fun getInstance(): HonorTaskManager {
            return instance ?: synchronized(this) {
                instance ?: HonorTaskManager().also { instance = it }
            }
        }
    }

    /**
     * 创建新任务
     */
    fun createTask(task: HonorTaskModel) {
        Log.d(TAG, "创建任务: ${task.taskId}, 状态: ${task.currentStatus}")
        // Reusing a taskId silently replaces the earlier task.
        taskMap[task.taskId] = task
    }

    /**
     * 更新任务状态
     */
    fun updateTaskStatus(taskId: String, newStatus: Int): HonorTaskModel? {
        // An unknown id returns null and logs nothing.
        return taskMap[taskId]?.also {
            it.updateStatus(newStatus)
            Log.d(TAG, "更新任务: $taskId, 新状态: $newStatus")
        }
    }

    /**
     * 结束任务
     */
    fun endTask(taskId: String): HonorTaskModel? {
        // Removes the task whatever its status.
        val task = taskMap.remove(taskId)
        task?.let {
            Log.d(TAG, "结束任务: $taskId, 最终状态: ${it.currentStatus}")
        }
        return task
    }

    /**
     * 获取任务
     */
    fun getTask(taskId: String): HonorTaskModel? {
        return taskMap[taskId]
    }

    /**
     * 获取所有进行中的任务
     */
    fun getAllActiveTasks(): List<HonorTaskModel> {
        return taskMap.values.filter { !it.isEndStatus() }
    }

    /**
     * 判断是否有进行中的任务
     */
    fun hasActiveTask(): Boolean {
        return taskMap.values.any { !it.isEndStatus() }
    }

    /**
     * 获取进行中的任务数量
     */
    fun getActiveTaskCount(): Int {
        return taskMap.values.count { !it.isEndStatus() }
    }

    /**
     * 获取优先级最高的任务（按更新时间）
     * 优先返回：最新更新的未结束且未取消订单
     */
    fun getPriorityTask(): HonorTaskModel? {
        // Example: A is transporting (3) with updateTime 100, and B is cancelled (4) with
        // updateTime 200. B is filtered out, so A is returned. An empty map gives null.
        return taskMap.values
            .filter { !it.isEndStatus() && !it.isCancelled() }
            .maxByOrNull { it.updateTime }
    }

    /**
     * 清理已结束的任务（状态为COMPLETED）
     */
    fun clearCompletedTasks() {
        // Removal through the iterator is allowed on ConcurrentHashMap views and does not throw
        // under concurrent writes. Cancelled tasks are kept.
        val iterator = taskMap.values.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.isEndStatus()) {
                iterator.remove()
            }
        }
    }
}
