/*
 * Runs the account application screen: onCreate reads the replenish flag, creates AccountInfoVM,
 * wires the views and observers, then requests either physical account info (replenish) or step
 * and driver info. Observers turn view-model results into UI: applyAccountParams picks the step or
 * success fragment from stepInfo.openStage, and xsAccountInfo switches to re-upload mode.
 * accountOtherStatus calls submitInfo on success, and applyResult either refreshes data or maps
 * error codes to dialogs. stepFragment, replenish and the view model's stepInfo are shared across
 * these paths, and scrolling fades the header image and tints the status bar.
 */
package com.valmelio.driver.core.user

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.dialog.BottomRePhoneTipsDialog
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.ApplyAccountParams
import com.valmelio.driver.data.entity.OCRIDCARDEntity
import com.valmelio.driver.widget.AccountStatusDialog
import com.valmelio.driver.widget.AccountTimeTipsDialog
import com.valmelio.driver.widget.BackApplyAccountDialog
import kotlinx.android.synthetic.main.activity_apply_account.*
import kotlin.math.abs

class ApplyAccountActivity : JBaseActivity() {

    /**
     * Created on first use by addStepFragment and kept, so it is added only once and can be hidden
     * when the success fragment replaces it.
     */
    private var stepFragment: AccountStepFragment? = null
    /**
     * Set from the "replenish" extra in onCreate; when true, onCreate requests physical account
     * info and backActivity closes without the confirmation dialog.
     */
    var replenish = false

