/*
 * Lets a driver edit a vehicle's details, starting from the DriverInfoEntity passed in the intent:
 * plate prefix and body, length, type, load, transport code and two licence photos. Picking a
 * photo runs a permission check, then the image selector, then UpLoadPresenter. The upload's
 * success callback uses the request code saved in CODE to decide which photo's url and key to
 * replace. When the plate body reaches 6 or 7 characters, CarEditV2Presenter looks up that plate,
 * and onGetCarInfo then resets the form, prompts through CarActionDialog or copies the found car
 * in. Length and type come back from CheckCarConditionActivity as EventBus events, and saving
 * calls authCarV2, whose success handling depends on mType.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.KeyBoardUtils
import com.pelvolix.commonlibrary.utils.L
import com.pelvolix.commonlibrary.utils.SimpleTextWatcher
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.upload.IUpLoadContract
import com.valmelio.driver.core.upload.UpLoadPresenter
import com.valmelio.driver.core.user.info.CarEditV2Presenter
import com.valmelio.driver.core.user.info.ICarEditV2Contract
import com.valmelio.driver.data.entity.CarInfoV2Entity
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.event.OnAuthCarConditionEvent
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.AllCapTransformationMethod
import com.valmelio.driver.widget.CarActionDialog
import com.valmelio.driver.widget.CarNumberCheckDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_auth_car.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view for both presenters: CarEditV2Presenter answers through onGetCarInfo and
 * onEditCarSuccess, and UpLoadPresenter through onUpLoadSuccess and the progress hooks.
 */
