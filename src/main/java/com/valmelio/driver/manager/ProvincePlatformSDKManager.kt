/*
 * Drives a location-reporting SDK (LocationOpenApi) for shipping notes, grouped by platform appId.
 * Start, send, pause, restart and stop each split their input by appId. A group whose last
 * successful call is older than two hours is authorised first; otherwise the matching SDK method
 * is called with the group's driver, vehicle and remark. Successful SDK callbacks stamp operateMap
 * and post Messages to SDKManagerHandler, which calls back into the manager, so start, send and
 * restart successes schedule further sends until the handler's filter drops a note. init must run
 * before any other call, since it sets the context and creates the handler every callback posts
 * to.
 */
package com.valmelio.driver.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.hdgq.locationlib.listener.OnSendResultListener
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.entity.ProvincePlatformInfo
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.entity.castToProvincePlatformInfo
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.ErrorEvent
import org.greenrobot.eventbus.EventBus

/**
 * One shared instance is reached through getInstance(); the private constructor keeps other code
 * from creating more.
 */
class ProvincePlatformSDKManager private constructor() {

    companion object {

        /**
         * Created lazily on the first getInstance() call and kept for the life of the process.
         */
        private var provincePlatformSDKManager: ProvincePlatformSDKManager? = null

        /**
         * These step codes double as Message.what values for SDKManagerHandler, and auth()
         * receives one of them as the step to replay after it succeeds.
         */
        const val STEP_AUTH = 0x0001
        const val STEP_START = 0x0002
        const val STEP_SEND = 0x0003
        const val STEP_PAUSE = 0x0004
        const val STEP_RESTART = 0x0005
        const val STEP_STOP = 0x0006

        /**
         * Builds the instance on first use, then returns the same one; the !! holds because the
         * field is set just before whenever it was null.
         */
        @JvmStatic
        fun getInstance(): ProvincePlatformSDKManager {
            if (provincePlatformSDKManager == null) {
                provincePlatformSDKManager = ProvincePlatformSDKManager()
            }
            return provincePlatformSDKManager!!
        }
    }

    /**
     * Both lateinit fields are set only by init(); any operation called earlier throws
     * UninitializedPropertyAccessException once it reads one of them, at the latest inside auth().
     */
    private lateinit var mContext: Context
    private lateinit var sdkManagerHandler: SDKManagerHandler

    //存放最后一次操作的id和时间戳，用于校验授权是否过期
    private val operateMap = mutableMapOf<String, Long>()

    //授权最大有效期
    private val maxTimeInterval = 2 * 60 * 60L * 1000

    /**
     * Must be called once with the Application before any other method. Handler() binds to the
     * Looper of the calling thread, so calling this on the main thread makes every handler step
     * run there.
     */
    fun init(mContext: Application) {
        this.mContext = mContext

        LocationOpenApi.init(mContext)

        // getInstance() returns this same object, because the private constructor means every
        // instance comes from getInstance().
        sdkManagerHandler = SDKManagerHandler(getInstance())
    }

    /**
     * 检查授权是否过期
     */
    private fun isMustReAuth(appId: String): Boolean {
        // An appId with no recorded success falls back to 0, so the first call for any appId
        // always authorises. Example: last success at 1,000,000 ms and now 7,300,000 ms gives
        // 6,300,000, under the 7,200,000 limit, so no re-auth.
        val lastTimestamp = operateMap[appId] ?: 0L
        //当前时间超出了最大有效期
        return System.currentTimeMillis() - lastTimestamp > maxTimeInterval
    }

    /**
     * 将省平台信息数据按照平台id进行分组
     */
    private fun listToProvincePlatformInfoMap(platformInfoList: List<ProvincePlatformInfo>): Map<String, List<ProvincePlatformInfo>> {
        // mutableMapOf keeps insertion order, so groups are handled in the order their appId first
        // appears, and each group keeps its items' original order.
        val map = mutableMapOf<String, MutableList<ProvincePlatformInfo>>()
        platformInfoList.forEach {
            val list = map.getOrPut(it.appId) { mutableListOf() }
            list.add(it)
        }
        return map
    }

