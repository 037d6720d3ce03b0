/*
 * Builds the plate-colour picker once the car type data arrives. It lays the RecyclerView out as a
 * four-column grid, filters the colour list and installs a BaseQuickAdapter, which the activity
 * keeps in baseQuickAdapter so other callbacks can refresh it. Each cell is styled by colour code
 * and highlighted when its code matches carTypeSelect1. Tapping a cell stores it as the selection,
 * passes all three selections to setCarColorSelected and redraws the grid.
 */
package com.valmelio.driver.core.loginv2auth

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.CarTypeEntity
import com.valmelio.driver.data.entity.CarColorItem
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

class AuthCarNewCarTypeCall(private val activity: AuthCarNewActivity)  : TosRemoteDataCall<CarTypeEntity>(){
    override fun successCall(data: CarTypeEntity) {
        activity.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(activity, 4)
        val list1 = ArrayList<CarColorItem>()
        // When isMain is false, only entries with code "1" are offered; for example, codes 0, 1
        // and 4 leave just the 1 entry. When isMain is true, every colour is kept in server order.
        if (!activity.isMain) {
            data.carColorList.forEach {
                if (it.code == "1") {
                    list1.add(it)
                }
            }
        } else {
            list1.addAll(data.carColorList)
        }

        activity.baseQuickAdapter = object : BaseQuickAdapter<CarColorItem, BaseViewHolder>(
            R.layout.certification_item_select_car_color,
            list1
        ) {
            // convert runs for each bound cell, including after every notifyDataSetChanged, so
            // background, visibility, text and selection are set fresh each time rather than kept
            // from a recycled view.
            override fun convert(baseViewHolder: BaseViewHolder, item: CarColorItem) {
                val mainLayout: RelativeLayout = baseViewHolder.getView(R.id.relativeMain)
                val plateColorView: TextView = baseViewHolder.getView(R.id.tvPlateColor)
                val betweenLayout: LinearLayout = baseViewHolder.getView(R.id.linearBetween)

                // 0-蓝牌车、1-黄牌车、4-绿牌车、5-黄绿牌
                when (item.code) {
                    "0" -> {
                        mainLayout.setBackgroundResource(R.drawable.sel_plate_style_blue)
                        betweenLayout.visibility = View.GONE
                        plateColorView.text = "蓝牌车"
                    }
                    "1" -> {
                        mainLayout.setBackgroundResource(R.drawable.sel_plate_style_orange)
                        betweenLayout.visibility = View.GONE
                        plateColorView.text = "黄牌车"
                    }
                    "4" -> {
                        mainLayout.setBackgroundResource(R.drawable.sel_plate_style_green)
                        betweenLayout.visibility = View.GONE
                        plateColorView.text = "绿牌车"
                    }
                    "5" -> {
                        // Code "5" reuses the orange background and is the only case that shows
                        // betweenLayout.
                        mainLayout.setBackgroundResource(R.drawable.sel_plate_style_orange)
                        betweenLayout.visibility = View.VISIBLE
                        plateColorView.text = "黄绿牌"
                    }
                    else -> {
                        // Unknown codes fall back to the orange background and show the item's
                        // colorDesc text.
                        mainLayout.setBackgroundResource(R.drawable.sel_plate_style_orange)
                        betweenLayout.visibility = View.GONE
                        plateColorView.text = item.colorDesc
                    }
                }
                // Codes are compared, not objects, so an item rebuilt from saved details, e.g.
                // CarColorItem(colorStr, "1"), still highlights the matching entry.
                val isSel = activity.mAuthCarVM.carTypeSelect1?.code == item.code
                // All three views get the same selected state so their selected styling switches
                // together.
                mainLayout.isSelected = isSel
                plateColorView.isSelected = isSel
                betweenLayout.isSelected = isSel
                // The listener is reattached on every bind and captures this cell's item. The full
                // refresh afterwards clears the old highlight and marks the new one.
                mainLayout.setOnClickListener {
                    activity.mAuthCarVM.carTypeSelect1 = item
                    activity.setCarColorSelected(
                        activity.mAuthCarVM.carTypeSelect1,
                        activity.mAuthCarVM.carTypeSelect2,
                        activity.mAuthCarVM.carTypeSelect3
                    )
                    notifyDataSetChanged()
                }
            }
        }
        activity.findViewById<RecyclerView>(R.id.recyclerView).adapter = activity.baseQuickAdapter

    }
}
