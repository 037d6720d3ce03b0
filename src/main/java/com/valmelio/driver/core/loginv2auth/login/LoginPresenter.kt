/*
 * Drives the phone-login screen by validating input, calling the user service for an SMS code, for
 * login-or-registration, and for swapping a one-click token for a phone number, then reporting
 * back through the contract's View. Each request is wrapped by HttpRxObservable with the activity,
 * shows loading on start and closes it on error or success. The code and login chains move to an
 * IO thread so that, on an ApiException with code "1005", they can block while fetching a service
 * mobile, post it to view.blockade, then rethrow the original error. Login also stores the token
 * and caches the user before telling the view.
 */
package com.valmelio.driver.core.loginv2auth.login

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.function.ServerResultFunction
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver
import com.pelvolix.commonlibrary.utils.StringUtils
import com.google.gson.Gson
import com.valmelio.driver.core.loginv2auth.LoginV2Activity
import com.valmelio.driver.data.entity.LoginTokenEntity
import com.valmelio.driver.data.entity.ShanYanPhoneEntity
import com.valmelio.driver.data.entity.ShanyanRequsetBody
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.data.service.IUserService
import com.tencent.smtt.utils.Md5Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class LoginPresenter constructor(view: ILoginV2Contract.View, activity: BaseActivity) :
    BasePresenter<ILoginV2Contract.View, BaseActivity>(view, activity), ILoginV2Contract.Presenter {

    /**
     * An empty phone and one failing isPhoneNumber each stop with a toast, so only a valid number
     * reaches the network.
     */
    override fun getLoginRegisterCode(phone: String) {
        if (isEmpty()) return
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号码")
        } else if (!StringUtils.isPhoneNumber(phone)) {
            view.showToast("手机号码格式错误")
        } else {
            Log.w("数据手机验证", "6666")
            // The same millis string is sent as "timestamp" and split to build "sign", so both
            // must come from this one value.
            val preStr = System.currentTimeMillis().toString()
            // Splits after the seventh character: for "1234567890123", beforeStr is "1234567",
            // rearStr is "890123", and the hashed input is "1234567" + phone + constant +
            // "890123".
            val beforeStr = preStr.substring(0, 7)
            val rearStr = preStr.substring(7)
            val md5Str = "YOUR_SIGN_SALT"
            val mdStr = Md5Utils.getMD5(beforeStr + phone + md5Str + rearStr)
            HttpRxObservable.getObservable(
                ApiService.getInstance().getUserService().getLoginRegisterCode(
                    mutableMapOf("mobile" to phone, "timestamp" to preStr, "sign" to mdStr)
                ), activity
            )
                .observeOn(Schedulers.io())
                .onErrorResumeNext(Function {
                    // This runs on the IO scheduler set just above, which lets blockingFirst wait
                    // for the service mobile off the main thread; a failed lookup is swallowed so
                    // the original error still flows on.
                    if (it is ApiException && it.code == "1005") {
                        try {
                            //获取业务专员的手机号
                            val phone = ApiService.getInstance()
                                .getUserService()
                                .getServiceMobile()
                                .map(ServerResultFunction())
                                .blockingFirst() as String
                            // blockade is a view call, so it is posted to the main looper instead
                            // of being called on the IO thread.
                            Handler(Looper.getMainLooper()).post {
                                view.blockade(phone)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Whether or not blockade was posted, the original error is re-emitted so
                    // onError still closes loading and shows its message.
                    Observable.error(it)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpRxObserver<Any>() {
                    override fun onStart(d: Disposable) {
                        view.showLoading()
                    }

                    override fun onError(e: ApiException) {
                        view.closeLoading()
                        view.showToast(e.msg)
                    }

                    override fun onSuccess(response: Any) {
                        view.closeLoading()

                        view.onGetCodeSuccess()
                    }
                })
        }
    }

    override fun loginOrRegister(
        phone: String,
        quickAuthen: String,
        code: String,
        lat: String,
        lng: String,
        channel: String
    ) {
        // The when returns only on a failed check; the code is checked only when quickAuthen is
        // "0", so other modes pass with any code, even an empty one.
        if (isEmpty()) return
        when {
            StringUtils.isEmpty(phone) -> {
                view.showToast("请输入手机号码")
                return
            }
            !StringUtils.isPhoneNumber(phone) -> {
                view.showToast("手机号码格式错误")
                return
            }
            quickAuthen == "0" -> when {
                StringUtils.isEmpty(code) -> {
                    view.showToast("请输入验证码")
                    return
                }
                // "123" is rejected and "1234" passes; only the length is checked, not whether the
                // characters are digits.
                code.length < 4 -> {
                    view.showToast("短信验证码最少为4位数字")
                    return
                }
            }
        }
        HttpRxObservable.getObservable(
            ApiService.getInstance().getUserService()
                .loginOrRegister(
                    phone,
                    quickAuthen,
                    code,
                    lat,
                    lng,
                    channel
                )
            , activity)
            .observeOn(Schedulers.io())
            .onErrorResumeNext(Function {
                if (it is ApiException && it.code == "1005") {
                    try {
                        //获取业务专员的手机号
                        val phone = ApiService.getInstance()
                            .getUserService()
                            .getServiceMobile()
                            .map(ServerResultFunction())
                            .blockingFirst() as String
                        Handler(Looper.getMainLooper()).post {
                            view.blockade(phone)
                        }
                    } catch (e: Exception) {
                    }
                }
                Observable.error(it)
            })
            .flatMap {
                // The phone the user typed is written into the response before storing, so the
                // saved TokenEntity carries that number.
                it.phone = phone
                // This runs on the IO thread and blocks on getUserInfo after saving the token, so
                // a failed user fetch leaves the token stored while the chain ends in error
                // instead of onSuccess.
                TokenLocalManager.updata(
                    TokenEntity(
                        it.phone,
                        it.token,
                        it.uid,
                        it.fromType
                    )
                )
                UserCacheManger.getInstance().set(ApiService.getInstance()
                    .getUserService()
                    .getUserInfo()
                    .map(ServerResultFunction())
                    .blockingFirst() as UserEntity)
                // The same LoginTokenEntity, with its phone filled in, is what onLoginOrRegister
                // receives.
                return@flatMap Observable.just(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpRxObserver<LoginTokenEntity>() {
                override fun onStart(d: Disposable) {
                    view.showLoading()
                }

                override fun onError(e: ApiException) {
                    view.closeLoading()
                    view.showToast(e.msg)
                }

                override fun onSuccess(response: LoginTokenEntity) {
                    view.closeLoading()
                    view.onLoginOrRegister(response)
                }
            })
    }

    /**
     * Sends the one-click token, with the app id and key, as a Gson-serialized JSON body and hands
     * the resulting phone entity to the activity, without the input checks or "1005" handling used
     * above.
     */
    override fun getShanYanPhone(token: String) {
        val loginUnifyReqDto =
            ShanyanRequsetBody(token, "YOUR_SHANYAN_APP_ID", "YOUR_SHANYAN_APP_KEY")
        val mediaType = "application/json"
        val requestBody = RequestBody.create(
            MediaType.parse(mediaType),
            Gson().toJson(loginUnifyReqDto)
        )
        val callBack: IUserService = ApiService.getInstance().getUserService();
        HttpRxObservable.getObservable(callBack.getShanYanPhone(requestBody), activity)
            .subscribe(object : HttpRxObserver<ShanYanPhoneEntity>() {
                override fun onStart(d: Disposable) {
                    view.showLoading()
                }

                override fun onError(e: ApiException) {
                    if (view == null) {
                        return
                    }
                    view.closeLoading()
                    view.showToast(e.msg)
                }

                override fun onSuccess(response: ShanYanPhoneEntity) {
                    if (view == null) {
                        return
                    }
                    view.closeLoading()
                    // Only a LoginV2Activity view gets the result; with any other View, loading
                    // closes and the response is dropped.
                    if (view is LoginV2Activity) {
                        val loginV2Activity = view as LoginV2Activity
                        loginV2Activity.shanYanPhoneSuccess(response)
                    }
                }
            })
    }
}
