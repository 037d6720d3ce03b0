/*
 * Shows a full-width marketing image popup for one MarketingEntity and reports its exposure, close
 * and click to tracking and to the marketing ViewModel. The constructor stores the activity and
 * entity, Dialog's onCreate calls initView to inflate the layout, and show() does the rest. On
 * each show it loads the picture through Glide, counts displays against the entity's cap in
 * MainActivityVM.stopCondition, and records a show code in MarketingVM. The close and image
 * listeners later read that show code. dismiss() cancels any pending image load before closing.
 */
package com.valmelio.driver.core.marketing

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelio.driver.R
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.data.entity.MarketingEntity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.TrackLogUtils

class MarketingDialog : Dialog {
    private var mContext: FragmentActivity
    /**
     * Tab index set by the caller before show(); 0 to 4 choose the tab label used in tracking, and
     * any other value leaves the label empty.
     */
    var currentIndexTab = 0
    var mark: MarketingEntity
    private lateinit var view: View
    private lateinit var ivContent: ImageView
    private lateinit var ivClose: ImageView
    private var contentTarget: CustomTarget<Bitmap>? = null
    private lateinit var marketingVM: MarketingVM

    constructor(context: FragmentActivity, mark: MarketingEntity) : super(
        context,
        R.style.Dialog
    ) {
        mContext = context
        this.mark = mark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // The ViewModel is scoped to the activity, so every dialog on that activity shares one
        // MarketingVM and its markAdCode value.
        marketingVM = ViewModelProvider(mContext).get(MarketingVM::class.java)
        view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_marketing, null, false)
        ivContent = view.findViewById(R.id.iv_content)
        ivClose = view.findViewById(R.id.iv_close)
        setCanceledOnTouchOutside(false)
        setContentView(view)
    }

    override fun show() {
        // Showing a dialog on a finishing or destroyed activity throws a window token error, so
        // the method returns without showing or tracking anything.
        if (mContext.isFinishing || mContext.isDestroyed) {
            return
        }
        super.show()
        var tabName = ""
        if (currentIndexTab == 0) {
            tabName = "首页"
        } else if (currentIndexTab == 1) {
            tabName = "货源大厅"
        } else if (currentIndexTab == 2) {
            tabName = "订单"
        } else if (currentIndexTab == 3) {
            tabName = "通话记录"
        } else if (currentIndexTab == 4) {
            tabName = "我的"
        }
        LogUtils.d("MarketingDialog show ${marketingVM.markAdCode.value}")
        // Deferred until the view is attached; the dialog may be dismissed or the activity may
        // finish before this runs, so the state is checked again first.
        ivContent.post {
            val dialog = this@MarketingDialog
            if (!dialog.isShowing || dialog.mContext.isFinishing || dialog.mContext
                    .isDestroyed
            ) return@post
            ivContent.layoutParams.width =
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f)
            // Kept in a field so clearContentLoad can cancel this exact request when the dialog is
            // dismissed.
            contentTarget = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // Glide can deliver after dismissal, so a late bitmap is dropped instead of
                    // being set on a dead window.
                    if (!dialog.isShowing || dialog.mContext.isFinishing || dialog
                            .mContext.isDestroyed
                    ) {
                        return
                    }
                    val height = resource.height
                    val width = resource.width
                    val params = ivContent.layoutParams
                    // Keeps the image's aspect ratio at the fixed width, e.g. screen 1080 px minus
                    // 108 px (36 dp at density 3) gives 972; a 600x300 bitmap then gets
                    // 972*300/600 = 486 px height.
                    params.height = ivContent.layoutParams.width * height / width
                    ivContent.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            Glide.with(ivContent).asBitmap().load(mark.picture).into((contentTarget)!!)
        }
        // With a cap of 3, successive shows store 1, 2 and 3 for this adCode, and the third show
        // calls stopAd. A cap of 0 or less disables counting.
        if (mark.stopCondition.displayNum > 0) {
            if (!MainActivityVM.stopCondition.containsKey(mark.adCode)) {
                MainActivityVM.stopCondition[mark.adCode] = 0
            }
            var num = MainActivityVM.stopCondition[mark.adCode] as Int
            num++
            MainActivityVM.stopCondition[mark.adCode] = num
            if (num >= mark.stopCondition.displayNum) {
                MainActivityVM.stopAd(mark)
            }
        }
        // Capped ads and ads tracked on close or click record a show here, so close or click can
        // read its code from markAdCode.
        if (mark.stopCondition.displayNum > 0 || mark.stopCondition.close || mark.stopCondition.click) {
            marketingVM.markAdCode(mark.adCode)
        }
        ivClose.setOnClickListener {
            if (!mark.adCode.isNullOrEmpty()) {
                TrackLogUtils.getInstance().uploadEvent(
                    mContext,
                    TrackLogUtils.UploadMode.BOTH,
                    "yingxiao_Pop_Closed_click",
                    "营销弹窗关闭点击",
                    "click",
                    mark.adCode,
                    mark.title,
                    mark.jumpUrl,
                    tabName + "营销弹窗"
                )
            }

            if (mark.stopCondition.close) { //1.关闭时追踪
                val adCode = mark.adCode
                val showCode =
                    marketingVM.markAdCode.value?.data ?: ""
                marketingVM.requestBehaviorMark(adCode, showCode, "POP_CLOSE")
                MainActivityVM.stopAd(this@MarketingDialog.mark)
            }
            dismiss()
        }
        if (!mark.adCode.isNullOrEmpty()) {
            TrackLogUtils.getInstance().uploadEvent(
                mContext,
                TrackLogUtils.UploadMode.BOTH,
                "yingxiao_Pop_Exposure",
                "营销弹窗曝光",
                "view",
                mark.adCode,
                mark.title,
                mark.jumpUrl,
                tabName + "营销弹窗"
            )
        }
        ivContent.setOnClickListener {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(
                    it.context, "pop_click", mutableMapOf(
                        Pair("position", tabName),
                        Pair("code", mark.adCode),
                    )
                )
            if (!StringUtils.isEmpty(mark.appPage)) {
                LinkUtils.toLink(
                    "",
                    "valmelio://wake/jumpPage?page=" + mark.appPage + "&&fromSource=" + tabName + "营销弹窗",
                    mContext,
                    mark.openType,
                    null, tabName + "营销弹窗"
                )
            } else if (!StringUtils.isEmpty(mark.jumpUrl)) {
                // An invalid jumpUrl makes the click do nothing at all: no navigation, no tracking
                // and no dismiss.
                if (!LinkUtils.validation(mark.jumpUrl)) return@setOnClickListener
                LinkUtils.toLink(
                    "",
                    LinkUtils.appendFromSource(mark.jumpUrl, tabName + "营销弹窗"),
                    mContext,
                    mark.openType,
                    null, tabName + "营销弹窗"
                )
            }

            // Tracks appPage as the target when it is set, otherwise jumpUrl, matching the branch
            // that navigated.
            if (!mark.adCode.isNullOrEmpty()) {
                TrackLogUtils.getInstance().uploadEvent(
                    mContext,
                    TrackLogUtils.UploadMode.BOTH,
                    "yingxiao_Pop_click",
                    "营销弹窗点击",
                    "click",
                    mark.adCode,
                    mark.title,
                    if (StringUtils.isEmpty(mark.appPage)) mark.jumpUrl else mark.appPage,
                    tabName + "营销弹窗"
                )
            }
            marketingVM.requestCurrencyClick(mark.adCode)

            if (mark.stopCondition.click) { //2.点击时追踪
                val adCode = mark.adCode
                val showCode =
                    marketingVM.markAdCode.value?.data ?: ""
                marketingVM.requestBehaviorMark(adCode, showCode, "POP_CLICK")
                MainActivityVM.stopAd(this@MarketingDialog.mark)
            }
            dismiss()
        }
    }

    /**
     * Every dismissal path, including the close and image click handlers, goes through here, so
     * pending loads are always cleared first.
     */
    override fun dismiss() {
        clearContentLoad()
        super.dismiss()
    }

    private fun clearContentLoad() {
        // The views are lateinit and exist only after onCreate; this guard lets dismiss() run
        // safely on a dialog that was never shown.
        if (!::ivContent.isInitialized) {
            return
        }
        contentTarget?.let {
            contentTarget = null
            Glide.with(mContext.applicationContext).clear(it)
        }
        Glide.with(mContext.applicationContext).clear(ivContent)
    }
}
