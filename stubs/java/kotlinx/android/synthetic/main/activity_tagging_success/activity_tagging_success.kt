// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_tagging_success (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_tagging_success

import android.app.Activity
import android.view.View
import com.valmelio.driver.widget.SmartButton
import androidx.fragment.app.Fragment
import com.valmelio.driver.R

val Activity.btn_close: SmartButton get() = findViewById(R.id.btn_close)
val Fragment.btn_close: SmartButton get() = requireView().findViewById(R.id.btn_close)
val View.btn_close: SmartButton get() = findViewById(R.id.btn_close)
