/*
 * Runs a screen where the user submits licence certification photos and an issuing province. Each
 * of the four image slots is backed by a LiveData path in AuthAualifVM. A slot is filled from the
 * camera through MakeAuthPicActivity's result callback, or from the album through
 * onActivityResult, and an observer redraws the slot whenever its path changes. On creation the
 * screen loads the existing qualification record, which prefills the slots, their upload keys and
 * the province. The next button submits through the view model and passes the result to a lazily
 * built RemoteDataCall. That call drives an AuthTipDialog through loading, success routing and
 * retryable error states, and success routing depends on whether LoginV2Activity is on the tracked
 * activity stack.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog
import com.valmelio.driver.core.loginv2auth.vm.AuthAualifVM
import com.valmelio.driver.core.user.InfoAuthDetailActivity
import com.valmelio.driver.data.entity.AuthAualifResult
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.QualificationDetailEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.OnUserInfoChangeEvent
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getPath
import com.valmelio.driver.utils.result.SimpResult
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus

/**
 * 驾驶证认证
 */
class AuthAualifActivity : JBaseActivity() {

    /**
     * Assigned in onCreate before setUI, initEvent and observer run, because each of them reads
     * it; touching it earlier throws for an uninitialized lateinit.
     */
    lateinit var mAuthAualifVM: AuthAualifVM
    /**
     * Built on the first next-button click and then kept, so the manual-edit resubmission reuses
     * the same dialog, dialog layout and errNum counter across attempts.
     */
    lateinit var mRemoteDataCall: RemoteDataCall<AuthAualifResult>
    /**
     * Built once by showProvincePick and reused afterwards; it stays null until the first pick, or
     * if building it threw.
     */
    private var pickView: OptionsPickerView<String>? = null

    /**
     * Maps ApiException codes to tip-dialog states that keep the dialog open instead of showing a
     * toast; any code not listed falls through to dismiss plus toast in failCall. For example,
     * code "400" sets the dialog state to 3 and increments errNum.
     */
    val errMap = mapOf(
        "FCS60001" to 1,
        "FCS60002" to 2,
        "400" to 3,
        "FDT_50003" to 6,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setUI, initEvent and observer, since they all look views
        // up with findViewById.
        setContentView(R.layout.activity_auth_aualif)
        sendUMEvent("driverLicenseCertification")
        setTitle("驾驶证认证")
        mAuthAualifVM =
            ViewModelProvider(this)[AuthAualifVM::class.java]
        setUI()
        initEvent()
        observer()
    }

