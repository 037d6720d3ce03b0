/*
 * Shows a bottom sheet of agent tips that returns nothing to its caller: the close icon and the
 * confirm button both just dismiss it, and its container's background is cleared each time it
 * starts.
 */
package com.valmelio.driver.core.supply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.widget.SmartButton

class AgentTipsDialog:BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_agent_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<SmartButton>(R.id.button_confirm).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The safe cast yields null when there is no view or no parent, so the background change
        // is simply skipped in that case.
        val parent = view?.parent as? ViewGroup
        parent?.setBackgroundResource(android.R.color.transparent)

    }
}
