/*
 * Builds and shows modal confirmation dialogs on Android screens. The collector dialog keeps at
 * most one MaterialDialog open through object-level state. It fills a layout from a
 * TakeDriverEntity, and from a SourceDetailEntity when one is given. When the protocol checkbox is
 * required, it runs a five-second Timer that holds back the confirm button. Its dismiss listener
 * cancels that timer and resets the shared flags so the next call starts clean. The two notice
 * dialogs build a fresh dialog on each call and route both buttons through one ClickListener
 * before dismissing.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.StringUtils
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.SourceDetailEntity
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.widget.SmartButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.util.Timer
import java.util.TimerTask

object DialogUtils {
    /*司机方代收  承运商收款 弹出提示*/
    private var materialDialog: MaterialDialog? = null
    /**
     * Ticks elapsed in the countdown; the timer thread writes it, and each call that starts a
     * countdown resets it to 0.
     */
    var timerCountNum = 0//5s逻辑
    /**
     * Gates confirm clicks; it is false while the countdown runs and goes back to true at the
     * fifth tick or on dismiss.
     */
    var sureButtonCanClick = true //默认为true  初始化为false
    private var needTimerCounter = false
    /**
     * Kept so the dismiss listener can stop a countdown that is still running.
     */
    private var countdownTimer: Timer? = null

    /**
     * @param entity  当前操作的参数
     * @param onConfirm  确定按钮的回调
     * @param onCancel   取消按钮的回调
     * @param sourceDetailEntity  非空时按货源详情展示
     */
    fun showDriverCollectorDialog(context: Activity,
                                  entity: TakeDriverEntity,
                                  onConfirm: (() -> Unit)? = null,
                                  onCancel: (() -> Unit)? = null,
                                  sourceDetailEntity: SourceDetailEntity? = null) {
        // A call made while the dialog is open is ignored, and its callbacks are never registered.
        if (materialDialog?.isShowing == true) return
        val DEFAULT = "元"
        materialDialog = MaterialDialog(context, ModalDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_driver_collector, null)
        val btnConfirm = view.findViewById<TextView>(R.id.btn_confirm)
        val typeContent = view.findViewById<TextView>(R.id.type_content)
        val ivLogo = view.findViewById<QMUIRadiusImageView>(R.id.iv_logo)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvUsername = view.findViewById<TextView>(R.id.tv_username)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvCarNumber = view.findViewById<TextView>(R.id.txt_car_number)
        val tvProtocol = view.findViewById<TextView>(R.id.txt_protocol)
        val lyProtocol = view.findViewById<LinearLayout>(R.id.ly_protocol)
        val cbMust = view.findViewById<CheckBox>(R.id.cb_must)

        // unit=1是元/吨，unit=2是元/方，unit=3是元/趟
        // 取 freightType=42 的费用项的单位
        if (sourceDetailEntity != null) {
            // Only the first expense item with freightType 42 is used; if none exists, unit is
            // null and the text falls back to DEFAULT.
            val find = sourceDetailEntity.expenseDetailList.filter { it.freightType == 42 }
            val unit: Int? = if (find.isNotEmpty()) find[0].freightUnit else null
            // For example, freightUnit 2 gives "元/方"; any other value, null included, gives plain
            // "元".
            val unitStr: String = when (unit) {
                1 -> {
                    "元/吨"
                }
                2 -> {
                    "元/方"
                }
                3 -> {
                    "元/趟"
                }
                else -> {
                    DEFAULT
                }
            }
            // The protocol URL depends on whether source details were passed: true here, false in
            // the branch without them.
            tvProtocol.setOnClickListener {
                WebViewActivity.startProtocol(context, ApiConfig.getSKTrustlUrl(true))
            }
            // For takeType 2, informationFeeStr is used when it is non-empty, otherwise
            // informationFee; for example, fee 50 with unit 1 reads "…收取信息费50元/吨…".
            val str: CharSequence = if ((sourceDetailEntity.takeType) == 2) {//经纪人代收
                val feeStr = sourceDetailEntity.informationFeeStr
                val s = "此订单将由经纪人${sourceDetailEntity.informationAgentName}收取信息费${if ((feeStr == null || feeStr.isEmpty())) "${(sourceDetailEntity.informationFee)}" else feeStr}${unitStr}" +
                        "，如有问题，您可联系货主协商"
                s
            } else {//代收人代收
                val takeDriverPhone = sourceDetailEntity.takeDriverPhone
                // A non-empty collector phone picks the "ask the shipper to cancel" wording; an
                // empty one points to the collection-account settings.
                if (takeDriverPhone.isNotEmpty()) {
                    "此订单将由代收人收款，如有问题，您可联系货主取消代收，再接单"
                } else {
                    "此订单将由代收人收款，如有问题，请在【我的-代收账户】删除代收账户或着变更，再接单"
                }
            }
            typeContent.text = str
        } else {
            tvProtocol.setOnClickListener {
                WebViewActivity.startProtocol(context, ApiConfig.getSKTrustlUrl(false))
            }
            // The first matching branch wins, so type 2 overrides takeDriverType; an entity with
            // type 2 and takeDriverType 1 still gets the carrier text.
            typeContent.text = when {
                (entity.type) == 2 -> {//承运商收款
                    "此订单将由承运商收款"
                }
                (entity.takeDriverType) == 1 -> {//代收人收款
                    "此订单将由代收人收款，如有问题，您可联系货主取消代收，再接单"
                }
                (entity.takeDriverType) == 2 -> {
                    "此订单将由代收人收款，如有问题，请在【我的-代收账户】删除代收账户或者变更，再接单"
                }
                else -> {
                    "因您已在【我的-代收账户】设置代收人，报价成交后将由代收人收款。如您想取消，出价前请先删除代收账户"
                }
            }
        }
        // The title depends only on entity.type, even when source details drive the body text.
        tvTitle.text = if ((entity.type) == 2) {
            "承运商收款"
        } else "代收人收款"
        ImageLoader.load(context, entity.logo, R.drawable.default_head, ivLogo)
        // The trailing slash lets the real name read as a prefix to the username shown next to it.
        tvName.text = if (StringUtils.isEmpty(entity.realname)) "--" else "${entity.realname}/"
        tvUsername.text = if (StringUtils.isEmpty(entity.username)) "--" else entity.username
        tvCarNumber.text = if (!StringUtils.isEmpty(entity.carNumber)) entity.carNumber else "--"
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
        btnCancel.text = if (entity.isCancel) "取消" else "拒绝"
        // Clicks during the countdown do nothing, and the dialog stays open.
        btnConfirm.setOnClickListener {
            if (sureButtonCanClick) {
                onConfirm?.invoke()
                materialDialog?.dismiss()
            }
        }
        // While a countdown is pending, toggling the box leaves the button state alone; the timer
        // enables confirm at the fifth tick if the box is checked then.
        cbMust.setOnCheckedChangeListener { buttonView, isChecked ->
            //说明需要5s逻辑
            if (needTimerCounter) {
                if (!sureButtonCanClick) {
                    return@setOnCheckedChangeListener
                }
            }
            btnConfirm.isEnabled = isChecked
        }
        // These checkbox assignments run after the listener is registered, so any state change
        // here enables or disables confirm through it. Carriers get a pre-checked box and no
        // countdown.
        if ((entity.type) == 2) {//承运商默认选中，隐藏协议
            cbMust.isChecked = true
            lyProtocol.visibility = View.GONE
            tvCarNumber.visibility = View.VISIBLE
            tvCarNumber.text =
                if (entity.authType == 3) entity.carrierName else "个人承运商"
            needTimerCounter = false
        } else {
            cbMust.isChecked = false
            lyProtocol.visibility = View.VISIBLE
            tvCarNumber.visibility = View.GONE
            needTimerCounter = true
        }
        val  tvCancel = view.findViewById<TextView>(R.id.btn_cancel)
        tvCancel.setOnClickListener {
            onCancel?.invoke()
            materialDialog?.dismiss()
        }
        // This runs on every dismissal, whether by confirm, cancel or outside dismissal, so the
        // timer stops and the single-dialog guard is released.
        materialDialog?.setOnDismissListener {
            countdownTimer?.cancel()
            countdownTimer = null
            sureButtonCanClick = true
            materialDialog = null
        }
        // The first tick fires after 1000 ms, then one every 1000 ms. Tick n shows (5−n)s, so the
        // label runs 5s, 4s, 3s, 2s, 1s and then "确定" at tick 5.
        if (needTimerCounter) {
            timerCountNum = 0
            sureButtonCanClick = false
            btnConfirm.text = "5s"
            val timer = Timer()
            countdownTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timerCountNum += 1
                    // The timer runs on its own thread, so view changes are posted to the
                    // activity's UI thread.
                    context.runOnUiThread {
                        // The button is forced off on every tick whatever the checkbox says; only
                        // the fifth tick turns it back on.
                        btnConfirm.isEnabled = false
                        btnConfirm.text = "${(5 - timerCountNum)}s"
                        if (timerCountNum >= 5) { // 设置时间 可以点击
                            sureButtonCanClick = true
                            btnConfirm.text = "确定"
                            // Stops further ticks, so the count never passes 5.
                            timer.cancel()
                            if (cbMust.isChecked) {
                                btnConfirm.isEnabled = true
                            }
                        }
                    }
                }
                //开始时间 ms    间隔时间 ms
            }, 1000, 1000)
        }
        // Content is attached only after all listeners and texts are set, then the dialog is
        // shown.
        materialDialog?.setContentView(view)
        materialDialog?.show()
    }

    /**
     * 显示通知被禁止了
     */
    fun showNoticeTipsDialog(mContext: Context) {
        // No single-dialog guard applies here, so repeated calls open stacked dialogs.
        val dialog = MaterialDialog(mContext)
        dialog.setContentView(R.layout.dialog_notice_tip)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { dialog.dismiss() }
        val button = dialog.findViewById<SmartButton>(R.id.btn_open)
        button.setOnClickListener {
            CommonUtils.startAppDetailSetting(mContext)
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * 显示弹框-通用的 确认 取消
     * @param title 标题
     * @param content 正文
     */
    fun showNormalNoticeDialog(mContext: Context, title: String, content: String, clickListener: ClickListener
    ) {
        val dialog = MaterialDialog(mContext)
        dialog.setContentView(R.layout.dialog_narmal_notice)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        tvTitle.text = title
        tvContent.text = content
        // Both buttons call the same listener; the caller tells them apart by the clicked view
        // passed in.
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            clickListener.click(it)
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            clickListener.click(it)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 显示弹框-通用的 确认 取消  可以改名称
     * @param title 标题
     * @param content 正文
     */
    fun showNormalNoticeDialog(mContext: Context, title: String, content: String, sureStr: String,
                               cancel: String, clickListener: ClickListener
    ) {
        // Same flow as the overload above, except that both button labels are replaced by the
        // caller's strings.
        val dialog = MaterialDialog(mContext)
        dialog.setContentView(R.layout.dialog_narmal_notice)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        tvTitle.text = title
        tvContent.text = content
        val mCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        mCancel.text = cancel
        mCancel.setOnClickListener {
            clickListener.click(it)
            dialog.dismiss()
        }
        val mSureStr = dialog.findViewById<TextView>(R.id.tvSure)
        mSureStr.text = sureStr
        mSureStr.setOnClickListener {
            clickListener.click(it)
            dialog.dismiss()
        }
        dialog.show()
    }

}
