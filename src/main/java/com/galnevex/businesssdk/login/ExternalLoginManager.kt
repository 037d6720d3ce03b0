/*
 * Runs logins started from outside the SDK, by phone number or by third-party token, and passes
 * the real work to LoginManager as Rx streams that run on the IO scheduler and deliver on the
 * Android main thread. For each outcome it first calls the caller's optional one-shot callback,
 * then sends the same result to every registered ExternalLoginListener. Each listener call is
 * guarded, so one that throws does not stop the others. The last phone number that logged in
 * successfully is kept in memory and in a file under the app base directory. That number is loaded
 * when the object is first used, so a repeat mobile login made while still logged in is skipped.
 */
package com.galnevex.businesssdk.login

import com.galnevex.businesssdk.service.ExternalSchemeManager
import com.galnevex.businesssdk.utils.FileUtil
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

/**
 * 外部登录管理器
 * 处理外部传入手机号、三方token等登录方式
 */
object ExternalLoginManager {
    
    private const val TAG = "ExternalLoginManager"
    /**
     * Both loadLastMobile and saveLastMobile build the path from this name, so they read and write
     * the same file.
     */
    private const val FILE_LAST_MOBILE = "com.galnevex.business.last_mobile"
    
    // 当前登录的手机号
    @Volatile
    private var currentMobile: String? = null
    
    // 登录状态监听器列表
    private val loginListeners = CopyOnWriteArrayList<ExternalLoginListener>()
    
    // RxJava Disposable管理
    private val compositeDisposable = CompositeDisposable()
    
    /**
     * Runs on first access to the object, so currentMobile already holds the saved number before
     * any login call compares against it.
     */
    init {
        // 初始化时加载上次的手机号
        loadLastMobile()
    }
    
    /**
     * 添加登录状态监听器
     */
    @JvmStatic
    fun addLoginListener(listener: ExternalLoginListener) {
        // A listener already in the list, judged by equals, is not added again.
        if (!loginListeners.contains(listener)) {
            loginListeners.add(listener)
            Logger.d(TAG, "已添加登录状态监听器，当前监听器数量: ${loginListeners.size}")
        }
    }
    
    /**
     * 清除所有监听器
     */
    @JvmStatic
    fun clearAllLoginListeners() {
        // Removes every listener, including ones registered by other callers; release() also calls
        // this.
        loginListeners.clear()
        Logger.d(TAG, "已清除所有登录状态监听器")
    }
    
    /**
     * 检查是否为当前手机号且已登录
     */
    private fun isSameMobileAndLoggedIn(mobile: String): Boolean {
        // Both checks are needed: after a logout elsewhere the saved number may still match while
        // isLogin() is false, and then a real login must run.
        return mobile == currentMobile && UserManager.getInstance().isLogin()
    }
    
    /**
     * 加载上次登录的手机号
     */
    private fun loadLastMobile() {
        // Any exception is logged and swallowed, which leaves currentMobile null, so the next
        // mobile login is not skipped.
        try {
            val file = File(FileUtil.getBaseAppDir(), FILE_LAST_MOBILE)
            val content = FileUtil.readFile2(file)
            // Blank content, including what a token login writes, leaves currentMobile null.
            if (content.isNotBlank()) {
                currentMobile = content
                Logger.d(TAG, "加载上次手机号成功")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "加载手机号失败", e)
        }
    }
    
    /**
     * 保存当前登录的手机号
     */
    private fun saveLastMobile(mobile: String) {
        // Write errors are only logged, so the caller's in-memory currentMobile and the file can
        // differ until a later save succeeds.
        try {
            val file = File(FileUtil.getBaseAppDir(), FILE_LAST_MOBILE)
            FileUtil.writeFile2(file, mobile)
        } catch (e: Exception) {
            Logger.e(TAG, "保存手机号失败", e)
        }
    }
    
