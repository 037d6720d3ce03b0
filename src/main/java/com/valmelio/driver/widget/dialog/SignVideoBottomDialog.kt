package com.valmelio.driver.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity

/**
 * Bottom sheet asking the driver to sign the transport agreement by video: shows content and
 * opens the signing page (url) in WebViewActivity, which answers with a SignReturnEvent tagged
 * "TransportationSafety", the tag the source-detail pages and the Flutter bridge wait for.
 */
class SignVideoBottomDialog() : DialogFragment() {

    /** content and url go in the arguments, which the system hands back when it recreates the sheet (rotation, process restore). */
    constructor(content: String?, url: String) : this() {
        arguments = Bundle().apply { putString("content", content); putString("url", url) }
    }

    private val content: String? get() = arguments?.getString("content")
    private val url: String get() = requireArguments().getString("url")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ActionSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_sign_video_bottom, container, false)
        if (!content.isNullOrEmpty()) view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_sign).setOnClickListener {
            dismissAllowingStateLoss()
            WebViewActivity.start(requireActivity(), "签署", url, "TransportationSafety", true)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
