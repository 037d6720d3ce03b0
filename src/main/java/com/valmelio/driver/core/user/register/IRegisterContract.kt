/*
 * Defines how the registration screen and its presenter talk: the view asks for an SMS code or
 * registration, and the presenter reports each success back.
 */
package com.valmelio.driver.core.user.register

import com.pelvolix.commonlibrary.base.mvp.IBaseView

interface IRegisterContract {
    interface IRegisterPresenter {
        //获取验证码
        fun getRegisterCode(phone: String)
        //注册
        fun goRegister(phone: String, code: String)
    }

    interface IRegisterView : IBaseView {
        //获取验证码成功
        fun onRegisterCodeGet()
        //注册成功
        fun onRegisterSuccess(token: String)
    }

}
