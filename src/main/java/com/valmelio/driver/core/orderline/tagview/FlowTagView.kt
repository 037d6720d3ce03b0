package com.valmelio.driver.core.orderline.tagview

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Lays out the views of its adapter left to right, wrapping to a new row when a row is full, and
 * rebuilds them whenever the adapter's data changes.
 */
class FlowTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Held so that its observer can be unregistered when the adapter is replaced.
     */
    private var adapter: BaseAdapter? = null

    /**
     * Any change or invalidation rebuilds every child from scratch.
     */
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            fillViews()
        }

        override fun onInvalidated() {
            fillViews()
        }
    }

    fun setAdapter(adapter: BaseAdapter?) {
        // Unregistering first stops the old adapter's changes from rebuilding this view after a
        // switch. Passing null only clears the children.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        fillViews()
    }

    /**
     * Passes null as convertView for each position, so views are not recycled here. A null view
     * from the adapter is skipped.
     */
    private fun fillViews() {
        removeAllViews()
        val a = adapter ?: return
        for (i in 0 until a.count) {
            val child = a.getView(i, null, this) ?: continue
            // A view the adapter reuses (its add slot) must leave its former parent first.
            (child.parent as? ViewGroup)?.removeView(child)
            addView(child)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so this check and
     * the generators make other types get converted.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With UNSPECIFIED width no row ever wraps, and everything stays on one line.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // lineWidth > 0 keeps a child wider than maxWidth on a row of its own instead of
            // leaving an empty row. Example with maxWidth 200 and children 80, 80 and 80 wide:
            // 80+80 fits, 160+80 exceeds 200, so the third child starts row two, and usedWidth is
            // 160.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                usedWidth = maxOf(usedWidth, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        usedWidth = maxOf(usedWidth, lineWidth)
        height += lineHeight
        // EXACTLY keeps the given width, and any other mode uses the widest row plus padding.
        // Height is the sum of the row heights plus padding, resolved against its spec.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) widthSize else usedWidth + paddingLeft + paddingRight,
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Repeats the wrap rule of onMeasure, with x > paddingLeft in place of lineWidth > 0,
            // so rows break at the same children when the widths match.
            if (x + w > maxRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // Margins offset the child inside its slot, while x and lineHeight advance by the full
            // size including margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
