/*
 * Runs a two-step SMS login: getLoginCode asks the user service to send a code, then goLogin
 * trades phone and code for a TokenEntity. Both validate input first, report problems as toasts
 * and send no request in that case. Both show loading on subscribe and close it on success or
 * error. On login, the token is stored via TokenLocalManager before its string reaches the view.
 */
package com.valmelio.driver.core.user.login

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver
import com.pelvolix.commonlibrary.utils.StringUtils
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.service.ApiService

import io.reactivex.disposables.Disposable

class LoginPresenter(view: ILoginContract.ILoginView, activity: BaseActivity) : BasePresenter<ILoginContract.ILoginView, BaseActivity>(view, activity), ILoginContract.ILoginPresenter {

    override fun getLoginCode(phone: String) {
        if (isEmpty)
            return
        // Emptiness is checked before format, so an empty phone gets the missing-number toast
        // rather than the format one.
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号码")
            return
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            view.showToast("手机号码格式错误")
            return
        }
        HttpRxObservable
                .getObservable(ApiService.getInstance()!!.userService.getLoginMsgCode(phone), activity)
                .subscribe(object : HttpRxObserver<Any>() {
                    // onStart fires at subscription, so loading shows while the request runs, and
                    // both outcomes below close it.
                    override fun onStart(d: Disposable) {
                        view.showLoading()
                    }

                    override fun onError(e: ApiException) {
                        view.closeLoading()
                        view.showToast(e.msg)
                    }

                    override fun onSuccess(response: Any) {
                        view.closeLoading()
                        view.onLoginCodeGet()
                    }
                })
    }

    override fun goLogin(phone: String, code: String) {
        if (isEmpty)
            return
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号码")
            return
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            view.showToast("手机号码格式错误")
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码")
            return
        }
        // Only a minimum length is enforced: a three-character code is refused, while four or more
        // characters of any kind go to the server.
        if (code.length < 4) {
            view.showToast("短信验证码最少为4位数字")
            return
        }
        HttpRxObservable
                .getObservable(ApiService.getInstance()!!.userService.login(phone, code), activity)
                .subscribe(object : HttpRxObserver<TokenEntity>() {
                    override fun onStart(d: Disposable) {
                        view.showLoading()
                    }

                    override fun onError(e: ApiException) {
                        view.closeLoading()
                        view.showToast(e.msg)
                    }

                    override fun onSuccess(response: TokenEntity) {
                        view.closeLoading()
                        // The phone from the argument overwrites the response's field before
                        // storage, so the saved token carries the number the user typed.
                        response.phone = phone
                        TokenLocalManager.updata(response)
                        view.onLoginSuccess(response.token)
                    }
                })
    }
}
