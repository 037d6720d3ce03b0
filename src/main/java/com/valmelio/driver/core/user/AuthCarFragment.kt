/*
 * Collects a driver's vehicle details for authentication and submits them. It pre-fills the form
 * from the DriverInfoEntity passed in its arguments, and lets the user pick a plate prefix,
 * colour, length, type and two photos. Each photo is picked behind a permission check, uploaded
 * through UpLoadPresenter, and routed to its slot by the request code saved before the upload.
 * Length, type and colour choices come back from other screens as EventBus events. The submit
 * button sends everything to AuthPresenter.authCar.
 */
package com.valmelio.driver.core.user

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.BaseFragment
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.pelvolix.commonlibrary.widget.ClearEditText
import com.valmelio.driver.R
import com.valmelio.driver.core.upload.IUpLoadContract
import com.valmelio.driver.core.upload.UpLoadPresenter
import com.valmelio.driver.core.user.auth.AuthPresenter
import com.valmelio.driver.core.user.auth.IAuthContract
import com.valmelio.driver.data.entity.CarColorEntity
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.event.OnAuthCarConditionEvent
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.CarNumberCheckDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 车主实名认证 车辆信息
 */
class AuthCarFragment : BaseFragment(), IAuthContract.IAuthView, IUpLoadContract.IUpLoadView {

    /**
     * Request codes passed to the picture selector and copied into mRequestCode, so
     * onUpLoadSuccess knows which photo slot an upload result belongs to.
     */
    private val REQUEST_CODE_DRIVING = 1
    private val REQUEST_CODE_TRANSPORT = 2

    /**
     * Upload type passed to upLoadImage. Each photo's click handler sets it (1005 or 1006) before
     * picking starts, so it always matches the slot being picked.
     */
    private var type = 1005

    /**
     * Stays -1 until the first upload is sent. While it matches neither request code,
     * onUpLoadSuccess fills no slot.
     */
    private var mRequestCode = -1
    /**
     * mUpLoadPath holds the local file, which is shown as a preview once its upload succeeds. The
     * driving and transport paths hold server paths that go to authCar; they start from the
     * entity's relative paths.
     */
    private var mUpLoadPath = ""
    private var mTransportPath = ""
    private var mDrivingPath = ""

    private var txtType: TextView? = null
    private var txtCarLength: TextView? = null
    private var txtCarType: TextView? = null
    private var imgDrivingLicensePic: ImageView? = null
    private var imgTransportPic: ImageView? = null
    private var editCarNumber: ClearEditText? = null
    private var editTransportNumber: ClearEditText? = null
    private var editCarLoad: ClearEditText? = null


    private var txtCarColor: TextView? = null

    /**
     * Default plate prefix. The prefix dialog replaces it, and so does the first character of an
     * existing plate during pre-fill.
     */
    private var mCheckCarNumberType = "京"
    private var mCheckCarLength = ""
    private var mCheckCarType = ""

    /**
     * Stays null until a colour is picked or pre-filled; the submit handler refuses to send while
     * it is null.
     */
    private var mCheckCarColor: CarColorEntity? = null

    private var mDetailEntity = DriverInfoEntity()

