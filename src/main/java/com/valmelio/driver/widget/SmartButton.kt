/*
 * Button that builds its own pressed, disabled and normal backgrounds and text colours from custom
 * XML attributes. Each state gets a rounded GradientDrawable with its own solid and stroke colour,
 * and these are collected in a StateListDrawable. Text colours go into a matching ColorStateList.
 * Pressed and disabled values fall back to the normal ones, and the normal text colours fall back
 * to the button's existing text colours.
 */
package com.valmelio.driver.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.valmelio.driver.R

class SmartButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Background that is actually shown; it is only assigned when attrs is non-null, so reading it
     * after an attrs-less construction throws for an uninitialised lateinit.
     */
    lateinit var realBackGround: StateListDrawable
    /**
     * Holds the original text colours while reading attributes, then the new per-state colour
     * list.
     */
    lateinit var realColors: ColorStateList

    init {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            // Without attributes, the background and text colours are left as the superclass set
            // them.
            return
        }

        // Index 0 is disabled and not pressed, 1 is pressed and enabled, and 2 is enabled and not
        // pressed. The backgrounds and the colour list below rely on this order.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed)
        )

        // An existing StateListDrawable background is reused, so its earlier states still come
        // before the ones added here.
        realBackGround = if (background is StateListDrawable) {
            background as StateListDrawable
        } else {
            StateListDrawable()
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartButton)
        val defaultSolidColor = typedArray.getColor(R.styleable.SmartButton_sbA_normalSolidColor, Color.TRANSPARENT)

        // An unset pressed colour falls back to the normal colour, so only the normal colour needs
        // setting for a uniform look.
        val pressedSolidColor = typedArray.getColor(R.styleable.SmartButton_sbD_pressedSolidColor,
                defaultSolidColor)
        val disableSolidColor = typedArray.getColor(R.styleable.SmartButton_sbI_disableSolidColor,
                defaultSolidColor)
        val radius = typedArray.getDimension(R.styleable.SmartButton_sbG_radius, 0f)

        val defaultStrokeColor = typedArray.getColor(R.styleable.SmartButton_sbB_normalStrokeColor, Color.TRANSPARENT)
        val pressedStrokeColor = typedArray.getColor(R.styleable.SmartButton_sbE_pressedStrokeColor,
                defaultStrokeColor)
        val disableStrokeColor = typedArray.getColor(R.styleable.SmartButton_sbJ_disableStrokeColor,
                defaultStrokeColor)
        // The stroke is 1dp wide by default, converted to pixels by context.dp2px.
        val strokeWidth = typedArray.getDimension(R.styleable.SmartButton_sbH_strokeWidth,
                context.dp2px(1).toFloat())

        // The old text colours are read before they are replaced, so each unset text attribute
        // keeps what that state showed before.
        realColors = textColors
        val defaultTextColor = typedArray.getColor(R.styleable.SmartButton_sbK_normalTextColor,
                realColors.getColorForState(states[2], currentTextColor))
        val pressedTextColor = typedArray.getColor(R.styleable.SmartButton_sbF_pressedTextColor,
                realColors.getColorForState(states[1], currentTextColor))
        val disableTextColor = typedArray.getColor(R.styleable.SmartButton_sbC_disableTextColor,
                realColors.getColorForState(states[0], currentTextColor))
        // Recycled only after the last getColor, because a recycled TypedArray must not be read.
        typedArray.recycle()

        // 按压态
        val drawablePress =
                if (pressedSolidColor != Color.TRANSPARENT || pressedStrokeColor != Color.TRANSPARENT) {
                    GradientDrawable().apply {
                        setColor(pressedSolidColor)
                        cornerRadius = radius
                        // Adding 0.5 before truncating rounds to the nearest pixel: 2.6px becomes
                        // 3, 2.4px becomes 2.
                        setStroke((strokeWidth + 0.5).toInt(), pressedStrokeColor, 0f, 0f)
                    }
                } else {
                    null
                }
        // 正常态
        val drawableNormal =
                if (defaultSolidColor != Color.TRANSPARENT || defaultStrokeColor != Color.TRANSPARENT) {
                    GradientDrawable().apply {
                        setColor(defaultSolidColor)
                        cornerRadius = radius
                        setStroke((strokeWidth + 0.5).toInt(), defaultStrokeColor, 0f, 0f)
                    }
                } else {
                    null
                }
        // 禁用态
        val drawableDisable =
                if (disableSolidColor != Color.TRANSPARENT || disableStrokeColor != Color.TRANSPARENT) {
                    GradientDrawable().apply {
                        setColor(disableSolidColor)
                        cornerRadius = radius
                        setStroke((strokeWidth + 0.5).toInt(), disableStrokeColor, 0f, 0f)
                    }
                } else {
                    null
                }

        // StateListDrawable uses the first matching entry, so pressed is added before normal.
        realBackGround.addState(states[1], drawablePress)
        realBackGround.addState(states[0], drawableDisable)
        realBackGround.addState(states[2], drawableNormal)

        this.background = realBackGround
        // The colours follow the states array order: disabled, pressed, normal.
        realColors = ColorStateList(states, intArrayOf(disableTextColor, pressedTextColor, defaultTextColor))
        this.setTextColor(realColors)
    }
}