    /**
     * 使用外部传入的手机号进行登录
     */
    @JvmStatic
    @JvmOverloads
    fun loginWithMobile(
        mobile: String,
        callback: ExternalLoginCallback? = null
    ) {
        // 检查手机号是否有效
        if (mobile.isBlank()) {
            // Blank input fails at once, before any network call and before the ticket cache is
            // touched.
            val error = "手机号不能为空"
            Logger.e(TAG, error)
            callback?.onLoginFailed(error, ExternalLoginError.INVALID_MOBILE)
            notifyLoginFailed(error, ExternalLoginError.INVALID_MOBILE)
            return
        }
        
        // 保存最新的手机号到第三方票据缓存
        ExternalSchemeManager.saveThirdPartyTicket(mobile)
        
        // 检查是否需要重新登录
        if (isSameMobileAndLoggedIn(mobile)) {
            Logger.d(TAG, "手机号未变化且已登录，跳过重复登录")
            // The skip path answers only the caller's callback; listeners get no event for a
            // repeated call.
            callback?.onLoginSuccess(LoginManager.checkLoginStatus())
            return
        }
        
        // Masks the number in the log, e.g. 13812345678 is logged as 138****5678.
        Logger.d(TAG, "开始外部手机号登录: ${mobile.take(3)}****${mobile.takeLast(4)}")
        
        // 使用RxJava调用LoginManager
        compositeDisposable.add(
            LoginManager.loginWithMobile(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            // 登录成功，更新当前手机号
                            currentMobile = mobile
                            // currentMobile is set before saving, so even if the save fails, the
                            // skip check works for the rest of this process.
                            saveLastMobile(mobile)
                            // The status is read again from LoginManager after success rather than
                            // built from result.
                            val loginStatus = LoginManager.checkLoginStatus()
                            Logger.d(TAG, "外部手机号登录成功")
                            callback?.onLoginSuccess(loginStatus)
                            // 通知所有监听器
                            notifyLoginSuccessInternal(loginStatus)
                        } else {
                            // 登录失败
                            Logger.e(TAG, "外部手机号登录失败: ${result.error}")
                            // On this path every server-side failure maps to LOGIN_FAILED; unlike
                            // the token path, the error text is not parsed.
                            callback?.onLoginFailed(result.error, ExternalLoginError.LOGIN_FAILED)
                            // 通知所有监听器
                            notifyLoginFailed(result.error, ExternalLoginError.LOGIN_FAILED)
                        }
                    },
                    { error ->
                        // 网络或其他错误
                        val message = "外部手机号登录失败: ${error.message}"
                        // The error branch handles exceptions thrown by the stream; if the
                        // throwable has no message, the text ends in "null".
                        Logger.e(TAG, message, error)
                        callback?.onLoginFailed(message, ExternalLoginError.NETWORK_ERROR)
                        // 通知所有监听器
                        notifyLoginFailed(message, ExternalLoginError.NETWORK_ERROR)
                    }
                )
        )
    }
    
    
    /**
     * 使用第三方授权token登录
     * 
     * @param thirdInfo 第三方授权token信息
     * @param callback 登录回调
     */
    @JvmStatic
    @JvmOverloads
    fun loginWithThirdPartyToken(
        thirdInfo: String,
        callback: ExternalLoginCallback? = null
    ) {
        // 检查第三方授权信息是否有效
        if (thirdInfo.isBlank()) {
            // Same early exit as the mobile path, but reported with INVALID_TICKET.
            val error = "三方认证信息不能为空"
            Logger.e(TAG, error)
            callback?.onLoginFailed(error, ExternalLoginError.INVALID_TICKET)
            notifyLoginFailed(error, ExternalLoginError.INVALID_TICKET)
            return
        }
        
        // Only the start is logged; thirdInfo itself never goes to the log.
        Logger.d(TAG, "开始三方token登录")
        
        // 使用RxJava调用LoginManager的第三方token登录方法
        compositeDisposable.add(
            LoginManager.loginWithThirdPartyToken(thirdInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            // Token login clears the remembered number, so a later loginWithMobile
                            // always performs a real login.
                            currentMobile = null
                            // Writing an empty string means that after a restart loadLastMobile
                            // finds blank content and keeps currentMobile null.
                            saveLastMobile("")
                            val loginStatus = LoginManager.checkLoginStatus()
                            Logger.d(TAG, "三方token登录成功")
                            callback?.onLoginSuccess(loginStatus)
                            // 通知所有监听器
                            notifyLoginSuccessInternal(loginStatus)
                        } else {
                            // 登录失败
                            Logger.e(TAG, "三方token登录失败: ${result.error}")
                            // 解析具体的错误码
                            val mappedErrorCode = parseThirdPartyErrorCode(result.error)
                            // The raw error text goes out together with the code mapped from it,
                            // so callers get both.
                            callback?.onLoginFailed(
                                result.error,
                                mappedErrorCode
                            )
                            // 通知所有监听器
                            notifyLoginFailed(
                                result.error,
                                mappedErrorCode
                            )
                        }
                    },
                    { error ->
                        // 网络或其他错误
                        val message = "三方token登录失败: ${error.message}"
                        Logger.e(TAG, message, error)
                        // 根据异常信息判断错误类型
                        val mappedError = parseThirdPartyErrorCode(error.message ?: "")
                        callback?.onLoginFailed(message, mappedError)
                        // 通知所有监听器
                        notifyLoginFailed(message, mappedError)
                    }
                )
        )
    }
    
    /**
     * 通知所有监听器登录成功（内部方法）
     */
    private fun notifyLoginSuccessInternal(loginStatus: LoginStatus) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
        // inside its callback without an exception; the change applies from the next event.
        loginListeners.forEach { listener ->
            try {
                listener.onLoginSuccess(loginStatus)
            } catch (e: Exception) {
                Logger.e(TAG, "通知登录成功监听器失败", e)
            }
        }
    }
    
    /**
     * 通知登录成功事件（公开方法，供外部调用）
     */
    @JvmStatic
    fun notifyLoginSuccessPublic(loginStatus: LoginStatus) {
        // For logins completed outside this class: it only logs and broadcasts, and leaves
        // currentMobile and the saved file untouched.
        Logger.d(TAG, "通知登录成功: isLogin=${loginStatus.isLogin}, loginType=${loginStatus.loginType}")
        notifyLoginSuccessInternal(loginStatus)
    }
    
    /**
     * 通知所有监听器登出（内部方法）
     */
    private fun notifyLogoutInternal() {
        // Iterates over a snapshot and guards each call, like the success broadcast.
        loginListeners.forEach { listener ->
            try {
                listener.onLogout()
            } catch (e: Exception) {
                Logger.e(TAG, "通知登出监听器失败", e)
            }
        }
    }
    
    /**
     * 通知登出事件
     */
    @JvmStatic
    fun notifyLogoutPublic() {
        Logger.d(TAG, "通知登出事件")
        // currentMobile is not cleared, so a later login with the same number still runs, because
        // isLogin() would then be false.
        notifyLogoutInternal()
    }
    
    /**
     * Token失败事件，通知所有监听器登录失败
     */
    @JvmStatic
    fun notifyTokenFailure(reason: String, errorCode: ExternalLoginError) {
        Logger.e(TAG, "Token失败通知: $reason, 错误码: ${errorCode.code}")
        // Only listeners are told; no per-call callback is involved.
        notifyLoginFailed(reason, errorCode)
    }
    
    /**
     * 解析第三方登录错误码，将错误信息映射到ExternalLoginError
     * 
     * @param errorMessage 错误信息
     * @return 映射的ExternalLoginError
     */
    private fun parseThirdPartyErrorCode(errorMessage: String): ExternalLoginError {
        // Order matters: "code=50001001" also contains "code=500", so the two specific codes are
        // checked first. Any other message containing "code=500" becomes
        // THIRD_PARTY_SERVICE_ERROR, and everything else becomes LOGIN_FAILED.
        return when {
            errorMessage.contains("code=50001001") -> ExternalLoginError.THIRD_PARTY_AUTH_FAILED
            errorMessage.contains("code=50001002") -> ExternalLoginError.THIRD_PARTY_NOT_BOUND
            errorMessage.contains("code=500") -> ExternalLoginError.THIRD_PARTY_SERVICE_ERROR
            else -> ExternalLoginError.LOGIN_FAILED
        }
    }
    
    /**
     * 释放资源
     */
    @JvmStatic
    fun release() {
        // 清理RxJava Disposables
        compositeDisposable.clear()
        // 清理所有监听器
        clearAllLoginListeners()
        // clear() cancels in-flight logins, so their callbacks and listener events never arrive.
        // Unlike dispose(), it leaves the container usable, so login calls made after release()
        // still subscribe normally.
        Logger.d(TAG, "ExternalLoginManager已释放")
    }
    
    /**
     * 移除登录状态监听器
     */
    @JvmStatic
    fun removeLoginListener(listener: ExternalLoginListener) {
        // remove returns false when the listener was absent, in which case nothing is logged.
        if (loginListeners.remove(listener)) {
            Logger.d(TAG, "已移除登录状态监听器，当前监听器数量: ${loginListeners.size}")
        }
    }
    
    /**
     * 通知所有监听器登录失败（模块内部方法）
     */
    internal fun notifyLoginFailed(error: String, errorCode: ExternalLoginError) {
        // Internal visibility lets other classes in the module broadcast failures; it iterates
        // over a snapshot and guards each listener call like the other broadcasts.
        loginListeners.forEach { listener ->
            try {
                listener.onLoginFailed(error, errorCode)
            } catch (e: Exception) {
                Logger.e(TAG, "通知登录失败监听器失败", e)
            }
        }
    }
}
