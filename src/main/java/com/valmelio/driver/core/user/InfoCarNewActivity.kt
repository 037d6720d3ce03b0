/*
 * Shows the driver's main vehicle and trailer ("Gua") vehicle as cards in two container layouts,
 * each rebuilt whenever its LiveData on InfoCarVM emits. onCreate sets up the layout and toolbar,
 * then observer() asks the view model to load and registers the observers. onResume asks for the
 * main and trailer data again, so on first start each is requested twice: once in observer() and
 * once in onResume. A null result puts an add entry in the container via addView, and a non-null
 * one fills an inflated card via setItemUI; both clear the container first, so repeated emissions
 * replace the old view instead of stacking.
 */
package com.valmelio.driver.core.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.user.vm.InfoCarVM
import com.valmelio.driver.data.entity.CarItemEntity
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.StatusBarUtils

class InfoCarNewActivity : JBaseActivity() {
    /**
     * Page index passed to getCarItem in observer().
     */
    var page: Int = 0
    /**
     * Assigned in onCreate before observer() runs; onResume also depends on it, which works
     * because onResume always follows onCreate.
     */
    lateinit var infoCarVM: InfoCarVM
    lateinit var adapter: BaseQuickAdapter<CarItemEntity, BaseViewHolder>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendUMEvent("vehicleInformation")
        // Set before setContentView so the inflated layout is built with this theme.
        setTheme(R.style.NoActionBarTheme)
        setContentView(R.layout.activity_info_car_new)
        // Scoped to this activity, so the same InfoCarVM instance and its LiveData survive
        // configuration changes.
        infoCarVM = ViewModelProvider(this).get(InfoCarVM::class.java)
        setTitle("车辆信息")
        StatusBarUtils.changeStatusBar(this, false)
        StatusBarUtils.setStatusBarTextColor(this, true)
        // Must run after setContentView, because initUI looks up toolbarHeight in the inflated
        // layout.
        initUI()

