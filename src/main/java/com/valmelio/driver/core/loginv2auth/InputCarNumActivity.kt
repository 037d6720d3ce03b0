/*
 * Presents a plate-number entry screen over a transparent window and returns the entered plate to
 * its caller under "carNum". The "is_main" extra picks between main-plate and other-plate rules: a
 * minimum length of 7 or 6, and whether the tips row is shown. A text watcher keeps the confirm
 * button enabled only while the minimum length is met. A wrapped focus listener shrinks the
 * content view above the plate keyboard popup and restores it when the popup closes. Taps on the
 * frame close the keyboard first and the screen second.
 */
package com.valmelio.driver.core.loginv2auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmelio.driver.R
import com.valmelio.driver.widget.CarNumberEditText
import com.valmelio.driver.widget.SmartButton
import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper

class InputCarNumActivity : FragmentActivity() {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_car_num_input)
        VehicleKeyboardHelper.bind(findViewById<CarNumberEditText>(R.id.edit))
        // A missing "is_main" extra counts as a main plate. INVISIBLE keeps the tips row's layout
        // space, so the field does not shift between modes.
        findViewById<CarNumberEditText>(R.id.edit).isMainCarPlate = intent.getBooleanExtra("is_main", true)
        if (findViewById<CarNumberEditText>(R.id.edit).isMainCarPlate){
            findViewById<LinearLayout>(R.id.ll_tips).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_tips).visibility = View.INVISIBLE
        }
        findViewById<CarNumberEditText>(R.id.edit).addTextChangedListener(
            object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (findViewById<CarNumberEditText>(R.id.edit).isMainCarPlate){
                        // Elvis binds tighter than >=, so null text counts as length 0 and leaves
                        // the button disabled. For example, a 7-character entry enables it here,
                        // while a 6-character entry is enough only in the other-plate branch
                        // below.
                        findViewById<SmartButton>(R.id.tv_sure).isEnabled = s?.toString()?.length?:0>=7
                    }else{
                        findViewById<SmartButton>(R.id.tv_sure).isEnabled = s?.toString()?.length?:0>=6
                    }

                }
            }
        )
        // The text is set after the watcher is registered, so a prefilled plate runs
        // afterTextChanged and gets the right button state. A missing extra gives empty text and a
        // disabled button.
        findViewById<CarNumberEditText>(R.id.edit).setText(intent.getStringExtra("carNum") ?: "")
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        val activity = this
        // Wrap the existing focus listener so the content shrinks above the keyboard popup
        findViewById<CarNumberEditText>(R.id.edit).onFocusChangeListener?.run {
            findViewById<CarNumberEditText>(R.id.edit).onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                this@run.onFocusChange(v, hasFocus)
                val tag = activity.findViewById<CarNumberEditText>(R.id.edit).getTag(R.id.keyboard)
                // The resize happens only on gaining focus, and only when the field's
                // R.id.keyboard tag holds a PopupWindow.
                if (hasFocus && tag is PopupWindow) {
                    // measure(0, 0) passes UNSPECIFIED specs, which gives the popup content its
                    // natural height even before it is laid out.
                    tag.contentView.measure(0, 0)
                    Log.i("AuthCarNewActivity", tag.contentView.measuredHeight.toString())
                    val view = activity.findViewById<View>(android.R.id.content)
                    val lp = LinearLayout.LayoutParams(view.layoutParams)
                    // For example, a 1800 px content view and a 600 px popup give 1200 px, which
                    // keeps the field above the keyboard.
                    lp.height = view.height - tag.contentView.measuredHeight
                    view.layoutParams = lp
                    // On dismiss, focus is cleared so that the next tap on the field fires the
                    // focus listener again. The content view is then reset to full size.
                    tag.setOnDismissListener {
                        activity.findViewById<CarNumberEditText>(R.id.edit).clearFocus()
                        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }
        // If the keyboard popup is showing, a tap closes only the keyboard. Otherwise, or when no
        // popup is tagged, the tap finishes the screen with a fade.
        findViewById<FrameLayout>(R.id.framelayout).setOnClickListener {
            val tag = activity.findViewById<CarNumberEditText>(R.id.edit).getTag(R.id.keyboard)
            if (tag !=null && tag is PopupWindow){
                if (tag.isShowing){
                    tag.dismiss()
                }else{
                    activity.finish()
                    activity.overridePendingTransition(0, android.R.anim.fade_out)
                }
            }else{
                activity.finish()
                activity.overridePendingTransition(0, android.R.anim.fade_out)
            }

        }
        findViewById<SmartButton>(R.id.tv_sure).setOnClickListener {
            var num = activity.findViewById<CarNumberEditText>(R.id.edit).text.toString()
            if (!activity.findViewById<CarNumberEditText>(R.id.edit).isMainCarPlate){
                // For other plates the returned value comes from recordNewStr with spaces removed,
                // not from the visible text.
                num = activity.findViewById<CarNumberEditText>(R.id.edit).recordNewStr.replace(" ","")
            }
            if (activity.findViewById<CarNumberEditText>(R.id.edit).isMainCarPlate  ){
                // The length is checked again because, for other plates, num may differ from the
                // text that the watcher measured.
                if ((num ?:"").length<7){
                    Toast.makeText(activity, "请输入正确车牌", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }else{
                if ((num ?:"").length<6){
                    Toast.makeText(activity, "请输入正确车牌", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            val intent = Intent()
            // The result uses the same "carNum" key that the screen reads its prefill from.
            intent.putExtra("carNum", num)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            activity.overridePendingTransition(0, android.R.anim.fade_out)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Ends the screen with the same fade-out used by the other exit paths.
        overridePendingTransition(0, android.R.anim.fade_out)
    }
}
