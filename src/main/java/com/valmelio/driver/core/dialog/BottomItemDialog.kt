/*
 * Shows an inflated sheet with a title, left and right labels, a list fed by an adapter, a divider
 * and a cancel button. setAdapter must be called before the view is created; without an adapter
 * the sheet closes as soon as its view exists. The three text fields control visibility only: a
 * null field hides the matching label. Cancel simply dismisses and reports nothing back.
 */
package com.valmelio.driver.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R

class BottomItemDialog : BottomSheetDialogFragment() {
    private lateinit var tv_left: TextView
    private lateinit var tv_right: TextView
    private lateinit var tv_title: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter is not saved with the fragment state, so after the system recreates the sheet
     * this is null.
     */
    private var adapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    private var tv_left_text: String? = null
    private var tv_right_text: String? = null
    private var tv_title_text: String? = null
    fun setAdapter(adapter: BaseQuickAdapter<*, BaseViewHolder>) {
        this.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_item, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_left = view.findViewById(R.id.tv_left)
        tv_right = view.findViewById(R.id.tv_right)
        tv_title = view.findViewById(R.id.tv_title)
        recyclerView = view.findViewById(R.id.recyclerview)
        // The views are looked up before this check, so the lateinit fields are already set even
        // on the path that dismisses.
        if (adapter == null) {
            dismissAllowingStateLoss()
            return
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // This draws a line between consecutive rows of the list.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        if (tv_left_text == null) {
            tv_left.visibility = View.GONE
        }
        if (tv_right_text == null) {
            tv_right.visibility = View.GONE
        }
        if (tv_title_text == null) {
            tv_title.visibility = View.GONE
        }
        // No callback is invoked here, so the caller can only learn of the close through the
        // fragment's own dismissal.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.dividerview).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.app_line
            )
        )
        MaterialDialog(requireContext()).positiveButton()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the sheet frame's background leaves the dialog_item layout's own background
        // visible.
        val view = view?.parent as ViewGroup?
        view?.setBackgroundResource(android.R.color.transparent)

    }


}