    companion object {
        fun start(
                context: Context,
        ) {
            // No extras, so replenish stays false and the normal step flow runs.
            val intent = Intent(context, ApplyAccountActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 个人补充信息
         * */
        fun startReplenish(context: Context) {
            val intent = Intent(context, ApplyAccountActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("replenish", true)
            context.startActivity(intent)
        }
    }

    lateinit var accountInfoVm: AccountInfoVM

    /**
     * Filled from colour resources in initView; endColor and statusBarColor drive
     * changeAppBarColor.
     */
    var startColor1 = 0
    var startColor2 = 0
    var endColor = 0
    var statusBarColor = 0
    private val argbEvaluator = ArgbEvaluator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the first request so onCreate can choose which one to send.
        replenish = intent.getBooleanExtra("replenish", false)

        // Obtained before initView and addObserver because their listeners and observers read
        // accountInfoVm, and lateinit would throw if it were read first.
        accountInfoVm = ViewModelProvider(this).get(AccountInfoVM::class.java)
        setContentView(R.layout.activity_apply_account)
        initView()
        addObserver()
        if (replenish) {
            accountInfoVm.requestPhysicalAccountInfo()
        } else {
            accountInfoVm.getStepAndDriverInfo()
        }
    }

    private fun addObserver() {

        // Routes on stepInfo.openStage: "3" refreshes user info and shows the success fragment at
        // step 3; any other value shows the step fragment at step 1 for "1" and step 2 otherwise.
        // A null stepInfo only dismisses loading.
        accountInfoVm.applyAccountParams.observe(this, {
            it.hand(object : RemoteDataCall<ApplyAccountParams> {
                override fun successCall(data: ApplyAccountParams) {
                    dismissLoading()
                    val stepInfo = accountInfoVm.stepInfo
                    if (stepInfo != null) {
                        if (stepInfo.openStage != "3") {
                            step_view.setStep(if (stepInfo.openStage == "1") 1 else 2)
                            addStepFragment()
                            val openStage = stepInfo.openStage
                            if (openStage == "2") { //生效时间弹框
                                AccountTimeTipsDialog(this@ApplyAccountActivity).show()
                            }
                            if (openStage == "4") {
                                // commitNumber 2 gives "重新提交(2)"; a null commitNumber shows 5.
                                tv_confirm.text = "重新提交(${stepInfo.commitNumber ?: 5})"
                            }
                        } else {
                            accountInfoVm.updateUserInfo()
                            step_view.setStep(3)
                            addSuccessFragment()
                        }
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    // On failure the step fragment is still added, so the form can be shown.
                    addStepFragment()
                }
            })
        })
        accountInfoVm.xsAccountInfo.observe(this, {
            it.hand {
                // The payload is nullable, so a null result behaves like any status other than "1"
                // or "2".
                if (it?.accountStatus == "1" || it?.accountStatus == "2") {
                    tv_title.text = "重新上传资料"
                    ll_rule.visibility = View.GONE
                    // If the box was unchecked, this fires the listener from initView, which
                    // reruns layoutBottom.
                    cb_check.isChecked = true
                    addStepFragment()
                }

            }
        })
        accountInfoVm.applyResult.observe(this, {
            it.hand(object : RemoteDataCall<Any> {
                override fun loadingCall() {
                    // Loading stays visible until a branch below dismisses it.
                    showLoading()
                }

                override fun successCall(data: Any) {
                    // Reads the last value already posted to xsAccountInfo instead of waiting for
                    // a new one.
                    val value = accountInfoVm.xsAccountInfo.value?.data
                    if (value?.accountStatus == "1" || value?.accountStatus == "2") {
                        // In re-upload mode the data is refreshed through
                        // requestPhysicalAccountInfo; otherwise the step info is fetched again.
                        accountInfoVm.requestPhysicalAccountInfo()
                        ToastUtils.showShort("资料提交成功")
                        dismissLoading()
                    } else {
                        accountInfoVm.getStepAndDriverInfo()
                    }

                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    if (throwable is ApiException) {
                        // Codes AWS00052, AWS00051 and AWS00055 map to dialog types 1, 2 and 3.
                        // FCS50001 opens a bottom dialog, and other codes show the message as a
                        // toast. Errors that are not ApiException get only the default failCall.
                        when (throwable.code) {
                            "AWS00052" -> {
                                showAccountDialog(1)

                            }
                            "AWS00051" -> {
                                showAccountDialog(2)

                            }
                            "AWS00055" -> {
                                showAccountDialog(3)
                            }
                            "FCS50001" -> {
                                var idCardNum: String? = null
                                var realname: String? = null
                                // Both fields stay null when the result is not an OCRIDCARDEntity,
                                // and the dialog receives them that way.
                                if (throwable.result != null && throwable.result is OCRIDCARDEntity) {
                                    idCardNum = (throwable.result as OCRIDCARDEntity).idCardNum
                                    realname = (throwable.result as OCRIDCARDEntity).realname
                                }

                                BottomRePhoneTipsDialog(this@ApplyAccountActivity, throwable.msg, idCardNum, realname)
                                        .show(supportFragmentManager, "")
                            }
                            else -> {
                                ToastUtils.showShort(throwable.msg)
                            }
                        }

                    }
                }
            })
        })
        // Pre-submit check: on success it calls submitInfo with the checkbox state, whose result
        // arrives through applyResult. It maps the same codes, but unknown codes show nothing
        // here.
        accountInfoVm.accountOtherStatus.observe(this, {
            it.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    accountInfoVm.submitInfo(cb_check.isChecked)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    if (throwable is ApiException) {
                        when (throwable.code) {
                            "AWS00052" -> {
                                showAccountDialog(1)

                            }
                            "AWS00051" -> {
                                showAccountDialog(2)

                            }
                            "AWS00055" -> {
                                showAccountDialog(3)
                            }
                            "FCS50001" -> {
                                var idCardNum: String? = null
                                var realname: String? = null
                                if (throwable.result != null && throwable.result is OCRIDCARDEntity) {
                                    idCardNum = (throwable.result as OCRIDCARDEntity).idCardNum
                                    realname = (throwable.result as OCRIDCARDEntity).realname
                                }

                                BottomRePhoneTipsDialog(this@ApplyAccountActivity, throwable.msg, idCardNum, realname)
                                        .show(supportFragmentManager, "")
                            }
                        }

                    }
                }
            })
        })

    }

    /**
     * The type selects which AccountStatusDialog variant is shown.
     */
    internal fun showAccountDialog(type: Int) {
        val dialog = AccountStatusDialog(this)
        dialog.setType(type)
        dialog.show()
    }

    /**
     * Several observers call this, and the null check keeps it to one added instance.
     */
    internal fun addStepFragment() {
        if (stepFragment == null) {
            stepFragment = AccountStepFragment.newInstance()
            addFragment(stepFragment!!)
        }
    }

    internal fun addSuccessFragment() {
        // Adds the success fragment and hides the step fragment in one transaction, then hides the
        // bottom bar and disables the confirm button.
        addFragment(AccountSuccessFragment.newInstance(), stepFragment)
        layoutBottom(false, View.GONE)
    }

