/*
 * Lets the user filter a price report by a time range and a set of price-type codes, then hands
 * both to OnPriceConfirmListener. Radio choices go first into tempTimeType and are copied into
 * timeType only when confirm passes validation, while the date picker writes startTime and endTime
 * directly. On confirm, the checkboxes are folded into the priceType string and timeType is
 * expanded into a start/end list. The fields outlive each showing, so every show restores the last
 * confirmed choices through initData.
 */
package com.valmelio.driver.core.supply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.utils.UtilTime
import java.util.Calendar
import java.util.Date

class BottomReportPriceDialog:BottomSheetDialogFragment() {

    /**
     * When null, confirming still commits the selections and dismisses.
     */
    var onConfirmListener:OnPriceConfirmListener? = null

    interface OnPriceConfirmListener {
        fun onPriceConfirm(timeList:List<String>,priceType:String)
    }

    /**
     * Epoch millis of the last picked dates; both start at creation time, so a custom range
     * confirmed without picking covers that day.
     */
    private var startTime = System.currentTimeMillis()
    private var endTime = System.currentTimeMillis()
    /**
     * Committed range type (-1 none, 1 today, 2 yesterday, 3 custom); tempTimeType holds the
     * pending radio choice.
     */
    private var timeType:Int = -1
    private var tempTimeType :Int = 1
    /**
     * Comma-separated codes of the checked boxes.
     */
    private var priceType = "10,16"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_report_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Runs after initView has installed the radio listener, so checking a button in initData
        // also sets tempTimeType through it.
        dialog?.setOnShowListener {
            initData()
        }
    }

    override fun onStart() {
        super.onStart()
        val parent = view?.parent as? ViewGroup
        parent?.setBackgroundResource(android.R.color.transparent)
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onConfirm()
        }

        requireView().findViewById<TextView>(R.id.et_end_time).setOnClickListener {
            showTimePickView(requireView().findViewById(R.id.et_end_time))
        }

        requireView().findViewById<TextView>(R.id.et_start_time).setOnClickListener {
            showTimePickView(requireView().findViewById(R.id.et_start_time))
        }

        // Only the custom choice shows the date fields; any other id, including the -1 sent when
        // the group is cleared, maps to -1.
        requireView().findViewById<RadioGroup>(R.id.rg_time).setOnCheckedChangeListener { radioGroup, i ->
            when(i) {
                R.id.rb_custom ->{
                    tempTimeType = 3
                    requireView().findViewById<Group>(R.id.time_group).visibility = View.VISIBLE}
                R.id.rb_today ->{
                    tempTimeType = 1
                    requireView().findViewById<Group>(R.id.time_group).visibility = View.GONE}
                R.id.rb_yesterday ->{
                    tempTimeType = 2
                    requireView().findViewById<Group>(R.id.time_group).visibility = View.GONE}
                else ->{
                    tempTimeType = -1
                    requireView().findViewById<Group>(R.id.time_group).visibility = View.GONE}
            }
        }
    }

    private fun initData() {
        // On first show timeType is -1, so the group is cleared and nothing is pending.
        when(timeType) {
            1 -> requireView().findViewById<RadioGroup>(R.id.rg_time).check(R.id.rb_today)
            2 -> requireView().findViewById<RadioGroup>(R.id.rg_time).check(R.id.rb_yesterday)
            3 -> requireView().findViewById<RadioGroup>(R.id.rg_time).check(R.id.rb_custom)
            else -> requireView().findViewById<RadioGroup>(R.id.rg_time).clearCheck()
        }

        // Matching uses contains on the joined string, so the default "10,16" starts with the
        // first two boxes checked.
        requireView().findViewById<CheckBox>(R.id.cb_state1).isChecked = priceType.contains("10")
        requireView().findViewById<CheckBox>(R.id.cb_state2).isChecked = priceType.contains("16")
        requireView().findViewById<CheckBox>(R.id.cb_state3).isChecked = priceType.contains("11")
        requireView().findViewById<CheckBox>(R.id.cb_state4).isChecked = priceType.contains("13")
    }

    private fun onConfirm() {
        // Only a custom range is validated; equal times pass, and a failure keeps the dialog open
        // with nothing committed.
        if(tempTimeType==3) {
            if(startTime>endTime) {
                ToastUtils.showLong("开始时间不能大于结束时间")
                return
            }
        }
        timeType = tempTimeType
        // Reset after committing; the next show derives it again by checking the radio for
        // timeType.
        tempTimeType = -1
        priceType = buildStateString()

        onConfirmListener?.onPriceConfirm(buildStartAndEndTime(),priceType)
        this.dismiss()
    }

    private fun buildStateString(): String {
        // Example: boxes 1 and 3 checked give "10,11," and the trailing comma is dropped, leaving
        // "10,11"; with none checked the result is empty.
        StringBuilder().apply {
            if(requireView().findViewById<CheckBox>(R.id.cb_state1).isChecked) append("10,")
            if(requireView().findViewById<CheckBox>(R.id.cb_state2).isChecked) append("16,")
            if(requireView().findViewById<CheckBox>(R.id.cb_state3).isChecked) append("11,")
            if(requireView().findViewById<CheckBox>(R.id.cb_state4).isChecked) append("13,")
            if(length>0) deleteCharAt(length-1)
            return toString()
        }
    }

    private fun showTimePickView(clickView:TextView) {
        // The callback tells the fields apart by comparing clickView with each looked-up view and
        // stores the chosen millis; the picker enables the first three of its six fields, limits
        // dates from the epoch to now, and opens on that field's current value.
        TimePickerBuilder(requireContext()) { date, _ ->
            when(clickView) {
                requireView().findViewById<TextView>(R.id.et_start_time)
                    -> startTime = date.time
                requireView().findViewById<TextView>(R.id.et_end_time)
                    -> endTime = date.time
            }
            clickView.text = UtilTime.date2String(date, "yyyy-MM-dd")
        }.isDialog(true)
            .setType(booleanArrayOf(true,true,true,false,false,false))
            .setRangDate(Calendar.getInstance().apply { time = Date(0) },Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) })
            .setDate(Calendar.getInstance().apply { time = if(clickView==requireView().findViewById<TextView>(R.id.et_start_time)) Date(startTime) else Date(endTime) })
            .build()
            .show()
    }

    /**
     * Returns [start, end] as yyyy-MM-dd HH:mm:ss from the committed timeType, or two empty
     * strings for -1; both Calendars start at now, so only the fields set here change.
     */
    private fun buildStartAndEndTime():List<String> {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        when(timeType) {
            1 -> {
                start.set(Calendar.HOUR_OF_DAY,0)
                start.set(Calendar.MINUTE,0)
                start.set(Calendar.SECOND,0)
                end.set(Calendar.HOUR_OF_DAY,23)
                end.set(Calendar.MINUTE,59)
                end.set(Calendar.SECOND,59)
            }
            2 -> {
                // Both ends move back one day before being pinned, covering the previous day from
                // 00:00:00 to 23:59:59.
                start.add(Calendar.DATE,-1)
                start.set(Calendar.HOUR_OF_DAY,0)
                start.set(Calendar.MINUTE,0)
                start.set(Calendar.SECOND,0)
                end.add(Calendar.DATE,-1)
                end.set(Calendar.HOUR_OF_DAY,23)
                end.set(Calendar.MINUTE,59)
                end.set(Calendar.SECOND,59)
            }
            3 -> {
                // Picked days are widened to whole days, so choosing the same day twice gives that
                // day from 00:00:00 to 23:59:59.
                start.timeInMillis = startTime
                start.set(Calendar.HOUR_OF_DAY,0)
                start.set(Calendar.MINUTE,0)
                start.set(Calendar.SECOND,0)
                end.timeInMillis = endTime
                end.set(Calendar.HOUR_OF_DAY,23)
                end.set(Calendar.MINUTE,59)
                end.set(Calendar.SECOND,59)
            }
        }
        return mutableListOf<String>().apply {
            if(timeType == -1) {
                add("")
                add("")
            }else{
                add(UtilTime.date2String(start.time,"yyyy-MM-dd HH:mm:ss"))
                add(UtilTime.date2String(end.time,"yyyy-MM-dd HH:mm:ss"))
            }
        }
    }
}
