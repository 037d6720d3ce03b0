/*
 * Handles the remote take-driver request for the order-detail fragment. loadingCall shows a
 * loading dialog, and successCall or failCall closes it. The dialog is used only when the host
 * activity is a BaseActivity. On success, the result chooses which account screen opens.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.account.AccountAddActivity
import com.valmelio.driver.core.account.AccountReplaceActivity
import com.valmelio.driver.data.entity.TakeDriverEntity

class TakeDriverCallback(private val fragment: OrderDetail2fragment): RemoteDataCall<TakeDriverEntity> {
    override fun loadingCall() {
        super.loadingCall()
        if (fragment.requireActivity() is BaseActivity) {
            (fragment.requireActivity() as BaseActivity).showLoadingDialog()
        }
    }

    override fun successCall(t: TakeDriverEntity) {
        if (fragment.requireActivity() is BaseActivity) {
            (fragment.requireActivity() as BaseActivity).closeLoadingDialog()
        }
        // A username that is neither null nor empty opens AccountReplaceActivity; a null or ""
        // username opens AccountAddActivity. Both screens receive the order number and 4.
        val isUsername = !t.username.isNullOrEmpty()
        if (isUsername) {
            // If the order-detail LiveData holds no data yet, no screen opens and the call ends
            // quietly.
            fragment.mOrderDetailVM.orderDetailLD.value?.data?.let {
                AccountReplaceActivity.start(
                    fragment.requireContext(),
                    it.number,
                    4
                )
            }
        } else {
            fragment.mOrderDetailVM.orderDetailLD.value?.data?.let {
                AccountAddActivity.start(
                    fragment.requireContext(),
                    it.number,
                    4
                )
            }
        }
    }

    override fun failCall(error: Throwable) {
        super.failCall(error)
        if (fragment.requireActivity() is BaseActivity) {
            (fragment.requireActivity() as BaseActivity).closeLoadingDialog()
            // A toast appears only when the error has a message and the host is a BaseActivity;
            // otherwise the failure is silent.
            if (error.message != null) {
                (fragment.requireActivity() as BaseActivity).showToast(error.message.toString())
            }
        }
    }
}
