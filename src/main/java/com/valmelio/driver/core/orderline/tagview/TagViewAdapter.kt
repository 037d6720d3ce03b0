/*
 * Backs a tag grid of picked district paths with a trailing add tile. getCount adds one extra slot
 * only while there are fewer than three entries. getItem labels positions past the list "default",
 * which getView maps to one pre-inflated tile that calls ActionListener.add. Other positions show
 * a district name and report delete clicks with their position and array. The adapter reads
 * listDistrictEntity directly, so callers change that list and then notify the adapter.
 */
package com.valmelio.driver.core.orderline.tagview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DistrictEntity

class TagViewAdapter(var mContext: Context, var listDistrictEntity: MutableList<Array<DistrictEntity>>, var onActionListener: ActionListener?) : BaseAdapter() {

    var mInflater: LayoutInflater? = null
    private var defaultView: View? = null

    init {
        mInflater = LayoutInflater.from(mContext)
        // This view is inflated once and reused, because getCount never yields more than one
        // position past the list.
        defaultView = mInflater?.inflate(R.layout.tag_view_default_item, null)
    }

    override fun getCount(): Int {
        // With two entries there are 3 slots and index 2 is the add tile; with three entries there
        // are 3 slots and no add tile.
        return if (listDistrictEntity.size < 3) listDistrictEntity.size + 1 else listDistrictEntity.size
    }


    override fun getItem(position: Int): Any {
        if (listDistrictEntity.size > position) {
            return "data"
        } else {
            return "default"
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder: ViewHolder
        var view: View? = null
        if (getItem(position) == "default") {
            view = defaultView!!
            defaultView!!.setOnClickListener { onActionListener?.add() }
        } else {
            // The default tile never gets a tag, so if it comes back as convertView, a new select
            // item is inflated instead of reusing it.
            if (convertView?.tag == null) {
                holder = ViewHolder()
                view = mInflater!!.inflate(R.layout.tag_view_select_item, null)
                holder.imageDelete = view?.findViewById(R.id.imageDelete)
                holder.tvName = view?.findViewById(R.id.tvName)
                view?.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }
            holder.tvName?.let {
                // Each array must be non-empty, because the shortName shown is taken from its last
                // element.
                holder.tvName?.text = listDistrictEntity[position][listDistrictEntity[position].size - 1].shortName
            }
            holder.imageDelete?.let {
                // The listener is set again on every bind, so a recycled view reports the position
                // it currently shows.
                holder.imageDelete?.setOnClickListener {
                    onActionListener?.delete(position, listDistrictEntity[position])
                }
            }
        }
        return view!!
    }

    inner class ViewHolder {
        var tvName: TextView? = null
        var imageDelete: ImageView? = null
    }

    interface ActionListener {
        fun add()
        fun delete(position: Int, data: Array<DistrictEntity>)
    }
}
