/*
 * Toolbar built on RelativeLayout whose three children are created lazily: a start-aligned
 * navigation ImageButton, a centered single-line title TextView and an end-aligned row of action
 * views. Every public setter first calls the matching ensure helper. That helper creates and
 * attaches its child once, so a child exists only after something has been set on it. The title
 * color is held in a field so it can be set before the title view exists and applied when that
 * view is created. onMeasure pins the height to actionbarHeight whenever the parent passes an
 * AT_MOST height.
 */
package com.valmelio.driver.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.valmelio.driver.R
import com.valmelio.driver.utils.ScreenUtils

@SuppressLint("CustomViewStyleable")
class JMToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel height that onMeasure forces under an AT_MOST spec; init fills it from the
     * jmtoolbarHeight dimension.
     */
    var actionbarHeight = 0

    private lateinit var mNavButtonView: ImageButton
    private lateinit var mTitleTextView: TextView
    private lateinit var actionlinerlayout: LinearLayout
    /**
     * Color for the title text, black from init; kept here so a color set before the title view
     * exists still reaches it.
     */
    private var mTitleTextColor = 0

    /**
     * The title is read from the jmC_title attribute only. If that attribute is absent, no title view
     * is created here.
     */
    init {
        actionbarHeight = context.resources.getDimensionPixelSize(R.dimen.jmtoolbarHeight)
        mTitleTextColor = Color.BLACK
        // The TypedArray must be recycled once the title has been read, which happens below.
        var a = context.obtainStyledAttributes(attrs, R.styleable.JMToolBar)
        var title = a.getString(R.styleable.JMToolBar_jmC_title)
        if (title != null) {
            setTitle(title)
        }
        a.recycle()
    }

    /**
     * Starts from the jmtoolbarHeight dimension. If the theme resolves android:actionBarSize, that
     * value, converted to pixels with the current display metrics, replaces it.
     */
    private fun ensureHeight(context: Context) {
        actionbarHeight = context.resources.getDimensionPixelSize(R.dimen.jmtoolbarHeight)
        val value = TypedValue()
        if (context.theme!!.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionbarHeight = TypedValue.complexToDimensionPixelSize(
                value.data,
                context.resources.displayMetrics
            )
        }
    }

    fun setTitle(title: CharSequence) {
        ensureTitle()
        mTitleTextView.setText(title)
    }

    fun setTitleTextColor(color: Int) { // 设置标题颜色
        mTitleTextColor = color
        // Before the title view exists only the field changes; ensureTitle applies the stored
        // color when it creates the view.
        if (::mTitleTextView.isInitialized){
            mTitleTextView.setTextColor(color)
        }
    }

    fun setNavigationIcon(icon: Drawable?) {
        ensureNavButtonView()
        mNavButtonView.setImageDrawable(icon)
    }

    fun setNavigationIconListener(mOnClickListener: OnClickListener) {
        ensureNavButtonView()
        mNavButtonView.setOnClickListener(mOnClickListener)
    }

    fun addAction(view: View){
        ensureActionLinerLayout()
        // Only actions after the first get a 5dp start margin, so spacing sits between actions and
        // not before the first one.
        if (actionlinerlayout.childCount == 0){
            actionlinerlayout.addView(view)
        }else {
            var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = ScreenUtils.dip2px(context, 5F)
            }
            actionlinerlayout.addView(view, params)
        }
    }

    fun removeAction(view: View){
        // Creates the empty row if needed; removing a view that is not in the row leaves the row
        // unchanged.
        ensureActionLinerLayout()
        actionlinerlayout.removeView(view)
    }

    /**
     * Builds the action row once, aligned to the parent's end with a 10dp end margin and centered
     * vertically; later calls reuse it.
     */
    private fun ensureActionLinerLayout() {
        if (!::actionlinerlayout.isInitialized) {
            actionlinerlayout = LinearLayout(context)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginEnd = ScreenUtils.dip2px(context, 10F)
            }
            actionlinerlayout.setVerticalGravity(Gravity.NO_GRAVITY)
            // This gravity assignment is what centers the action views vertically inside the row.
            actionlinerlayout.gravity = Gravity.CENTER_VERTICAL
            actionlinerlayout.layoutParams = params
            addView(actionlinerlayout)
        }
    }

    private fun ensureNavButtonView() {
        if (!::mNavButtonView.isInitialized) {
            // A defStyleAttr of 0 means no theme style is applied to the button; its 8dp padding
            // and 2dp start margin are set here instead.
            mNavButtonView = ImageButton(context, null, 0)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            var padding = ScreenUtils.dip2px(this.context, 8F)
            params.marginStart = ScreenUtils.dip2px(context, 2F)
            mNavButtonView.setPadding(padding, padding, padding, padding)
            mNavButtonView.layoutParams = params
            addView(mNavButtonView)
        }
    }

    private fun ensureTitle() {
        if (!::mTitleTextView.isInitialized) {
            // Created once on the first setTitle: single-line, ellipsized at the end, 18sp, and
            // centered in the whole toolbar rather than between the other children.
            mTitleTextView = TextView(context)
            mTitleTextView.setSingleLine()
            mTitleTextView.ellipsize = TextUtils.TruncateAt.END
            mTitleTextView.setTextColor(mTitleTextColor)
            mTitleTextView.textSize = 18F
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            mTitleTextView.layoutParams = params
            addView(mTitleTextView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var iHeightMeasureSpec = heightMeasureSpec
        // Only AT_MOST is replaced: for example, an AT_MOST spec of 800px becomes exactly
        // actionbarHeight. EXACTLY and UNSPECIFIED specs pass through unchanged.
        iHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(actionbarHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, iHeightMeasureSpec)
    }
}