    private var upLoadPresenter: UpLoadPresenter? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Registering here pairs with the unregister in onDestroy. The arguments must hold the entity
     * under PARAM_ENTITY, as newInstance does; otherwise the non-null cast throws.
     */
    override fun initBundle(arguments: Bundle?) {
        super.initBundle(arguments)
        EventBus.getDefault().register(this);
        arguments?.let {
            mDetailEntity = it.getSerializable(PARAM_ENTITY) as DriverInfoEntity
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Asserts the view is non-null, which lets the findViewById calls below use it without
        // safe calls.
        rootView!!
        imgDrivingLicensePic = rootView.findViewById(R.id.drivingLicensePic)
        imgTransportPic = rootView.findViewById(R.id.transportPic)
        editCarNumber = rootView.findViewById(R.id.edittext_car_number)
        editTransportNumber = rootView.findViewById(R.id.edittext_transport_number)
        txtType = rootView.findViewById(R.id.txt_type)
        txtCarLength = rootView.findViewById(R.id.txt_car_length)
        txtCarType = rootView.findViewById(R.id.txt_car_type)
        editCarLoad = rootView.findViewById(R.id.edittext_car_load)
        txtCarColor = rootView.findViewById(R.id.txt_car_color)

        // Built once and reused on every tap; choosing an item updates both the stored prefix and
        // its label.
        val carNumberCheckDialog = CarNumberCheckDialog(mContext)
            .init()
            .setOnItemClickListener { mCheckType ->
                mCheckCarNumberType = mCheckType!!
                txtType?.text = mCheckCarNumberType
            }
        rootView.findViewById<LinearLayout>(R.id.ly_car_number)
            .setOnClickListener {
                carNumberCheckDialog.show()
            }

        // The colour screen gets the current choice, and the new choice returns through
        // onCarColorCheckEvent.
        txtCarColor?.setOnClickListener {
            CarColorActivity.start(mContext, mCheckCarColor)
        }

        imgDrivingLicensePic!!.setOnClickListener {
            type = 1005
            checkPermissions(REQUEST_CODE_DRIVING)
        }
        imgTransportPic!!.setOnClickListener {
            type = 1006
            checkPermissions(REQUEST_CODE_TRANSPORT)
        }
        // 101 selects length and 100 selects type; onAuthCarConditionEvent treats 101 as length
        // and any other type as vehicle type.
        txtCarLength?.setOnClickListener {
            CheckCarConditionActivity.start(mContext, 101, mCheckCarLength)
        }
        txtCarType?.setOnClickListener {
            CheckCarConditionActivity.start(mContext, 100, mCheckCarType)
        }
    }

    override fun initData() {
        super.initData()
        // Horizontal style with a maximum of 100. onProgress leaves it unchanged, and only
        // showToast dismisses it.
        progressDialog = ProgressDialog(mContext)
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog?.max = 100
        upLoadPresenter = UpLoadPresenter(this, activity as BaseActivity)

        // Pre-fill runs only when webUrl is non-empty. Images load from webUrl plus the relative
        // path, while the path fields keep only the relative part for resubmission.
        mDetailEntity.let {
            if (!StringUtils.isEmpty(it.webUrl)) {
                if (!StringUtils.isEmpty(it.drivingLicensePic)) {
                    mDrivingPath = it.drivingLicensePic
                    ImageLoader.load(this, it.webUrl + it.drivingLicensePic, imgDrivingLicensePic)
                }
                if (!StringUtils.isEmpty(it.transportPic)) {
                    mTransportPath = it.transportPic
                    ImageLoader.load(this, it.webUrl + it.transportPic, imgTransportPic)
                }
                it.carNumber?.let {carNumber ->
                    if (!StringUtils.isEmpty(carNumber)) {
                        // Splits the plate at its first character: "京A12345" becomes prefix "京"
                        // and number "A12345". A one-character plate leaves an empty number, so
                        // nothing is pre-filled.
                        var mCarNumberType = carNumber[0].toString()
                        var mCarNumber = carNumber.subSequence(1, carNumber.length)
                        if (!StringUtils.isEmpty(mCarNumberType) && !StringUtils.isEmpty(mCarNumber)) {
                            mCheckCarNumberType = mCarNumberType
                            txtType?.text = mCarNumberType
                            editCarNumber?.setText(mCarNumber)
                        }
                    }
                }
                editTransportNumber?.setText(it.transportCode ?: "")
                if (!StringUtils.isEmpty(it.carLength)) {
                    txtCarLength?.text = it.carLength ?: ""
                    mCheckCarLength = it.carLength ?: ""
                }
                if (!StringUtils.isEmpty(it.carType)) {
                    txtCarType?.text = it.carType ?: ""
                    mCheckCarType = it.carType ?: ""
                }
                // Rebuilds a checked CarColorEntity from the stored id and name, so an existing
                // colour passes the submit check without opening the picker.
                if (!StringUtils.isEmpty(it.colorStr)) {
                    txtCarColor?.text = it.colorStr ?: ""
                    val carColor = CarColorEntity()
                    carColor.id = it.color
                    carColor.color = it.colorStr
                    carColor.check = true
                    mCheckCarColor = carColor
                }
                if (!StringUtils.isEmpty(it.carLoad)) {
                    editCarLoad?.setText(it.carLoad ?: "")
                }
            }

        }

        val authPresenter = AuthPresenter(this, activity as BaseActivity)
        rootView!!.findViewById<Button>(R.id.btn_3).setOnClickListener {
            // The prefix is added only when the number field has text; an empty field sends ""
            // rather than a bare prefix.
            val mCarNumber = if (StringUtils.isEmpty(editCarNumber?.text.toString())) "" else "${mCheckCarNumberType}${editCarNumber?.text}"
            val mTransportNumber = editTransportNumber?.text.toString()
            val mCarLoad = editCarLoad?.text.toString()
            // Colour is the only field checked here; all other values go to the presenter as
            // entered.
            if (mCheckCarColor == null) {
                T.showShort("请选择车牌颜色")
                return@setOnClickListener
            }
            // The two keys are set only by uploads in this session; for pre-filled photos they
            // stay empty.
            authPresenter.authCar(mCarNumber, mTransportNumber, mDrivingPath, mTransportPath,
                    mCheckCarLength, mCheckCarType, mCarLoad, mCheckCarColor!!.id,
                    drivingLicensePicKey, transportPicKey)

        }
    }

    /**
     * The parameter carries a request code, which is forwarded to startMatisse once the camera and
     * storage permissions are granted.
     */
    private fun checkPermissions(resultCode: Int) {
        PermissionHelper.checkPermissionIsGranted(
            requireActivity(),
            RxPermissions(requireActivity()),
            StringManager().getCameraAndWriteAndReadPermissionStrings()
        ) { startMatisse(resultCode) }
    }

    /**
     * 打开图库
     */
    fun startMatisse(resultCode: Int) {
        // The request code given to forResult comes back as requestCode in onActivityResult.
        UtilsBusiness.PictureSelector(requireActivity(), 1, 1).forResult(resultCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. Only the first selected file is uploaded, and an empty list
        // shows a retry message.
        if (resultCode == Activity.RESULT_OK) {
            val selectResults: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
            val pathList = selectResults.map {
                UtilsBusiness.getPath(it)
            }
            if (pathList.isEmpty()) {
                T.showShort("照片获取失败，请重试")
                return
            }
            try {
                sendImage(pathList[0], requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                T.showShort("图片上传失败，请重试")
            }

        }
    }

    /**
     * Request code and local path are saved before the asynchronous upload so the success callback
     * can route the result. A second pick before the first upload returns overwrites both.
     */
    private fun sendImage(path: String, requestCode: Int) {
        mRequestCode = requestCode
        mUpLoadPath = path
        val paths = mutableListOf<String>()
        paths.add(path)
        upLoadPresenter?.upLoadImage(paths, false, type)
    }

    override fun showLoading() {
        (activity as BaseActivity).showLoading()
    }

    override fun closeLoading() {
        (activity as BaseActivity).dismissLoading()
    }

    /**
     * Closes the progress dialog if it is showing, so a failure message is not left behind an open
     * dialog.
     */
    override fun showToast(msg: String?) {
        if (progressDialog != null) {
            if (progressDialog?.isShowing!!) {
                progressDialog?.dismiss()
            }
        }

        T.showShort(msg)
    }

    /**
     * Opens the waiting screen and finishes the host activity, so the user cannot go back to this
     * form.
     */
    override fun onAuthSuccess() {
        T.showShort("车辆认证资料提交成功")
        AuthWaitActivity.start(mContext, "审核成功")
        activity?.finish()
    }

    /**
     * Uses only the first UploadBean: its url goes to the slot's path, its key to the slot's key
     * field, and the local file becomes the preview.
     */
    override fun onUpLoadSuccess(path: List<UploadBean>) {
        path.let {
            if (it.isEmpty()) {
                T.showShort("图片上传失败，请重试")
                return
            }
            if (mRequestCode == REQUEST_CODE_DRIVING) {
                mDrivingPath = it[0].url
                drivingLicensePicKey = it[0].key
                ImageLoader.load(this, mUpLoadPath, imgDrivingLicensePic)
            } else if (mRequestCode == REQUEST_CODE_TRANSPORT) {
                mTransportPath = it[0].url
                ImageLoader.load(this, mUpLoadPath, imgTransportPic)
                transportPicKey = it[0].key
            }

        }
    }

    /**
     * For length, the stored value has no unit and the label adds "米". For example, checkData
     * "4.2" is stored as "4.2" and shown as "4.2米".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthCarConditionEvent(event: OnAuthCarConditionEvent?) {
        if (event == null) return
        if (event.type == 101) {
            mCheckCarLength = event.checkData
            txtCarLength?.text = "${mCheckCarLength}米"
        } else {
            mCheckCarType = event.checkData
            txtCarType?.text = mCheckCarType
        }
    }

    /**
     * Replaces the selected colour, which also satisfies the submit check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarColorCheckEvent(carColor: CarColorEntity?) {
        if (carColor == null) return
        mCheckCarColor = carColor
        txtCarColor?.text = carColor.color
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_car
    }

    /**
     * Upload progress is not shown; this callback and onProgressFinish do nothing.
     */
    override fun onProgress(process: Int) {

    }

    override fun onProgressFinish() {
    }
    /**
     * Upload keys written by onUpLoadSuccess and read when the submit button sends the form.
     */
    var drivingLicensePicKey =""
    var transportPicKey = ""
    companion object {
        private const val PARAM_ENTITY = "PARAM_ENTITY"
        /**
         * Puts the entity in the arguments under PARAM_ENTITY, where initBundle reads it back.
         */
        fun newInstance(detailInfo: DriverInfoEntity): AuthCarFragment {
            val bundle = Bundle()
            bundle.putSerializable(PARAM_ENTITY, detailInfo)
            val fragment = AuthCarFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
