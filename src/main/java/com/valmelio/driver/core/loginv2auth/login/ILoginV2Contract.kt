package com.valmelio.driver.core.loginv2auth.login

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.LoginTokenEntity

/**
 * Pairs the login screen with its presenter. The presenter checks input and answers through View
 * callbacks or toasts.
 */
interface ILoginV2Contract {
    interface  View :IBaseView{

        /**
         * 获取验证码成功
         */
        fun onGetCodeSuccess()

        /**
         * 登录注册成功
         *
         * @param entity
         */
        fun onLoginOrRegister(entity: LoginTokenEntity)

        /**
         * 拦截特殊号
         *
         * @param moble
         */
        fun blockade(moble: String)
    }

    /**
     * LoginPresenter shows validation failures as toasts instead of throwing, then returns without
     * a request.
     */
    interface Presenter {
        /**
         * 获取登录注册验证码
         *
         * @param phone
         */
        fun getLoginRegisterCode(phone: String)

        /**
         * 登录注册
         *
         * @param phone        手机号
         * @param quickAuthen  登录方式，"0" 为短信验证码登录
         * @param code         短信验证码
         * @param lat          纬度
         * @param lng          经度
         * @param channel      渠道
         */
        fun loginOrRegister(
            phone: String,
            quickAuthen: String,
            code: String,
            lat: String,
            lng: String,
            channel: String
        )


        /**
         * 用token换取手机号
         *
         * @param token token
         */
        fun getShanYanPhone(token: String)
    }
}