        observer()
    }

    /**
     * Requests are issued before the observers are attached; LiveData hands its latest value to an
     * observer once it becomes active, so a result that arrives early is still delivered.
     */
    private fun observer() {
        infoCarVM.getMainCar()
        infoCarVM.getGuaCar()
        infoCarVM.getCarItem(page)
        infoCarVM.mMainCarLiveData.observe(this, Observer { data ->
            data.hand(object : TosRemoteDataCall<CarItemEntity>() {
                override fun successCall(data: CarItemEntity?) {
                    // No main vehicle: show the add entry and hide the linearMainGua section,
                    // which setItemUI would otherwise toggle.
                    if (data == null) {
                        addView(findViewById(R.id.linearMain), true)
                        findViewById<LinearLayout>(R.id.linearMainGua).visibility =
                                View.GONE
                    } else {
                        // Inflated with a null parent, so the root's XML layout params are dropped
                        // and linearMain applies its own defaults when setItemUI adds the view.
                        val itemUI = layoutInflater.inflate(R.layout.item_info_car_new, null)
                        setItemUI(data, itemUI, findViewById(R.id.linearMain), true)
                    }
                }
            })
        })
        infoCarVM.mGuaCarLiveData.observe(this, Observer { data ->
            data.hand(object : TosRemoteDataCall<CarItemEntity>() {
                override fun successCall(data: CarItemEntity?) {
                    // The trailer branch never touches linearMainGua; only main-vehicle data
                    // decides whether that section is shown.
                    if (data == null) {
                        addView(findViewById(R.id.linearGua), false)
                    } else {
                        val itemUI = layoutInflater.inflate(R.layout.item_info_car_new, null)
                        setItemUI(data, itemUI, findViewById(R.id.linearGua), false)
                    }
                }
            })
        })
    }

    /**
     * Replaces the container's content with a single add prompt. Its tap opens the Flutter auth
     * route without a carCode and with isGua = !isMain, so the trailer slot sends true and the
     * main slot sends false.
     */
    private fun addView(linearLayout: LinearLayout, isMain: Boolean) {
        linearLayout.removeAllViews()
        val inflate = layoutInflater.inflate(R.layout.item_add_type, null)
        val tvAdd = inflate.findViewById<TextView>(R.id.tvAdd)
        tvAdd.setOnClickListener {
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page").addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putBoolean("isGua", !isMain)
            startActivity(builder.addParam(bundle).build(this@InfoCarNewActivity))
        }
        linearLayout.addView(inflate)
    }

    /**
     * Binds one CarItemEntity onto the card view helper and places it into parment. isMain selects
     * the main-vehicle rules: the linearMainGua toggle and the isGua flag sent to Flutter.
     */
    private fun setItemUI(data: CarItemEntity, helper: View, parment: LinearLayout, isMain: Boolean) {
        // Cleared first so each LiveData emission leaves exactly one card in the container.
        parment.removeAllViews()
        val tvCarNumber = helper?.findViewById<TextView>(R.id.tv_car_number)
        val tvCarInfo = helper?.findViewById<TextView>(R.id.tv_car_info)
        val tvState = helper?.findViewById<TextView>(R.id.tv_state)
        val tvXingShiZhengtips = helper?.findViewById<TextView>(R.id.tv_xing_shi_zhengtips)
        val tv_dao_yun_zhengtips = helper?.findViewById<TextView>(R.id.tv_dao_yun_zhengtips)
        val tv_auth_err_reason = helper?.findViewById<TextView>(R.id.tv_auth_err_reason)
        val tv_warn_info = helper?.findViewById<TextView>(R.id.tv_warn_info)
        val imgIcon = helper?.findViewById<ImageView>(R.id.img_icon)
        val constraint = helper?.findViewById<ConstraintLayout>(R.id.constraint)
        val tv_buchong = helper.findViewById<TextView>(R.id.tv_buchong)
        val tv_edit = helper.findViewById<TextView>(R.id.tv_edit)
        val linearStroke = helper.findViewById<LinearLayout>(R.id.linearStroke)
        tvCarNumber?.text = data.carNumber
        tvCarInfo?.text = data.colorStr + " " + data.carType + " " + data.carLength + "米 载重" + data.carLoad + "吨"
        if (isMain) {
            // orEmpty makes a null vehicle type count as no match, so the section is hidden rather
            // than crashing.
            if (data.drivingLicenseVehicleType.orEmpty().contains("重型半挂牵引车")) {
                findViewById<LinearLayout>(R.id.linearMainGua).visibility =
                        View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.linearMainGua).visibility =
                        View.GONE
            }
        }

        // INVISIBLE rather than GONE, so the button still takes up its space in the card when
        // carState is 4.
        tv_buchong.visibility = if (data.carState == 4) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        when (data.carState) {
            1,
            3,
            5 -> {
                tv_edit.setBackgroundResource(R.drawable.shape_stroke_radius_4_999999_ffffff)
                tv_edit.setTextColor(Color.parseColor("#333333"))
            }
            else -> {
                tv_edit.setBackgroundResource(R.drawable.shape_stroke_radius_4_999999_ffffff)
                tv_edit.setTextColor(Color.parseColor("#333333"))
            }
        }
        // Only the label differs between these branches. States 2 and 4 get one text, every other
        // state the other, although in state 4 the button is invisible.
        when (data.carState) {
            2, 4 -> {
                tv_buchong.setBackgroundResource(R.drawable.shape_stroke_radius_4_ff9d00)
                tv_buchong.setTextColor(Color.WHITE)
                tv_buchong.text = "更新资料"
            }
            else -> {
                tv_buchong.setBackgroundResource(R.drawable.shape_stroke_radius_4_ff9d00)
                tv_buchong.setTextColor(Color.WHITE)
                tv_buchong.text = "完善资料"
            }
        }
        // State styling: 2 shows a fixed text in green with icon 1, 1 shows orange with icon 3,
        // 3/5/6 show red with icon 2, and any other value shows dark grey with icon 2. Every state
        // except 2 displays the carStateStr sent with the data.
        when (data.carState) {
            2 -> {
                tvState?.text = "认证通过"
                tvState?.setTextColor(Color.parseColor("#22B84B"))
                imgIcon?.setBackgroundResource(R.drawable.icon_car_message_1)
            }
            1 -> {
                tvState?.text = data.carStateStr
                tvState?.setTextColor(Color.parseColor("#EF763F"))
                imgIcon?.setBackgroundResource(R.drawable.icon_car_message_3)
            }
            3, 5, 6 -> {
                tvState?.text = data.carStateStr
                tvState?.setTextColor(Color.parseColor("#E02020"))
                imgIcon?.setBackgroundResource(R.drawable.icon_car_message_2)
            }
            else -> {
                tvState?.text = data.carStateStr
                tvState?.setTextColor(Color.parseColor("#333333"))
                imgIcon?.setBackgroundResource(R.drawable.icon_car_message_2)
            }
        }

        // Statuses 2 and 3 show a red pill badge with a 15dp corner radius. 2 picks the
        // expiring-soon text and 3 the expired text; any other value hides the badge.
        if (data.drivingLicenseValidExpiredStatus == 2 || data.drivingLicenseValidExpiredStatus == 3) {
            tvXingShiZhengtips?.visibility = View.VISIBLE
            tvXingShiZhengtips?.background =
                    DrawableHelp.createDrawble(Color.parseColor("#E02020"), ScreenUtils.dip2px(this@InfoCarNewActivity, 15.0F).toFloat())
            tvXingShiZhengtips?.text = when (data.drivingLicenseValidExpiredStatus) {
                2 -> {
                    "行驶证即将过期"
                }
                else -> {
                    "行驶证已过期"
                }
            }
        } else {
            tvXingShiZhengtips?.visibility = View.GONE
        }
        // The same status scheme as the driving licence badge, applied to
        // transportValidExpiredStatus.
        if (data.transportValidExpiredStatus == 2 || data.transportValidExpiredStatus == 3) {
            tv_dao_yun_zhengtips?.visibility = View.VISIBLE
            tv_dao_yun_zhengtips?.background =
                    DrawableHelp.createDrawble(Color.parseColor("#E02020"), ScreenUtils.dip2px(this@InfoCarNewActivity, 15.0F).toFloat())
            tv_dao_yun_zhengtips?.text = when (data.transportValidExpiredStatus) {
                2 -> {
                    "道运证即将过期"
                }
                else -> {
                    "道运证已过期"
                }
            }
        } else {
            tv_dao_yun_zhengtips?.visibility = View.GONE
        }
        // Set when either the warning or the audit failure reason is shown; linearStroke is
        // visible only in that case.
        var isExpand = false
        if (!data.warnInfo.isNullOrEmpty()) {
            isExpand = true
            tv_warn_info?.background =
                    DrawableHelp.createDrawble(Color.parseColor("#FFFFE5E5"), ScreenUtils.dip2px(this@InfoCarNewActivity, 5.0F).toFloat(), null, Color.parseColor("#FFFF8F8F"), ScreenUtils.dip2px(this@InfoCarNewActivity, 1.0F))
            tv_warn_info?.visibility = View.VISIBLE
            tv_warn_info?.text = data.warnInfo
        } else {
            tv_warn_info?.visibility = View.GONE
        }
        // The failure reason is shown only for carState 3 or 4 with a non-empty auditFailReason.
        // For example, state 3 with an empty reason hides the view, and unless warnInfo is present
        // linearStroke is hidden as well.
        if ((data.carState == 3 || data.carState == 4) && data.auditFailReason.count() > 0) {
            tv_auth_err_reason?.visibility = View.VISIBLE
            tv_auth_err_reason?.background =
                    DrawableHelp.createDrawble(Color.parseColor("#FFFFE5E5"), ScreenUtils.dip2px(this@InfoCarNewActivity, 5.0F).toFloat(), null, Color.parseColor("#FFFF8F8F"), ScreenUtils.dip2px(this@InfoCarNewActivity, 1.0F))
            tv_auth_err_reason?.text = data.auditFailReason
            isExpand = true
        } else {
            tv_auth_err_reason?.visibility = View.GONE
        }
        if (isExpand) {
            linearStroke.visibility = View.VISIBLE
        } else {
            linearStroke.visibility = View.GONE
        }
        // Tapping the card body opens the native detail screen, passing carCode under the
        // "carCodeKEY" extra.
        constraint?.setOnClickListener {
            val intent = Intent(this, InfoAuthDetailActivity::class.java)
            intent.putExtra("carCodeKEY", data.carCode)
            startActivity(intent)
        }
        // This button and tv_edit open the same Flutter route with identical carCode and isGua
        // parameters; only the analytics event id differs.
        tv_buchong.setOnClickListener {
            sendUMEvent("vehicleInformation_updateInformation")
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page").addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putString("carCode", data.carCode)
            bundle.putBoolean("isGua", !isMain)
            startActivity(builder.addParam(bundle).build(this@InfoCarNewActivity))
        }
        tv_edit.setOnClickListener {
            sendUMEvent("vehicleInformation_replaceTheVehicle")
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page").addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putString("carCode", data.carCode)
            bundle.putBoolean("isGua", !isMain)
            startActivity(builder.addParam(bundle).build(this@InfoCarNewActivity))
        }
        // Added after all bindings, so the card goes into the container already filled.
        parment.addView(helper)
    }

    /**
     * Reports an analytics event by id through BuriedStatisticsManager, using this activity as
     * context.
     */
    private fun sendUMEvent(eventId: String) {
        BuriedStatisticsManager.getInstance().sendEventObj(this@InfoCarNewActivity,
                eventId)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only the main and trailer cards, not getCarItem, so both containers refresh each
        // time the activity comes back to the foreground.
        infoCarVM.getMainCar()
        infoCarVM.getGuaCar()
    }

    /**
     * Sizes the toolbarHeight spacer to the toolbar height plus the status bar height. For
     * example, 56 px plus 24 px gives an 80 px spacer, so the content below clears both bars.
     */
    private fun initUI() {
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                jmToolBar.actionbarHeight + StatusBarUtils.getStatusBarHeight(this)
        )
        findViewById<View>(R.id.toolbarHeight).layoutParams = params
        TextView(this).apply {
            text = "历史用车"
            setTextColor(ContextCompat.getColor(this@InfoCarNewActivity, R.color.yellow_ff9b00))
            val left = ScreenUtils.dip2px(this@InfoCarNewActivity, 3f)
            // Horizontal padding is the full dip2px value and vertical padding is half of it,
            // using integer division. If dip2px returns 6, the padding is 6 px left and right and
            // 3 px top and bottom; an odd 5 gives 2.
            setPadding(left, left / 2, left, left / 2)
            jmToolBar.addAction(this)
        }.setOnClickListener {
            startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("mine_car_history")
                            .addActivityDelegate(BaseFlutterDelegate::class.java).build(this)
            )
        }
    }
}
