/*
 * Shows either vehicle details or driver-licence and qualification details on one layout. The mode
 * is chosen by whether the intent carries carCodeKEY. onCreate sets the labels for the mode,
 * builds the rightText toolbar action with its click handler (Flutter pages or a dialog), and
 * wires image taps to a preview. onStart reloads data on every start through setUIFromCar or
 * setUIFromqualification. Each of these obtains its ViewModel, requests data and attaches an
 * observer once, and the matching success-call class then fills the views. Only one ViewModel is
 * ever assigned, and the image handlers tell the modes apart with isInitialized checks.
 */
package com.valmelio.driver.core.user

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.imageview.ShapeableImageView
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.loginv2auth.vm.AuthAualifVM
import com.valmelio.driver.core.user.vm.InfoCarVM
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.CuMaterialDialogBehavior
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.UtilsBusiness

class InfoAuthDetailActivity : JBaseActivity() {

    /**
     * Assigned in onStart only in car mode, as an empty string when the extra is null. The
     * car-mode toolbar click reads it when the click happens.
     */
    lateinit var carCode:String

    /**
     * In any one mode only one of these two ViewModels is assigned. The isInitialized checks in
     * the image listeners and in setUI* rely on that.
     */
    lateinit var mAuthAualifVM: AuthAualifVM
    lateinit var mInfoCarVM: InfoCarVM
    companion object {
        /**
         * Intent extra key; its presence alone selects car mode in both onCreate and onStart.
         */
        const val carCodeKEY = "carCodeKEY"
    }