class EditCarInfoV2Activity : BaseActivity(), ICarEditV2Contract.View, IUpLoadContract.IUpLoadView {
    companion object {
        private const val PARAM = "PARAM"
        private const val TITLE = "TITLE"
        /**
         * Both extras are required: initBundle casts PARAM to a non-null DriverInfoEntity and
         * initView casts TITLE to a non-null String, so a missing extra throws.
         */
        fun start(context: Context,  entity: DriverInfoEntity,title:String) {
            val intent = Intent(context, EditCarInfoV2Activity::class.java)
            intent.putExtra(PARAM, entity)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }
    private lateinit var carEditPresenter: ICarEditV2Contract.Presenter
    /**
     * Request codes for the two photo pickers. onUpLoadSuccess gets no request code, so CODE keeps
     * the last one returned. The initial -1 falls into that callback's else branch, the transport
     * photo.
     */
    private val CODE_VEHICLE = 100
    private val CODE_TRANSPORT = 200
    private var CODE = -1
    /**
     * Each Path is the local file shown after upload. Each Url is the server-side picture value
     * sent to authCarV2; it starts as the entity's stored relative picture, not the full web
     * address.
     */
    private var mVehiclePath = ""
    private var mVehicleUrl = ""
    private var mTransportPath = ""
    private var mTransportUrl = ""
    private var mCarLength = ""
    private var mCarType = ""
    /**
     * One-character plate prefix. The plate sent to the presenter is this prefix plus the edit
     * field, and a stored plate replaces it with its first character.
     */
    private var mCarNumberType = "京"
    private lateinit var uploadPresenter: IUpLoadContract.IUpLoadPresenter
    private var orderActionDialog: CarActionDialog? = null
    /**
     * Assigned only in onGetCarInfo. The confirm branch of dialogShow reads it, which is safe only
     * because that dialog is opened from onGetCarInfo.
     */
    private lateinit var carEnity:CarInfoV2Entity
    private lateinit var entity:DriverInfoEntity
    private var title = ""
    /**
     * Photo keys sent with both authCarV2 calls. They are seeded from the entity, then overwritten
     * by a plate lookup when the found car has keys, and by each successful upload.
     */
    var drivingLicensePicKey = ""
    var transportPicKey = ""
    /**
     * Becomes 1 only when the user confirms reuse of an already certified car. onEditCarSuccess
     * then opens the waiting screen instead of just closing, and nothing sets it back to 0.
     */
    private var mType = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_auth_car
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.white)
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        entity  = intent.getSerializableExtra(PARAM) as DriverInfoEntity
        setCarInfo()
    }
    private fun setCarInfo(){
        // The image is loaded from webUrl joined with the relative picture value, while only the
        // relative value is kept for saving.
        mVehicleUrl = if (StringUtils.isBlank(entity.drivingLicensePic)) "" else entity!!.drivingLicensePic
        ImageLoader.load(this,entity.webUrl+entity.drivingLicensePic,img_vehicle)
        mTransportUrl = if (StringUtils.isBlank(entity.transportPic)) "" else entity!!.transportPic
        ImageLoader.load(this,entity.webUrl+entity.transportPic,img_transport)
        if (entity.drivingLicensePicKey!=null){
            drivingLicensePicKey = entity.drivingLicensePicKey
        }
        if (entity.transportPicKey!=null){
            transportPicKey = entity.transportPicKey
        }
        val carNumber = entity.carNumber
        if (!StringUtils.isBlank(carNumber)) {
            // A stored plate is split, so a 7-character plate puts its first character in the
            // prefix label and the other 6 in the edit field.
            mCarNumberType = carNumber.substring(0, 1)
            txt_number_type.text = mCarNumberType
            edit_car_number.setText(carNumber.substring(1))
        }

        mCarLength = if (StringUtils.isBlank(entity!!.carLength)) "" else entity!!.carLength
        mCarType = if (StringUtils.isBlank(entity!!.carType)) "" else entity!!.carType

        txt_car_length.text = StringUtils.formatEmpty("", mCarLength)
        txt_car_type.text = StringUtils.formatEmpty("", mCarType)

        edit_car_load.setText(StringUtils.formatEmpty("", entity!!.carLoad))
        edit_transport_number.setText(StringUtils.formatEmpty("", entity!!.transportCode))
    }
    override fun initView() {
        super.initView()
        setTopTitle(intent.getStringExtra(TITLE) as String)
        getTopTitle().setTextColor(resources.getColor(R.color.detail_black))
        setLeftImage(R.drawable.black_back)
        btn_submit.text = "保存"
        // Choosing a prefix only updates the prefix and its label; it does not start a new plate
        // lookup.
        var dialog = CarNumberCheckDialog(mContext).init().
            setOnItemClickListener {
                mCarNumberType = it
                txt_number_type.text = it
            }
        // A TransformationMethod changes only what is displayed, so edit_car_number.text, which is
        // what gets sent, keeps the case the user typed.
        edit_car_number.transformationMethod = AllCapTransformationMethod(true)
        img_lefts.setOnClickListener {
            checkPermissions(CODE_VEHICLE)
        }
        img_rights.setOnClickListener {
            checkPermissions(CODE_TRANSPORT)
        }
        ly_number_type.setOnClickListener {
            dialog.show()
        }

        // The handler, onAuthCarConditionEvent, treats event type 101 as a length choice and any
        // other type as a car type, so these codes must match what CheckCarConditionActivity sends
        // back.
        txt_car_length.setOnClickListener {
            CheckCarConditionActivity.start(this, 101, mCarLength)
        }
        txt_car_type.setOnClickListener {
            CheckCarConditionActivity.start(this, 100, mCarType)
        }
        btn_submit.setOnClickListener {
            uploadAuthCarInfo()
        }
        edit_car_number.addTextChangedListener(object:SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s1 = edit_car_number.text.toString()
                // Reads the field rather than s. A non-blank 6-character body or any 7-character
                // body starts a lookup, so typing a 7-character body looks up twice.
                if (!s1.isBlank() && s1.length==6 || s1.length == 7){
                    getCarInfo()
                }
            }
        })
        // Created once and reused by every dialogShow call.
        orderActionDialog = CarActionDialog(this)
    }
    override fun initData() {
        super.initData()
        carEditPresenter = CarEditV2Presenter(this,this)
        uploadPresenter = UpLoadPresenter(this, this)
    }

   private fun checkPermissions(resultCode: Int){
       // A plate must be entered before either photo can be picked.
       if (TextUtils.isEmpty(edit_car_number.text)){
           T.showShort("请输入车牌号")
           return
       }
       PermissionHelper.checkPermissionIsGranted(this, RxPermissions(this), StringManager().getCameraAndWriteAndReadPermissionStrings()) { startMatisse(resultCode) }
   }
    fun startMatisse(resultCode: Int) {
        // The request code given here comes back in onActivityResult and decides which photo the
        // upload updates.
        UtilsBusiness.PictureSelector(this,1,1).forResult(resultCode);
    }


    /**
     * Any RESULT_OK result is read as a selector result. The whole path list is uploaded but only
     * the first path is kept for the preview. CODE is set before the upload so the success
     * callback can route it; a request code other than the two leaves CODE changed but uploads
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val list: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            val path = list
                    .map {
                        UtilsBusiness.getPath(it)
                    }
            // An empty selection returns before CODE changes, so an earlier upload's routing is
            // kept.
            if (path.isEmpty()) return
            L.e(path.toString())
            L.e("requestCode = $requestCode")
            CODE = requestCode
            when (requestCode) {
                CODE_VEHICLE -> {
                    uploadPresenter.upLoadImage(path, false, 1005)
                    mVehiclePath = path[0]
                }
                CODE_TRANSPORT -> {
                    uploadPresenter.upLoadImage(path, false, 1006)
                    mTransportPath = path[0]
                }
            }
        }
    }
    private fun getCarInfo(){
        // For example, the prefix plus a typed body "A12345" gives a 7-character plate; the
        // presenter's answer arrives in onGetCarInfo.
        val carNumber = mCarNumberType + edit_car_number.text.toString()
        carEditPresenter.getCarInfoByNumber(carNumber)
        KeyBoardUtils.closeKeybord(edit_car_number,this)
    }
    /**
     * Cancel always clears the plate. With type 1 confirm also just clears it. With type 0 confirm
     * sets mType and submits the found car's stored values, not the form's, together with the
     * current photo keys.
     */
    private fun dialogShow(msg:String,msgData:String,type:Int) {
        orderActionDialog!!.setViewData(
            "提示",
            msg,
            "取消",
            {
                edit_car_number.setText("")
            },
            msgData, {
                if (type == 1){
                    edit_car_number.setText("")
                }else{
                    mType = 1
                    val drivingLicensePic = carEnity.userCarModel.drivingLicensePic
                    val transportPic = carEnity.userCarModel.transportPic
                    val carNumber = carEnity.userCarModel.carNumber
                    // The transport code comes from the outer entity; every other value comes from
                    // userCarModel.
                    val orderCarCode = StringUtils.formatEmpty("", carEnity.transportCode)
                    val carType = carEnity.userCarModel.carType
                    val carLength = carEnity.userCarModel.carLength
                    val orderCarWeight = StringUtils.formatEmpty("", carEnity.userCarModel.carLoad)
                    carEditPresenter.authCarV2(
                        drivingLicensePic, transportPic,
                        carNumber, orderCarCode, carType,
                        carLength, orderCarWeight,drivingLicensePicKey,transportPicKey
                    )
                }

            },
            type
        )
        orderActionDialog!!.show()
    }
    private fun uploadAuthCarInfo(){
        if (TextUtils.isEmpty(edit_car_number.text)){
            T.showShort("请输入车牌号")
            return
        }
        if (TextUtils.isEmpty(txt_car_length.text)){
            T.showShort("请选择需要的车长")
            return
        }
        // A unit-suffixed text such as "5.2米" drops its last character and parses as 5.2, while
        // plain text parses whole. The number is used only for this check; mCarLength is what gets
        // saved.
        val length = if(txt_car_length.text.toString().contains("米")){
            txt_car_length.text.toString().substring(0,txt_car_length.text.length-1).toDouble()
        }else{
            txt_car_length.text.toString().toDouble()
        }
        // For example, 4.2 passes and 3.8 is rejected.
        if (length<4.2){
            T.showShort("请重新输入车长，仅支持货运车辆认证")
            return
        }
        if (TextUtils.isEmpty(txt_car_type.text)){
            T.showShort("请选择需要的车型")
            return
        }
        if (TextUtils.isEmpty(edit_car_load.text)){
            T.showShort("请输入载重")
            return
        }
        // Sends the stored picture values, the full plate, the form's transport code and load, and
        // the chosen length and type.
        carEditPresenter.authCarV2(
            mVehicleUrl,mTransportUrl,
            mCarNumberType + edit_car_number.text.toString(),
            edit_transport_number.text.toString(),
            mCarType,mCarLength,edit_car_load.text.toString(),
            drivingLicensePicKey,transportPicKey)
    }
    //上传图片成功回调
    override fun onUpLoadSuccess(path: List<UploadBean>) {
        // An empty result leaves the previous url, key and preview in place.
        if (path.isEmpty()){
            T.showShort("照片上传失败，请重试")
            return
        }
        // The local file is shown as the preview, while the returned url and key replace the
        // values that will be saved.
        if (CODE == CODE_VEHICLE) {
            ImageLoader.load(this@EditCarInfoV2Activity, mVehiclePath, img_vehicle)
            mVehicleUrl = path[0].url
            drivingLicensePicKey = path[0].key
        } else {
            ImageLoader.load(this@EditCarInfoV2Activity, mTransportPath, img_transport)
            mTransportUrl = path[0].url
            transportPicKey = path[0].key
        }
    }
    override fun onGetCarInfo(entity: CarInfoV2Entity) {
        carEnity = entity
        // The keys are copied before any branch, so they change even when the form is then reset
        // or a dialog is shown.
        if (entity.userCarModel!=null && entity.userCarModel.drivingLicensePicKey!=null){
            drivingLicensePicKey = entity.userCarModel.drivingLicensePicKey
        }
        if (entity.userCarModel!=null && entity.userCarModel.transportPicKey!=null){
            transportPicKey = entity.userCarModel.transportPicKey
        }
        // When isExist is 0 the form's pictures, length, load and transport code are emptied. The
        // typed plate, the prefix and mCarType keep their values.
        if (entity.isExist==0) {
            mVehicleUrl = ""
            mTransportUrl = ""
            mCarLength = ""

            txt_car_length.text = ""
            txt_car_type.text = ""

            edit_car_load.setText("")
            edit_transport_number.setText("")

            img_transport.setImageResource(R.drawable.alp_img)
            img_vehicle.setImageResource(R.drawable.alp_img)
            return
        }
        // Certified (2) offers reuse of the found car, and 4 only lets the plate be cleared. Both
        // return before the form is filled from the found car.
        if (entity.carState==2){
            dialogShow("该车牌号已经认证过了，您可点击确认直接使用。","确定",0)
            return
        }
        if (entity.carState==4){
            dialogShow("该车牌号已被平台禁用，已无法在使用。如有疑问请联系客服。","知道了",1)
            return
        }
        mVehicleUrl = if (StringUtils.isBlank(entity.userCarModel.drivingLicensePic)) "" else entity.userCarModel.drivingLicensePic
        ImageLoader.load(this@EditCarInfoV2Activity, entity.userCarModel.webUrl+entity.userCarModel.drivingLicensePic, img_vehicle)

        mTransportUrl = if (StringUtils.isBlank(entity.userCarModel.transportPic)) "" else entity.userCarModel.transportPic
        ImageLoader.load(this@EditCarInfoV2Activity, entity.userCarModel.webUrl+entity.userCarModel.transportPic, img_transport)

        // Only the prefix is refreshed; the edit field is left as typed.
        val carNumber = entity.userCarModel.carNumber
        if (!StringUtils.isBlank(carNumber)) {
            mCarNumberType = carNumber.substring(0, 1)
            txt_number_type.text = mCarNumberType
        }

        mCarLength = if (StringUtils.isBlank(entity.userCarModel.carLength)) "" else entity.userCarModel.carLength
        mCarType = if (StringUtils.isBlank(entity.userCarModel.carType)) "" else entity.userCarModel.carType

        txt_car_length.text = StringUtils.formatEmpty("", mCarLength)
        txt_car_type.text = StringUtils.formatEmpty("", mCarType)

        edit_car_load.setText(StringUtils.formatEmpty("", entity.userCarModel.carLoad))
        edit_transport_number.setText(StringUtils.formatEmpty("", entity.transportCode))

    }


    /**
     * With mType 1 the InfoCarActivity instance is also closed and the waiting screen opens with
     * the server message; otherwise the screen just closes.
     */
    override fun onEditCarSuccess(msg:String) {
        if (mType == 1){
            ActivityCollector.finish(InfoCarActivity::class.java)
            AuthWaitActivity.start(mContext,msg)
            finish()
        }else{
            T.showShort("修改成功")
            finish()
        }
    }




    override fun onProgress(progress: Int) {

    }

    override fun onProgressFinish() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthCarConditionEvent(event: OnAuthCarConditionEvent?) {
        if (event == null) return
        if (event.type == 101) {
            mCarLength = event.checkData
            // The length is stored without a unit and shown with "米" appended, which
            // uploadAuthCarInfo strips again. Empty or longer than 4.2 selects the second label,
            // so 3.8 gets the first and 5.2 the second.
            if (!StringUtils.isEmpty(mCarLength) && mCarLength.toDouble()<=4.2){
                txt_rights.text = "上传车头照"
            }else{
                txt_rights.text = "上传道路运输许可证"
            }
            txt_car_length.text = "$mCarLength"+"米"
        } else {
            mCarType = event.checkData
            txt_car_type.text = mCarType
        }
    }
}
