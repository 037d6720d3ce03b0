/*
 * Collects vehicle certification data: plate number, plate color, vehicle type and length, load,
 * road transport licence number and up to six document photos. The data is then submitted through
 * AuthCarVM. Each photo slot follows one loop: tapping an empty slot opens
 * BottomPhotoChooseDialog, and the picked image comes back to onActivityResult under a request
 * code. It is uploaded into one of the view model's LiveData, whose result is passed through hand
 * to a dedicated call object. A matching path LiveData drives the thumbnail and the next button.
 * onCreate must create the view model before initEvent and observer run, because both dereference
 * it.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog
import com.valmelio.driver.core.loginv2auth.vm.AuthCarVM
import com.valmelio.driver.core.user.InfoAuthDetailActivity
import com.valmelio.driver.data.entity.CarColorItem
import com.valmelio.driver.data.entity.CarTypeLengthItem
import com.valmelio.driver.data.entity.OCRdrivingLicense
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getPath
import com.valmelio.driver.utils.result.SimpResult
import com.valmelio.driver.widget.OrderActionDialog
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Form state such as the selected color, type, length and photo paths lives in AuthCarVM. The
 * fields here hold screen flags and the OCR result that submitData reads.
 */
class AuthCarNewActivity: JBaseActivity()
{
    var baseQuickAdapter: BaseQuickAdapter<CarColorItem, BaseViewHolder>? = null
    /**
     * Read from the "carCode" extra in observer(). Null or empty means a new vehicle; otherwise
     * the vehicle's detail is fetched and plate edits may be locked.
     */
    var carCode: String? = null
    /**
     * Counts how often the missing-VIN tip has been shown. It is copied into the dialog before the
     * increment, so the first showing passes 0 and the second passes 1.
     */
    var errNum = 0
    /**
     * Comes from the "is_from_my_car_msg" extra, default false. When true, specialfinish returns
     * RESULT_OK to the caller instead of closing InfoAuthDetailActivity.
     */
    var isFromMyCarMsg: Boolean = false
    /**
     * Assigned in onCreate before setUI, initEvent and observer run. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAuthCarVM: AuthCarVM
    /**
     * Read by the next button and by submitData. A null or blank vin makes the next button offer
     * manual input instead of submitting. startInputData writes corrections into it only when it
     * is non-null, because each write uses a safe call.
     */
    var ocrDriverLicense: OCRdrivingLicense? = null
    /**
     * Created once in onCreate and reused by showCarNumberErrorDialog. The safe calls make showing
     * it a no-op before onCreate.
     */
    private var actionDialog: OrderActionDialog? = null
    /**
     * The content view must be set before setUI, initEvent and observer, since they all call
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_car_new)
        sendUMEvent("vehicleCertification")
        setTitle("车辆认证")
        // Scoped to this activity, so recreation after a configuration change gets back the same
        // AuthCarVM instance and its LiveData values.
        mAuthCarVM = ViewModelProvider(this).get(AuthCarVM::class.java)
        actionDialog = OrderActionDialog(this)
        setUI()
        initEvent()
        observer()
    }
    /**
     * Set once in observer(). When false, tapping the plate row only shows a toast, setCarMsg
     * skips writing the plate, and availableCarNum returns early.
     */
    var canEditCarCode = true
    /**
     * All observers are bound to this activity's lifecycle. Their callbacks run only while the
     * screen is at least started and are dropped on destroy. init() is called before getCarDetail
     * or any observe.
     */
    private fun observer() {
        val activity = this
        mAuthCarVM.init()
        carCode = intent.getStringExtra("carCode")
        // Default true. It is forwarded to InputCarNumActivity and mapped to 1 or 2 in submitData.
        isMain=intent.getBooleanExtra("is_main", true)
        isFromMyCarMsg = intent.getBooleanExtra("is_from_my_car_msg", false)
        // A new vehicle defaults its color to code "1", which setCarColorSelected styles as yellow
        // and which shows the road transport section. An existing vehicle's detail arrives later
        // through mCarDetailLiveData.
        if (carCode.isNullOrEmpty()) {
            mAuthCarVM.carTypeSelect1 = CarColorItem("黄色", "1")
        } else {
            mAuthCarVM.getCarDetail(carCode!!)
        }
        // 已有车辆且需展示时，车牌号不可修改
        canEditCarCode = !(!carCode.isNullOrEmpty() && intent.getBooleanExtra("show", true))
        mAuthCarVM.mCarDetailLiveData.observe(this) {
            it.hand(AuthCarNewCarDetailCall(this))
        }
        // Each path observer follows the same pattern. null restores the slot's placeholder and
        // hides its delete icon; any other value, even an empty string, is loaded with Glide
        // center-crop and shows the delete icon.
        mAuthCarVM.picPath1.observe(this) {
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete5).visibility = View.GONE
                findViewById<ShapeableImageView>(R.id.iv_5).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.img_car_certification_1
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete5).visibility = View.VISIBLE
                Glide.with(activity).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_5))
            }
            // picPath1 is required by nextBtnState, so every change to it must re-evaluate the
            // button.
            nextBtnState()
        }
        mAuthCarVM.pic1Path1.observe(this) {
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete6).visibility = View.GONE
                findViewById<ShapeableImageView>(R.id.iv_6).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.img_car_certification_2
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete6).visibility = View.VISIBLE
                Glide.with(activity).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_6))
            }
            // pic1Path1 is not read by nextBtnState, but the button is still recomputed here.
            nextBtnState()
        }
        mAuthCarVM.picPath2.observe(this) {
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete7).visibility = View.GONE
                findViewById<ShapeableImageView>(R.id.iv_7).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.img_car_certification_3
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete7).visibility = View.VISIBLE
                Glide.with(activity).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_7))
            }
            // When linearRoad is visible, picPath2 is the second photo nextBtnState requires.
            nextBtnState()
        }
        mAuthCarVM.pic2Path2.observe(this) {
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete8).visibility = View.GONE
                findViewById<ShapeableImageView>(R.id.iv_8).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.img_car_certification_4
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete8).visibility = View.VISIBLE
                Glide.with(activity).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_8))
            }
            nextBtnState()
        }
        mAuthCarVM.picPathMix.observe(this) {
            if (it == null) {
                // Removing the mixed photo also discards any plate numbers previously kept in
                // ocrCarNumber.
                ocrCarNumber = emptyList()
                findViewById<ImageView>(R.id.imageDelete9).visibility = View.GONE
                findViewById<ShapeableImageView>(R.id.iv_9).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.img_car_certification_5
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete9).visibility = View.VISIBLE
                Glide.with(activity).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_9))
            }
            nextBtnState()
        }
        // Unlike the other slots, this observer does not call nextBtnState, consistent with
        // nextBtnState never reading the affiliation agreement.
        mAuthCarVM.picAffiliationAgreement.observe(this) {
            if (it == null) {
                findViewById<ImageView>(R.id.imageDelete11).visibility = View.GONE
                findViewById<ShapeableImageView>(R.id.iv_11).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.img_car_certification_5
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imageDelete11).visibility = View.VISIBLE
                Glide.with(activity).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_11))
            }
        }
        // Upload results are routed by LiveData: mUploadBean1LD to the driving-licence call, 11 to
        // its inspection page, 2 and 22 to the transport pair, the mixed photo and the affiliation
        // agreement to their own calls.
        mAuthCarVM.mUploadBean1LD.observe(this) {
            it.hand(AuthCarDrivingLicenseCall(this))
        }
        mAuthCarVM.mUploadBean11LD.observe(this) {
            it.hand(AuthCarDrivingLicenseInspectionCall(this))
        }
        mAuthCarVM.mUploadBean2LD.observe(this) {
            it.hand(AuthCarTransportCall(this))
        }
        mAuthCarVM.mUploadBean22LD.observe(this) {
            it.hand(AuthCarTransportInspectionCall(this))
        }
        mAuthCarVM.licensePlate.observe(this) {
            it.hand(AuthCarCarNumberCall(this))
        }
        mAuthCarVM.mUploadBeanLDMix.observe(this) {
            it.hand(AuthCarNewPicUploadCall(this))
        }
        mAuthCarVM.mOCRdrivingLicenseLd.observe(this) {
            it.hand(AuthCarNewLicenseCall(this))
        }
        mAuthCarVM.mUploadBeanAffiliationAgreementLD.observe(this) {
            it.hand(AuthCarNewAffiliationCall(this))
        }
        // This is the first car type observer. Tapping the type/length row later removes carType's
        // observers and adds one that uses CarTypeRemoteCall.
        mAuthCarVM.getCarTypeEntity().observe(this) {
            it.hand(AuthCarNewCarTypeCall(this))
        }
    }
    var ocrCarNumber: List<String> = emptyList()
    var myCarNumber: String =""
    /**
     * The "ignore" action of showCarNumberErrorDialog writes this value back into picPathMix. Its
     * picPathMix observer treats an empty string as an image, not as the placeholder.
     */
    var myCarImageUrl: String=""
    //车牌号识别失败提示
    fun showCarNumberErrorDialog() {
        actionDialog?.setReverseButtonViewData(
            "未识别到正确车牌号",
            "请勿遮挡车牌！可尝试拍照时切换到后置摄像头拍摄。如已拍清楚，可点击忽略！",
            "重新上传",
            {
                if (mAuthCarVM.picPathMix.value.isNullOrEmpty()) {
                    val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                    mBottomPhotoChooseDialog.showType = 9
                    mBottomPhotoChooseDialog.onItemChooseListener = CarNumberPhotoChooseListener(this,this)
                    mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
                } else {
                    UtilsBusiness.openExternalPreview(this,mAuthCarVM.picPathMix.value)
                }
            }, "忽略",
            {
                mAuthCarVM.picPathMix.value=myCarImageUrl
            })
        actionDialog?.show()
    }
    /**
     * Applies an OCR result. The plate is written and checked only when editable, then the color
     * styling is reapplied. The missing-VIN tip is shown regardless of editability.
     */
    fun setCarMsg(it: OCRdrivingLicense) {
        if (canEditCarCode) {
            findViewById<TextView>(R.id.tv_car_num).text = it.plateNo
            // An empty plate drops the badge and uses black text; a non-empty plate triggers the
            // server availability check.
            if (it.plateNo.isEmpty()) {
                findViewById<TextView>(R.id.tv_car_num).background = null
                findViewById<TextView>(R.id.tv_car_num)
                    .setTextColor(Color.BLACK)
            } else {
                availableCarNum()
            }
            // This runs after the text is written because setCarColorSelected also clears the
            // background when the plate text is empty.
            setCarColorSelected(
                mAuthCarVM.carTypeSelect1,
                mAuthCarVM.carTypeSelect2,
                mAuthCarVM.carTypeSelect3
            )
        }
        // A missing vin opens AuthTipDialog in state 7. Its primary action receives the dialog,
        // this activity and the OCR result; its other action is AuthCarNewIntNoOp.
        if (it.vin.isNullOrEmpty()) {
            val dialog = AuthTipDialog()
            val authEntity =
                AuthTipDialog.AualifAuth(AuthCarNewStartInputAction(dialog,this,it), AuthCarNewIntNoOp)
            authEntity.errNum = errNum
            authEntity.state = 7
            dialog.mAuthTipDialogLayout = authEntity
            dialog.show(supportFragmentManager, "")
            // The increment comes after errNum was copied, so the next tip reports one more
            // failure.
            errNum++
        }
    }

    /**
     * Opens InputCertificateActivity prefilled from the OCR result and from the loaded car
     * detail's owner and useCharacter. These are null for a new vehicle because no detail is
     * fetched. A cancelled or data-less return leaves ocrDriverLicense unchanged.
     */
    fun startInputData(it: OCRdrivingLicense) {
        val intent = Intent(this, InputCertificateActivity::class.java)
        intent.putExtra("registerDate", it.registerDate)
        intent.putExtra("plateNo", it.plateNo)
        intent.putExtra("issueDate", it.issueDate)
        intent.putExtra("vin", it.vin)//车架号
        intent.putExtra("owner", mAuthCarVM.mCarDetailLiveData.value?.data?.owner)//所有人
        intent.putExtra(
            "useCharacter",
            mAuthCarVM.mCarDetailLiveData.value?.data?.useCharacter
        )//使用性质
        SimpResult.getInstance()
            .startActivityForResult(this, intent) { resultCode, originData ->
                if (resultCode == RESULT_OK && originData != null) {
                    // Missing vin, registerDate and issueDate extras become "", while owner and
                    // useCharacter may stay null.
                    ocrDriverLicense?.vin = originData.getStringExtra("vin") ?: ""
                    ocrDriverLicense?.registerDate =
                        originData.getStringExtra("registerDate") ?: ""
                    ocrDriverLicense?.issueDate = originData.getStringExtra("issueDate") ?: ""
                    ocrDriverLicense?.owner = originData.getStringExtra("owner")
                    ocrDriverLicense?.useCharacter = originData.getStringExtra("useCharacter")
                    // "1" marks data entered by hand; submitData sends "2" when hasInput is null.
                    ocrDriverLicense?.hasInput = "1"
                }
            }

    }

    /**
     * The button is enabled when picPath1 is non-null and, if linearRoad is visible, picPath2 is
     * non-null too. With color "1", linearRoad is shown so both photos are needed; with "4" only
     * picPath1 is needed. No other slot or text field affects it.
     */
    private fun nextBtnState() {

        if (mAuthCarVM.picPath1.value == null) {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = false;
            return;
        }
        if (findViewById<LinearLayout>(R.id.linearRoad).visibility == View.VISIBLE && mAuthCarVM.picPath2.value == null) {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = false;
            return;
        }
        findViewById<SmartButton>(R.id.btn_next).isEnabled = true;
    }
    private fun showDialogTips(showType: Int, takePhone:()->Unit, selectPicture:()->Unit) {
        val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
        mBottomPhotoChooseDialog.showType = showType
        mBottomPhotoChooseDialog.onItemChooseListener = PhotoChooseListener(takePhone,selectPicture)
        mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
    }

    var isFirstRun: Boolean = true
    /**
     * block is passed to PermissionHelper.checkPermissionIsGranted together with the camera, read
     * and write permission strings; whether and when it runs is decided there.
     */
    fun checkPermissionResult(block:()->Unit) {
        PermissionHelper.checkPermissionIsGranted(
            this,
            RxPermissions(this),
            StringManager().getCameraAndWriteAndReadPermissionStrings()
        ) {
            block()
        }
    }
    /**
     * Overwritten in observer() from the "is_main" extra.
     */
    var isMain :Boolean =true
    /**
     * Every photo slot gets two listeners. Its delete icon sets its path LiveData to null, and its
     * image opens the chooser when the path is null or empty or previews it otherwise. The chooser
     * showType is 2 for iv_5, 7 for iv_6, 3 for iv_7, 8 for iv_8, 9 for iv_9 and -1 for iv_11.
     */
    private fun initEvent()
    {
        val activity=this;
        // 2 and 3 are the only types showTimePickView writes a date for: start and end.
        findViewById<LinearLayout>(R.id.ll_road_start_time).setOnClickListener {
            showTimePickView(2)
        }

        findViewById<LinearLayout>(R.id.ll_road_end_time).setOnClickListener {
            showTimePickView(3)
        }
        // Nulling the path lets the observer restore the placeholder and re-evaluate the next
        // button.
        findViewById<ImageView>(R.id.imageDelete5).setOnClickListener {
            mAuthCarVM.picPath1.value = null
        }

        findViewById<ShapeableImageView>(R.id.iv_5).setOnClickListener {
            if (mAuthCarVM.picPath1.value.isNullOrEmpty()) {
                val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                mBottomPhotoChooseDialog.showType = 2
                mBottomPhotoChooseDialog.onItemChooseListener = DrivingLicensePhotoChooseListener(this,this)
                mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
            } else {
                UtilsBusiness.openExternalPreview(this, mAuthCarVM.picPath1.value)
            }
        }
        findViewById<ImageView>(R.id.imageDelete6).setOnClickListener {
            mAuthCarVM.pic1Path1.value = null
        }

        findViewById<ShapeableImageView>(R.id.iv_6).setOnClickListener {
            if (mAuthCarVM.pic1Path1.value.isNullOrEmpty()) {
                val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                mBottomPhotoChooseDialog.showType = 7
                mBottomPhotoChooseDialog.onItemChooseListener = DrivingLicenseInspectionPhotoChooseListener(this,this)
                mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
            } else {
                UtilsBusiness.openExternalPreview(this, mAuthCarVM.pic1Path1.value)
            }
        }
        findViewById<ImageView>(R.id.imageDelete7).setOnClickListener {
            mAuthCarVM.picPath2.value = null
        }

        findViewById<ShapeableImageView>(R.id.iv_7).setOnClickListener {
            if (mAuthCarVM.picPath2.value.isNullOrEmpty()) {
                val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                mBottomPhotoChooseDialog.showType = 3
                mBottomPhotoChooseDialog.onItemChooseListener = TransportPhotoChooseListener(this,this)
                mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
            } else {
                UtilsBusiness.openExternalPreview(this, mAuthCarVM.picPath2.value)
            }

        }
        findViewById<ImageView>(R.id.imageDelete8).setOnClickListener {
            mAuthCarVM.pic2Path2.value = null
        }

        findViewById<ShapeableImageView>(R.id.iv_8).setOnClickListener {
            if (mAuthCarVM.pic2Path2.value.isNullOrEmpty()) {
                val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                mBottomPhotoChooseDialog.showType = 8
                mBottomPhotoChooseDialog.onItemChooseListener = TransportInspectionPhotoChooseListener(this,this)
                mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
            } else {
                UtilsBusiness.openExternalPreview(this, mAuthCarVM.pic2Path2.value)
            }

        }
        findViewById<ImageView>(R.id.imageDelete9).setOnClickListener {
            mAuthCarVM.picPathMix.value = null
        }

        findViewById<ShapeableImageView>(R.id.iv_9).setOnClickListener {
            if (mAuthCarVM.picPathMix.value.isNullOrEmpty()) {
                val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                mBottomPhotoChooseDialog.showType = 9
                mBottomPhotoChooseDialog.onItemChooseListener = MixPhotoChooseListener(this,this)
                mBottomPhotoChooseDialog.show(supportFragmentManager, "tips")
            } else {
                UtilsBusiness.openExternalPreview(this, mAuthCarVM.picPathMix.value)
            }
        }


        findViewById<ImageView>(R.id.imageDelete11).setOnClickListener {
            mAuthCarVM.picAffiliationAgreement.value = null
        }

        findViewById<ShapeableImageView>(R.id.iv_11).setOnClickListener {
            if (mAuthCarVM.picAffiliationAgreement.value.isNullOrEmpty()) {
                val mBottomPhotoChooseDialog = BottomPhotoChooseDialog()
                mBottomPhotoChooseDialog.showType = -1
                mBottomPhotoChooseDialog.onItemChooseListener = AffiliationPhotoChooseListener(this,this)
                mBottomPhotoChooseDialog.show(
                    supportFragmentManager,
                    "tips"
                )
            } else {
                UtilsBusiness.openExternalPreview(this, mAuthCarVM.picAffiliationAgreement.value)
            }
        }
        // Posts a ServiceEvent for subscribers on the default EventBus and records an analytics
        // event. Nothing else happens here.
        findViewById<TextView>(R.id.tv_call_service_phone).setOnClickListener {
            EventBus.getDefault().post(ServiceEvent("车辆认证"))
            sendUMEvent(
                "vehicleCertification_customerService"
            )
        }
        findViewById<EditText>(R.id.tv_car_info3).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                sendUMEvent(
                    "vehicleCertification_load"
                )
            }
        }
        // Checks run in a fixed order: plate, the three selections, load, road licence number when
        // its row is visible, then vin. The first failure shows a toast or dialog and stops.
        // Confirming the vin dialog only opens startInputData, so the user must tap next again to
        // submit.
        findViewById<SmartButton>(R.id.btn_next).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_car_num).text.isEmpty()) {
                showToast("请输入车牌号")
                return@setOnClickListener
            }
            // carTypeSelect1 holds the plate color (a CarColorItem); the other two hold type and
            // length. New vehicles already have a default color from observer().
            if (mAuthCarVM.carTypeSelect1 == null || mAuthCarVM.carTypeSelect2 == null || mAuthCarVM.carTypeSelect3 == null) {
                showToast("请选择车型车长")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.tv_car_info3).text.isEmpty()) {
                showToast("请输入载重信息")

                return@setOnClickListener
            }
            // The licence-number row is shown only for colors "1" and "5", as set by
            // setCarColorSelected.
            if (findViewById<LinearLayout>(R.id.linear_car_info4).visibility == View.VISIBLE) {
                if (findViewById<TextView>(R.id.edit_car_info4).text.isEmpty()) {
                    showToast("请输入道运证号码")

                    return@setOnClickListener
                }
            }
            if (ocrDriverLicense?.vin.isNullOrEmpty()) {
                MaterialDialog(this).show {
                    title(text = "提示")
                    message(text = "行驶证资料缺失，是否手动填写")
                    negativeButton(text = "取消")
                    positiveButton(text = "确定") {
                        startInputData(ocrDriverLicense!!)
                    }
                }
                return@setOnClickListener
            }
            submitData();
        }
        // Each tap replaces carType's observers and subscribes to getCarTypeEntity again, so the
        // result is handled by CarTypeRemoteCall.
        findViewById<LinearLayout>(R.id.linear_car_info2).setOnClickListener {
            sendUMEvent(
                "vehicleCertification_vehicleTypeAndVehicleLeader"
            )
            mAuthCarVM.carType.removeObservers(this)
            mAuthCarVM.getCarTypeEntity().observe(this) {
                it.hand(CarTypeRemoteCall(activity))
            }
        }
        findViewById<LinearLayout>(R.id.linear_car_info1).setOnClickListener {
            sendUMEvent(
                "vehicleCertification_carNumber"
            )
            // This guard is the same condition that keeps setCarMsg and availableCarNum from
            // touching a locked plate.
            if (!canEditCarCode) {
                ToastUtils.showShort("车牌号无法变更，可通过【添加车辆】入口新建车辆")
                return@setOnClickListener
            }
            // The new plate comes back in onActivityResult under request code 174 + 1, which
            // triggers restyling and an availability check.
            val intent = Intent(this, InputCarNumActivity::class.java)
            intent.putExtra("carNum", findViewById<TextView>(R.id.tv_car_num).text.toString())
            intent.putExtra("is_main",isMain);
            startActivityForResult(intent, 174 + 1)
            overridePendingTransition(android.R.anim.fade_in, 0)
        }
        findViewById<TextView>(R.id.edit_car_info4).setOnClickListener {
            sendUMEvent(
                "vehicleCertification_roadTransportLicenseNo"
            )
            // The number is edited in a dialog. Confirm writes the trimmed text back to
            // edit_car_info4; close discards it.
            val dialog = MaterialDialog(this).apply {
                setContentView(R.layout.dialog_car_info4_tip)
                cancelable
            }
            val editText = dialog.findViewById<EditText>(R.id.editTextNumberDecimal)
            editText.setText(findViewById<TextView>(R.id.edit_car_info4).text.trim())
            dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {

                this.findViewById<TextView>(R.id.edit_car_info4).text = editText.text.trim()
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.fl_close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
    /**
     * Dates lose their hyphens, so "2020-05-01" becomes "20200501". hasInput defaults to "2",
     * isMain maps to 1 or 2, and the fifth argument is always empty. The car code is read from the
     * same extra as the carCode field. showLoading is called here, but the response goes to
     * SubmitDataObserver.
     */
    private fun submitData(){

        showLoading();
        mAuthCarVM.submit(
            intent.getStringExtra("carCode"),
            findViewById<TextView>(R.id.tv_car_num).text,
            findViewById<EditText>(R.id.tv_car_info3).text,
            findViewById<TextView>(R.id.edit_car_info4).text.toString(),
            "",
            ocrDriverLicense?.issueDate?.replace("-", ""),
            ocrDriverLicense?.vin,
            ocrDriverLicense?.registerDate?.replace("-", ""),
            ocrDriverLicense?.owner,
            ocrDriverLicense?.useCharacter,
            ocrDriverLicense?.hasInput ?: "2",
            if(isMain) 1 else 2,
        ).observe(this,SubmitDataObserver(this));
    }
    /**
     * The default argument creates a fresh empty LinkedHashMap on every call, so calls never share
     * parameters.
     */
    fun sendUMEvent(eventId: String, params: MutableMap<String, Any> = LinkedHashMap()) {
        BuriedStatisticsManager.getInstance().sendEventObj(this, eventId, params)
    }
    /**
     * Only year, month and day are picked. The range runs from Date(0) in the default time zone to
     * 20 years from now. Any type other than 2 seeds the picker from the end-date text but writes
     * nothing on selection unless it is 3, although nextBtnState still runs.
     */
    private fun showTimePickView(type: Int)
    {
        TimePickerBuilder(this){date, view ->
            if (type == 2)
            {
                findViewById<TextView>(R.id.tv_road_start_time).text = TimeUtils.date2String(date,"yyyy-MM-dd")
            }
            else if (type == 3)
            {
                findViewById<TextView>(R.id.tv_road_end_time).text = TimeUtils.date2String(date,"yyyy-MM-dd")

            }

            nextBtnState()

        }.isDialog(true)
            .setType(booleanArrayOf(true,true,true,false,false,false))
            .setRangDate(Calendar.getInstance().apply {
                time = Date(0L)
            }, Calendar.getInstance().apply {
                add(Calendar.YEAR, 20)
            })
            .setDate(Calendar.getInstance().apply {
                val dateString = if (type == 2)
                {
                    findViewById<TextView>(R.id.tv_road_start_time).text?.toString()
                }
                else
                {
                    findViewById<TextView>(R.id.tv_road_end_time).text?.toString()
                }
                // An empty field leaves the picker at the current time; otherwise it starts from
                // the parsed "yyyy-MM-dd" text.
                if (!dateString.isNullOrEmpty())
                {
                    time = TimeUtils.string2Date(dateString,"yyyy-MM-dd")
                }
            })
            .build()
            .show()
    }

    /**
     * The label is type name, a space, then length name, with missing parts as "", so two nulls
     * give " ". Codes other than "0", "1", "4" and "5", or a null item, leave the previous plate
     * styling in place.
     */
    fun setCarColorSelected(carColorItem: CarColorItem?, carTypeItem: CarTypeLengthItem?, carLengthItem:CarTypeLengthItem?) {
        findViewById<TextView>(R.id.tv_car_info2).text =
            (carTypeItem?.name ?: "") + " " + (carLengthItem?.name ?: "")
        when (carColorItem?.code) {
            "1" -> {
                findViewById<TextView>(R.id.tv_car_num).background =
                    DrawableHelp.createDrawble(
                        ContextCompat.getColor(this, R.color.yellow_ff9b00),
                        ScreenUtils.dip2px(this, 5f).toFloat()
                    )
                findViewById<TextView>(R.id.tv_car_num).setTextColor(Color.WHITE)
                // Yellow ("1") and code "5" both show the road transport photo section, so
                // nextBtnState then requires picPath2.
                findViewById<LinearLayout>(R.id.linearRoad).visibility = View.VISIBLE
            }
            "4" -> {
                findViewById<TextView>(R.id.tv_car_num).background =
                    ContextCompat.getDrawable(this, R.drawable.shape_blue_gradual)
                findViewById<TextView>(R.id.tv_car_num)
                    .setTextColor(Color.BLACK)
                findViewById<LinearLayout>(R.id.linearRoad).visibility = View.GONE
                // Hiding the road section also clears both road photos, and the observers reset
                // their thumbnails and recompute the button.
                mAuthCarVM.picPath2.value = null;
                mAuthCarVM.pic2Path2.value = null
                // Both road transport upload results are replaced with a success-wrapped
                // UploadBean whose key and url are empty. This also notifies the
                // AuthCarTransportCall and AuthCarTransportInspectionCall observers.
                mAuthCarVM.mUploadBean2LD.value= obtainSccessData(UploadBean().apply { key=""
                url="" })
                mAuthCarVM.mUploadBean22LD.value= obtainSccessData(UploadBean().apply { key=""
                    url="" })
            }
            "0" -> {
                findViewById<TextView>(R.id.tv_car_num).background =
                    DrawableHelp.createDrawble(
                        Color.parseColor("#1D6EFF"), ScreenUtils.dip2px(this, 5f).toFloat()
                    )
                findViewById<TextView>(R.id.tv_car_num).setTextColor(Color.WHITE)
                findViewById<LinearLayout>(R.id.linearRoad).visibility = View.GONE
                // Same clearing as code "4": the road photos and their upload results are reset
                // because the section is hidden.
                mAuthCarVM.picPath2.value = null;
                mAuthCarVM.pic2Path2.value = null
                mAuthCarVM.mUploadBean2LD.value= obtainSccessData(UploadBean().apply { key=""
                    url="" })
                mAuthCarVM.mUploadBean22LD.value= obtainSccessData(UploadBean().apply { key=""
                    url="" })
            }
            "5" -> {
                findViewById<TextView>(R.id.tv_car_num).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_car_color_hl)
                findViewById<TextView>(R.id.tv_car_num).setTextColor(Color.WHITE)
                findViewById<LinearLayout>(R.id.linearRoad).visibility = View.VISIBLE
            }
        }
        // This runs after the color branch, so an empty plate always shows plain black text
        // whatever the color.
        if (findViewById<TextView>(R.id.tv_car_num).text.isEmpty()) {
            findViewById<TextView>(R.id.tv_car_num).background = null
            findViewById<TextView>(R.id.tv_car_num).setTextColor(Color.BLACK)
        }
        if (carColorItem?.code == "5" || carColorItem?.code == "1")
        {
            findViewById<LinearLayout>(R.id.linear_car_info4).visibility = View.VISIBLE
        }
        else
        {
            findViewById<LinearLayout>(R.id.linear_car_info4).visibility = View.GONE
        }
    }

    /**
     * Only RESULT_OK is handled. The first selected picture's path is uploaded into the LiveData
     * for its request code: 255, 0x18, 254 and 0x19 use upload, while 0x20 and 0x21 use uploadMix.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 255 && resultCode == RESULT_OK) {
            mAuthCarVM.upload(
                mAuthCarVM.mUploadBean1LD,
                PictureSelector.obtainSelectorList(data).map { getPath(it) }.first()
            )
        } else if (requestCode == 0x18 && resultCode == RESULT_OK) {
            mAuthCarVM.upload(
                mAuthCarVM.mUploadBean11LD,
                PictureSelector.obtainSelectorList(data).map { getPath(it) }.first()
            )
        } else if (requestCode == 254 && resultCode == RESULT_OK) {
            mAuthCarVM.upload(
                mAuthCarVM.mUploadBean2LD,
                PictureSelector.obtainSelectorList(data).map { getPath(it) }.first()
            )
        } else if (requestCode == 0x19 && resultCode == RESULT_OK) {
            mAuthCarVM.upload(
                mAuthCarVM.mUploadBean22LD,
                PictureSelector.obtainSelectorList(data).map { getPath(it) }.first()
            )
        } else if (requestCode == 0x20 && resultCode == RESULT_OK) {
            mAuthCarVM.uploadMix(
                mAuthCarVM.mUploadBeanLDMix,
                PictureSelector.obtainSelectorList(data).map { getPath(it) }.first()
            )
        } else if (requestCode == 0x21 && resultCode == RESULT_OK) {
            mAuthCarVM.uploadMix(
                mAuthCarVM.mUploadBeanAffiliationAgreementLD,
                PictureSelector.obtainSelectorList(data).map { getPath(it) }.first()
            )
        } else if (requestCode == 174 + 1 && resultCode == RESULT_OK) {
            // The plate comes from InputCarNumActivity. The plate is restyled before
            // availableCarNum so that an empty result is drawn plain.
            findViewById<TextView>(R.id.tv_car_num).text = data!!.getStringExtra("carNum");
            setCarColorSelected(
                mAuthCarVM.carTypeSelect1,
                mAuthCarVM.carTypeSelect2,
                mAuthCarVM.carTypeSelect3
            )
            availableCarNum()
        }
    }
    /**
     * Each call adds a new lifecycle-bound observer to the LiveData returned by
     * carNumberAvailable, and passes its success result to AvailableCarNumHandler.
     */
    private fun availableCarNum() {
        if (!canEditCarCode) {
            return
        }
        mAuthCarVM.carNumberAvailable(findViewById<TextView>(R.id.tv_car_num).text.toString())
            .observe(this){
                // Types 2 and 4 (car already verified) offer to make it the main car.
                it.hand(successCall = AvailableCarNumHandler(this))
            }
    }

    /**
     * There are three exits. If LoginV2Activity is in the stack, MainActivity is started and this
     * screen is not finished here. If the screen came from a my-car message, it returns RESULT_OK
     * and finishes. Otherwise InfoAuthDetailActivity is closed first, then this screen.
     */
    fun specialfinish() {
        if (isFromRegistry()) {
            MainActivity.start(this)
        } else if (isFromMyCarMsg) {
            setResult(RESULT_OK)
            finish()
        } else {
            ActivityLifecycleCallback.getDefaultCall()
                .finish(InfoAuthDetailActivity::class.java)
            finish()
        }
    }

    /**
     * Compares class names across activityStateList and returns true at the first LoginV2Activity;
     * an empty list gives false.
     */
    fun isFromRegistry(): Boolean {
        ActivityLifecycleCallback.getDefaultCall().activityStateList.forEach {
            if (it.activity!!.javaClass.name == LoginV2Activity::class.java.name) {
                return true
            }
        }
        return false
    }

    private fun setUI()
    {

    }
}
