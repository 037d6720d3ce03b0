// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_province_sdk (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_province_sdk

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R

val Activity.action1: TextView get() = findViewById(R.id.action1)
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
