/*
 * Wraps one integer that selects which page to jump to.
 */
package com.valmelio.driver.data.entity

data class AuthAualifResult(
    /**
     * 1 个人+车 2 企业认证
     */
    val jumpPage: Int
)
