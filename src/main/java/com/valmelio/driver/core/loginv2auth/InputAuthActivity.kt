/*
 * Lets the user check and correct identity details passed in as extras: name, ID number, address
 * and an expiry date. It returns them through setResult. Validation runs in order, and the first
 * failure shows a toast and keeps the screen open. The expiry date is picked with a year-month-day
 * picker.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.pelvolix.commonlibrary.utils.KeyBoardUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.utils.UtilTime
import com.valmelio.driver.widget.SmartButton
import java.util.Calendar

class InputAuthActivity: JBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_auth)

        setTitle("实名认证")

        // These extras may be null; setText then shows nothing, and the empty checks in the next
        // handler catch the field.
        findViewById<EditText>(R.id.edit_name).setText(intent.getStringExtra("name"))
        findViewById<EditText>(R.id.edit_id).setText(intent.getStringExtra("id"))
        findViewById<EditText>(R.id.edit_loc).setText(intent.getStringExtra("loc"))
        findViewById<TextView>(R.id.tv_time).text = intent.getStringExtra("time")

        findViewById<SmartButton>(R.id.tv_next).setOnClickListener {
            val name = findViewById<EditText>(R.id.edit_name).text.toString().trim()
            val id = findViewById<EditText>(R.id.edit_id).text.toString().trim()
            val loc = findViewById<EditText>(R.id.edit_loc).text.toString().trim()
            val time = findViewById<TextView>(R.id.tv_time).text.toString().trim()
            // Both ends are trimmed, then every inner space and newline is removed, e.g. " Li Ming
            // " becomes "LiMing". The result is what gets validated and returned.
            val ret = name.replace(" ", "").replace("\n", "")


            if (ret.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickListener
            }
            
            if (ret.contains(" ")) {
                showToast("禁止输入空格")
                return@setOnClickListener
            }


            if (ret.contains("\n")) {
                showToast("禁止输入换行符")
                return@setOnClickListener
            }

            // Only the length is checked, with at least 15 characters required: 14 characters are
            // rejected and 15 or 18 pass. The characters themselves are not checked.
            if (id.isEmpty() || id.length < 15) {
                showToast("请输入身份证号码")
                return@setOnClickListener
            }

            if (loc.isEmpty()) {
                showToast("请输入地址")
                return@setOnClickListener
            }

            if (time.isEmpty()) {
                showToast("请选择到期时间")
                return@setOnClickListener
            }

            val retIntent = Intent()
            retIntent.putExtra("name", ret)
            retIntent.putExtra("id", id)
            retIntent.putExtra("loc", loc)
            retIntent.putExtra("time", time)
            setResult(RESULT_OK, retIntent)
            finish()
        }


        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            // Hides the keyboard from the address field before the picker opens.
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_loc), this)
            stateTimeSelect { date, _ ->
                findViewById<TextView>(R.id.tv_time).setText(UtilTime.date2String(date, "yyyy-MM-dd"))
            }
        }
    }

    private fun stateTimeSelect(listener: OnTimeSelectListener?) {

        // The range runs from now to the same date 50 years ahead, so past dates cannot be picked.
        val now = Calendar.getInstance()

        val last = Calendar.getInstance().apply {
            set(Calendar.YEAR, now[Calendar.YEAR] + 50)
        }

        TimePickerBuilder(this, listener)
            .setRangDate(now, last)
            //年月日时分秒
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
            .show()
    }
}
