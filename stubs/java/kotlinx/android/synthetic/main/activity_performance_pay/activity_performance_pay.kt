// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_performance_pay (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_performance_pay

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valmelio.driver.widget.JMToolBar
import com.valmelio.driver.R

/**
 * Unlike the plugin's cached accessor, this repeats the lookup on every read and throws, not
 * returns null, for an id absent from the layout.
 */
val Activity.jmToolBar: JMToolBar get() = findViewById(R.id.jmToolBar)
val Fragment.jmToolBar: JMToolBar get() = requireView().findViewById(R.id.jmToolBar)
val View.jmToolBar: JMToolBar get() = findViewById(R.id.jmToolBar)

val Activity.tv_money: TextView get() = findViewById(R.id.tv_money)
val Fragment.tv_money: TextView get() = requireView().findViewById(R.id.tv_money)
val View.tv_money: TextView get() = findViewById(R.id.tv_money)

val Activity.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
val Fragment.tv_confirm: TextView get() = requireView().findViewById(R.id.tv_confirm)
val View.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)

val Activity.iv_arrow: ImageView get() = findViewById(R.id.iv_arrow)
val Fragment.iv_arrow: ImageView get() = requireView().findViewById(R.id.iv_arrow)
val View.iv_arrow: ImageView get() = findViewById(R.id.iv_arrow)

val Activity.view_line: View get() = findViewById(R.id.view_line)
val Fragment.view_line: View get() = requireView().findViewById(R.id.view_line)
val View.view_line: View get() = findViewById(R.id.view_line)

val Activity.rb_group: RadioGroup get() = findViewById(R.id.rb_group)
val Fragment.rb_group: RadioGroup get() = requireView().findViewById(R.id.rb_group)
val View.rb_group: RadioGroup get() = findViewById(R.id.rb_group)

val Activity.pay_bao: RadioButton get() = findViewById(R.id.pay_bao)
val Fragment.pay_bao: RadioButton get() = requireView().findViewById(R.id.pay_bao)
val View.pay_bao: RadioButton get() = findViewById(R.id.pay_bao)
