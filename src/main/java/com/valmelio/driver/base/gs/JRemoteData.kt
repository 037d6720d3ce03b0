/*
 * Factory helpers that build RemoteData in its success, fail and loading states, plus an extension
 * form for success.
 */
package com.valmelio.driver.base.gs

fun <T> obtainSccessData(t:T)= RemoteData<T>(RemoteState.SUCCESS, t)
fun <T> obtainFailData(throwable: Throwable)= RemoteData<T>(RemoteState.FAIL, null ,throwable)
fun <T> obtainLoading()= RemoteData<T>(RemoteState.LODING)
@JvmName("obtainSccessDataOf")
fun <T> T.obtainSccessData()= RemoteData<T>(RemoteState.SUCCESS, this)
