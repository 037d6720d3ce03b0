/*
 * Contract for SMS login: the presenter requests a code for a phone and trades phone and code for
 * a token.
 */
package com.valmelio.driver.core.user.login

import com.pelvolix.commonlibrary.base.mvp.IBaseView

interface ILoginContract {
    interface ILoginView : IBaseView {
        fun onLoginSuccess(token: String)
        fun onLoginCodeGet()
    }

    interface ILoginPresenter {
        fun getLoginCode(phone: String)
        fun goLogin(phone: String, code: String)
    }
}
