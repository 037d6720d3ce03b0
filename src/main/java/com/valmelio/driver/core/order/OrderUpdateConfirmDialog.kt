/*
 * The setters fill the order number, reason and role, and these must be called before the view is
 * created, because onViewCreated reads them once to build the text. The confirm button sends
 * driverEditOrder through an OrderConfirmVM scoped to this dialog. Its result is observed for the
 * lifetime of the dialog's view.
 */
package com.valmelio.driver.core.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.order.vm.OrderConfirmVM

/**
 * Asks the driver to agree to the change the shipper (or carrier, role 10) made to an order; on
 * agreement the change is confirmed on the server (driverEditOrder) and the listener is told.
 */
class OrderUpdateConfirmDialog : DialogFragment() {

    fun interface OrderUpdateListener {
        fun onOrderUpdateSuccess()
    }

    private var orderNumber = ""
    private var reason = ""
    /**
     * -1 means no role was set. Any value other than 10, this one included, names the shipper.
     */
    private var role = -1
    private var listener: OrderUpdateListener? = null

    fun setOrderNumber(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    fun setReason(reason: String) {
        this.reason = reason
    }

    fun setRole(role: Int) {
        this.role = role
    }

    fun setOrderUpdateListener(listener: OrderUpdateListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_order_update_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this)[OrderConfirmVM::class.java]
        val who = if (role == 10) "承运商" else "货主"
        // An empty reason asks a question. For example, role 10 with an empty reason gives
        // "承运商修改了订单信息，是否同意？", while a non-empty reason shows that reason instead.
        view.findViewById<TextView>(R.id.tvContent).text =
            if (reason.isEmpty()) "${who}修改了订单信息，是否同意？" else "${who}修改了订单信息，修改原因：$reason"
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        // Each tap sends a new request. The dialog stays open until a success arrives.
        view.findViewById<TextView>(R.id.tvSure).setOnClickListener { vm.driverEditOrder(orderNumber) }
        vm.result.observe(viewLifecycleOwner) {
            it.hand(object : TosRemoteDataCall<Any>() {
                override fun successCall(data: Any) {
                    // The dialog is dismissed before the listener runs. Only success is handled
                    // here, so a failure leaves the dialog open.
                    dismiss()
                    listener?.onOrderUpdateSuccess()
                }
            })
        }
    }
}
