// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_auth_car (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_auth_car

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valmelio.driver.R

/**
 * Each read repeats findViewById, unlike the plugin's accessor, which caches the view per
 * Activity; if the id is not in the layout, this getter throws rather than returning null.
 */
val Activity.topTitle: TextView get() = findViewById(R.id.topTitle)
/**
 * With no fragment view, requireView() throws IllegalStateException here, whereas the plugin's
 * accessor returns null.
 */
val Fragment.topTitle: TextView get() = requireView().findViewById(R.id.topTitle)
val View.topTitle: TextView get() = findViewById(R.id.topTitle)

val Activity.ly_number_type: LinearLayout get() = findViewById(R.id.ly_number_type)
val Fragment.ly_number_type: LinearLayout get() = requireView().findViewById(R.id.ly_number_type)
val View.ly_number_type: LinearLayout get() = findViewById(R.id.ly_number_type)

val Activity.txt_number_type: TextView get() = findViewById(R.id.txt_number_type)
val Fragment.txt_number_type: TextView get() = requireView().findViewById(R.id.txt_number_type)
val View.txt_number_type: TextView get() = findViewById(R.id.txt_number_type)

val Activity.edit_car_number: EditText get() = findViewById(R.id.edit_car_number)
val Fragment.edit_car_number: EditText get() = requireView().findViewById(R.id.edit_car_number)
val View.edit_car_number: EditText get() = findViewById(R.id.edit_car_number)

val Activity.txt_car_length: TextView get() = findViewById(R.id.txt_car_length)
val Fragment.txt_car_length: TextView get() = requireView().findViewById(R.id.txt_car_length)
val View.txt_car_length: TextView get() = findViewById(R.id.txt_car_length)

val Activity.txt_car_type: TextView get() = findViewById(R.id.txt_car_type)
val Fragment.txt_car_type: TextView get() = requireView().findViewById(R.id.txt_car_type)
val View.txt_car_type: TextView get() = findViewById(R.id.txt_car_type)

val Activity.edit_car_load: EditText get() = findViewById(R.id.edit_car_load)
val Fragment.edit_car_load: EditText get() = requireView().findViewById(R.id.edit_car_load)
val View.edit_car_load: EditText get() = findViewById(R.id.edit_car_load)

val Activity.edit_transport_number: EditText get() = findViewById(R.id.edit_transport_number)
val Fragment.edit_transport_number: EditText get() = requireView().findViewById(R.id.edit_transport_number)
val View.edit_transport_number: EditText get() = findViewById(R.id.edit_transport_number)

val Activity.img_lefts: ImageView get() = findViewById(R.id.img_lefts)
val Fragment.img_lefts: ImageView get() = requireView().findViewById(R.id.img_lefts)
val View.img_lefts: ImageView get() = findViewById(R.id.img_lefts)

val Activity.img_vehicle: ImageView get() = findViewById(R.id.img_vehicle)
val Fragment.img_vehicle: ImageView get() = requireView().findViewById(R.id.img_vehicle)
val View.img_vehicle: ImageView get() = findViewById(R.id.img_vehicle)

val Activity.img_rights: ImageView get() = findViewById(R.id.img_rights)
val Fragment.img_rights: ImageView get() = requireView().findViewById(R.id.img_rights)
val View.img_rights: ImageView get() = findViewById(R.id.img_rights)

val Activity.img_transport: ImageView get() = findViewById(R.id.img_transport)
val Fragment.img_transport: ImageView get() = requireView().findViewById(R.id.img_transport)
val View.img_transport: ImageView get() = findViewById(R.id.img_transport)

val Activity.txt_rights: TextView get() = findViewById(R.id.txt_rights)
val Fragment.txt_rights: TextView get() = requireView().findViewById(R.id.txt_rights)
val View.txt_rights: TextView get() = findViewById(R.id.txt_rights)

val Activity.btn_submit: TextView get() = findViewById(R.id.btn_submit)
val Fragment.btn_submit: TextView get() = requireView().findViewById(R.id.btn_submit)
val View.btn_submit: TextView get() = findViewById(R.id.btn_submit)
