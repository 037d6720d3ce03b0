/*
 * Holds a linked bank account's details; only phone can be reassigned after construction.
 */
package com.valmelio.driver.data.entity

data class BankCardInfo(
    val openApplySeqNo: String,
    val linkedBaseAcctNo: String,
    val linkedAcctName: String, // 用户姓名
    val linkedBankName: String, // 银行账户绑定的银行名
    val linkedBankCode: String, // 银行账户绑定的银行code
    var phone: String, // 手机号码
)
