/*
 * Shows a non-cancelable departure prompt listing the departure time, car info and weight or
 * volume. The call and confirm buttons each run their optional callback and then dismiss, while
 * the close icon only dismisses.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.valmelio.driver.R

class DepartTipDialog(val mContext: Context,val departureTime: String="",val carInfo: String="",val weightOrvolume: String?="",onCall:(()->Unit)?,onConfirm:(()->Unit)?): Dialog(mContext, R.style.Dialog) {

    init {
        setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_depart_tip, null, false)
        setContentView(view)

        val ivClose=view.findViewById<ImageView>(R.id.ivClose)
        val tvCall=view.findViewById<TextView>(R.id.tvCall)
        val tvConfirm=view.findViewById<TextView>(R.id.tvConfirm)
        val tvDepartureTime=view.findViewById<TextView>(R.id.tvDepartureTime)
        val tvCarType=view.findViewById<TextView>(R.id.tvCarType)
        val tvCardLoad=view.findViewById<TextView>(R.id.tvCardLoad)

        tvDepartureTime.text=departureTime
        tvCarType.text=carInfo
        // weightOrvolume may be null, and setting null text leaves this view empty.
        tvCardLoad.text=weightOrvolume

        ivClose.setOnClickListener {
            dismiss()
        }
        tvCall.setOnClickListener {
            // Each callback runs before dismiss, and a null callback means the button only closes
            // the dialog.
            onCall?.invoke()
            dismiss()
        }
        tvConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

}
