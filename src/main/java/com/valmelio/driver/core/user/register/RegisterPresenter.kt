/*
 * Validates a phone number, and for registration an SMS code, stopping at the first failed check
 * with a toast on the view. Input that passes is sent through ApiService's user service, wrapped
 * by HttpRxObservable together with the activity. Each request's observer shows loading when it
 * starts and closes it on error or success, and an error shows the ApiException message. A
 * successful registration stores the returned token entity through TokenLocalManager before the
 * token reaches the view.
 */
package com.valmelio.driver.core.user.register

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

class RegisterPresenter(
        view: IRegisterContract.IRegisterView,
        activity: BaseActivity
) : BasePresenter<IRegisterContract.IRegisterView, BaseActivity>(view, activity), IRegisterContract.IRegisterPresenter {

    override fun getRegisterCode(phone: String) {

        // When isEmpty() is true, nothing is validated or sent and the view gets no toast.
        if (isEmpty()) {
            return
        }

        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号码")
            return
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            view.showToast("手机号码格式错误")
            return
        }


        // The response body is never read; onSuccess only closes loading and fires the view
        // callback.
        HttpRxObservable.getObservable<Any>(ApiService.getInstance()!!
                .userService.getRegisterMsgCode(phone), activity)
                .subscribe(object : HttpRxObserver<Any>() {
                    override fun onStart(d: Disposable?) {
                        view.showLoading()
                    }

                    override fun onError(e: ApiException?) {
                        view.showToast(e!!.msg)
                        view.closeLoading()

                    }

                    override fun onSuccess(response: Any) {
                        view.closeLoading()
                        view.onRegisterCodeGet()
                    }

                })
    }

    override fun goRegister(phone: String, code: String) {
        // Same early return as getRegisterCode, before any input check.
        if (isEmpty()) {
            return
        }

        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号码")
            return
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            view.showToast("手机号码格式错误")
            return
        }

        if (StringUtils.isEmpty(code)) {
            view.showToast("请输入短信验证码")
            return
        }

        // Only the length is checked here, so "12ab" passes as four characters while "123" stops
        // with a toast and no request.
        if (code.length < 4) {
            view.showToast("短信验证码最少为4位数字")
            return
        }

        HttpRxObservable.getObservable<TokenEntity>(ApiService.getInstance()!!
                .userService.register(phone, code), activity)
                .subscribe(object : HttpRxObserver<TokenEntity>() {
                    override fun onStart(d: Disposable?) {
                        view.showLoading()
                    }

                    override fun onError(e: ApiException?) {
                        view.showToast(e!!.msg)
                        view.closeLoading()
                    }

                    override fun onSuccess(response: TokenEntity) {
                        view.closeLoading()
                        // The phone is set before updata so the stored entity holds the registered
                        // number, and the token is passed to the view only after saving.
                        response.phone = phone
                        TokenLocalManager.updata(response)
                        view.onRegisterSuccess(response.token)
                    }

                })
    }
}
