/*
 * Hosts one drama draw widget full screen. onCreate loads it through DJXHolder and puts its
 * fragment into the content container, but only if the SDK has already started. onDestroy releases
 * the widget.
 */
package com.valmelio.driver.core.djx

import android.os.Bundle
import com.apm.applog.R
import com.bytedance.sdk.demo.djx.utils.DJXHolder
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.utils.StatusBarUtil
import com.valmelio.driver.base.BaseActivity

class DJXMainActivity : BaseActivity() {
    private var djxWidget: IDJXWidget? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentForWindow(this)
        // If the SDK has not started, nothing is loaded and the layout stays empty, with no later
        // retry.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }

    private fun init(){
        djxWidget = DJXHolder.loadDramaDraw(null,null,null)
        djxWidget?.fragment?.setUserVisibleHint(true)

        if (djxWidget != null) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(R.id.content, djxWidget!!.fragment) //Fragment替换
            // The replace runs at once rather than being queued, and does not throw if state was
            // already saved.
            transaction.commitNowAllowingStateLoss()
        }
    }
    override fun getLayoutId(): Int = com.valmelio.driver.R.layout.activity_djx_main

    override fun onDestroy() {
        super.onDestroy()
        djxWidget?.destroy()
        djxWidget = null
    }


}
