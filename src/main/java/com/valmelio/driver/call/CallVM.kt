/*
 * Places a phone call for a business scene, either by dialling the number directly or by first
 * asking the server to bind a privacy number and dialling that. When the binding request fails
 * with certain server codes, callPhone runs a face check and then retries the call. The check is a
 * chain of steps, each started from the success of the one before: requestFaceAuthChannel,
 * requestFaceInfo, faceVerification (camera permission plus the face SDK), and updatePortrait.
 * Each network step builds its own LiveData, observes it on the caller's activity and shows
 * loading only when that activity is a JBaseActivity.
 */
package com.valmelio.driver.call

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.function.ServerResultFunction
import com.pelvolix.commonlibrary.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.dialog.BottomAlertDialog
import com.valmelio.driver.core.dialog.PrivacyPhoneAlert2Dialog
import com.valmelio.driver.core.dialog.PrivacyPhoneAlert3Dialog
import com.valmelio.driver.data.entity.BindPrivacyPhoneResult
import com.valmelio.driver.data.entity.BusinessSceneCode
import com.valmelio.driver.data.entity.CalledType
import com.valmelio.driver.data.entity.FaceInfoResult
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.event.PrivacyPhoneConfigEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.generic.CommonDepository
import com.valmelio.driver.utils.PrivacyPhoneResultUtils
import com.valmelio.driver.utils.UriUtils
import com.tbruyelle.rxpermissions2.RxPermissionConfig
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import org.greenrobot.eventbus.EventBus

/**
 * The repository is the only state shared between calls; every request gets a fresh LiveData and
 * observer, so results of overlapping calls never mix.
 */
class CallVM : JBaseViewModel() {

    private val mCommonRepository: CommonDepository by lazy { CommonDepository() }
    private val TAG: String = "CallVM"

