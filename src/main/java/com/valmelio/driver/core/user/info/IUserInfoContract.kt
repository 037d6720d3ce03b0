/*
 * Groups two view and presenter pairs: one loads the user profile and logs out, the other fetches
 * a message count for a view that shows it.
 */
package com.valmelio.driver.core.user.info

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.UserEntity

interface IUserInfoContract {

    interface IUserInfoView : IBaseView {
        fun onGetUserInfo(entity: UserEntity)
        fun onLoginOut()
    }

    interface IUserInfoPresenter {
        fun getUserInfo()
        fun loginOut()
    }

    interface MessageTotal : IBaseView {
        fun messageTotal(total: Int)
    }

    interface IMessageTotalPresenter {
        fun getMessage()
    }
}
