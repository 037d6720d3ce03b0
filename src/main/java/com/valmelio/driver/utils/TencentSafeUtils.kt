/*
 * Wraps a device-risk SDK and a driver-limit and face-verification flow behind one lazily created
 * instance. initSdk configures TuringSDK and, when init returns 0, runs a risk detection on a
 * coroutine whose device token is kept in the companion field that getDeviceToken and getToken
 * read. checkLimit asks the server whether the driver is limited and either calls showDialog or
 * the fallback callback. showFaceTipsDialog registers observers on two AccountInfoVM results and
 * then shows BottomFaceTipsDialog. From there the chain runs through getFaceChannel, startFaceVer,
 * WbCloudFaceHelper and requestUnDriverLimited, with the loading UI shown or closed per activity
 * base type at each step.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.exception.ServerException
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.BaseToolBarActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.dialog.BottomFaceTipsDialog
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.DriverLimit
import com.valmelio.driver.data.entity.FaceSDKEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.widget.TencentLimitNoticeDialog
import com.tencent.turingfd.sdk.tianyu.TuringRiskService
import com.tencent.turingfd.sdk.tianyu.TuringSDK
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from getInstance or the instance property in
 * the companion.
 */
class TencentSafeUtils private constructor() {
    /**
     * Set only inside the coroutine after a risk detection with errorCode 0, so until that request
     * finishes, repeat initSdk calls go through init again.
     */
    private var tencentInitSuccess = false

    /**
     * 初始化腾讯安全
     */
    fun initSdk(context: Context) {
        // After one successful detection, later calls do nothing and the stored token is kept.
        if (tencentInitSuccess) return

        // The createConf lambda always answers true; the channel value is passed as given.
        val conf = TuringSDK
            .createConf(context) { true }
            .channel(10000046)
            .build()

        val code = conf.init()
        // Any nonzero init code skips the detection and leaves the flag false, so a later initSdk
        // call tries again.
        if (code == 0) {
            // The detection runs on GlobalScope, so it is not tied to the lifecycle of the passed
            // context and outlives the caller.
            GlobalScope.launch {
                val resp = TuringRiskService
                    .reqRiskDetectV2(context, false)

                // Only errorCode 0 stores the token; any other code leaves both the token and the
                // flag unchanged.
                if (resp.errorCode == 0L) {
                    tencentInitSuccess = true
                    tencentDeviceToken = resp.deviceToken
                }
            }
        }
    }

    /**
     * Calls success only for a non-null, non-empty token. Before the detection has finished, or
     * after it failed, the token is null, so fail(24, "") is called instead.
     */
    fun getDeviceToken(tencentSafeListener: TencentSafeListener) {
        if (tencentDeviceToken.isNullOrEmpty().not()) tencentSafeListener.success(tencentDeviceToken!!)
        else tencentSafeListener.fail(24L, "")
    }


    /** The device-risk token once the SDK has answered with one, else empty. */
    fun getToken(): String = tencentDeviceToken ?: ""

