/*
 * A generic bottom sheet that lists items as text rows and reports the tapped row's index to a
 * callback. Subclasses turn each item into a label through cover(). Both data and callback must be
 * assigned before the view is created, because onViewCreated reads them. Tapping a row or the
 * cancel text closes the sheet.
 */
package com.valmelio.driver.core.loginv2auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R

abstract class BottomSelectDialog<T> : BottomSheetDialogFragment() {
    /**
     * Must be set before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<T>
    lateinit var callback: CallBack

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_auth_mode_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_simple_text, data) {
            override fun convert(helper: BaseViewHolder, item: T) {
                (helper.itemView as TextView).text = cover(item)
            }
        }
        // The sheet is dismissed before the callback runs, and the callback gets only the
        // position, so it must look the item up in data itself.
        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            callback.select(position)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? ViewGroup)?.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Returns the row text; a null result leaves the row blank.
     */
    abstract fun cover(data: T): String?

    interface CallBack {
        fun select(position: Int)
    }
}