    /**
     * 将托运单信息数据按照发送时间间隔分组
     */
    private fun listToShippingNoteInfoMap(shippingNoteInfoList: List<ShippingNoteInfo>): Map<Long, List<ShippingNoteInfo>> {
        // Each interval group can then be rescheduled with one delayed message whose delay is that
        // interval.
        val map = mutableMapOf<Long, MutableList<ShippingNoteInfo>>()
        shippingNoteInfoList.forEach {
            val list = map.getOrPut(it.interval) { mutableListOf() }
            list.add(it)
        }
        return map
    }

    /**
     * Authorises one appId group with the first item's credentials, then replays nestStep for the
     * whole group through the handler. An empty list does nothing, and on failure no timestamp is
     * stored and no step is replayed.
     */
    private fun auth(platformInfoList: List<ProvincePlatformInfo>, nestStep: Int) {
        if (platformInfoList.isEmpty()) return
        val platformInfo = platformInfoList.first()
        LocationOpenApi.auth(
            mContext,
            platformInfo.appId,
            platformInfo.appSecurity,
            platformInfo.enterpriseSenderCode,
            "release",
            object : OnResultListener {
                override fun onSuccess(infoList: List<ShippingNoteInfo>?) {
                    operateMap[platformInfo.appId] = System.currentTimeMillis()

                    val message = Message.obtain()
                    message.what = nestStep
                    message.obj = platformInfoList
                    // arg1 carries the current send epoch, so a replayed STEP_SEND is checked
                    // against pauses made before it. arg2 = 1 tells the handler's pause and stop
                    // branches to call the SDK rather than only mark the notes.
                    message.arg1 = sdkManagerHandler.sendEpoch
                    message.arg2 = 1

                    // Re-enters the operation through the handler. The timestamp was just stored,
                    // so the retried start, send, pause or stop passes isMustReAuth instead of
                    // authorising again. For nestStep STEP_RESTART, the handler only updates
                    // filterSet.
                    sdkManagerHandler.sendMessage(message)
                }

                override fun onFailure(errorCode: String, errorMsg: String) {
                    Log.e("PlatformSDKManager", "auth:$errorCode----$errorMsg")
                    EventBus.getDefault().post(ErrorEvent(errorCode, errorMsg))
                }
            }
        )
    }

    /**
     * Starts reporting for each appId group, or authorises it first and comes back through
     * STEP_START. The first item's driverName picks the user. If it is empty, the cached user is
     * used, and a null cached user skips the group with no error event. Otherwise the name and
     * vehicle number come from that item. Its remark, or a default text, applies to the whole
     * group.
     */
    fun start(platformInfoList: List<ProvincePlatformInfo>) {
        if (platformInfoList.isEmpty()) return
        listToProvincePlatformInfoMap(platformInfoList).forEach {
            val platformInfo = it.value.first()
            if (!isMustReAuth(platformInfo.appId)) {
                val userEntity =
                    if (platformInfo.driverName.isEmpty()) UserCacheManger.getInstance()
                        .get() else UserEntity().apply {
                        realname = platformInfo.driverName
                        carNumber = platformInfo.vehicleNumber
                    }
                val remark =
                    if (platformInfo.remark.isEmpty()) "开启定位" else platformInfo.remark
                userEntity?.let { user ->
                    LocationOpenApi.start(
                        mContext,
                        user.carNumber,
                        user.realname,
                        remark,
                        it.value.map { item -> item.castToShippingNoteInfo() }.toTypedArray(),
                        object : OnResultListener {
                            // The SDK's returned notes, not the input list, drive the upload loop.
                            // Each interval group gets one STEP_SEND, delayed by its interval in
                            // milliseconds. Example: intervals 60000 and 300000 yield two
                            // messages, firing after one and five minutes.
                            override fun onSuccess(infoList: List<ShippingNoteInfo>?) {
                                operateMap[platformInfo.appId] = System.currentTimeMillis()

                                infoList?.let {
                                    listToShippingNoteInfoMap(it).forEach {
                                        val message = Message.obtain()
                                        message.what = STEP_SEND
                                        message.obj =
                                            it.value.map { item -> item.castToProvincePlatformInfo() }
                                        message.arg1 = sdkManagerHandler.sendEpoch

                                        sdkManagerHandler.sendMessageDelayed(message, it.key)
                                    }
                                }
                            }

                            override fun onFailure(errorCode: String, errorMsg: String) {
                                Log.e("PlatformSDKManager", "start:$errorCode----$errorMsg")
                                EventBus.getDefault().post(ErrorEvent(errorCode, errorMsg))
                            }
                        }
                    )
                }
            } else {
                auth(it.value, STEP_START)
            }
        }
    }

