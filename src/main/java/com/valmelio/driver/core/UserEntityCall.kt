/*
 * Stores the fetched user on the activity and, when the account state is 2, shows a
 * disabled-account dialog offering to call customer service.
 */
package com.valmelio.driver.core

import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.utils.CuMaterialDialogBehavior

class UserEntityCall(private val activity: MainActivity): RemoteDataCall<UserEntity?> {
    override fun successCall(data: UserEntity?) {
        // Assigned before the null check, so a null response clears any previously stored user.
        activity.userEntity = data
        data?.let {
            if (it.state == 2)  // 2：账号已禁用
            {
                MaterialDialog(activity, CuMaterialDialogBehavior).show {
                    title(text = "提示")
                    message(text = "抱歉，您的账号已被禁用！详情请联系客服咨询！")
                    negativeButton(text = "知道了", click = ContactDialogDismissHandler)
                    positiveButton(text = "联系客服", click = ContactServiceDialogAction(it, activity))
                }
            }
        }
    }

}
