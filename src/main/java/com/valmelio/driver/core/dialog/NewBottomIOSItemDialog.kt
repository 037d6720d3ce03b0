/*
 * Shows a list of strings in a bottom sheet, with dividers and a cancel button. It is configured
 * through chained setData and setOnItemClickListener calls, each of which returns the dialog. The
 * adapter is created together with the fragment, so both setters work before show(); the
 * RecyclerView only receives the adapter in onViewCreated.
 */
package com.valmelio.driver.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.widget.SmartButton

/**
 * IOS Style BottomSheet
 * used [setOnItemClickListener] listener for item clicked
 */
class NewBottomIOSItemDialog : BottomSheetDialogFragment() {

	private val adapter = ItemContentAdapter()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.dialog_ios_style, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<RecyclerView>(R.id.item_list)
			.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
		requireView().findViewById<RecyclerView>(R.id.item_list).adapter = adapter

		requireView().findViewById<SmartButton>(R.id.tv_cancel).setOnClickListener {
			dismiss()
		}
	}

	override fun onStart() {
		super.onStart()
		// Transparent background for the sheet container
		(view?.parent as ViewGroup?)?.setBackgroundResource(android.R.color.transparent)
	}

	/**
	 * Replaces the adapter's list, and works either before or after the sheet is shown.
	 */
	fun setData(list: List<String>) : NewBottomIOSItemDialog{
		adapter.setNewData(list)
		return this
	}

	fun setOnItemClickListener(block: (Int) -> Unit): NewBottomIOSItemDialog {
		// block receives the tapped row's position, for example 0 for the first string, and the
		// sheet closes once block returns.
		adapter.setOnItemClickListener { adapter, view, position ->
			block(position)
			dismiss()
		}
		return this
	}
}
