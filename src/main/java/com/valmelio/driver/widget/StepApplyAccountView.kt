/*
 * Three-step progress indicator that inflates a layout of step number and caption TextViews.
 * setStep clamps the requested step to 1..totalStep. It then fills every step up to and including
 * the current one and outlines the rest, tinting the captions to match. nextStep and backStep move
 * by one through the same clamping.
 */
package com.valmelio.driver.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valmelio.driver.R

class StepApplyAccountView : FrameLayout {
    /**
     * Every constructor path runs initView exactly once. The two-argument one reaches it through
     * the three-argument constructor.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Property initializers run before each constructor body, so these lists already exist when
     * initView fills them.
     */
    private var currentStep = 1
    /**
     * Fixed at 3, matching the three step and caption views.
     */
    private var totalStep = 3

    private val stepList = mutableListOf<TextView>()
    private val contentList = mutableListOf<TextView>()

    private lateinit var tvStep1: TextView
    private lateinit var tvStep2: TextView
    private lateinit var tvStep3: TextView

    private lateinit var tvContent1: TextView
    private lateinit var tvContent2: TextView
    private lateinit var tvContent3: TextView

    private fun initView() {
        // Inflated with attachToRoot true, so the returned view is this layout and the children
        // are looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.step_apply_account, this, true)
        tvStep1 = view.findViewById(R.id.tv_step1)
        tvStep2 = view.findViewById(R.id.tv_step2)
        tvStep3 = view.findViewById(R.id.tv_step3)
        stepList.add(tvStep1)
        stepList.add(tvStep2)
        stepList.add(tvStep3)
        tvContent1 = view.findViewById(R.id.tv_content1)
        tvContent2 = view.findViewById(R.id.tv_content2)
        tvContent3 = view.findViewById(R.id.tv_content3)
        contentList.add(tvContent1)
        contentList.add(tvContent2)
        contentList.add(tvContent3)
        // Draws the initial state, step 1, right after the views are collected.
        setStep(currentStep)
    }

    fun setStep(step: Int) {
        // Out-of-range steps are clamped: setStep(0) shows 1 and setStep(5) shows 3.
        currentStep = if (step < 1) {
            1
        } else if (step > totalStep) {
            totalStep
        } else {
            step
        }
        stepList.forEachIndexed { index, textView ->
            if (currentStep - 1 >= index) {
                textView.setBackgroundResource(R.drawable.shape_circle)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            } else {
                textView.setBackgroundResource(R.drawable.shape_circle_stroke)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_94b4ff))
            }
        }
        contentList.forEachIndexed { index, textView ->
            if (currentStep - 1 >= index) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_4a7bee))
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_94b4ff))
            }
        }
    }

    fun nextStep() {
        // At the last step this stays at 3 because of the clamp, and backStep stays at 1 the same
        // way.
        setStep(currentStep + 1)
    }

    fun backStep(){
        setStep(currentStep - 1)
    }
}