    /**
     * Posts the token with a trigger scene that defaults to "1". The observer callbacks are all
     * empty, so callers get no response or error back.
     */
    fun sendTencentToken(tencentToken: String, triggerScene: String = "1") {
        NetManager.api().sendTencentToken(
            mutableMapOf(
                "deviceToken" to tencentToken,
                "triggerScene" to triggerScene
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<Any>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: HttpResponse<Any>) {}

                override fun onError(e: Throwable) {}
            })

    }

    /**
     * showDialog runs only when the result's state is 1 and its riskLevel is in limitLevel. For
     * example, with limitLevel [2, 3] and a response of state 1, riskLevel 2, the dialog is shown;
     * riskLevel 1 or state 0 goes to onFaceNotRequired.
     */
    fun checkLimit(
        limitLevel: List<Int>,
        limitCheckResult: LimitCheckResult,
        onFaceNotRequired: (() -> Unit)? = null
    ) {
        NetManager.api().checkDriverLimited()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<DriverLimit>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: HttpResponse<DriverLimit>) {
                    // A null result makes the state test false, so it takes the else branch.
                    if (t.result?.state == 1 && limitLevel.contains(t.result?.riskLevel)) {
                        limitCheckResult.showDialog()
                    } else {
                        onFaceNotRequired?.invoke()
                    }
                }

                // A network or parse error is handled like a driver who is not limited.
                override fun onError(e: Throwable) {
                    onFaceNotRequired?.invoke()
                }
            })
    }

    /**
     * Same check with no fallback, so a not-limited or failed result leads to no action.
     */
    fun checkLimit(
        limitLevel: List<Int>,
        limitCheckResult: LimitCheckResult,
    ) {
        checkLimit(limitLevel, limitCheckResult, null)
    }

    /**
     * Holds the dialog from the latest showFaceTipsDialog call; the unLimitResult success handler
     * dismisses it with !!, so it must be set before that result arrives.
     */
    var bottomFaceTipsDialog: BottomFaceTipsDialog? = null

    /**
     * Bumped on each showFaceTipsDialog call. Observers from earlier calls stay registered for the
     * activity's lifetime, so each compares its captured session with this value and ignores
     * results once a newer call has started.
     */
    private var faceTipsSession = 0


    /**
     * mAuthUserNewVM  [getFaceParam]
     * faceHelper   [startVerifyFace]
     * accountInfoVM  [requestUnDriverLimited]
     * secureScene  [requestUnDriverLimited]
     * faceDialogDismissListener [dialogDismiss] [forceClose]
     * onVerifySuccess 人脸识别成功且解限成功后的回调
     */
    fun showFaceTipsDialog(
        activity: FragmentActivity,
        mAuthUserNewVM: AuthUserNewVM,
        faceHelper: WbCloudFaceHelper,
        accountInfoVM: AccountInfoVM,
        secureScene: Int,
        faceDialogDismissListener: FaceDialogDismissListener? = null,
        onVerifySuccess: (() -> Unit)? = null
    ) {

        // Needs a cached logged-in user; with none, the !! throws before any observer is
        // registered.
        val user = UserCacheManger.userEntity!!
        val session = ++faceTipsSession
        // The current values are captured because LiveData replays its last value to a new
        // observer. Without the identity check, a success left by an earlier flow would at once
        // start face verification again; only an object posted after this point passes.
        val staleSendMsg = accountInfoVM.sendMsgResult.value
        val staleUnLimit = accountInfoVM.unLimitResult.value
        accountInfoVM.sendMsgResult.observe(activity) {
            if (session != faceTipsSession || it === staleSendMsg) return@observe
            it?.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    // An activity of none of these three types gets no loading UI changes.
                    when (activity) {
                        is JBaseActivity -> activity.dismissLoading()
                        is BaseToolBarActivity -> activity.closeLoading()
                        is BaseActivity -> activity.closeLoadingDialog()
                    }
                    // A successful message step goes on to look up the face channel, which then
                    // leads into verification.
                    getFaceChannel(
                        activity,
                        mAuthUserNewVM,
                        faceHelper,
                        accountInfoVM,
                        secureScene, faceDialogDismissListener
                    )
                }

                override fun failCall(throwable: Throwable) {
                    when (activity) {
                        is JBaseActivity -> activity.dismissLoading()
                        is BaseToolBarActivity -> activity.closeLoading()
                        is BaseActivity -> activity.closeLoadingDialog()
                    }
                    // The listener is told first. An ApiException with code "400" then shows the
                    // limit notice dialog, and every other failure shows its message as a toast.
                    faceDialogDismissListener?.dialogDismiss()
                    if (throwable is ApiException && throwable.code == "400") {
                        TencentLimitNoticeDialog(activity).show()
                    } else {
                        ToastUtils.showLong(throwable.message.toString())
                    }
                }

                override fun loadingCall() {
                    when (activity) {
                        is JBaseActivity -> activity.showLoading()
                        is BaseToolBarActivity -> activity.showLoading()
                        is BaseActivity -> activity.showLoadingDialog()
                    }
                }
            })

        }

        // Receives the outcome of requestUnDriverLimited, which startFaceVer calls after a
        // successful face check.
        accountInfoVM.unLimitResult.observe(activity) {
            if (session != faceTipsSession || it === staleUnLimit) return@observe
            it?.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    when (activity) {
                        is JBaseActivity -> activity.dismissLoading()
                        is BaseToolBarActivity -> activity.closeLoading()
                        is BaseActivity -> activity.closeLoadingDialog()
                    }
                    // Order on success: caller callback, then dismiss listener, then the bottom
                    // dialog is closed.
                    onVerifySuccess?.invoke()
                    faceDialogDismissListener?.dialogDismiss()
                    bottomFaceTipsDialog!!.dismiss()
                }

                override fun failCall(throwable: Throwable) {
                    when (activity) {
                        is JBaseActivity -> activity.dismissLoading()
                        is BaseToolBarActivity -> activity.closeLoading()
                        is BaseActivity -> activity.closeLoadingDialog()
                    }
                    ToastUtils.showLong(throwable.message.toString())
                    // On failure the listener is told, but the bottom dialog stays open so the
                    // user can try again.
                    faceDialogDismissListener?.dialogDismiss()
                }

                override fun loadingCall() {
                    when (activity) {
                        is JBaseActivity -> activity.showLoading()
                        is BaseToolBarActivity -> activity.showLoading()
                        is BaseActivity -> activity.showLoadingDialog()
                    }
                }
            })
        }
        // A new dialog is built from the cached user on every call and replaces the field's
        // previous value.
        bottomFaceTipsDialog = BottomFaceTipsDialog.newInstance(user)
        bottomFaceTipsDialog!!.onItemChooseListener = object :
            BottomFaceTipsDialog.OnItemChooseListener {
            override fun onItemChoose(index: Int) {
                // Index 1 starts the request; any other index either finishes the activity, when
                // no listener was given, or calls forceClose on the listener.
                if (index == 1) {
                    accountInfoVM.requestDriverLimitedNum()
                } else if (faceDialogDismissListener == null) {
                    activity.finish()
                } else {
                    faceDialogDismissListener.forceClose()
                }
            }
        }

        bottomFaceTipsDialog?.show(activity.supportFragmentManager, "face")
    }

    /**
     * Runs the full flow with no dismiss listener and no success callback, so dismissing the
     * dialog finishes the activity.
     */
    fun showFaceTipsDialog(
        mBaseActivity: FragmentActivity,
        mAuthUserNewVM: AuthUserNewVM,
        faceHelper: WbCloudFaceHelper,
        accountInfoVM: AccountInfoVM,
        secureScene: Int
    ) {
       showFaceTipsDialog(
           mBaseActivity,
           mAuthUserNewVM,
           faceHelper,
           accountInfoVM,
           secureScene,
           null,
           null
       )
    }

    /**
     * Runs the full flow with a listener but no success callback.
     */
    fun showFaceTipsDialog(
        mBaseActivity: FragmentActivity,
        mAuthUserNewVM: AuthUserNewVM,
        faceHelper: WbCloudFaceHelper,
        accountInfoVM: AccountInfoVM,
        secureScene: Int,
        faceDialogDismissListener: FaceDialogDismissListener?
    ) {
        showFaceTipsDialog(
            mBaseActivity,
            mAuthUserNewVM,
            faceHelper,
            accountInfoVM,
            secureScene,
            faceDialogDismissListener,
            null
        )

    }

    /**
     * Requests the channel with argument 1 and, on success, passes the cached user's realname and
     * idCode plus the channel to startFaceVer. With no cached user nothing happens; a failure only
     * closes the loading UI, and the listener is not told.
     */
    private fun getFaceChannel(
        mBaseActivity: FragmentActivity,
        mAuthUserNewVM: AuthUserNewVM,
        faceHelper: WbCloudFaceHelper,
        accountInfoVM: AccountInfoVM,
        secureScene: Int,
        faceDialogDismissListener: FaceDialogDismissListener? = null
    ) {
        // Each call observes a newly returned LiveData with the activity as owner.
        mAuthUserNewVM.getFaceChannel(1)
            .observe(mBaseActivity) { data ->
                data.hand(object : RemoteDataCall<Int> {
                    override fun loadingCall() {
                        when (mBaseActivity) {
                            is JBaseActivity -> mBaseActivity.showLoading()
                            is BaseToolBarActivity -> mBaseActivity.showLoading()
                            is BaseActivity -> mBaseActivity.showLoadingDialog()
                        }
                    }

                    override fun successCall(faceAuthChannel: Int) {
                        when (mBaseActivity) {
                            is JBaseActivity -> mBaseActivity.dismissLoading()
                            is BaseToolBarActivity -> mBaseActivity.closeLoading()
                            is BaseActivity -> mBaseActivity.closeLoadingDialog()
                        }
                        val userEntity = UserCacheManger.userEntity
                        userEntity?.let { user ->
                            startFaceVer(
                                mBaseActivity,
                                mAuthUserNewVM, faceHelper, accountInfoVM, secureScene,
                                faceDialogDismissListener,
                                user.realname, user.idCode, faceAuthChannel
                            )
                        }

                    }

                    override fun failCall(throwable: Throwable) {
                        when (mBaseActivity) {
                            is JBaseActivity -> mBaseActivity.dismissLoading()
                            is BaseToolBarActivity -> mBaseActivity.closeLoading()
                            is BaseActivity -> mBaseActivity.closeLoadingDialog()
                        }
                    }
                })
            }
    }

    /**
     * Fetches the SDK parameters for name, id and channel, then starts face verification with
     * them. A successful check reports its orderNo to requestUnDriverLimited, whose result only
     * unLimitResult observers handle, such as the one showFaceTipsDialog registers.
     */
    fun startFaceVer(
        mBaseActivity: FragmentActivity,
        mAuthUserNewVM: AuthUserNewVM,
        faceHelper: WbCloudFaceHelper,
        accountInfoVM: AccountInfoVM,
        secureScene: Int,
        faceDialogDismissListener: FaceDialogDismissListener? = null,
        name: String,
        id: String,
        faceAuthChannel: Int
    ) {
        val faceParam = mAuthUserNewVM.getFaceParam(name, id, faceAuthChannel)
        faceParam.observe(mBaseActivity,
            { faceSDKEntityRemoteData ->
                faceSDKEntityRemoteData.hand(object : RemoteDataCall<FaceSDKEntity> {
                    override fun loadingCall() {
                        when (mBaseActivity) {
                            is JBaseActivity -> mBaseActivity.showLoading()
                            is BaseToolBarActivity -> mBaseActivity.showLoading()
                            is BaseActivity -> mBaseActivity.showLoadingDialog()
                        }
                    }

                    override fun successCall(faceSDKEntity: FaceSDKEntity) {
                        when (mBaseActivity) {
                            is JBaseActivity -> mBaseActivity.dismissLoading()
                            is BaseToolBarActivity -> mBaseActivity.closeLoading()
                            is BaseActivity -> mBaseActivity.closeLoadingDialog()
                        }
                        val userEntity = UserCacheManger.userEntity
                        userEntity?.let {
                            // The name and id sent to the SDK come from the cached user, not from
                            // the name and id parameters used for getFaceParam.
                            faceHelper.startVerifyFace(it.realname,
                                it.idCode,
                                faceSDKEntity.userId,
                                faceSDKEntity.webankAppId,
                                faceSDKEntity.orderNo,
                                faceSDKEntity.sign,
                                faceSDKEntity.nonce,
                                faceSDKEntity.driverLicense,
                                faceSDKEntity.faceId,
                                object : WbCloudFaceHelper.FaceVerifyListener {

                                    override fun onVerifyFaceSuccess(
                                        sign: String,
                                        liveRate: String,
                                        similarity: String,
                                        orderNo: String
                                    ) {
                                        // secureScene and faceAuthChannel pass through unchanged
                                        // from the start of the flow, so the unlimit request
                                        // matches the channel used for verification.
                                        accountInfoVM.requestUnDriverLimited(
                                            orderNo,
                                            secureScene,
                                            faceAuthChannel
                                        )
                                    }

                                    // SDK errors are shown as a toast, and the dialog stays open
                                    // while the listener is told.
                                    override fun onError(code: String, msg: String) {
                                        ToastUtils.showLong(msg.toString())
                                        faceDialogDismissListener?.dialogDismiss()
                                    }

                                    // The SDK's own loading events are ignored; loading UI here
                                    // follows the request states only.
                                    override fun onShowLoading() {}
                                    override fun onDismissLoading() {}
                                })
                        }

                    }

                    override fun failCall(throwable: Throwable) {
                        when (mBaseActivity) {
                            is JBaseActivity -> mBaseActivity.dismissLoading()
                            is BaseToolBarActivity -> mBaseActivity.closeLoading()
                            is BaseActivity -> mBaseActivity.closeLoadingDialog()
                        }
                        // Prefers the server's msg field for a ServerException; any other
                        // throwable shows message.toString(), which gives "null" when there is no
                        // message.
                        ToastUtils.showLong((throwable as? ServerException)?.msg ?: throwable.message.toString())
                    }
                })
            })
    }

    /**
     * Closes loading for BaseActivity through closeLoading and for JBaseActivity through
     * dismissLoading; other activities are left unchanged.
     */
    private fun Activity.dismissProgressDialog() {
        (this as? BaseActivity)?.closeLoading()
        (this as? JBaseActivity)?.dismissLoading()
    }


    companion object {
        /**
         * Created on the first getInstance call and reused after that.
         */
        private var tencentSafeUtils: TencentSafeUtils? = null
        /**
         * Kept in the companion, so the token read by getDeviceToken and getToken is the one
         * written by initSdk's detection.
         */
        private var tencentDeviceToken: String? = null

        /**
         * Returns the one shared instance and creates it on first use.
         */
        fun getInstance(): TencentSafeUtils {
            if (tencentSafeUtils == null) {
                tencentSafeUtils = TencentSafeUtils()
            }
            return tencentSafeUtils!!
        }

        /** The same as getInstance(), for the callers that read it as a property. */
        @get:JvmName("instanceValue")
        val instance: TencentSafeUtils
            get() = getInstance()
    }
}
