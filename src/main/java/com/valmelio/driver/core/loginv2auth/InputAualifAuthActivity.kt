/*
 * Lets the user check and edit driver's licence details passed in as string extras, then returns
 * them to the caller as a result. Vehicle class comes from a fixed list in a bottom dialog, the
 * four date fields come from a year-month-day time picker, and the issuing province comes from an
 * options picker. The province list is loaded through AuthAualifVM and delivered through its
 * districtList LiveData, which addObserver subscribes to. Tapping next checks that the class and
 * both validity dates are set, then packs every field into the result intent and finishes.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.utils.KeyBoardUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.loginv2auth.vm.AuthAualifVM
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.utils.UtilTime
import com.valmelio.driver.widget.SmartButton
import java.util.Calendar

class InputAualifAuthActivity : JBaseActivity() {
    /**
     * Assigned in onCreate before any click listener or observer can read it.
     */
    lateinit var mAuthAualifVM: AuthAualifVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_auth_aualif)
        mAuthAualifVM = ViewModelProvider(this)[AuthAualifVM::class.java]
        setTitle("驾驶证认证")

        // A missing extra becomes an empty string, so the empty checks in the next handler also
        // catch fields the caller never supplied.
        findViewById<TextView>(R.id.tv_1).text = intent.getStringExtra("tv1") ?: ""
        findViewById<TextView>(R.id.tv_2).text = intent.getStringExtra("tv2") ?: ""
        findViewById<TextView>(R.id.tv_3).text = intent.getStringExtra("tv3") ?: ""
        findViewById<EditText>(R.id.tv_driver_code).setText(intent.getStringExtra("driverLicenseCode") ?: "")
        findViewById<EditText>(R.id.edit_4).setText(intent.getStringExtra("tv4") ?: "")
        findViewById<TextView>(R.id.tv_5).text = intent.getStringExtra("tv5") ?: ""
        findViewById<TextView>(R.id.tv_6).text = intent.getStringExtra("tv6") ?: ""

        findViewById<SmartButton>(R.id.tv_next).setOnClickListener {
            // These are trimmed CharSequences, so a value made only of spaces counts as empty
            // below.
            val aualif = findViewById<TextView>(R.id.tv_1).text.trim()
            val basetime = findViewById<TextView>(R.id.tv_2).text.trim()
            val time = findViewById<TextView>(R.id.tv_3).text.trim()
            if (aualif.isEmpty()) {
                showToast("请输入准驾车型")
                return@setOnClickListener
            }

            if (basetime.isEmpty() || time.isEmpty()) {
                showToast("请选择有效期")
                return@setOnClickListener
            }

            val ret = Intent()
            ret.putExtra("tv1", aualif.toString())
            ret.putExtra("tv2", basetime.toString())
            ret.putExtra("tv3", time.toString())
            // Only class and the tv_2/tv_3 dates are required; the other fields go through
            // buildString, so a blank field is sent as a null extra.
            ret.putExtra("tv4", buildString(findViewById<EditText>(R.id.edit_4).text.toString()))
            ret.putExtra("tv5", buildString(findViewById<TextView>(R.id.tv_5).text.toString()))
            ret.putExtra("tv6", buildString(findViewById<TextView>(R.id.tv_6).text.toString()))
            ret.putExtra("province", buildString(findViewById<TextView>(R.id.tv_7).text.toString()))
            // The tag holds the district id set by the province picker; if no province was picked
            // it is null and the extra becomes null.
            ret.putExtra("provinceCode", buildString(findViewById<TextView>(R.id.tv_7).tag?.toString() ?: ""))
            ret.putExtra("driverLicenseCode", buildString(findViewById<EditText>(R.id.tv_driver_code).text.toString()))
            setResult(RESULT_OK, ret)
            finish()
        }

        findViewById<TextView>(R.id.tv_1).setOnClickListener {
            val select = AualifSelect()
            // The dialog reports a position, and the callback maps it back through this same list,
            // e.g. position 4 sets "B2".
            val list = listOf("A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3").apply {
                select.data = this
            }
            select.callback = object : BottomSelectDialog.CallBack {
                override fun select(position: Int) {
                    findViewById<TextView>(R.id.tv_1).text = list[position]
                }
            }
            select.show(supportFragmentManager, "")
        }

        findViewById<TextView>(R.id.tv_2).setOnClickListener {
            // Hides the keyboard left open by edit_4 so it does not cover the picker.
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_4), this)
            stateTimeSelect { date, _ ->
                findViewById<TextView>(R.id.tv_2).setText(UtilTime.date2String(date, "yyyy-MM-dd"))
            }
        }

        findViewById<TextView>(R.id.tv_3).setOnClickListener {
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_4), this)
            stateTimeSelect { date, _ ->
                findViewById<TextView>(R.id.tv_3).setText(UtilTime.date2String(date, "yyyy-MM-dd"))
            }
        }

        findViewById<TextView>(R.id.tv_5).setOnClickListener {
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_4), this)
            stateTimeSelect { date, _ ->
                findViewById<TextView>(R.id.tv_5).setText(UtilTime.date2String(date, "yyyy-MM-dd"))
            }
        }

        findViewById<TextView>(R.id.tv_6).setOnClickListener {
            KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_4), this)
            stateTimeSelect { date, _ ->
                findViewById<TextView>(R.id.tv_6).setText(UtilTime.date2String(date, "yyyy-MM-dd"))
            }
        }

        findViewById<LinearLayout>(R.id.linear_7).setOnClickListener {
            // Uses the cached district list when it has entries; if it is missing or empty,
            // district() starts a load and the observer opens the picker when the result arrives.
            mAuthAualifVM.districtList.value?.data?.takeIf { it.isNotEmpty() }?.also {
                showProvincePick(it)
            } ?: mAuthAualifVM.district()
        }

        addObserver()
    }

    // Trimmed text, or null when it is blank
    private fun buildString(input: String): String? {
        val ret = input.trim()
        return ret.ifEmpty { null }
    }

    private fun addObserver() {
        // Tied to this activity's lifecycle; the picker opens from the block passed to hand on
        // each new value.
        mAuthAualifVM.districtList.observe(this) {
            it.hand {
                showProvincePick(it)
            }
        }
    }

    private fun stateTimeSelect(listener: OnTimeSelectListener?) {
        // The range is relative to the current year Y: the start is moved back to Y-20. The end is
        // that year plus 50, which is Y+30. The picker opens on today.
        val now = Calendar.getInstance()
        now.set(Calendar.YEAR, now[Calendar.YEAR] - 20)
        val last = Calendar.getInstance().apply {
            set(Calendar.YEAR, now[Calendar.YEAR] + 50)
        }

        TimePickerBuilder(this, listener)
            .setRangDate(now, last)
            .setDate(Calendar.getInstance())
            //年月日时分秒
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
            .show()
    }

    private var pickView: OptionsPickerView<String>? = null

    fun showProvincePick(list : List<DistrictEntity>) {
        val selected = findViewById<TextView>(R.id.tv_7).text?.toString()

        val piks = list.map {
            it.name
        }

        // The picker is built only on the first call. Its click handler keeps the piks and list
        // from that call, so later calls only change the selection and show it again.
        if (pickView == null) {
            try {
                pickView = OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
                    findViewById<TextView>(R.id.tv_7).text = piks[options1]
                    findViewById<TextView>(R.id.tv_7).tag = list.getOrNull(options1)?.id
                }.setTitleText("发证省份").setDividerColor(ContextCompat.getColor(this,R.color.transparent)).setLineSpacingMultiplier(2.5f)
                    .setContentTextSize(14)
                    .setTitleSize(16).setSubCalSize(16).setLayoutRes(R.layout.pickerview_fy_options, null).build()
                pickView?.setPicker(piks)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Preselects the province currently shown in tv_7. If tv_7 is empty, or its text is not
        // one of the names, the first entry is used.
        val index = if (selected.isNullOrEmpty()) 0 else {
            val index = piks.indexOf(selected)
            if (index == -1) 0 else index
        }
        pickView?.setSelectOptions(index)
        pickView?.show()
    }

    /**
     * Reuses BottomSelectDialog with a plain header that has no drawables, and shows each string
     * item as its own label.
     */
    class AualifSelect : BottomSelectDialog<String>() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.tv_header).let {
                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                it.text = "选择准驾车型"
            }
        }

        override fun cover(data: String): String {
            return data
        }

    }
}
