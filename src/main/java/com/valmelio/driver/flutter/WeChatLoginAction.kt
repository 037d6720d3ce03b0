/*
 * Starts a WeChat authorization request for a usable user and leaves the Flutter result stored on
 * the delegate.
 */
package com.valmelio.driver.flutter

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.flutter.plugin.common.MethodChannel

internal class WeChatLoginAction(
    private val delegate: BaseFlutterDelegate,
    private val result: MethodChannel.Result
) : (UserEntity) -> Unit {
    override fun invoke(userEntity: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(
                delegate.activity,
                userEntity
            ).not()
        ) {
            // Returns without replying, so the Flutter call gets no answer on this path.
            return
        }
        // A missing API object or an uninstalled app shows a toast and stops before the result is
        // stored.
        if (delegate.wwxApi == null || delegate.wwxApi?.isWXAppInstalled != true) {
            ToastUtils.showShort("微信未安装")
            return
        }
        // Stored before the request is sent; the request itself is sent on the UI thread with the
        // userinfo scope.
        delegate.backResult = result
        delegate.activity?.runOnUiThread {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
            }
            delegate.wwxApi!!.sendReq(req)
        }
    }
}