    /**
     * The toolbar action is shared with CarDetailSuccessCall, which rewrites its text.
     * QualificationSuccessCall leaves it untouched.
     */
    lateinit var rightText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_auth_detail)

        // Fake bold is applied to the value fields and both section titles in either mode.
        findViewById<TextView>(R.id.tv_1).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_2).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_3).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_4).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_5).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_6).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_7).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_tip1).paint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_tip2).paint.setFakeBoldText(true)
        rightText = TextView(this).also {
            it.text = "更新资料"
            it.setTextColor(ContextCompat.getColor(this, R.color.yellow_ff9b00))
            // Horizontal padding is 3dp and vertical padding is half of it by integer division.
            // For example, if dip2px returns 9, the padding is 9, 4, 9, 4.
            var dp = ScreenUtils.dip2px(this, 3f)
            var hdp = dp / 2
            it.setPadding(dp, hdp, dp, hdp)
        }
        if (intent.hasExtra(carCodeKEY)){
            rightText.text = "修改"
            setTitle("车辆信息")
            var context = this@InfoAuthDetailActivity
            // Opens the Flutter car-auth page with carCode as a parameter. carCode is read at
            // click time, so the value set in onStart is used.
            rightText.setOnClickListener {
                var jMCachedEngineIntentBuilder =   JMFlutterActivity
                       .JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                       .addActivityDelegate(BaseFlutterDelegate::class.java)
                       .addParam(Bundle().also {
                           it.putString("carCode",carCode)
                       })
                startActivity(jMCachedEngineIntentBuilder
                    .build(context))
            }
            // In car mode only this label is changed; the other labels keep their layout text.
            findViewById<TextView>(R.id.tv_hint_6).setText("道运证有效期至")
        }else{
            // In qualification mode the labels, title and image captions are relabelled for driver
            // licence and qualification certificate content.
            findViewById<TextView>(R.id.tv_hint_2).setText("准驾车型")
            findViewById<TextView>(R.id.tv_hint_3).setText("驾驶证有效期至")
            findViewById<TextView>(R.id.tv_hint_4).setText("从业资格证号")
            findViewById<TextView>(R.id.tv_hint_5).setText("从业类别")
            findViewById<TextView>(R.id.tv_hint_6).setText("发证省份")
            findViewById<TextView>(R.id.tv_hint_7).setText("从业资格证有效期至")
            findViewById<TextView>(R.id.tv_tip1).setText("驾驶证")
            findViewById<TextView>(R.id.tv_tip2).setText("从业资格证")
            setTitle("驾驶证信息")
            findViewById<TextView>(R.id.tv_driver_info1).setText("驾驶证正面")
            findViewById<TextView>(R.id.tv_driver_info2).setText("驾驶证副页")
            findViewById<TextView>(R.id.tv_driver_info3).setText("从业资格证正副页")
            findViewById<TextView>(R.id.tv_driver_info4).setText("从业资格证年审页")
            var context = this@InfoAuthDetailActivity
            rightText.setOnClickListener {
                // 修改->  下一个页面
                if (mAuthAualifVM.mQualificationDetailEntityLiveData.value?.data?.qualificationLicenseState == 5){
                    MaterialDialog(context, CuMaterialDialogBehavior).show {
                        title(text = "提示")
                        message(text = "请先联系客服解除禁用“驾驶证信息”，方可更新资料！")
                        positiveButton(text = "知道了")
                    }
                }else{
                    var jMCachedEngineIntentBuilder =   JMFlutterActivity
                           .JMCachedEngineIntentBuilder("native/driver_auth_page")
                           .addActivityDelegate(BaseFlutterDelegate::class.java)
                           .addParam(Bundle().also{
                               it.putInt("JumpPageType",0)
                           })
                    startActivity(jMCachedEngineIntentBuilder
                        .build(context))
                }

            }
        }
        // The action is added in both modes.
        jmToolBar.addAction(rightText)

        /*自定义展示图片*/
        var context1 = this@InfoAuthDetailActivity
        // image1 previews drivingLicensePic in car mode and driveLicensePic in qualification mode,
        // the same pictures the success calls load into it. The elvis return leaves the whole
        // listener when the car picture is null.
        findViewById<ShapeableImageView>(R.id.image1).setOnClickListener {
            if (::mInfoCarVM.isInitialized){
                UtilsBusiness.openExternalPreview(context1,
                    mInfoCarVM.mCarDetailLiveData.value?.data?.drivingLicensePic?: return@setOnClickListener
                )
            }
            if (::mAuthAualifVM.isInitialized){
                mAuthAualifVM.mQualificationDetailEntityLiveData.value?.data?.driveLicensePic?.let {
                    UtilsBusiness.openExternalPreview(context1, it)
                }
            }
        }
        findViewById<ShapeableImageView>(R.id.image2).setOnClickListener {
            if (::mInfoCarVM.isInitialized){
                UtilsBusiness.openExternalPreview(
                    context1,
                    mInfoCarVM.mCarDetailLiveData.value?.data?.drivingLicenseSidelineReversePic?: return@setOnClickListener
                )
            }

            if (::mAuthAualifVM.isInitialized){
                mAuthAualifVM.mQualificationDetailEntityLiveData.value?.data?.driverLicenseSidePic?.let {
                    UtilsBusiness.openExternalPreview(context1, it)
                }
            }
        }
        findViewById<ShapeableImageView>(R.id.image3).setOnClickListener {

            if (::mInfoCarVM.isInitialized){
                UtilsBusiness.openExternalPreview(
                    context1,
                    mInfoCarVM.mCarDetailLiveData.value?.data?.transportPic?: return@setOnClickListener
                )
            }

            if (::mAuthAualifVM.isInitialized) {
                mAuthAualifVM.mQualificationDetailEntityLiveData.value?.data?.qualificationLicensePic?.let {
                    UtilsBusiness.openExternalPreview(context1, it)
                }
            }
        }
        findViewById<ShapeableImageView>(R.id.image4).setOnClickListener {

            if (::mInfoCarVM.isInitialized){
                UtilsBusiness.openExternalPreview(
                    context1,
                    mInfoCarVM.mCarDetailLiveData.value?.data?.transportSidelineReversePic?: return@setOnClickListener
                )
            }
            if (::mAuthAualifVM.isInitialized){
                mAuthAualifVM.mQualificationDetailEntityLiveData.value?.data?.qualificationLicenseSidePic?.let {
                    UtilsBusiness.openExternalPreview(context1, it)
                }
            }
        }
        // Only car mode has a group photo; QualificationSuccessCall hides this row.
        findViewById<ShapeableImageView>(R.id.image5).setOnClickListener {

            if (::mInfoCarVM.isInitialized){
                mInfoCarVM.mCarDetailLiveData.value?.data?.groupPhotoPic?.let {
                    UtilsBusiness.openExternalPreview(context1, it)
                }
            }
        }
    }

    /**
     * Runs on every start, so returning from a Flutter edit page requests the data again and the
     * views refresh.
     */
    override fun onStart() {
        super.onStart()

        if (intent.hasExtra(carCodeKEY)){
            carCode = intent.getStringExtra(carCodeKEY)?:""
            findViewById<LinearLayout>(R.id.linear_6).setVisibility(View.VISIBLE)
            setUIFromCar()
        }
        else{
            // Qualification mode shows both linear_6 and linear_7. Car mode shows only linear_6,
            // and linear_7 keeps its layout visibility.
            findViewById<LinearLayout>(R.id.linear_6).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.linear_7).setVisibility(View.VISIBLE)
            setUIFromqualification()
        }
    }

    private fun setUIFromqualification() {
        // firstStart is captured before the assignment. ViewModelProvider returns the same
        // instance for this activity, so later onStart calls only re-request and do not add
        // duplicate observers.
        val firstStart = !::mAuthAualifVM.isInitialized
        mAuthAualifVM = ViewModelProvider(this).get(AuthAualifVM::class.java)
        mAuthAualifVM.qualificationGet()
        if (firstStart) mAuthAualifVM.mQualificationDetailEntityLiveData.observe(this){
            it.hand(QualificationSuccessCall(this))
        }
    }


    private fun setUIFromCar() {
        val firstStart = !::mInfoCarVM.isInitialized
        mInfoCarVM = ViewModelProvider(this).get(InfoCarVM::class.java)
        // The observer is attached only to the LiveData returned on the first call.
        val carDetail = mInfoCarVM.getCarDetail(carCode)
        if (firstStart) carDetail.observe(this){
            // A new success-call instance is created for each emission.
            it.hand(CarDetailSuccessCall(this))
        }
    }

}
