/*
 * Hosts a Flutter screen whose route, parameters and optional delegate class travel as intent
 * extras written by the nested builder. onCreate creates and attaches a
 * BridgeDriverFlutterActivityDelegate before calling super, because the Flutter embedding asks for
 * the initial route and an engine during its own setup, and both paths use the lateinit bridge.
 * provideFlutterEngine opens a method channel on each new engine and hands it to the bridge.
 * Lifecycle, permission and result callbacks are then passed on to the bridge, and for touch and
 * key events the bridge is asked first.
 */
package com.valmelio.driver.flutter.driver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.pelvolix.commonlibrary.AppManager
import com.valmelio.driver.flutter.EngineManage
import com.valmelio.driver.utils.UtilsSystemBar

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class DriverFlutterActivity : FlutterFragmentActivity() {

    companion object {
        const val class_delegate_key = "class_delegate_key"
        const val jm_engine_id = "jm_engine_id"
        const val router_name_key = "router_name_key"
        const val param_key = "param_key"
        const val attach_param_key = "attach_param_key"
        const val single_param_key = "single_param_key"
        const val initialize_router_method = "initialize_router_method"
    }

    class DriverCachedEngineIntentBuilder(router_name: String) {
        private var classDelegate: String? = null
        private var param : Bundle? = null
        private var attachparam : Bundle? = null
        val router_name = router_name
        private var singleParam = false


        fun addActivityDelegate(classDelegate: Class<out DriverFlutterActivityDelegate> ): DriverCachedEngineIntentBuilder {
            this.classDelegate = classDelegate.name
            return this
        }

        fun addParam(param: Bundle): DriverCachedEngineIntentBuilder {
            // The first bundle is stored by reference, so later addParam and isSingleParam calls
            // write into the caller's own Bundle.
            if (this.param == null) this.param = param else this.param?.putAll(param)
            return this
        }

        fun addAttachParam(attachparam: Bundle): DriverCachedEngineIntentBuilder {
            this.attachparam = attachparam
            return this
        }

        fun isSingleParam(singleParam: Boolean): DriverCachedEngineIntentBuilder {
            if (this.param == null) this.param = Bundle()
            this.singleParam = singleParam
            // The flag is stored inside the param bundle, and the bridge's getParam reads it and
            // strips it before decoding.
            this.param?.putBoolean(single_param_key, singleParam)
            return this
        }

        /**
         * For example, a builder for "home" with addParam(id=1) and isSingleParam(true) yields
         * extras router_name_key="home" and param_key={id=1, single_param_key=true}.
         */
        fun build(context: Context): Intent {
            val intent = Intent(context, DriverFlutterActivity::class.java)
            intent.putExtra(router_name_key, router_name)
            // Without this extra the bridge creates no delegate.
            if (null != classDelegate) intent.putExtra(class_delegate_key, classDelegate)
            val bundle = Bundle()
            param?.let{
                bundle.putBundle(param_key, it)
            }
            attachparam?.let {
                bundle.putBundle(attach_param_key, it)
            }
            // The param and attach bundles are nested under their own keys rather than merged flat
            // into the extras.
            intent.putExtras(bundle)
            return intent
        }
    }

    // 使用桥接方式跳转
    lateinit var delegateActivity: BridgeDriverFlutterActivityDelegate
    private var singleMethodChannel: MethodChannel? = null

    fun getSingleMethodChannel(): MethodChannel? {
        return singleMethodChannel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        delegateActivity = BridgeDriverFlutterActivityDelegate()
        delegateActivity.attach(this)
        delegateActivity.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        super.onCreate(savedInstanceState)
        UtilsSystemBar.setFlutterHostSystemBar(this)
    }


    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // A fresh engine is created for each activity, and shouldDestroyEngineWithHost lets it be
        // destroyed along with this host.
        val engine = EngineManage.instance.createEngine(this)
        singleMethodChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            "com.valmelio.driver.flutter"
        )
        // The !! holds because the channel was assigned just above.
        delegateActivity.setMethodCall(singleMethodChannel!!)
        return engine
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine);
    }

    override fun onResume() {
        super.onResume();
        // System bar styling is reapplied on every resume, not just at creation.
        UtilsSystemBar.setFlutterHostSystemBar(this)
        delegateActivity.onResume();
    }


    override fun onPause() {
        super.onPause();
        delegateActivity.onPause();
    }

    override fun onStart() {
        super.onStart();
        delegateActivity.onStart();
    }

    override fun onStop() {
        super.onStop();
        delegateActivity.onStop();
    }

    override fun onDestroy() {
        super.onDestroy();
        // After destruction, getSingleMethodChannel returns null.
        singleMethodChannel = null
        delegateActivity.onDestroy();
        AppManager.getAppManager().finishActivity(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegateActivity.onSaveInstanceState(outState);
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Because of the short-circuit, super sees the event only when the delegate did not
        // consume it.
        return delegateActivity.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegateActivity.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        delegateActivity.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return delegateActivity.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun getInitialRoute(): String {
        return delegateActivity.getInitialRoute()
    }

    fun getAttachBundle(): Bundle? {
        // This returns null when the builder was given no attach bundle.
        return  intent.getBundleExtra(attach_param_key)
    }

    fun getEngine(): FlutterEngine {
        // This throws if no engine is attached yet, or none is attached any longer.
        return super.getFlutterEngine()!!
    }

    override fun shouldDestroyEngineWithHost(): Boolean {
        return true
    }
}