    /**
     * Uploads locations for each appId group. The SDK needs an Activity: the top activity, else
     * MainActivity.getMainActivity(). If both are null, the whole call returns before any group is
     * handled, and no further send is scheduled for these notes.
     */
    fun send(platformInfoList: List<ProvincePlatformInfo>) {
        if (platformInfoList.isEmpty()) return
        val activity = ActivityUtils.getTopActivity() ?: (MainActivity.getMainActivity()
            ?: return) as Activity

        listToProvincePlatformInfoMap(platformInfoList).forEach {
            val platformInfo = it.value.first()
            if (!isMustReAuth(platformInfo.appId)) {
                val userEntity =
                    if (platformInfo.driverName.isEmpty()) UserCacheManger.getInstance()
                        .get() else UserEntity().apply {
                        realname = platformInfo.driverName
                        carNumber = platformInfo.vehicleNumber
                    }
                val remark =
                    if (platformInfo.remark.isEmpty()) "上传定位" else platformInfo.remark
                userEntity?.let { user ->
                    LocationOpenApi.send(
                        activity,
                        user.carNumber,
                        user.realname,
                        remark,
                        it.value.map { item -> item.castToShippingNoteInfo() }.toTypedArray(),
                        object : OnSendResultListener {
                            // Success reschedules the returned notes, so each send keeps the loop
                            // going as long as the handler's filter lets notes through.
                            override fun onSuccess(infoList: MutableList<ShippingNoteInfo>?) {
                                operateMap[platformInfo.appId] = System.currentTimeMillis()
                                sendLocation(infoList)
                            }

                            override fun onFailure(
                                errorCode: String,
                                errorMsg: String,
                                infoList: MutableList<ShippingNoteInfo>?
                            ) {
                                Log.e("PlatformSDKManager", "send:$errorCode----$errorMsg")
                                EventBus.getDefault().post(ErrorEvent(errorCode, errorMsg))
                                // Error code 100026 is still posted as an error, but is then
                                // handled like a success: the timestamp is refreshed and the
                                // returned notes are rescheduled. Any other failure schedules no
                                // further send for this group.
                                if (errorCode == "100026") {
                                    operateMap[platformInfo.appId] = System.currentTimeMillis()
                                    sendLocation(infoList)
                                }
                            }
                        }
                    )
                }
            } else {
                auth(it.value, STEP_SEND)
            }
        }
    }

    /**
     * Used by send's success and 100026 paths; a null list schedules nothing. Each interval group
     * becomes one delayed STEP_SEND carrying the current epoch.
     */
    private fun sendLocation(infoList: MutableList<ShippingNoteInfo>?) {
        infoList?.let {
            listToShippingNoteInfoMap(it).forEach {
                val message = Message.obtain()
                message.what = STEP_SEND
                message.obj = it.value.map { item -> item.castToProvincePlatformInfo() }
                message.arg1 = sdkManagerHandler.sendEpoch

                sdkManagerHandler.sendMessageDelayed(message, it.key)
            }
        }
    }

