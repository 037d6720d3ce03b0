// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_province_sdk (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_province_sdk

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R

/**
 * Each read runs findViewById again, whereas the plugin's accessor caches the view after the first
 * lookup; an id missing from the inflated layout makes this getter throw instead of giving null.
 */
val Activity.action1: TextView get() = findViewById(R.id.action1)
/**
 * requireView() throws IllegalStateException whenever the fragment has no view, while the plugin's
 * accessor returns null in that case.
 */
val Fragment.action1: TextView get() = requireView().findViewById(R.id.action1)
val View.action1: TextView get() = findViewById(R.id.action1)

val Activity.action2: TextView get() = findViewById(R.id.action2)
val Fragment.action2: TextView get() = requireView().findViewById(R.id.action2)
val View.action2: TextView get() = findViewById(R.id.action2)

val Activity.action3: TextView get() = findViewById(R.id.action3)
val Fragment.action3: TextView get() = requireView().findViewById(R.id.action3)
val View.action3: TextView get() = findViewById(R.id.action3)

val Activity.action4: TextView get() = findViewById(R.id.action4)
val Fragment.action4: TextView get() = requireView().findViewById(R.id.action4)
val View.action4: TextView get() = findViewById(R.id.action4)

val Activity.tv_err: TextView get() = findViewById(R.id.tv_err)
val Fragment.tv_err: TextView get() = requireView().findViewById(R.id.tv_err)
val View.tv_err: TextView get() = findViewById(R.id.tv_err)

val Activity.list_content: RecyclerView get() = findViewById(R.id.list_content)
val Fragment.list_content: RecyclerView get() = requireView().findViewById(R.id.list_content)
val View.list_content: RecyclerView get() = findViewById(R.id.list_content)

val Activity.et_order_number1: EditText get() = findViewById(R.id.et_order_number1)
val Fragment.et_order_number1: EditText get() = requireView().findViewById(R.id.et_order_number1)
val View.et_order_number1: EditText get() = findViewById(R.id.et_order_number1)

val Activity.et_order_number2: EditText get() = findViewById(R.id.et_order_number2)
val Fragment.et_order_number2: EditText get() = requireView().findViewById(R.id.et_order_number2)
val View.et_order_number2: EditText get() = findViewById(R.id.et_order_number2)

val Activity.et_order_number3: EditText get() = findViewById(R.id.et_order_number3)
val Fragment.et_order_number3: EditText get() = requireView().findViewById(R.id.et_order_number3)
val View.et_order_number3: EditText get() = findViewById(R.id.et_order_number3)

val Activity.et_appid: EditText get() = findViewById(R.id.et_appid)
val Fragment.et_appid: EditText get() = requireView().findViewById(R.id.et_appid)
val View.et_appid: EditText get() = findViewById(R.id.et_appid)

val Activity.et_security: EditText get() = findViewById(R.id.et_security)
val Fragment.et_security: EditText get() = requireView().findViewById(R.id.et_security)
val View.et_security: EditText get() = findViewById(R.id.et_security)

val Activity.et_send_code: EditText get() = findViewById(R.id.et_send_code)
val Fragment.et_send_code: EditText get() = requireView().findViewById(R.id.et_send_code)
val View.et_send_code: EditText get() = findViewById(R.id.et_send_code)

val Activity.et_car_number: EditText get() = findViewById(R.id.et_car_number)
val Fragment.et_car_number: EditText get() = requireView().findViewById(R.id.et_car_number)
val View.et_car_number: EditText get() = findViewById(R.id.et_car_number)

val Activity.et_driver_name: EditText get() = findViewById(R.id.et_driver_name)
val Fragment.et_driver_name: EditText get() = requireView().findViewById(R.id.et_driver_name)
val View.et_driver_name: EditText get() = findViewById(R.id.et_driver_name)

val Activity.et_start_code: EditText get() = findViewById(R.id.et_start_code)
val Fragment.et_start_code: EditText get() = requireView().findViewById(R.id.et_start_code)
val View.et_start_code: EditText get() = findViewById(R.id.et_start_code)

val Activity.et_end_code: EditText get() = findViewById(R.id.et_end_code)
val Fragment.et_end_code: EditText get() = requireView().findViewById(R.id.et_end_code)
val View.et_end_code: EditText get() = findViewById(R.id.et_end_code)

val Activity.et_start_lng: EditText get() = findViewById(R.id.et_start_lng)
val Fragment.et_start_lng: EditText get() = requireView().findViewById(R.id.et_start_lng)
val View.et_start_lng: EditText get() = findViewById(R.id.et_start_lng)

val Activity.et_start_lat: EditText get() = findViewById(R.id.et_start_lat)
val Fragment.et_start_lat: EditText get() = requireView().findViewById(R.id.et_start_lat)
val View.et_start_lat: EditText get() = findViewById(R.id.et_start_lat)

val Activity.et_end_lng: EditText get() = findViewById(R.id.et_end_lng)
val Fragment.et_end_lng: EditText get() = requireView().findViewById(R.id.et_end_lng)
val View.et_end_lng: EditText get() = findViewById(R.id.et_end_lng)

val Activity.et_end_lat: EditText get() = findViewById(R.id.et_end_lat)
val Fragment.et_end_lat: EditText get() = requireView().findViewById(R.id.et_end_lat)
val View.et_end_lat: EditText get() = findViewById(R.id.et_end_lat)

val Activity.et_start_address: EditText get() = findViewById(R.id.et_start_address)
val Fragment.et_start_address: EditText get() = requireView().findViewById(R.id.et_start_address)
val View.et_start_address: EditText get() = findViewById(R.id.et_start_address)

val Activity.et_end_address: EditText get() = findViewById(R.id.et_end_address)
val Fragment.et_end_address: EditText get() = requireView().findViewById(R.id.et_end_address)
val View.et_end_address: EditText get() = findViewById(R.id.et_end_address)

val Activity.et_remark: EditText get() = findViewById(R.id.et_remark)
val Fragment.et_remark: EditText get() = requireView().findViewById(R.id.et_remark)
val View.et_remark: EditText get() = findViewById(R.id.et_remark)