    private fun initView() {
        startColor1 = ContextCompat.getColor(this, R.color.color_8fb3ff)
        startColor2 = ContextCompat.getColor(this, R.color.detail_ground)
        endColor = ContextCompat.getColor(this, R.color.white)
        statusBarColor = ContextCompat.getColor(this, R.color.line_color)

        scrollview.setOnScrollChangeListener { v: NestedScrollView, sx: Int, sy: Int, _: Int, _: Int ->
            val bg = iv_bg
            // Progress is sy over 44dp. At sy = 22dp the offset is 0.5; from 44dp on it is capped
            // at 1 in changeAppBarColor.
            var totalHeight = SizeUtils.dp2px(44f).toFloat()
            var heightPercent = abs(sy) / totalHeight
            changeAppBarColor(bg, heightPercent)
        }
        cb_check.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
            layoutBottom(accountInfoVm.canEdit, layout_bottom.visibility)
        }
        tv_confirm.setOnClickListener {
            // Submits directly; the accountOtherStatus path reaches the same submitInfo call.
            accountInfoVm.submitInfo(cb_check.isChecked)
        }
        iv_close.setOnClickListener {
            backActivity()
        }
        tv_protocol.setOnClickListener {
            val url = "https://cdn.driverapp.example/files/account/agreement.pdf"
            val title = "账户管理协议"
            // Opens the agreement PDF in OpenPDFActivity, passing the title, address and mode 1.
            OpenPDFActivity.start(this, title, url, 1)
        }
    }

    /**
     * With offset 0.5, the image alpha is 0.5 and the title bar stays transparent. The status bar
     * colour is evaluated at fraction 0.25 from transparent toward statusBarColor. The title bar
     * turns endColor only at exactly 1, and the status bar never passes the halfway fraction.
     */
    private fun changeAppBarColor(bg: ImageView, offset: Float) {
        var offset = offset
        if (offset > 1) offset = 1.0f
        bg.alpha = 1 - offset
        rl_title.setBackgroundColor(if (offset == 1.0f) endColor else Color.TRANSPARENT)
        val bgColor = argbEvaluator.evaluate(offset * 0.5f, Color.TRANSPARENT, statusBarColor) as Int
        window.statusBarColor = bgColor

    }


    private fun createGradientDrawable(startColor: Int, endColor: Int): GradientDrawable {
        return GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
        )
    }


    /**
     * Shows a fragment that is already added, or else adds it into fl_content, and hides
     * hideFragment in the same transaction. commitAllowingStateLoss avoids an exception when this
     * runs after state is saved, but the change can be lost on restore.
     */
    private fun addFragment(fragment: Fragment, hideFragment: Fragment? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_content, fragment)
        }
        if (hideFragment != null) transaction.hide(hideFragment)
        transaction.commitAllowingStateLoss()
    }

    fun layoutBottom(enable: Boolean, visibility: Int) {
        layout_bottom.visibility = visibility
        // The button needs both enable and a checked box. A commitNumber of exactly 0 overrides
        // this: the rules are hidden, the red tips are shown and the button is disabled even when
        // checked.
        tv_confirm.isEnabled = (enable && cb_check.isChecked)
        val stepInfo = accountInfoVm.stepInfo
        val commitNumber = stepInfo?.commitNumber
        if (stepInfo != null
                && commitNumber != null
                && commitNumber == 0) {
            ll_rule.visibility = View.GONE
            tv_red_tips.visibility = View.VISIBLE
            tv_confirm.isEnabled = false
        } else {
            ll_rule.visibility = View.VISIBLE
            tv_red_tips.visibility = View.GONE
        }
    }

    /**
     * openStage "1" or "3", or replenish mode, finishes at once; otherwise a confirmation dialog
     * is shown. A null stepInfo shows the dialog unless replenish is set.
     */
    private fun backActivity() {
        if (accountInfoVm.stepInfo?.openStage == "1"
                || accountInfoVm.stepInfo?.openStage == "3"
                || replenish) {
            finish()
        } else {
            BackApplyAccountDialog(this).show()
        }
    }

    override fun onBackPressed() {
        // The back key follows the same rule as the close icon.
        backActivity()
    }

    /**
     * Returns true to the base activity, and changeAppBarColor then sets window.statusBarColor
     * while scrolling.
     */
    override fun needTransparentStatusBar(): Boolean {
        return true
    }
}
