// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_login_v2 (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_login_v2

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelvolix.commonlibrary.widget.ClearEditText
import com.valmelio.driver.R

/**
 * Searches anew on each read, with no cache as the plugin keeps; a missing id makes it throw
 * rather than return null.
 */
val Activity.btn_submit: TextView get() = findViewById(R.id.btn_submit)
/**
 * Throws IllegalStateException without a fragment view, where the plugin gives null.
 */
val Fragment.btn_submit: TextView get() = requireView().findViewById(R.id.btn_submit)
val View.btn_submit: TextView get() = findViewById(R.id.btn_submit)

val Activity.cb_must: CheckBox get() = findViewById(R.id.cb_must)
val Fragment.cb_must: CheckBox get() = requireView().findViewById(R.id.cb_must)
val View.cb_must: CheckBox get() = findViewById(R.id.cb_must)

val Activity.edit_phone: ClearEditText get() = findViewById(R.id.edit_phone)
val Fragment.edit_phone: ClearEditText get() = requireView().findViewById(R.id.edit_phone)
val View.edit_phone: ClearEditText get() = findViewById(R.id.edit_phone)

val Activity.tv_shanyan: TextView get() = findViewById(R.id.tv_shanyan)
val Fragment.tv_shanyan: TextView get() = requireView().findViewById(R.id.tv_shanyan)
val View.tv_shanyan: TextView get() = findViewById(R.id.tv_shanyan)

val Activity.txt_agreement: TextView get() = findViewById(R.id.txt_agreement)
val Fragment.txt_agreement: TextView get() = requireView().findViewById(R.id.txt_agreement)
val View.txt_agreement: TextView get() = findViewById(R.id.txt_agreement)

val Activity.txt_help: TextView get() = findViewById(R.id.txt_help)
val Fragment.txt_help: TextView get() = requireView().findViewById(R.id.txt_help)
val View.txt_help: TextView get() = findViewById(R.id.txt_help)

val Activity.txt_private: TextView get() = findViewById(R.id.txt_private)
val Fragment.txt_private: TextView get() = requireView().findViewById(R.id.txt_private)
val View.txt_private: TextView get() = findViewById(R.id.txt_private)

val Activity.txt_service: TextView get() = findViewById(R.id.txt_service)
val Fragment.txt_service: TextView get() = requireView().findViewById(R.id.txt_service)
val View.txt_service: TextView get() = findViewById(R.id.txt_service)

val Activity.update_http: TextView get() = findViewById(R.id.update_http)
val Fragment.update_http: TextView get() = requireView().findViewById(R.id.update_http)
val View.update_http: TextView get() = findViewById(R.id.update_http)