    /**
     * Pauses each appId group through the SDK, or authorises first and, through arg2 = 1, comes
     * back here. The handler marks notes only after SDK success, so after a failed pause their
     * queued sends still run.
     */
    fun pause(platformInfoList: List<ProvincePlatformInfo>) {
        if (platformInfoList.isEmpty()) return
        listToProvincePlatformInfoMap(platformInfoList).forEach {
            val platformInfo = it.value.first()
            if (!isMustReAuth(platformInfo.appId)) {
                val userEntity =
                    if (platformInfo.driverName.isEmpty()) UserCacheManger.getInstance()
                        .get() else UserEntity().apply {
                        realname = platformInfo.driverName
                        carNumber = platformInfo.vehicleNumber
                    }
                val remark =
                    if (platformInfo.remark.isEmpty()) "暂停定位" else platformInfo.remark
                userEntity?.let { user ->
                    LocationOpenApi.pause(
                        mContext,
                        user.carNumber,
                        user.realname,
                        remark,
                        it.value.map { item -> item.castToShippingNoteInfo() }.toTypedArray(),
                        object : OnResultListener {
                            override fun onSuccess(infoList: List<ShippingNoteInfo>?) {
                                operateMap[platformInfo.appId] = System.currentTimeMillis()

                                // Message.obtain() yields a message with arg2 of 0, so the handler
                                // takes the markPaused branch instead of calling pause again. obj
                                // is the input group, not the SDK's list.
                                val message = Message.obtain()
                                message.what = STEP_PAUSE
                                message.obj = it.value

                                sdkManagerHandler.sendMessage(message)
                            }

                            override fun onFailure(errorCode: String, errorMsg: String) {
                                Log.e("PlatformSDKManager", "pause:$errorCode----$errorMsg")
                                EventBus.getDefault().post(ErrorEvent(errorCode, errorMsg))
                            }
                        }
                    )
                }
            } else {
                auth(it.value, STEP_PAUSE)
            }
        }
    }

    /**
     * Restarts reporting for each appId group, with the same user and remark rules as start.
     */
    fun restart(platformInfoList: List<ProvincePlatformInfo>) {
        if (platformInfoList.isEmpty()) return
        listToProvincePlatformInfoMap(platformInfoList).forEach {
            val platformInfo = it.value.first()
            if (!isMustReAuth(platformInfo.appId)) {
                val userEntity =
                    if (platformInfo.driverName.isEmpty()) UserCacheManger.getInstance()
                        .get() else UserEntity().apply {
                        realname = platformInfo.driverName
                        carNumber = platformInfo.vehicleNumber
                    }
                val remark =
                    if (platformInfo.remark.isEmpty()) "重启定位" else platformInfo.remark
                userEntity?.let { user ->
                    LocationOpenApi.restart(
                        mContext,
                        user.carNumber,
                        user.realname,
                        remark,
                        it.value.map { item -> item.castToShippingNoteInfo() }.toTypedArray(),
                        object : OnResultListener {
                            override fun onSuccess(infoList: List<ShippingNoteInfo>?) {
                                operateMap[platformInfo.appId] = System.currentTimeMillis()

                                // This message is queued with no delay, ahead of the delayed sends
                                // below, so the notes leave filterSet before any of those sends is
                                // filtered.
                                val message = Message.obtain()
                                message.what = STEP_RESTART
                                message.obj = it.value

                                sdkManagerHandler.sendMessage(message)

                                infoList?.let {
                                    listToShippingNoteInfoMap(it).forEach {
                                        val message = Message.obtain()
                                        message.what = STEP_SEND
                                        message.obj =
                                            it.value.map { item -> item.castToProvincePlatformInfo() }
                                        // These sends carry the epoch current at restart, so an
                                        // earlier pause no longer blocks them. Example: a note
                                        // paused at epoch 3 and restarted while sendEpoch is 3
                                        // passes, since 3 <= 3.
                                        message.arg1 = sdkManagerHandler.sendEpoch

                                        sdkManagerHandler.sendMessageDelayed(message, it.key)
                                    }
                                }
                            }

                            override fun onFailure(errorCode: String, errorMsg: String) {
                                Log.e("PlatformSDKManager", "restart:$errorCode----$errorMsg")
                                EventBus.getDefault().post(ErrorEvent(errorCode, errorMsg))
                            }
                        }
                    )
                }
            } else {
                auth(it.value, STEP_RESTART)
            }
        }
    }

