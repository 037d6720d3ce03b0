/*
 * Starts one Flutter engine when the app starts, runs its default Dart entrypoint and stores it in
 * FlutterEngineCache under JMFlutterActivity.jm_engine_id. It then watches every activity's
 * lifecycle to count live JMFlutterActivity instances. init must run once with the Application
 * before instance is read, because instance is lateinit.
 */
package com.valmelio.driver.flutter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

//flutter管理
class FlutterManager private constructor(context: Application) :
    Application.ActivityLifecycleCallbacks {
    //引擎
    private lateinit var flutterEngine: FlutterEngine

    //持有的jmFlutterActivity数量
    var flutterActivityCount = 0
        private set

    init {
        // Dart starts running here, before any Flutter screen is opened.
        flutterEngine = FlutterEngine(context)
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        FlutterEngineCache.getInstance().put(JMFlutterActivity.jm_engine_id, flutterEngine)
        // From this point, lifecycle callbacks arrive for every activity in the app, not only
        // Flutter ones.
        context.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * Reading this before init throws UninitializedPropertyAccessException. Calling init a
         * second time replaces the instance, but the previous one stays registered for callbacks.
         */
        lateinit var instance: FlutterManager

        fun init(context: Application) {
            instance = FlutterManager(context)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is an exact class match, so subclasses of JMFlutterActivity are not counted.
        if (activity.javaClass == JMFlutterActivity::class.java) {
            flutterActivityCount++
            if (savedInstanceState != null)
                // A restored instance is finished at once, but it was already counted, so its
                // later destroy brings the count back down.
                activity.finish()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.javaClass == JMFlutterActivity::class.java) {
            // This clamps at zero. For example, a destroy arriving with a count of 0 gives -1,
            // which becomes 0.
            flutterActivityCount = (flutterActivityCount - 1).coerceAtLeast(0)
        }

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
