package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelvolix.commonlibrary.utils.AppUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseToolBarActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.user.info.DriverInfoPresenter
import com.valmelio.driver.core.user.info.IDriverInfoContract
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.generic.CommonVM
import com.valmelio.driver.widget.MAlertDialog
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUIEmptyView

/**
 * Real-name verification screen for a driver: it loads the driver's info first, then shows a step
 * header plus the matching step content, and offers a skip dialog.
 */
class AuthActivity : BaseToolBarActivity(),IDriverInfoContract.IDriverInfoView {

    /**
     * Starts as an empty entity and is replaced only by a non-null result, so both step fragments
     * always receive an entity.
     */
    private var mEntity:DriverInfoEntity = DriverInfoEntity()

    /**
     * Step 1 shows the personal-info page, and any other value shows the vehicle page.
     */
    private var mStep = 1

    override fun getToolBarTitle(): String {
        return getString(R.string.auth_real)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this,R.color.app_bg)
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        intent?:return
        // With no extra, the step defaults to 1.
        mStep = intent.getIntExtra(PARAM_STEP,1)
    }

    override fun initView() {
        super.initView()
        topBar.addRightTextButton("跳过", QMUIViewHelper.generateViewId()).setOnClickListener { skip() }

        // The result comes back through onGetDriverInfo, which is the first point where fragments
        // are shown.
        DriverInfoPresenter(this,this).getDriverInfo()
    }

    /**
     * 步骤公共头部
     * fl_context 里面的内容
     */
    private fun showStepAuth(step:Int){

        // The header goes into fy_step and the content into fl_context, using two separate
        // transactions.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fy_step,AuthStepFragment.newInstance(step))
            .commit()

        supportFragmentManager.beginTransaction()
            .apply {
                // Each fragment gets mEntity as it stands at this call, so later changes to the
                // field are not pushed to an already shown fragment.
                if (step == 1) replace(R.id.fl_context, AuthInfoFragment.newInstance(mEntity))
                else replace(R.id.fl_context, AuthCarFragment.newInstance(mEntity))
            }
            .commit()

    }

    /**
     * 显示车辆信息
     */
    fun showAuthCarInfo(){
        // Reuses the already loaded mEntity instead of fetching again.
        showStepAuth(2)
    }

    private fun skip(){
        val content:View =  LayoutInflater.from(this).inflate(R.layout.layout_dialog_skip,null,false)

        // Each call to skip inflates a new view and adds a new observer tied to this activity's
        // lifecycle.
        CommonVM.getInstance(this).customerServicePhone.observe(this, Observer {
            content.findViewById<TextView>(R.id.tvPhone).text = it
        })
        content.findViewById<TextView>(R.id.tvPhone).setOnClickListener {
            // Until the phone number has been delivered, the text is empty and a tap does nothing.
            if (content.findViewById<TextView>(R.id.tvPhone).text.isNotEmpty())
                AppUtils.call(this,content.findViewById<TextView>(R.id.tvPhone).text.toString())
        }

        val mAlert = MAlertDialog.Builder(this)
            .setTitle("跳过此步不能通过认证")
            .setContextView(content)
            .addCancel("继续认证"){

            }
            .addSubmit("跳过验证"){
                // MainActivity is started only when appManager has no instance of it; either way
                // this screen closes.
                appManager.getActivity(MainActivity::class.java)?:MainActivity.start(this)
                finish()
            }
            .create()

        if (!mAlert.isShowing){
            mAlert.show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auth
    }

    override fun onGetDriverInfo(entity: DriverInfoEntity?) {
        findViewById<QMUIEmptyView>(R.id.empty_view).hide()
        // A null result keeps the previous entity but still shows the step.
        entity?.let { mEntity = it }
        showStepAuth(mStep)
    }

    companion object {
        private const val PARAM_STEP = "PARAM_STEP"
        private const val PARAM_IS_LOAD_DATA = "PARAM_IS_LOAD_DATA"

        fun start(context: Context,step:Int){
            context.startActivity(Intent(context, AuthActivity::class.java)
                .putExtra(PARAM_STEP, step))
        }

        /**
         * With no step extra, initBundle falls back to step 1.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, AuthActivity::class.java))
        }

        fun start(context: Context, isLoadData:Boolean){
            context.startActivity(Intent(context, AuthActivity::class.java)
                .putExtra(PARAM_IS_LOAD_DATA, isLoadData))
        }
    }

}
