/*
 * Refreshes the cached user, then, unless type is -1, requests two configs and stores them on the
 * view model. Type 1 or 2 puts number under its key in both maps. Only the second map gets the
 * code. Any other type sends both requests with empty maps. Every path returns
 * obtainSccessData("1").
 */
package com.valmelio.driver.core.user.vm

import android.util.Log
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.data.manager.UserCacheManger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

//type -1：不查询配置直接返回 1：货源 2：订单
suspend fun AccountInfoVM.updateUserInfo(type: Int, number: String): Any = coroutineScope {
    //刷新userinfo 参数
    val entity = async { updateUserInfoOrNull() }.await()
    // A null entity leaves the cached user unchanged.
    entity?.let {
        UserCacheManger.getInstance().set(it)
    }
    val hashMap = mutableMapOf<String, Any>()
    val hashMap2 = mutableMapOf<String, Any>()

    when (type) {
        1 -> {
            hashMap["cargoSourceNumber"] = number
            hashMap2["cargoSourceNumber"] = number
            hashMap2["code"] = "RECEIVER_ORDER_DRIVER_OPEN_ACCOUNT"
        }
        2 -> {
            hashMap["orderNumber"] = number
            hashMap2["orderNumber"] = number
            hashMap2["code"] = "RECEIVER_ORDER_DRIVER_OPEN_ACCOUNT"
        }
    }
    if (type == -1) return@coroutineScope obtainSccessData("1")
    // Each async is awaited at once, so these requests run one after another. A result is null if
    // its request throws.
    takeOrderConfig = async { updateUserInfoFirstConfig(hashMap) }.await()
    driverOpenAccount = async { updateUserInfoSecondConfig(hashMap2) }.await()
    Log.i("=======","=============")
    return@coroutineScope obtainSccessData("1")
}
