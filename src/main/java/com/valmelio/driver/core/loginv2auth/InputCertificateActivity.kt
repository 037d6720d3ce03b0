/*
 * Collects vehicle certificate details (VIN, register date, issue date, owner, use type),
 * prefilled from the starting intent's extras, and hands them back as the activity result. The two
 * dates are chosen with a year-month-day picker rather than typed in. The next button requires VIN
 * and both dates. It returns all five values as strings, under the same keys the screen reads its
 * prefill from.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.utils.KeyBoardUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.loginv2auth.vm.AuthAualifVM
import com.valmelio.driver.utils.UtilTime
import com.valmelio.driver.widget.SmartButton
import java.util.Calendar
import java.util.Date

class InputCertificateActivity : JBaseActivity() {
    lateinit var mAuthAualifVM : AuthAualifVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_certificate)
        mAuthAualifVM = ViewModelProvider(this).get(AuthAualifVM::class.java)
        setTitle("车辆认证")
        // A missing date extra leaves the field empty, which blocks the next button until a date
        // is picked.
        findViewById<TextView>(R.id.tv_1).text = intent.getStringExtra("registerDate") ?:""
        findViewById<TextView>(R.id.tv_2).text = intent.getStringExtra("issueDate") ?: ""
        // Each run block executes only when its extra is present, so absent values leave the field
        // as laid out.
        intent.getStringExtra("vin")?.run {
            findViewById<EditText>(R.id.edit_1).setText(Editable.Factory.getInstance().newEditable(this))
        }
        intent.getStringExtra("owner")?.run {
            findViewById<EditText>(R.id.et_people).setText(Editable.Factory.getInstance().newEditable(this))
        }
        intent.getStringExtra("useCharacter")?.run {
            findViewById<EditText>(R.id.et_use).setText(Editable.Factory.getInstance().newEditable(this))
        }
        val activity = this
        findViewById<SmartButton>(R.id.tv_next).setOnClickListener {
            // Trimming makes whitespace-only input count as empty in the check below.
            val  vin = findViewById<EditText>(R.id.edit_1).text.trim()
            val registerDate = findViewById<TextView>(R.id.tv_1).text.trim()
            val issueDate = findViewById<TextView>(R.id.tv_2).text.trim()
             val owner = findViewById<EditText>(R.id.et_people).text.trim()
            val useCharacter = findViewById<EditText>(R.id.et_use).text.trim()
           // Owner and use type are optional here and may be returned as empty strings.
           if (vin.isEmpty() || registerDate.isEmpty() || issueDate.isEmpty()){
               showToast("请将资料补充完整后再点击下一步")
               return@setOnClickListener
           }else{
               val intent = Intent()
               intent.putExtra("vin", vin.toString())
               intent.putExtra("registerDate", registerDate.toString())
               intent.putExtra("issueDate", issueDate.toString())
               intent.putExtra("owner", owner.toString())
               intent.putExtra("useCharacter", useCharacter.toString())
               activity.setResult(Activity.RESULT_OK, intent)
               finish()
           }
        }
        findViewById<TextView>(R.id.tv_1).setOnClickListener {
            // The soft keyboard is hidden first so it does not cover the picker.
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_1), activity)
            // The lambda is SAM-converted to OnTimeSelectListener. The chosen date replaces tv_1's
            // text as yyyy-MM-dd, which is the value the next button returns.
            activity.stateTimeSelect{ date: Date, v: View ->
                findViewById<TextView>(R.id.tv_1).text = UtilTime.date2String(date, "yyyy-MM-dd")
            }
        }
        findViewById<TextView>(R.id.tv_2).setOnClickListener {
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_1), activity)
            activity.stateTimeSelect{ date: Date, v: View ->
                findViewById<TextView>(R.id.tv_2).text = UtilTime.date2String(date, "yyyy-MM-dd")
            }
        }
    }

    /**
     * Builds a fresh picker on each call, opening on today's date.
     */
    private fun stateTimeSelect(listener: OnTimeSelectListener)
    {
        val start = Calendar.getInstance()
        start.set(Calendar.YEAR,start.get(Calendar.YEAR) - 20)
        val end = Calendar.getInstance()
        // The end year is derived from start's already-reduced year: for current year Y, start is
        // Y-20 and end is (Y-20)+50 = Y+30.
        end.set(Calendar.YEAR,start.get(Calendar.YEAR) + 50)
        val pvTime = TimePickerBuilder(this, listener)
            .setRangDate(start, end)
            .setDate(Calendar.getInstance())
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()

        pvTime.show()
    }
}
