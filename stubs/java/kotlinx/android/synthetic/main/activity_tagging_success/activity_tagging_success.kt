// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_tagging_success (the compiler plugin
// is not available): one property per view id, looked up by findViewById. btn_close is the layout's SmartButton,
// typed as its TextView base here because the stand-ins compile without the app's widgets.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_tagging_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valmelio.driver.R

val Activity.btn_close: TextView get() = findViewById(R.id.btn_close)
val Fragment.btn_close: TextView get() = requireView().findViewById(R.id.btn_close)
val View.btn_close: TextView get() = findViewById(R.id.btn_close)
