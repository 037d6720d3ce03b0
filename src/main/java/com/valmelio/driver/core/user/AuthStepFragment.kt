/*
 * Shows a step indicator whose look depends on a step number. newInstance stores the number in the
 * fragment's argument Bundle, initBundle copies it into mStep, and initView reads mStep to decide
 * whether to restyle the layout.
 */
package com.valmelio.driver.core.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.base.BaseFragment
import com.valmelio.driver.R

class AuthStepFragment : BaseFragment(){
    /**
     * Stays 1 when the fragment has no argument Bundle; only the value 2 changes the layout.
     */
    private var mStep: Int = 1
    override fun initBundle(arguments: Bundle?) {
        super.initBundle(arguments)
        // A null Bundle keeps the default of 1. A Bundle without PARAM_STEP makes getInt return 0,
        // which also leaves the layout as inflated.
        arguments?:return
        mStep = arguments.getInt(PARAM_STEP)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_step
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // For step 2 only, this swaps the car and arrow images, colours the car label blue and
        // shows img_arrow; any other step keeps the layout's own appearance.
        if (mStep == 2) {
            rootView.let {
                it.findViewById<ImageView>(R.id.img_car).setImageResource(R.drawable.icon_bule_car)
                it.findViewById<ImageView>(R.id.img_step_arrow).setImageResource(R.drawable.step_selected_arrow)
                it.findViewById<TextView>(R.id.txt_car).setTextColor(ContextCompat.getColor(mContext,R.color.app_blue))
                it.findViewById<ImageView>(R.id.img_arrow).visibility = View.VISIBLE
            }
        }
    }

    companion object{
        private const val PARAM_STEP = "PARAM_STEP"
        fun newInstance(step:Int):AuthStepFragment{
            val bundle = Bundle()
            bundle.putInt(PARAM_STEP,step)
            val fragment = AuthStepFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
