// Stand-in for EasyFloat (com.lzf.easyfloat), not served: a view floated over the activity's content
// at a gravity and offset, draggable, looked up and dismissed by tag. It floats inside the activity
// (no system overlay window).
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

/**
 * show() adds the view to the activity's content with the offset turned into margins, keeps it in
 * a static map by tag and reports through createResult, failing on a taken tag; isShow and dismiss
 * look it up there, a null tag meaning "default".
 */
class EasyFloat {
    class Builder(private val activity: Activity) {
        private var view: View? = null
        private var tag: String = "default"
        private var dragEnable = true
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private val callbacks = FloatCallbacks()

        fun setLayout(view: View) = apply { this.view = view }
        fun setTag(tag: String?) = apply { this.tag = tag ?: "default" }
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        /**
         * Ignored here: a dragged float stays where it is released, unlike EasyFloat, which moves
         * it to the chosen side.
         */
        fun setSidePattern(sidePattern: SidePattern) = apply { }
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            callbacks.Builder().builder()
        }

        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val floatView = view
            if (floatView == null || content == null || floats.containsKey(tag)) {
                callbacks.createResult?.invoke(false, "float not created", null)
                return
            }
            val params = FrameLayout.LayoutParams(
                floatView.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                floatView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
            params.leftMargin = offsetX.coerceAtLeast(0)
            params.rightMargin = (-offsetX).coerceAtLeast(0)
            params.topMargin = offsetY.coerceAtLeast(0)
            params.bottomMargin = (-offsetY).coerceAtLeast(0)
            if (dragEnable) {
                var lastX = 0f
                var lastY = 0f
                var moved = false
                floatView.setOnTouchListener { v, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX; lastY = event.rawY; moved = false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            v.translationX += event.rawX - lastX
                            v.translationY += event.rawY - lastY
                            moved = moved || Math.abs(event.rawX - lastX) + Math.abs(event.rawY - lastY) > 2
                            lastX = event.rawX; lastY = event.rawY
                        }
                        MotionEvent.ACTION_UP -> if (!moved) v.performClick()
                    }
                    true
                }
            }
            content.addView(floatView, params)
            floats[tag] = floatView
            callbacks.createResult?.invoke(true, null, floatView)
        }
    }

    companion object {
        private val floats = mutableMapOf<String, View>()

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: "default"]?.isShown == true

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            floats.remove(tag ?: "default")?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }
    }
}
