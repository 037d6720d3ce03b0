/*
 * Keeps one FlutterEngineGroup and starts engines from it, so engines created here share the
 * group's resources. init builds the group and a first engine with the default entrypoint. Later
 * createEngine calls reuse the group. instance and getInstance both return the single manager,
 * which is created on first access.
 */
package com.valmelio.driver.flutter

import android.content.Context
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor

/**
 *引擎管理类
 */
class EngineManage private constructor(){

    private var engineGroup: FlutterEngineGroup? = null
    companion object {
        private  var engineManage: EngineManage? = null

        /**
         * 初始化引擎
         */
        fun init(mContext: Context) {
            getInstance().createEngine(mContext)
        }

        /**
         * Property form used by JMFlutterActivity and DriverFlutterActivity.
         */
        val instance: EngineManage
            @JvmName("instance") get() = getInstance()

        /**
         * 获取单例
         */
        fun getInstance(): EngineManage {
            engineManage = if (engineManage == null) EngineManage() else engineManage
            return engineManage!!
        }
    }

    /**
     * 创建引擎
     * @param mContext  上下文
     * @param jvmName  dart jvm方法名称，如果为空则默认/lib/main.dart模块的main函数
     * @param initialRoute  初始路由位置
     * @return FlutterEngine
     */
    fun createEngine(mContext: Context, jvmName: String? = null, initialRoute: String? = null):FlutterEngine  {
        // The group is built once, from the first context passed in; later contexts are used only
        // for createAndRunEngine.
        if (engineGroup == null) {
            engineGroup = FlutterEngineGroup(mContext)
        }
        // A null name leaves the entrypoint null, so the group runs its default main entrypoint. A
        // given name is resolved as a function inside the app bundle path.
        val entrypoint = if (jvmName == null) {
            null
        } else {
            DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), jvmName)
        }
        return engineGroup!!.createAndRunEngine(mContext, entrypoint ,initialRoute)
    }

}
