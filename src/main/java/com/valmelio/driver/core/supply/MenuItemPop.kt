/*
 * Builds the content view for a bubble popup menu. It inflates layout_menu_content, fills its
 * RecyclerView with itemList through MenuItemAdapter, and adds vertical dividers between rows. A
 * tap reports the position and text to onMenuItemClickListener and then dismisses mPopView.
 */
package com.valmelio.driver.core.supply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R
import com.valmelio.driver.widget.popView.PopGeneratorView

/**
 * 采用气泡视图显示菜单求产对话框
 */
class MenuItemPop(private val itemList: List<String>) : PopGeneratorView() {

    /**
     * Optional; when it is null, a tap only dismisses the popup.
     */
    var onMenuItemClickListener: MenuItemClickListener? = null

    override fun generator(viewGroup: ViewGroup): View {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_menu_content, viewGroup, false)
        val menuContent = view.findViewById<RecyclerView>(R.id.menu_content)

        MenuItemAdapter().apply {
            setNewData(itemList)
            // The position indexes itemList directly, because the adapter was filled with that
            // same list.
            setOnItemClickListener { _, _, i ->
                onMenuItemClickListener?.onMenuItemClick(i, itemList[i])
                // Called after the callback; the null-safe call skips dismissal if there is no
                // popup view.
                mPopView?.dismiss()
            }
            menuContent.adapter = this
        }

        menuContent.addItemDecoration(DividerItemDecoration(viewGroup.context, DividerItemDecoration.VERTICAL))

        return view
    }
}
