package com.valmelio.driver.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity

/**
 * Bottom sheet asking the driver to sign the transport-safety agreement: shows the text and opens
 * the signing page, which reports back with a SignReturnEvent tagged "TransportationSafety".
 */
class SignVideoBottomDialog(private val content: String?, private val url: String) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_sign_video, container, false)
        if (!content.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.tv_sign_content).text = content
        }
        view.findViewById<TextView>(R.id.tv_sign_go).setOnClickListener {
            dismiss()
            WebViewActivity.start(requireActivity(), "签署", url, "TransportationSafety", true)
        }
        return view
    }
}
