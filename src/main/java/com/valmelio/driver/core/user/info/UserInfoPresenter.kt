/*
 * Loads the signed-in user's profile and logs out through the user service, wrapping each call
 * with HttpRxObservable bound to the activity. A fetched profile is stored in UserCacheManger
 * before the view is notified. A successful logout stops push and clears the stored token.
 */
package com.valmelio.driver.core.user.info

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.push.PushUtils

class UserInfoPresenter(view: IUserInfoContract.IUserInfoView, activity: BaseActivity) : BasePresenter<IUserInfoContract.IUserInfoView, BaseActivity>(view, activity), IUserInfoContract.IUserInfoPresenter {

    override fun loginOut() {
        // When isEmpty is true, the logout request is never sent.
        if (isEmpty)
            return
        HttpRxObservable
                .getObservable(ApiService.getInstance()!!.userService.loginOut(), activity)
                .subscribe(object : CallBack<String>(view) {
                    override fun onSuccess(response: String) {
                        super.onSuccess(response)
                        if (null != view) {
                            // The view closes loading and is told of the logout before push is
                            // stopped and the token cleared.
                            view!!.closeLoading()
                            view!!.onLoginOut()

                            // Local cleanup happens only on server success and only while a view
                            // is present, so a failed request leaves the token and push in place.
                            PushUtils.stopPush(activity)
                            TokenLocalManager.clearToken()
                        }
                    }
                })
    }

    override fun getUserInfo() {
        HttpRxObservable
                .getObservable(ApiService.getInstance().userService.getUserInfo(), activity)
                .subscribe(object : CallBack<UserEntity>(view) {
                    override fun onSuccess(response: UserEntity) {
                        super.onSuccess(response)
                        // This check runs after the response rather than before the request. The
                        // request is therefore always sent, and only caching and the view callback
                        // are skipped.
                        if (this@UserInfoPresenter.isEmpty) {
                            return
                        }
                        UserCacheManger.getInstance().set(response)
                        view!!.onGetUserInfo(response)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                    }
                })
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