    /**
     * 打电话
     *
     * @param baseActivity 打电话的 FragmentActivity
     * @param calledPhone 要被呼的电话号码
     * @param sceneCode {@link BusinessSceneCode}
     * @param calledType {@link CalledType}
     * @param bizNumber 场景对应的业务编号
     * @param isNormal 是否为普通拨打（并非隐藏号码）
     */
    fun callPhone(baseActivity: FragmentActivity,
                  calledPhone: String? = "",
                  sceneCode: BusinessSceneCode? = BusinessSceneCode.QT,
                  calledType: CalledType = CalledType.SHIPPER,
                  bizNumber: String? = "",
                  isNormal: Boolean = false,
                  authOKResume: Boolean = true,
                  calledCode: String? = "",
                  callerPhone: String? = "",isModify:Boolean = false) {

        Log.d(TAG, "callPhone() called with: baseActivity = ${baseActivity}, calledPhone = ${calledPhone}, sceneCode = ${sceneCode}, calledType = ${calledType}, bizNumber = ${bizNumber}, isNormal = ${isNormal}, callerPhone = ${callerPhone}")
        // 如果不需要获取隐私号码，直接拨打被呼号码
        if (isNormal) {
            // With isNormal the server is never contacted: no binding, no loading, no event, just
            // a direct dial of calledPhone.
            AppUtils.call(baseActivity, calledPhone)
            return
        }

        // A new LiveData per call means each observer below sees only this request's states.
        val bindPrivacyPhoneLive = MutableLiveData<RemoteData<BindPrivacyPhoneResult>>()
        fullRemoteByScope(viewModelScope, bindPrivacyPhoneLive) {
            // Null arguments are sent as empty strings, and a null sceneCode falls back to QT's
            // raw value.
            mCommonRepository.requestBindPrivacyPhone(callerPhone ?: "",
                    calledPhone ?: "",
                    calledType.rawValue,
                    bizNumber ?: "",
                    sceneCode?.rawValue ?: BusinessSceneCode.QT.rawValue,
                calledCode?:"")
        }
        // The observer is bound to the activity's lifecycle, so it stops receiving states once
        // that activity is destroyed.
        bindPrivacyPhoneLive.observe(baseActivity) {
            it.hand(object : RemoteDataCall<BindPrivacyPhoneResult> {

                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) baseActivity.showLoading()
                }

                override fun successCall(data: BindPrivacyPhoneResult) {
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()

                    // isModify is set only by the dialog's re-request below, so the second
                    // response dials at once instead of posting the event and showing the dialog
                    // again.
                    if (isModify){
                        AppUtils.call(baseActivity, data.privacyNumber)
                        return
                    }


                    // 通知隐私号配置变更
                    EventBus.getDefault().post(PrivacyPhoneConfigEvent())

                    // 弹起确认弹框
                    PrivacyPhoneAlert3Dialog(baseActivity, data) { requestPrivacyPhone ->
                        PrivacyPhoneResultUtils.getInstance().setNeedShowResultDialogMethod()
                        // The result-dialog flag and bindId are stored on the shared singleton
                        // before either branch dials.
                        PrivacyPhoneResultUtils.getInstance().bindId = data.bindId.orEmpty()
                        // A non-empty number from the dialog is sent back through callPhone as the
                        // new caller number with isModify true; an empty one dials the privacy
                        // number already returned.
                        if (requestPrivacyPhone.isNotEmpty()) {
                            callPhone(baseActivity, calledPhone, sceneCode, calledType,
                                bizNumber, isNormal, calledCode = calledCode, callerPhone = requestPrivacyPhone, isModify = true)
                        } else {
                            AppUtils.call(baseActivity, data.privacyNumber)
                        }
                    }.show()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    // Only ApiException codes get a specific reaction; any other throwable ends
                    // with super.failCall and the loading dismissal.
                    if (throwable is ApiException) {
                        when (throwable.code) {
                            "0001", "0002", "0006", "0009", "0012", "0015", "0018","00011" -> {
                                ToastUtils.showShort("身份信息不匹配，请联系客服")
                            }
                            "10001" -> { // 未绑定车辆
                                // The positive button opens the Flutter vehicle page; the negative
                                // lambda is empty, so it only closes the dialog.
                                BottomAlertDialog("提示", "为保证平台货主信息安全，请绑定车辆信息后再联系货主", "去绑定", "稍后绑定", true, {
                                    val context = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_page").addActivityDelegate(
                                        BaseFlutterDelegate::class.java).build(baseActivity)
                                    baseActivity.startActivity(context)
                                }) {
                                }.show(baseActivity.supportFragmentManager, "BottomAlertDialog")
                            }
                            "0003", "0005", "0007", "0008", "0020", "4423" -> { // 需要人脸识别后再重试
                                // Tapping through this dialog starts the face check; the call is
                                // retried only after updatePortrait succeeds.
                                PrivacyPhoneAlert2Dialog(baseActivity) {
                                    requestFaceAuthChannel(baseActivity) {
                                        if (authOKResume) {
                                            // The seventh positional argument is authOKResume and
                                            // is passed as false here, so if this retry fails with
                                            // a face code again and the check passes, no further
                                            // retry is made. isModify keeps its default of false,
                                            // so the confirm dialog shows again on success.
                                            callPhone(baseActivity, calledPhone, sceneCode, calledType,
                                                bizNumber, isNormal, false, calledCode, callerPhone)
                                        }
                                    }
                                }.show()
                            }
                            else -> ToastUtils.showShort(" 正在为您申请隐私号，请稍后重试")
                        }
                    }
                }
            })
        }
    }

    /**
     * First step of the face check: fetches the channel number that requestFaceInfo and
     * updatePortrait both use.
     */
    internal fun requestFaceAuthChannel(baseActivity: FragmentActivity, onFaceAuthOK: () -> Unit) {
        val liveData = MutableLiveData<RemoteData<Int>>()
        fullRemoteByScope(viewModelScope, liveData) {
            // blockingFirst turns the Rx call into a plain return value, so the block returns its
            // result the same way the repository calls do.
            ApiService.getInstance().userService.getFaceChannel(mutableMapOf("faceAuthPurpose" to 2))
                    .map(ServerResultFunction())
                    .blockingFirst()
        }

        liveData.observe(baseActivity) {
            it.hand(object : RemoteDataCall<Int> {
                override fun successCall(data: Int) {
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    // The channel is passed unchanged through requestFaceInfo and faceVerification
                    // to updatePortrait.
                    requestFaceInfo(baseActivity, data, onFaceAuthOK)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) baseActivity.showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    ToastUtils.showLong(throwable.message.toString())
                }
            })
        }
    }


    /**
     * Second step: loads the signed session fields that faceVerification hands to the SDK.
     */
    internal fun requestFaceInfo(baseActivity: FragmentActivity, faceAuthChannel: Int, onFaceAuthOK: () -> Unit) {
        val liveData = MutableLiveData<RemoteData<FaceInfoResult>>()
        fullRemoteByScope(viewModelScope, liveData) {
            mCommonRepository.requestFaceInfo(faceAuthChannel)
        }

        liveData.observe(baseActivity) {
            it.hand(object : RemoteDataCall<FaceInfoResult> {

                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) baseActivity.showLoading()
                }

                override fun successCall(data: FaceInfoResult) {
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    // Loading is dismissed before the SDK starts, since the camera flow has no
                    // network step of its own until updatePortrait.
                    faceVerification(baseActivity, data, faceAuthChannel, onFaceAuthOK)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    ToastUtils.showLong(throwable.message.toString())
                }
            })
        }
    }


    /**
     * Third step: needs the camera permission, then logs into the face SDK and starts verification
     * only after login succeeds.
     */
    internal fun faceVerification(baseActivity: FragmentActivity, entity: FaceInfoResult, faceAuthChannel: Int, onFaceAuthOK: () -> Unit) {
        // Permission tips are turned off only for this request and turned back on as soon as the
        // result arrives, whether it was granted or denied.
        RxPermissionConfig.getInstance().setShowPermissionTips(false)
        RxPermissions(baseActivity).request(Manifest.permission.CAMERA).subscribe {
            RxPermissionConfig.getInstance().setShowPermissionTips(true)
            if (it) {
                val bundle = Bundle()
                // Every field comes from the server's FaceInfoResult, and the mode is fixed to
                // GRADE.
                bundle.putSerializable("inputData",
                        WbCloudFaceVerifySdk.InputData(entity.faceId, entity.orderNo, entity.webankAppId, entity.version,
                                entity.nonce, entity.userId, entity.sign, FaceVerifyStatus.Mode.GRADE,
                                entity.driverLicense))


                bundle.putString("colorMode", "black")
                // 与身份证比对
                bundle.putString("compareType", "idCard")
                // The SDK is set to upload no video, run no video check and play no voice prompts.
                bundle.putBoolean("videoUpload", false)
                bundle.putBoolean("videoCheck", false)
                bundle.putBoolean("playVoice", false)
                bundle.putString("compareType", "idCard")

                // The listener is built here but handed to the SDK only in onLoginSuccess; a
                // failed result ends the chain with a toast, so onFaceAuthOK is never reached.
                val facelightEventListener = WbCloudFaceVerifyResultListener { p0 ->
                    if (p0.isSuccess) {
                        updatePortrait(baseActivity, p0.orderNo, faceAuthChannel, onFaceAuthOK)
                    } else {
                        ToastUtils.showLong("人脸识别失败")
                    }
                    // The SDK instance is released after every result, success or failure.
                    WbCloudFaceVerifySdk.getInstance().release()
                }

                WbCloudFaceVerifySdk.getInstance().initSdk(baseActivity, bundle, object : WbCloudFaceVerifyLoginListener {
                    override fun onLoginSuccess() {
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(baseActivity, facelightEventListener)
                    }

                    override fun onLoginFailed(p0: WbFaceError) {
                        ToastUtils.showLong("人脸识别失败")
                        // Login failure also releases the SDK, so every path through initSdk ends
                        // with a release.
                        WbCloudFaceVerifySdk.getInstance().release()
                    }
                })
            } else {
                // On denial the app's permission settings open and the chain stops there; the call
                // is not retried.
                UriUtils.openAppPermissionSetting(baseActivity, mutableListOf(Manifest.permission.CAMERA), null, null)
            }
        }
    }


    /**
     * Last step: reports the verified orderNo with the channel, and onFaceAuthOK runs only when
     * this request succeeds.
     */
    internal fun updatePortrait(baseActivity: FragmentActivity, orderNo: String, faceAuthChannel: Int, onFaceAuthOK: () -> Unit) {
        val liveData = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, liveData) {
            mCommonRepository.updatePortrait(orderNo, faceAuthChannel)
        }

        liveData.observe(baseActivity) {
            it.hand(object : RemoteDataCall<Any> {

                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) baseActivity.showLoading()
                }

                override fun successCall(data: Any) {
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    ToastUtils.showShort("人脸识别成功")
                    // Control returns to callPhone's face-code branch, which decides through
                    // authOKResume whether to dial again.
                    onFaceAuthOK()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    if (baseActivity is JBaseActivity) baseActivity.dismissLoading()
                    ToastUtils.showShort(throwable.message.toString())
                }
            })
        }
    }
}