    /**
     * On success the notes are marked the same way as a pause, so queued sends and handler-driven
     * starts for them are dropped until a restart clears the filter.
     */
    fun stop(platformInfoList: List<ProvincePlatformInfo>) {
        if (platformInfoList.isEmpty()) return
        listToProvincePlatformInfoMap(platformInfoList).forEach {
            val platformInfo = it.value.first()
            if (!isMustReAuth(platformInfo.appId)) {
                val userEntity =
                    if (platformInfo.driverName.isEmpty()) UserCacheManger.getInstance()
                        .get() else UserEntity().apply {
                        realname = platformInfo.driverName
                        carNumber = platformInfo.vehicleNumber
                    }
                val remark =
                    if (platformInfo.remark.isEmpty()) "停止定位" else platformInfo.remark
                userEntity?.let { user ->
                    LocationOpenApi.stop(
                        mContext,
                        user.carNumber,
                        user.realname,
                        remark,
                        it.value.map { item -> item.castToShippingNoteInfo() }.toTypedArray(),
                        object : OnResultListener {
                            override fun onSuccess(infoList: List<ShippingNoteInfo>?) {
                                operateMap[platformInfo.appId] = System.currentTimeMillis()

                                val message = Message.obtain()
                                message.what = STEP_STOP
                                message.obj = it.value

                                sdkManagerHandler.sendMessage(message)
                            }

                            override fun onFailure(errorCode: String, errorMsg: String) {
                                Log.e("PlatformSDKManager", "stop:$errorCode----$errorMsg")
                                EventBus.getDefault().post(ErrorEvent(errorCode, errorMsg))
                            }
                        }
                    )
                }
            } else {
                auth(it.value, STEP_STOP)
            }
        }
    }

    /**
     * 暂停、停止的运单号会被过滤，不再开启或上传定位；重启后恢复
     */
    class SDKManagerHandler(private val sdkManager: ProvincePlatformSDKManager) : Handler() {

        /**
         * Holds shipping note numbers added by markPaused and removed only by STEP_RESTART;
         * STEP_START and STEP_SEND drop any item whose number is in it.
         */
        private val filterSet = mutableSetOf<String>()

        /**
         * Counts pause and stop operations. A STEP_SEND carries the count from when it was
         * scheduled in arg1, so sends scheduled before a note's latest pause or stop are dropped.
         */
        var sendEpoch = 0
            private set

        /**
         * Maps a note number to the epoch of its latest pause or stop; entries are overwritten but
         * never removed.
         */
        private val pausedEpochs = mutableMapOf<String, Int>()

        /**
         * The epoch is incremented first, so each listed note gets a value above the arg1 of every
         * send already queued. Example: with sendEpoch at 2, a queued send carries 2. Pausing note
         * A sets sendEpoch and A's entry to 3, and since 3 <= 2 fails, A is dropped from that
         * send.
         */
        private fun markPaused(list: List<ProvincePlatformInfo>) {
            sendEpoch++
            list.forEach { pausedEpochs[it.shippingNoteNumber] = sendEpoch }
            filterSet.addAll(list.map { it.shippingNoteNumber })
        }

        /**
         * Runs on the Looper the handler was created on. If obj is not a List, the cast gives null
         * and the message is ignored, as is an unknown what. The cast is unchecked, so the
         * elements are taken to be ProvincePlatformInfo.
         */
        override fun handleMessage(msg: Message) {
            val list = msg.obj as? List<ProvincePlatformInfo>
            when (msg.what) {
                // Filtering may leave an empty list, and start then returns without doing
                // anything.
                STEP_START -> {
                    list?.let {
                        sdkManager.start(it.filter {
                            return@filter !filterSet.contains(it.shippingNoteNumber)
                        })
                    }
                }
                // A note passes only if it is not filtered and has no pause newer than the send's
                // arg1 epoch; a note without an entry counts as epoch 0.
                STEP_SEND -> {
                    list?.let {
                        sdkManager.send(it.filter {
                            return@filter !filterSet.contains(it.shippingNoteNumber) &&
                                    (pausedEpochs[it.shippingNoteNumber] ?: 0) <= msg.arg1
                        })
                    }
                }
                // arg2 = 1 marks a replay after authorisation, so the SDK pause is actually made;
                // otherwise the message came from a successful pause and only records it.
                STEP_PAUSE -> {
                    list?.let {
                        if (msg.arg2 == 1) sdkManager.pause(it) else markPaused(it)
                    }
                }
                // Their pausedEpochs entries remain, but sends scheduled from now on carry an
                // epoch at least as high, so they pass.
                STEP_RESTART -> {
                    list?.let {
                        filterSet.removeAll(it.map { it.shippingNoteNumber })
                    }
                }
                // Works like the pause branch: a replay after authorisation calls stop, and a
                // message from a successful stop marks the notes.
                STEP_STOP -> {
                    list?.let {
                        if (msg.arg2 == 1) sdkManager.stop(it) else markPaused(it)
                    }
                }
            }
        }
    }

}
