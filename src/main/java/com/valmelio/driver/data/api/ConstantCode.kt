package com.valmelio.driver.data.api

/**
 * Description 后台返回code
 */
object ConstantCode {
    /**
     * 请求成功
     */
    val REQUEST_SUCCESS = "200"

    /**
     * Token 登录过期
     */
    @JvmStatic
    val TOKEN_OUT = "450"

    /**
     * 业务异常
     */
    val BUSINESS_ERR = "600"
}
