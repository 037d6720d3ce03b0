/*
 * Builds and runs a chain of wake handlers for an incoming link intent. WakerBuilder takes the
 * activity state list and the host activity. setIntent stores the intent and immediately picks the
 * chain from the link's host, path and query, and create packs everything into a WakeBean for the
 * Waker. dowake then hands that bean to the chain's first handler.
 */
package com.valmelio.driver.common.wake

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.valmelio.driver.ActivityLifecycleCallback.ActivityState
import com.valmelio.driver.data.entity.UserEntity
import java.util.LinkedList

class Waker private constructor(private val bean: WakeBean) {
    private lateinit var mWakeHandle: WakeHandle

    fun dowake() {
        mWakeHandle.dohandle(bean)
    }

    class WakerBuilder constructor(val list: LinkedList<ActivityState>, private val hostActivity: Activity) {
        private var userEntity: UserEntity? = null
        private lateinit var intent: Intent
        private lateinit var mWakeHandle: WakeHandle

        /**
         * This must be called before create, since intent and the chain are lateinit and are only
         * set here.
         */
        fun setIntent(intent: Intent): WakerBuilder {
            this.intent = intent
            buildHandle()
            return this
        }

        private fun buildHandle() {
            // The chain head is always a LoginWakeHandle unless the Umeng case below replaces it.
            // A matched handler becomes its next one, and an unmatched link leaves the head alone.
            val nextHandle = LoginWakeHandle()
            mWakeHandle = nextHandle
            // Without data, host or path, nothing is matched and the bare head stays.
            intent.data?.let { data ->
                data?.host?.let { type ->
                    data?.path?.let {
                        LogUtils.d("buildHandle data ${intent.data}")
                        LogUtils.d("buildHandle host $type")
                        LogUtils.d("buildHandle path $it")
                        when (type) {
                            "wake" -> {
                                when (it) {
                                    "/orderDetail/" -> {
                                        if (!data.getQueryParameter("orderNumber").isNullOrEmpty()) {
                                            nextHandle.setNextHandle(OrderDetailWakeHandle())
                                        }
                                    }
                                    "/canvassingActivities/" -> {
                                        nextHandle.setNextHandle(WebViewWakeHandle())
                                    }
                                    "/sourceDetail" -> {
                                        val orderNumber = data.getQueryParameter("sourceNumber") ?: data.getQueryParameter("orderNumber")
                                        if (!orderNumber.isNullOrEmpty()) {
                                            nextHandle.setNextHandle(SourceDetailWakeHandle())
                                        }
                                    }
                                    /**
                                     * 跳转指定Flutter页面
                                     */
                                    "/jumpPage" -> {
                                        val page = data.getQueryParameter("page")
                                        if (!page.isNullOrEmpty()) {
                                            LogUtils.d("buildHandle JumpPageWakeHandle")
                                            nextHandle.setNextHandle(JumpPageWakeHandle())
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        // Scheme jumstcum with any host other than wake drops the login head and
                        // uses UmLinkWakeHandle alone.
                        if ("jumstcum" == data?.scheme && type != "wake") {//友盟深度链接
                            mWakeHandle = UmLinkWakeHandle()
                        }
                    }
                }
            }
        }


        /**
         * A null user is accepted and stored as is.
         */
        fun setIsLogin(userEntity: UserEntity?): WakerBuilder {
            this.userEntity = userEntity;
            return this
        }

        fun create(): Waker {
            val waker = Waker(WakeBean(list, hostActivity, userEntity, intent))
            waker.mWakeHandle = this.mWakeHandle
            return waker
        }
    }

    /**
     * Carries the activity list, host activity, optional user and intent to the handlers.
     */
    data class WakeBean(
        val activitylist: LinkedList<ActivityState>,
        val hostActivity: Activity,
        val userEntity: UserEntity?,
        val intent: Intent
    )
}
