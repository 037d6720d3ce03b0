/*
 * Hosts a Flutter screen and hands most of its behaviour to a BridgeFlutterActivityDelegate. Each
 * lifecycle, touch, key, permission and activity-result callback is forwarded to the delegate, and
 * the delegate also supplies the initial route. provideFlutterEngine gets an engine from
 * EngineManage and opens two channels: comm.SingleMethodChannel, which is given to the delegate,
 * and a captcha channel that shows or cancels the slide verification. The nested builder puts the
 * route name, the delegate class and the parameter bundles into an Intent, using the companion
 * keys.
 */
package com.valmelio.driver.flutter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.pelvolix.commonlibrary.AppManager
import com.valmelio.captchalib.CaptchaCallback
import com.valmelio.captchalib.CaptchaManager
import com.valmelio.driver.utils.UtilsSystemBar
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class JMFlutterActivity : FlutterFragmentActivity() {
    companion object {
        const val jm_engine_id = "jm_engine_id"
        const val router_name_key = "router_name_key"
        const val param_key = "param_key"
        const val attach_param_key = "attach_param_key"
        const val class_delegate_key = "class_delegate_key"
        const val initialize_router_method = "initialize_router_method"//初始化路由
        const val single_param_key = "single_param_key" //是否单个参数
    }

    /**
     * It is assigned at the top of onCreate, before super.onCreate, so later callbacks that read
     * it find it initialised.
     */
    lateinit var delegateActivity: BridgeFlutterActivityDelegate
    var singleMethodChannel: MethodChannel? = null
        private set

    var tencentSlideVerifyChannel: MethodChannel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is built, attached and created before super.onCreate, because
        // provideFlutterEngine and getInitialRoute both use delegateActivity.
        delegateActivity = BridgeFlutterActivityDelegate()
        delegateActivity.attach(this)
        delegateActivity.onCreate(savedInstanceState)
        // This is paired with finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this)
        super.onCreate(savedInstanceState)
        // The system bar style is applied again in onResume, so it is restored when the screen
        // comes back.
        UtilsSystemBar.setFlutterHostSystemBar(this)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // Because shouldDestroyEngineWithHost returns true, this engine is destroyed together with
        // this activity.
        val engine = EngineManage.instance.createEngine(this)
        singleMethodChannel = MethodChannel(engine.dartExecutor.binaryMessenger, "comm.SingleMethodChannel")
        // The !! cannot fail here, because the field was assigned on the line above.
        delegateActivity.setMethodCall(singleMethodChannel!!)
        tencentSlideVerifyChannel = setupTencentSlideVerifyChannel(engine)
        return engine
    }

    private fun setupTencentSlideVerifyChannel(flutterEngine: FlutterEngine): MethodChannel {
        val channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.jumtc.TencentSlideVerifyMethodChannel",
        )
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "show_tencent_slide_verify" -> {
                    // A missing or empty CaptchaAppId ends the call with INVALID_ARGS, and no
                    // captcha is shown.
                    val captchaAppId = call.argument<String>("CaptchaAppId")
                    if (captchaAppId.isNullOrEmpty()) {
                        result.error("INVALID_ARGS", "CaptchaAppId is required", null)
                        return@setMethodCallHandler
                    }

                    // The reply waits for the captcha. Success returns a map whose key is spelled
                    // randStr (while the parameter is randstr), cancel returns null, and a load
                    // failure returns LOAD_ERROR. This lets Dart tell a cancel (null) apart from a
                    // failure (error).
                    CaptchaManager.show(this, captchaAppId, object : CaptchaCallback {
                        override fun onSuccess(captchaAppId: String, ticket: String, randstr: String) {
                            result.success(
                                mapOf(
                                    "ticket" to ticket,
                                    "randStr" to randstr,
                                ),
                            )
                        }

                        override fun onCanceled() {
                            result.success(null)
                        }

                        override fun onLoadError() {
                            result.error("LOAD_ERROR", "Captcha init error", null)
                        }
                    })
                }

                "close_tencent_slide_verify" -> {
                    // This replies with null immediately after asking CaptchaManager to cancel.
                    CaptchaManager.cancel()
                    result.success(null)
                }

                else -> {
                    result.notImplemented()
                }
            }
        }
        return channel
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
    }

    override fun onResume() {
        super.onResume()
        UtilsSystemBar.setFlutterHostSystemBar(this)
        delegateActivity.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegateActivity.onPause()
    }

    override fun onStart() {
        super.onStart()
        delegateActivity.onStart()
    }

    override fun onStop() {
        super.onStop()
        delegateActivity.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        singleMethodChannel = null
        // Clearing the handler drops the lambda, which holds this activity through
        // CaptchaManager.show(this, ...).
        tencentSlideVerifyChannel?.setMethodCallHandler(null)
        tencentSlideVerifyChannel = null
        delegateActivity.onDestroy()
        // This undoes the addActivity call made in onCreate.
        AppManager.getAppManager().finishActivity(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegateActivity.onSaveInstanceState(outState)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The delegate sees the event first, and super runs only when the delegate returns false.
        // onKeyDown below follows the same rule.
        return delegateActivity.onTouchEvent(event)||super.onTouchEvent(event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        delegateActivity.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        delegateActivity.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return delegateActivity.onKeyDown(keyCode, event)||super.onKeyDown(keyCode, event)
    }

    override fun getInitialRoute():String?  {
        return delegateActivity.getInitialRoute()
    }





    override fun shouldDestroyEngineWithHost(): Boolean {
        return true
    }

    fun getEngine(): FlutterEngine {
        // The !! throws a NullPointerException if no engine is attached at the time of the call.
        return super.getFlutterEngine()!!
    }

    fun getAttachBundle(): Bundle? {
        // Returns null when the builder was given no attach bundle.
        return intent.getBundleExtra(attach_param_key)
    }

    /**
     * Builds the launch Intent for JMFlutterActivity. The route name is required, and the other
     * settings are optional and chainable.
     */
    class JMCachedEngineIntentBuilder(val router_name: String) {
        private var classDelegate: String? = null
        private var param: Bundle? = null
        private var attachparam: Bundle? = null
        private var singleParam: Boolean = false

        fun addActivityDelegate(classDelegate: Class<out FlutterActivityDelegate>): JMCachedEngineIntentBuilder {
            this.classDelegate = classDelegate.name
            return this
        }

        fun addParam(param: Bundle): JMCachedEngineIntentBuilder {
            // The first bundle is stored by reference and later bundles are merged into it. This
            // means the caller's first bundle is modified, and for a repeated key the last
            // addParam wins.
            if (this.param == null) {
                this.param = param
            } else {
                this.param!!.putAll(param)
            }
            return this
        }

        fun addAttachParam(attachparam: Bundle): JMCachedEngineIntentBuilder {
            // This replaces rather than merges, so only the last attach bundle is kept.
            this.attachparam = attachparam
            return this
        }

        fun isSingleParam(singleParam: Boolean): JMCachedEngineIntentBuilder {
            // The param bundle is created if it does not exist yet, so single_param_key is stored
            // inside param even without addParam. If addParam is called afterwards, its bundle is
            // merged into this one.
            if (param == null) {
                param = Bundle()
            }
            this.singleParam = singleParam
            this.param!!.putBoolean(single_param_key, singleParam)
            return this
        }

        fun build(context: Context): Intent {
            val intent = Intent(context, JMFlutterActivity::class.java)
            intent.putExtra(router_name_key, this.router_name)
            if (classDelegate != null) {
                intent.putExtra(class_delegate_key, classDelegate)
            }
            // Both bundles are nested under param_key and attach_param_key, which is how
            // getAttachBundle finds its bundle again. When neither bundle is set, an empty bundle
            // is still added.
            val bundle = Bundle()
            if (param != null) {
                bundle.putBundle(param_key, param)
            }
            if (attachparam != null) {
                bundle.putBundle(attach_param_key, attachparam)
            }
            intent.putExtras(bundle)
            return intent
        }
    }
}
