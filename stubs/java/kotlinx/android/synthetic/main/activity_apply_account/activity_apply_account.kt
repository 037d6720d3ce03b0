// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_apply_account (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_apply_account

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.valmelio.driver.widget.StepApplyAccountView
import com.valmelio.driver.R

/**
 * Looks the view up again on every read, while the plugin's accessor caches it after the first
 * lookup; an id absent from the inflated layout makes this getter throw instead of giving null.
 */
val Activity.rl_title: RelativeLayout get() = findViewById(R.id.rl_title)
/**
 * requireView() throws IllegalStateException while the fragment has no view, where the plugin's
 * accessor gives null.
 */
val Fragment.rl_title: RelativeLayout get() = requireView().findViewById(R.id.rl_title)
val View.rl_title: RelativeLayout get() = findViewById(R.id.rl_title)

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)

val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Fragment.iv_close: ImageView get() = requireView().findViewById(R.id.iv_close)
val View.iv_close: ImageView get() = findViewById(R.id.iv_close)

val Activity.iv_bg: ImageView get() = findViewById(R.id.iv_bg)
val Fragment.iv_bg: ImageView get() = requireView().findViewById(R.id.iv_bg)
val View.iv_bg: ImageView get() = findViewById(R.id.iv_bg)

val Activity.scrollview: NestedScrollView get() = findViewById(R.id.scrollview)
val Fragment.scrollview: NestedScrollView get() = requireView().findViewById(R.id.scrollview)
val View.scrollview: NestedScrollView get() = findViewById(R.id.scrollview)

val Activity.step_view: StepApplyAccountView get() = findViewById(R.id.step_view)
val Fragment.step_view: StepApplyAccountView get() = requireView().findViewById(R.id.step_view)
val View.step_view: StepApplyAccountView get() = findViewById(R.id.step_view)

val Activity.tv_red_tips: TextView get() = findViewById(R.id.tv_red_tips)
val Fragment.tv_red_tips: TextView get() = requireView().findViewById(R.id.tv_red_tips)
val View.tv_red_tips: TextView get() = findViewById(R.id.tv_red_tips)

val Activity.ll_rule: LinearLayout get() = findViewById(R.id.ll_rule)
val Fragment.ll_rule: LinearLayout get() = requireView().findViewById(R.id.ll_rule)
val View.ll_rule: LinearLayout get() = findViewById(R.id.ll_rule)

val Activity.cb_check: CheckBox get() = findViewById(R.id.cb_check)
val Fragment.cb_check: CheckBox get() = requireView().findViewById(R.id.cb_check)
val View.cb_check: CheckBox get() = findViewById(R.id.cb_check)

val Activity.tv_protocol: TextView get() = findViewById(R.id.tv_protocol)
val Fragment.tv_protocol: TextView get() = requireView().findViewById(R.id.tv_protocol)
val View.tv_protocol: TextView get() = findViewById(R.id.tv_protocol)

val Activity.layout_bottom: LinearLayout get() = findViewById(R.id.layout_bottom)
val Fragment.layout_bottom: LinearLayout get() = requireView().findViewById(R.id.layout_bottom)
val View.layout_bottom: LinearLayout get() = findViewById(R.id.layout_bottom)

val Activity.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
val Fragment.tv_confirm: TextView get() = requireView().findViewById(R.id.tv_confirm)
val View.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