    /**
     * Registers one observer per image slot, then observers for the qualification detail and the
     * district list, and only then requests the detail, so the first response always has its
     * observers in place.
     */
    private fun observer() {
        // First slot: besides redrawing, it re-evaluates the next button, because only this path
        // gates submission.
        mAuthAualifVM.picPath1.observe(this) {
            nextBtnState()
            // Any new path for this slot, including a newly picked local file, discards the
            // previously known upload key and URL, so a stale key is not submitted with a new
            // picture.
            mAuthAualifVM.mPicPathUrl1 = null
            // Null means the slot is cleared: hide the delete icon and restore the placeholder
            // drawable.
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete1).visibility = View.INVISIBLE
                findViewById<ShapeableImageView>(R.id.image1).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.img_car_certification_6
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete1).visibility = View.VISIBLE
                // Glide accepts both the remote URLs from the detail record and the local paths
                // from the camera or album.
                Glide.with(this).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.image1))
            }
        }
        // Second slot: same pattern as the first, but it does not touch the next button.
        mAuthAualifVM.pic1Path1.observe(this) {
            mAuthAualifVM.mPic1PathUrl1 = null
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete2).visibility = View.INVISIBLE
                findViewById<ShapeableImageView>(R.id.image2).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.img_car_certification_7
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete2).visibility = View.VISIBLE
                Glide.with(this).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.image2))
            }
        }
        // Third slot: also calls nextBtnState, although that method only looks at picPath1.
        mAuthAualifVM.picPath2.observe(this) {
            nextBtnState()
            mAuthAualifVM.mPicPathUrl2 = null
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete3).visibility = View.INVISIBLE
                findViewById<ShapeableImageView>(R.id.image3).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.img_car_certification_8
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete3).visibility = View.VISIBLE
                Glide.with(this).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.image3))
            }
        }
        // Fourth slot: same pattern, with no effect on the next button.
        mAuthAualifVM.pic2Path2.observe(this) {
            mAuthAualifVM.mPic2PathUrl2 = null
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete4).visibility = View.INVISIBLE
                findViewById<ShapeableImageView>(R.id.image4).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.img_car_certification_9
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete4).visibility = View.VISIBLE
                Glide.with(this).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.image4))
            }
        }
        mAuthAualifVM.mQualificationDetailEntityLiveData.observe(this) {
            // Only the success branch is handled here; the rest is left to TosRemoteDataCall's
            // defaults.
            it.hand(object : TosRemoteDataCall<QualificationDetailEntity>() {
                override fun successCall(data: QualificationDetailEntity) {
                    if (data.driveLicensePic.isNotEmpty()) {
                        // Order matters: when the path observer is active, setting the value
                        // dispatches at once and resets mPicPathUrl1 to null, so the UploadBean is
                        // assigned afterwards to keep the existing key and URL.
                        mAuthAualifVM.picPath1.value = data.driveLicensePic
                        mAuthAualifVM.mPicPathUrl1 = UploadBean().also {
                            it.key = data.driveLicensePicKey
                            it.url = data.driveLicensePic
                        }
                    }
                    if (data.qualificationLicensePic.isNotEmpty()) {
                        mAuthAualifVM.picPath2.value = data.qualificationLicensePic
                        mAuthAualifVM.mPicPathUrl2 = UploadBean().also {
                            it.key = data.qualificationLicensePicKey
                            it.url = data.qualificationLicensePic
                        }
                    }
                    // The side pictures are nullable on the entity, so isNullOrEmpty is used here,
                    // whereas the front pictures only check isNotEmpty.
                    if (!data.driverLicenseSidePic.isNullOrEmpty()) {
                        mAuthAualifVM.pic1Path1.value = data.driverLicenseSidePic
                        mAuthAualifVM.mPic1PathUrl1 = UploadBean().also {
                            it.key = data.driverLicenseSidePicKey
                            it.url = data.driverLicenseSidePic
                        }
                    }
                    if (!data.qualificationLicenseSidePic.isNullOrEmpty()) {
                        mAuthAualifVM.pic2Path2.value = data.qualificationLicenseSidePic
                        mAuthAualifVM.mPic2PathUrl2 = UploadBean().also {
                            it.key = data.qualificationLicenseSidePicKey
                            it.url = data.qualificationLicenseSidePic
                        }
                    }
                    // tv_7 carries the province name as its text and the province code as its tag;
                    // submit reads both back from here.
                    findViewById<TextView>(R.id.tv_7).text = data.issueProvinceName
                    findViewById<TextView>(R.id.tv_7).tag = data.issueProvinceCode
                }
            })
        }
        // Opens the picker each time a district list arrives, including the fetch started by the
        // first tap on linear_7.
        mAuthAualifVM.districtList.observe(this) {
            it.hand { list ->
                showProvincePick(list)
            }
        }
        mAuthAualifVM.qualificationGet()
    }


    /**
     * Runs block as the callback of PermissionHelper's check for the camera, write and read
     * permission set, so every capture or album pick goes through this check first.
     */
    internal fun checkPermissionResult(block: () -> Unit) {
        PermissionHelper.checkPermissionIsGranted(
            this,
            RxPermissions(this),
            StringManager().cameraAndWriteAndReadPermissionStrings
        ) {
            block()
        }
    }

    private fun initEvent() {
        // Province row: when no list has been loaded yet or the list is empty, a fetch is started
        // and the districtList observer shows the picker; otherwise the cached list is shown
        // directly.
        findViewById<LinearLayout>(R.id.linear_7).setOnClickListener {
            if (mAuthAualifVM.districtList.value?.data.isNullOrEmpty()) {
                mAuthAualifVM.district()
            } else {
                // Both non-null assertions rely on the isNullOrEmpty check just above.
                showProvincePick(mAuthAualifVM.districtList.value!!.data!!)
            }
        }
        findViewById<TextView>(R.id.tv_call_service_phone).setOnClickListener {
            // The event carries the screen's title string so the receiver knows where the service
            // request came from.
            EventBus.getDefault().post(ServiceEvent("驾驶证认证"))
            sendUMEvent("driverLicenseCertification_customerService")
        }
        findViewById<SmartButton>(R.id.btn_next).setOnClickListener {
            // Only the first slot is required; the other three paths may be null at submission.
            if (mAuthAualifVM.picPath1.value == null) {
                showToast("请上传驾驶证")
                return@setOnClickListener
            }
            // The call object is created once, so its dialog and errNum survive between clicks.
            if (!::mRemoteDataCall.isInitialized)
                createRemoteDataCall()
            // The first submission passes null for the six manual-edit fields and only the
            // province name and code, each defaulting to "" when the view holds null.
            mAuthAualifVM.submit(
                null,
                null,
                null,
                null,
                null,
                null,
                findViewById<TextView>(R.id.tv_7).text?.toString() ?: "",
                findViewById<TextView>(R.id.tv_7).tag?.toString() ?: ""
            ).observe(this) {
                it.hand(mRemoteDataCall)
            }
        }
        // Clearing the path lets the observer restore the placeholder, drop the upload key and
        // disable the next button.
        findViewById<ImageView>(R.id.imageDelete1).setOnClickListener {
            mAuthAualifVM.picPath1.value = null
        }
        // Empty slot: offer camera or album. Filled slot: open a preview of the current path
        // instead.
        findViewById<ShapeableImageView>(R.id.image1).setOnClickListener {
            val loadPic1 = mAuthAualifVM.picPath1.value
            if (loadPic1.isNullOrEmpty()) {
                // Dialog showType 4 for this slot; index 0 in the dialog picks the camera lambda
                // and index 1 the album lambda.
                showDialogTips(4, {
                    sendUMEvent("driverLicenseCertification_driverLicensePhoto")
                    checkPermissionResult {
                        SimpResult.getInstance()
                            .startActivityForResult(
                                this@AuthAualifActivity,
                                Intent(
                                    this@AuthAualifActivity,
                                    MakeAuthPicActivity::class.java
                                ).apply {
                                    // Camera extra type 3 for the first slot; the other slots use
                                    // 10, 4 and 11.
                                    putExtra("type", 3)
                                }) { resultCode, data ->
                            if (resultCode == RESULT_OK) {
                                // The result Intent is asserted non-null on RESULT_OK, and its
                                // "MakeAuthPic" string becomes the slot path.
                                mAuthAualifVM.picPath1.value =
                                    data!!.getStringExtra("MakeAuthPic")
                            }
                        }
                    }
                }, {
                    sendUMEvent("driverLicenseCertification_driverLicenseAlbumSelection")
                    checkPermissionResult {
                        // Request code 255 is matched in onActivityResult to route the album pick
                        // into picPath1.
                        UtilsBusiness.PictureSelector(this@AuthAualifActivity, 1, 1)
                            .forResult(255)
                    }
                })
            } else {
                UtilsBusiness.openExternalPreview(this@AuthAualifActivity, loadPic1)
            }
        }

        // Second slot, backed by pic1Path1: showType 10, camera type 10, album request code 24.
        findViewById<ImageView>(R.id.imageDelete2).setOnClickListener {
            mAuthAualifVM.pic1Path1.value = null
        }
        findViewById<ShapeableImageView>(R.id.image2).setOnClickListener {
            val loadPic1 = mAuthAualifVM.pic1Path1.value
            if (loadPic1.isNullOrEmpty()) {
                showDialogTips(10, {
                    sendUMEvent("driverLicenseCertification_driverLicensePhoto")
                    checkPermissionResult {
                        SimpResult.getInstance()
                            .startActivityForResult(
                                this@AuthAualifActivity,
                                Intent(
                                    this@AuthAualifActivity,
                                    MakeAuthPicActivity::class.java
                                ).apply {
                                    putExtra("type", 10)
                                }) { resultCode, data ->
                            if (resultCode == RESULT_OK) {
                                mAuthAualifVM.pic1Path1.value =
                                    data!!.getStringExtra("MakeAuthPic")
                            }
                        }
                    }
                }, {
                    sendUMEvent("driverLicenseCertification_driverLicenseAlbumSelection")
                    checkPermissionResult {
                        UtilsBusiness.PictureSelector(this@AuthAualifActivity, 1, 1)
                            .forResult(24)
                    }
                })
            } else {
                UtilsBusiness.openExternalPreview(this@AuthAualifActivity, loadPic1)
            }
        }

        // Third slot, backed by picPath2: showType 1, camera type 4, album request code 254.
        findViewById<ImageView>(R.id.imageDelete3).setOnClickListener {
            mAuthAualifVM.picPath2.value = null
        }
        findViewById<ShapeableImageView>(R.id.image3).setOnClickListener {
            val loadPic1 = mAuthAualifVM.picPath2.value
            if (loadPic1.isNullOrEmpty()) {
                showDialogTips(1, {
                    sendUMEvent("driverLicenseCertification_driverLicensePhoto")
                    checkPermissionResult {
                        SimpResult.getInstance()
                            .startActivityForResult(
                                this@AuthAualifActivity,
                                Intent(
                                    this@AuthAualifActivity,
                                    MakeAuthPicActivity::class.java
                                ).apply {
                                    putExtra("type", 4)
                                }) { resultCode, data ->
                            if (resultCode == RESULT_OK) {
                                mAuthAualifVM.picPath2.value =
                                    data!!.getStringExtra("MakeAuthPic")
                            }
                        }
                    }
                }, {
                    sendUMEvent("driverLicenseCertification_driverLicenseAlbumSelection")
                    checkPermissionResult {
                        UtilsBusiness.PictureSelector(this@AuthAualifActivity, 1, 1)
                            .forResult(254)
                    }
                })
            } else {
                UtilsBusiness.openExternalPreview(this@AuthAualifActivity, loadPic1)
            }
        }
        // Fourth slot, backed by pic2Path2: showType 11, camera type 11, album request code 25.
        findViewById<ImageView>(R.id.imageDelete4).setOnClickListener {
            mAuthAualifVM.pic2Path2.value = null
        }
        findViewById<ShapeableImageView>(R.id.image4).setOnClickListener {
            val loadPic1 = mAuthAualifVM.pic2Path2.value
            if (loadPic1.isNullOrEmpty()) {
                showDialogTips(11, {
                    sendUMEvent("driverLicenseCertification_driverLicensePhoto")
                    checkPermissionResult {
                        SimpResult.getInstance()
                            .startActivityForResult(
                                this@AuthAualifActivity,
                                Intent(
                                    this@AuthAualifActivity,
                                    MakeAuthPicActivity::class.java
                                ).apply {
                                    putExtra("type", 11)
                                }) { resultCode, data ->
                            if (resultCode == RESULT_OK) {
                                mAuthAualifVM.pic2Path2.value =
                                    data!!.getStringExtra("MakeAuthPic")
                            }
                        }
                    }
                }, {
                    sendUMEvent("driverLicenseCertification_driverLicenseAlbumSelection")
                    checkPermissionResult {
                        UtilsBusiness.PictureSelector(this@AuthAualifActivity, 1, 1)
                            .forResult(25)
                    }
                })
            } else {
                UtilsBusiness.openExternalPreview(this@AuthAualifActivity, loadPic1)
            }
        }
    }

    /**
     * Builds the picker from the first list it receives and only updates the selected row on later
     * calls; because the confirm callback captures that first pick and list, a later list changes
     * only the computed index.
     */
    internal fun showProvincePick(list: List<DistrictEntity>) {
        val provinceStr = findViewById<TextView>(R.id.tv_7).text?.toString()
        val pick = list.map { it.name }
        if (pickView == null) {
            try {
                pickView = OptionsPickerBuilder(this) { options1, _, _, _ ->
                    findViewById<TextView>(R.id.tv_7).text = pick[options1]
                    findViewById<TextView>(R.id.tv_7).tag =
                        list.getOrNull(options1)?.id
                }
                    .setTitleText("发证省份")
                    .setDividerColor(
                        ContextCompat.getColor(
                            this,
                            R.color.transparent
                        )
                    )
                    .setLineSpacingMultiplier(2.5f)
                    .setContentTextSize(14)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setLayoutRes(R.layout.pickerview_fy_options, null)
                    .build<String>()
                pickView?.setPicker(pick)
            } catch (e: Exception) {
                // If building fails, pickView stays null and the safe calls below do nothing, so
                // no picker appears.
                e.printStackTrace()
            }
        }
        // Preselects the first entry that contains the current text. For example, with tv_7
        // showing "Hebei" and names ["Beijing", "Hebei Province"], index 1 is chosen; an empty
        // text or no match selects 0.
        val selectIndex = if (provinceStr.isNullOrEmpty()) 0 else {
            val index = pick.indexOfFirst { it.contains(provinceStr) }
            // 找不到时默认选中第一项
            if (index == -1) {
                0
            } else index
        }
        pickView?.setSelectOptions(selectIndex)
        pickView?.show()
    }

    /**
     * Shows the camera-or-album chooser, with showType choosing the dialog's variant; any index
     * other than 0 or 1 is ignored.
     */
    private fun showDialogTips(
        showType: Int,
        takePhone: () -> Unit,
        selectPicture: () -> Unit
    ) {
        BottomPhotoChooseDialog().also { dialog ->
            dialog.showType = showType
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    when (index) {
                        0 -> {
                            takePhone()
                        }
                        1 -> {
                            selectPicture()
                        }
                        else -> {
                        }
                    }
                }
            }
            // Each call creates a new dialog instance under the same fragment tag.
            dialog.show(supportFragmentManager, "tips")
        }
    }

    /**
     * Every analytics event on this screen goes through here; params defaults to a fresh empty map
     * per call.
     */
    internal fun sendUMEvent(eventId: String, params: MutableMap<String, Any> = mutableMapOf()) {
        // 通用事件埋点统计
        BuriedStatisticsManager.getInstance().sendEventObj(this, eventId, params)
    }

    /**
     * The next button is enabled exactly when the first slot has a path, whether local or remote.
     */
    fun nextBtnState() {
        if (mAuthAualifVM.picPath1.value == null) {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = false
        } else {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = true
        }
    }

    /**
     * Wires a single AuthTipDialog to submission results. The loading state 0 comes first, success
     * sets state 4 or 5, and mapped errors set the errMap value; the dialog's two callbacks then
     * handle manual editing or navigation.
     */
    private fun createRemoteDataCall() {
        mRemoteDataCall = object : RemoteDataCall<AuthAualifResult> {
            val authTipDialog = AuthTipDialog()
            // First lambda: manual edit. Second lambda: acts on the Int value it receives, where 4
            // and 5 navigate and any other value only dismisses.
            val mAualifAuth =
                AuthTipDialog.AualifAuth({
                    authTipDialog.dismiss()
                    // 手动修改信息
                    SimpResult.getInstance().startActivityForResult(
                        this@AuthAualifActivity,
                        Intent(
                            this@AuthAualifActivity,
                            InputAualifAuthActivity::class.java
                        ).apply {
                            // Prefills the manual form from the recognised licence data held by
                            // the view model, which may be null.
                            putExtra("tv1", mAuthAualifVM.ocRdriverLicenseEntity?.allowCarModel)
                            putExtra(
                                "tv2",
                                mAuthAualifVM.ocRdriverLicenseEntity?.driveLicenseValidDateBegin
                            )
                            putExtra(
                                "tv3",
                                mAuthAualifVM.ocRdriverLicenseEntity?.driveLicenseValidDateEnd
                            )
                            // When no recognised licence code is available, the cached user's
                            // idCode is offered instead.
                            putExtra(
                                "driverLicenseCode", mAuthAualifVM.ocRdriverLicenseEntity?.driverLicenseCode
                                    ?: UserCacheManger.userEntity?.idCode
                            )
                        }) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            // The resubmission passes the six edited fields, the province pair and
                            // the licence code, and routes the result to the same mRemoteDataCall
                            // so errNum keeps counting.
                            mAuthAualifVM.submit(
                                data!!.getStringExtra("tv1"),
                                data.getStringExtra("tv2"),
                                data.getStringExtra("tv3"),
                                data.getStringExtra("tv4"),
                                data.getStringExtra("tv5"),
                                data.getStringExtra("tv6"),
                                data.getStringExtra("province") ?: "",
                                data.getStringExtra("provinceCode") ?: "",
                                data.getStringExtra("driverLicenseCode") ?: ""
                            ).observe(this@AuthAualifActivity) {
                                it.hand(mRemoteDataCall)
                            }
                        }
                    }
                }, {
                    authTipDialog.dismiss()
                    // Value 4: open the Flutter vehicle page with isGua 0 and close this screen.
                    if (it == 4) {
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page").addActivityDelegate(
                            BaseFlutterDelegate::class.java
                        )
                            .addParam(Bundle().apply {
                                putInt("isGua", 0)
                            }).build(this@AuthAualifActivity).also {
                                startActivity(it)
                            }
                        this@AuthAualifActivity.finish()
                    }
                    // Value 5: if LoginV2Activity is anywhere on the tracked stack, go to
                    // MainActivity; otherwise close InfoAuthDetailActivity and this screen.
                    if (it == 5) {
                        val defaultCall =
                            ActivityLifecycleCallback.getDefaultCall()
                        var fromLogin = false
                        defaultCall.activityStateList.forEach { state ->
                            if (state.activity!!.javaClass.name == LoginV2Activity::class.java.name) {
                                fromLogin = true
                            }
                        }
                        if (fromLogin) {
                            MainActivity.start(this@AuthAualifActivity)
                        } else {
                            defaultCall.finish(InfoAuthDetailActivity::class.java)
                            finish()
                        }
                    }
                })

            // Binds the layout to the dialog when the call object is created, before any result
            // arrives.
            init {
                authTipDialog.mAuthTipDialogLayout = mAualifAuth
            }

            // jumpPage 1 or 3 leads to state 4 and jumpPage 2 or 4 to state 5, each with its own
            // message; any other value leaves the state at 0 from loadingCall.
            override fun successCall(data: AuthAualifResult) {
                sendUMEvent("driverLicenseCertification_nextStep", mutableMapOf("validationResults" to "success"))
                EventBus.getDefault().post(OnUserInfoChangeEvent())
                if (data.jumpPage == 1) {
                    mAualifAuth.stateStr = "驾驶证认证通过，即将跳转车辆认证"
                    mAualifAuth.state = 4
                } else if (data.jumpPage == 2) {
                    mAualifAuth.stateStr = "驾驶证认证通过, 您可以接单了"
                    mAualifAuth.state = 5
                } else if (data.jumpPage == 3) {
                    mAualifAuth.stateStr = "驾驶证认证已提交, 请等待客服审核, 即将跳转车辆认证"
                    mAualifAuth.state = 4
                } else if (data.jumpPage == 4) {
                    mAualifAuth.stateStr = "驾驶证认证已提交, 请等待客服审核"
                    mAualifAuth.state = 5
                }
            }

            // Every submission shows the dialog again and resets it to state 0 before a result is
            // known.
            override fun loadingCall() {
                authTipDialog.show(supportFragmentManager, "")
                mAualifAuth.state = 0
            }

            // Only ApiExceptions whose code appears in errMap keep the dialog open; everything
            // else dismisses it and shows the throwable's message.
            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                // 可尝试错误
                if (throwable is ApiException) {
                    sendUMEvent("driverLicenseCertification_nextStep", mutableMapOf("validationResults" to "fail"))
                    // The early return skips the dismiss-and-toast path below.
                    errMap[throwable.code]?.let {
                        mAualifAuth.stateStr = throwable.msg
                        mAualifAuth.state = it
                        // State 6 shows its message without counting as a failed attempt; every
                        // other mapped code increments errNum.
                        if (it != 6) {
                            mAualifAuth.errNum++
                        }
                        return
                    }
                }
                authTipDialog.dismiss()
                showToast(throwable.message)
            }
        }
    }

    /**
     * Sends the return event on every finish, including those triggered by skip, by navigation
     * after success and by back.
     */
    override fun finish() {
        sendUMEvent("driverLicenseCertification_return")
        super.finish()
    }

    /**
     * Handles only album picks; camera results arrive through the SimpResult callback instead. Any
     * code or result other than the four listed is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 255 && resultCode == RESULT_OK) {
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            // first() requires at least one selected item; the selector is opened for a single
            // picture.
            mAuthAualifVM.picPath1.value =
                selectList.map(::getPath).first()
        } else if (requestCode == 24 && resultCode == RESULT_OK) {
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            mAuthAualifVM.pic1Path1.value =
                selectList.map(::getPath).first()
        } else if (requestCode == 254 && resultCode == RESULT_OK) {
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            mAuthAualifVM.picPath2.value =
                selectList.map(::getPath).first()
        } else if (requestCode == 25 && resultCode == RESULT_OK) {
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            mAuthAualifVM.pic2Path2.value =
                selectList.map(::getPath).first()
        }
    }

    /**
     * Only when the flow started from LoginV2Activity does the toolbar get a skip action, and the
     * driver label get a bold face.
     */
    private fun setUI() {
        if (isFromRegistry()) {
            jmToolBar.addAction(TextView(this).apply {
                text = "跳过"
                setTextColor(ContextCompat.getColor(this@AuthAualifActivity, R.color.hint))
                setOnClickListener {
                    // finish() only schedules teardown, so the Flutter vehicle page can still be
                    // started from this activity in the next lines.
                    finish()
                    //车辆
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page").addActivityDelegate(
                        BaseFlutterDelegate::class.java
                    )
                        .addParam(Bundle().apply {
                            putInt("isGua", 0)
                        }).build(this@AuthAualifActivity).also {
                            startActivity(it)
                        }
                }
                // Horizontal padding is 3dp and vertical padding half of that; for example, at
                // density 2 this gives 6px and 3px.
                val padding = ScreenUtils.dip2px(this@AuthAualifActivity, 3f)
                setPadding(padding, padding / 2, padding, padding / 2)
            })
            findViewById<TextView>(R.id.tv_siji).paint.isFakeBoldText = true
        }
    }

    /**
     * Returns true as soon as any tracked activity's class name equals LoginV2Activity's; it
     * asserts that every entry it checks holds a non-null activity.
     */
    fun isFromRegistry(): Boolean {
        val defaultCall =
            ActivityLifecycleCallback.getDefaultCall()
        defaultCall.activityStateList.forEach {
            if (it.activity!!.javaClass.name == LoginV2Activity::class.java.name) {
                return true
            }
        }
        return false
    }
}
