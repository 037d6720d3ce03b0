/*
 * Shows a caller-supplied list adapter in a bottom sheet whose entire content is a RecyclerView
 * created in code. One 15dp value sets the view's bottom margin and the spacing on all four sides
 * of each item. onStart clears the sheet frame's background so that only the list and its items
 * are drawn.
 */
package com.valmelio.driver.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.widget.SpacesItemDecoration

class BottomIOSItemDialog : BottomSheetDialogFragment() {
    /**
     * Must be assigned before the view is created, because onCreateView reads it. A sheet the
     * system recreates (rotation, process restore) has none, and closes itself instead.
     */
    lateinit var adapter: BaseQuickAdapter<*, BaseViewHolder>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view, and dismissAllowingStateLoss is used because
        // this can run during a state restore.
        if (!::adapter.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        return RecyclerView(requireContext()).apply {
            val padding = ScreenUtils.dip2px(requireContext(), 15f)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.bottomMargin = padding
            }
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(padding, padding, padding, padding))
            // The qualified this is required here. Inside apply, a bare adapter refers to the
            // RecyclerView's own property, so it would assign that property to itself.
            adapter = this@BottomIOSItemDialog.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // The parent is the sheet frame that wraps this RecyclerView, not the RecyclerView itself.
        val view = view?.parent as ViewGroup?
        view?.setBackgroundResource(android.R.color.transparent)

    }


}
