package com.valmelio.driver.base.gs

/**
 * hand() in RemoteData picks callbacks by this state.
 */
enum class RemoteState {
    //加载中
    LODING,

    //成功
    SUCCESS,

    //失败
    FAIL
}
