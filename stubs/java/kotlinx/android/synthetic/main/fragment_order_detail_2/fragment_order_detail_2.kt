// Stand-in for the kotlinx.android.synthetic accessors generated for layout fragment_order_detail_2 (the compiler
// plugin is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_order_detail_2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.valmelio.driver.R

/**
 * Looks up each view of layout fragment_order_detail_2 by its id from an activity, a fragment or a
 * view, with a fresh findViewById on every read.
 */
val Activity.tv_status: TextView get() = findViewById(R.id.tv_status)
/**
 * The plugin's accessors cache found views and give null when the fragment has no view; these look
 * the view up anew on each read, and requireView throws while the fragment has no view.
 */
val Fragment.tv_status: TextView get() = requireView().findViewById(R.id.tv_status)
val View.tv_status: TextView get() = findViewById(R.id.tv_status)

val Activity.tv_order_type: TextView get() = findViewById(R.id.tv_order_type)
val Fragment.tv_order_type: TextView get() = requireView().findViewById(R.id.tv_order_type)
val View.tv_order_type: TextView get() = findViewById(R.id.tv_order_type)

val Activity.layout_order_hint: FrameLayout get() = findViewById(R.id.layout_order_hint)
val Fragment.layout_order_hint: FrameLayout get() = requireView().findViewById(R.id.layout_order_hint)
val View.layout_order_hint: FrameLayout get() = findViewById(R.id.layout_order_hint)

val Activity.tv_path_sub_title_1: TextView get() = findViewById(R.id.tv_path_sub_title_1)
val Fragment.tv_path_sub_title_1: TextView get() = requireView().findViewById(R.id.tv_path_sub_title_1)
val View.tv_path_sub_title_1: TextView get() = findViewById(R.id.tv_path_sub_title_1)

val Activity.tv_path_sub_title_2: TextView get() = findViewById(R.id.tv_path_sub_title_2)
val Fragment.tv_path_sub_title_2: TextView get() = requireView().findViewById(R.id.tv_path_sub_title_2)
val View.tv_path_sub_title_2: TextView get() = findViewById(R.id.tv_path_sub_title_2)

val Activity.tv_set_replace: TextView get() = findViewById(R.id.tv_set_replace)
val Fragment.tv_set_replace: TextView get() = requireView().findViewById(R.id.tv_set_replace)
val View.tv_set_replace: TextView get() = findViewById(R.id.tv_set_replace)

val Activity.tv_deposit_state: TextView get() = findViewById(R.id.tv_deposit_state)
val Fragment.tv_deposit_state: TextView get() = requireView().findViewById(R.id.tv_deposit_state)
val View.tv_deposit_state: TextView get() = findViewById(R.id.tv_deposit_state)

val Activity.tv_rfm_btm_left: TextView get() = findViewById(R.id.tv_rfm_btm_left)
val Fragment.tv_rfm_btm_left: TextView get() = requireView().findViewById(R.id.tv_rfm_btm_left)
val View.tv_rfm_btm_left: TextView get() = findViewById(R.id.tv_rfm_btm_left)

val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)

val Activity.tv_xieyi_1: TextView get() = findViewById(R.id.tv_xieyi_1)
val Fragment.tv_xieyi_1: TextView get() = requireView().findViewById(R.id.tv_xieyi_1)
val View.tv_xieyi_1: TextView get() = findViewById(R.id.tv_xieyi_1)

val Activity.tv_xieyi_2: TextView get() = findViewById(R.id.tv_xieyi_2)
val Fragment.tv_xieyi_2: TextView get() = requireView().findViewById(R.id.tv_xieyi_2)
val View.tv_xieyi_2: TextView get() = findViewById(R.id.tv_xieyi_2)

val Activity.tv_xieyi_3: TextView get() = findViewById(R.id.tv_xieyi_3)
val Fragment.tv_xieyi_3: TextView get() = requireView().findViewById(R.id.tv_xieyi_3)
val View.tv_xieyi_3: TextView get() = findViewById(R.id.tv_xieyi_3)

val Activity.tv_xieyi_cancel33: TextView get() = findViewById(R.id.tv_xieyi_cancel33)
val Fragment.tv_xieyi_cancel33: TextView get() = requireView().findViewById(R.id.tv_xieyi_cancel33)
val View.tv_xieyi_cancel33: TextView get() = findViewById(R.id.tv_xieyi_cancel33)

val Activity.tv_order_path_enter: TextView get() = findViewById(R.id.tv_order_path_enter)
val Fragment.tv_order_path_enter: TextView get() = requireView().findViewById(R.id.tv_order_path_enter)
val View.tv_order_path_enter: TextView get() = findViewById(R.id.tv_order_path_enter)

val Activity.tv_cp: TextView get() = findViewById(R.id.tv_cp)
val Fragment.tv_cp: TextView get() = requireView().findViewById(R.id.tv_cp)
val View.tv_cp: TextView get() = findViewById(R.id.tv_cp)

val Activity.ll_status: LinearLayout get() = findViewById(R.id.ll_status)
val Fragment.ll_status: LinearLayout get() = requireView().findViewById(R.id.ll_status)
val View.ll_status: LinearLayout get() = findViewById(R.id.ll_status)

val Activity.iv_persion_c: ImageView get() = findViewById(R.id.iv_persion_c)
val Fragment.iv_persion_c: ImageView get() = requireView().findViewById(R.id.iv_persion_c)
val View.iv_persion_c: ImageView get() = findViewById(R.id.iv_persion_c)

val Activity.iv_persion_r: ImageView get() = findViewById(R.id.iv_persion_r)
val Fragment.iv_persion_r: ImageView get() = requireView().findViewById(R.id.iv_persion_r)
val View.iv_persion_r: ImageView get() = findViewById(R.id.iv_persion_r)

val Activity.iv_persion_main: ImageView get() = findViewById(R.id.iv_persion_main)
val Fragment.iv_persion_main: ImageView get() = requireView().findViewById(R.id.iv_persion_main)
val View.iv_persion_main: ImageView get() = findViewById(R.id.iv_persion_main)
