/*
 * Shows a bottom sheet with take-photo, album and cancel rows, and reports the tapped row to
 * onItemChooseListener as an index before dismissing. The caller must set confirmButtonShow and
 * showType before the view is created, because onViewCreated reads each of them once.
 * confirmButtonShow chooses between the three rows and a single restyled acknowledge button, and
 * showType chooses an optional tip image. When the sheet shows it is forced fully expanded, and
 * onStart clears its container background.
 */
package com.valmelio.driver.core.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.utils.AutoSizeUtils

/**
 * 照片选择
 */
class BottomPhotoChooseDialog : BottomSheetDialogFragment() {

	/**
	 * Receives 0 for take photo, 1 for album and 2 for the cancel row; when it is null, a tap only
	 * dismisses the sheet.
	 */
	var onItemChooseListener: OnItemChooseListener? = null
	/**
	 * When true, the photo and album rows are hidden and the cancel row becomes the only button,
	 * which still reports index 2.
	 */
	var confirmButtonShow = false // 是否只显示确认按钮
	/**
	 * Values 1 to 11 each pick a tip drawable in onViewCreated. Any other value except -1 makes
	 * the image view visible without setting a drawable, so it keeps whatever the layout gives it.
	 */
	var showType = -1 // -1 不显示提示图,其余值对应不同的提示图
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.dialog_photo_choose, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The state is set when the dialog actually shows. The cast relies on
		// BottomSheetDialogFragment having created a BottomSheetDialog, and the !! throws if the
		// dialog is null at that point.
		dialog?.setOnShowListener { // 初始化显示完全
			(dialog as BottomSheetDialog?)!!.behavior.state =
				BottomSheetBehavior.STATE_EXPANDED
		}
		// Each row calls the listener before dismiss, so the caller gets the choice even though
		// the sheet closes straight after.
		requireView().findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
			onItemChooseListener?.onItemChoose(0)
			dismiss()
		}
		requireView().findViewById<TextView>(R.id.tv_album).setOnClickListener {
			onItemChooseListener?.onItemChoose(1)
			dismiss()
		}
		requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
			onItemChooseListener?.onItemChoose(2)
			dismiss()
		}
		// Listeners are attached above to all three rows whatever this branch does; rows hidden
		// with GONE keep their listeners but cannot be tapped.
		if (confirmButtonShow) {
			requireView().findViewById<TextView>(R.id.tv_take_photo).visibility =
				View.GONE
			requireView().findViewById<TextView>(R.id.tv_album).visibility = View.GONE
			requireView().findViewById<TextView>(R.id.tv_cancel).text = "知道了,立即上传"
			requireView().findViewById<TextView>(R.id.tv_cancel)
				.setTextColor(Color.parseColor("#ffffff"))
			requireView().findViewById<TextView>(R.id.tv_cancel).setBackgroundColor(
				Color.parseColor("#FF9D00")
			)
			requireView().findViewById<TextView>(R.id.tv_cancel).text = "知道了"
			requireView().findViewById<TextView>(R.id.tv_cancel)
				.setTextColor(
					ContextCompat.getColor(requireContext(), R.color.white)
				)
			// Margins of 17 on the sides and 10 at top and bottom go through AutoSizeUtils.dp2px;
			// the changed params are assigned back so the view lays out with them.
			val params = requireView().findViewById<TextView>(R.id.tv_cancel)
				.layoutParams as ConstraintLayout.LayoutParams
			params.setMargins(
				AutoSizeUtils.dp2px(requireContext(), 17f),
				AutoSizeUtils.dp2px(requireContext(), 10f),
				AutoSizeUtils.dp2px(requireContext(), 17f),
				AutoSizeUtils.dp2px(requireContext(), 10f)
			)
			requireView().findViewById<TextView>(R.id.tv_cancel).layoutParams =
				params
			requireView().findViewById<TextView>(R.id.tv_cancel)
				.setBackgroundResource(R.drawable.shape_radius_10_ff9b00)
		} else {
			// In the normal three-row layout, the cancel row gets a plain white background instead
			// of the rounded orange button.
			requireView().findViewById<TextView>(R.id.tv_cancel).setBackgroundColor(
				ContextCompat.getColor(
					requireContext(),
					R.color.white
				)
			)
		}
		if (showType == -1) {
			requireView().findViewById<ImageView>(R.id.iv_tips).visibility = View.GONE
		} else {
			requireView().findViewById<ImageView>(R.id.iv_tips).visibility = View.VISIBLE
			// Example: showType 5 shows iv_tips_portrait, while showType 12 leaves the image
			// visible but unchanged, since no branch matches.
			when (showType) {
				1 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_qualifications)
				2 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_vehicle_license)
				3 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_road_transport)
				4 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_driving)
				5 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_portrait)
				6 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_national)
				7 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_vehicle_license_2)
				8 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_road_transport_2)
				9 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.image_car_and_people)
				10 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_driving_2)
				11 -> requireView().findViewById<ImageView>(R.id.iv_tips)
					.setImageResource(R.drawable.iv_tips_qualifications_2)
			}
		}
	}

	/**
	 * The view's parent is the sheet container only once the dialog has attached the view, so the
	 * background is cleared here; the null-checked casts make this do nothing if either the view
	 * or its parent is missing.
	 */
	override fun onStart() {
		super.onStart()

		// Transparent background for the sheet container
		(view?.parent as ViewGroup?)?.setBackgroundResource(android.R.color.transparent)
	}

	/**
	 * Single-method callback; the meaning of each index is given on onItemChooseListener.
	 */
	interface OnItemChooseListener {
		fun onItemChoose(index: Int)
	}

}
