/*
 * Lets the user replace the two photos of an ID card, the portrait side and the national-emblem
 * side, and then submit them for recognition and update. Tapping a card area opens a bottom dialog
 * with two choices. Choosing the camera checks permissions and opens MakeAuthPicActivity, whose
 * result comes back through a SimpResult listener. Choosing the gallery opens a picker whose
 * result comes back through onActivityResult under a per-side request code. Both routes end in
 * infoUserVM.uploadCardFile, aimed at that side's LiveData, and observers switch each side between
 * its placeholder and its loaded picture. The Next button starts OCR, and the update request is
 * sent only after OCR succeeds.
 */
package com.valmelio.driver.core.user

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog
import com.valmelio.driver.core.loginv2auth.MakeAuthPicActivity
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.entity.FaceSDKEntity
import com.valmelio.driver.data.entity.IDCardOCRResult
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getPath
import com.valmelio.driver.utils.result.SimOnActivityResultListener
import com.valmelio.driver.utils.result.SimpResult
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Keeps no photo or result state of its own: every value that the click handlers, onActivityResult
 * and the observers share lives in infoUserVM's LiveData.
 */
class IdCardUpdateActivity : JBaseActivity() {
    /**
     * Holds the portrait and emblem picture LiveData and the OCR and update results, and performs
     * the uploads; it is assigned before initView and addObserver because both dereference it.
     */
    private lateinit var infoUserVM: InfoUserVM
    lateinit var mAuthUserNewVM: AuthUserNewVM
    private lateinit var faceHelper: WbCloudFaceHelper//人脸核身

    /**
     * The order matters: the view models must exist before initView and addObserver touch them,
     * and setContentView must run before initView, because the findViewById lookups there need the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the activity's view model store, so they survive configuration
        // changes, and the observers registered below bind to those instances.
        infoUserVM = ViewModelProvider(this, defaultViewModelProviderFactory).get(InfoUserVM::class.java)
        mAuthUserNewVM = ViewModelProvider(this, defaultViewModelProviderFactory).get(AuthUserNewVM::class.java)
        faceHelper = WbCloudFaceHelper(this) //人脸核身SDK
        setContentView(R.layout.activity_idcard_update)
        setTitle("身份证更新")
        initView()
        addObserver()
    }

    private fun checkCameraPermissionResult(block: () -> Unit) {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        PermissionHelper.checkPermissionIsGranted(this, RxPermissions(this), permissions) {
            block()
        }
    }

    /**
     * Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, and earlier versions ask for the
     * read and write external storage pair. The block runs only from PermissionHelper's callback,
     * so the gallery opens only after the permission flow finishes there.
     */
    internal fun checkStoragePermissionResult(block: () -> Unit) {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PermissionHelper.checkPermissionIsGranted(
            this, RxPermissions(this), permissions
        ) {
            block()
        }
    }

    /**
     * Asks for the permission set that StringManager returns and runs the block from the callback;
     * the camera route of both card sides uses it before opening the capture screen.
     */
    internal fun checkPermissionResult(block: () -> Unit) {
        val stringManager = StringManager()
        val stringArray = stringManager.getCameraAndWriteAndReadPermissionStrings()
        PermissionHelper.checkPermissionIsGranted(
            this, RxPermissions(this), stringArray
        ) {
            block()
        }
    }

    /**
     * Wires two symmetric blocks. The portrait and emblem sides differ only in the dialog showType
     * (5 or 6), the "type" extra sent to MakeAuthPicActivity (1 or 2), the gallery request code
     * (255 or 254) and the LiveData that receives the upload.
     */
    private fun initView() {
        findViewById<ConstraintLayout>(R.id.card_portrait).setOnClickListener {
            val dialog =
                BottomPhotoChooseDialog()
            dialog.showType = 5
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    when (index) {
                        0 -> {
                            // Index 0 is the camera route; its result comes back through the
                            // SimpResult listener below, so it never reaches the request-code
                            // checks in onActivityResult.
                            checkPermissionResult {
                                //证件人像照拍照
                                SimpResult.getInstance().startActivityForResult(this@IdCardUpdateActivity,
                                    Intent(this@IdCardUpdateActivity, MakeAuthPicActivity::class.java)
                                        .putExtra("type", 1), object : SimOnActivityResultListener {
                                        override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                                            if (resultCode == RESULT_OK) {//上传拍摄的照片
                                                // The captured file path is read from the
                                                // "MakeAuthPic" extra that the capture activity puts
                                                // on its result intent.
                                                val filePath = data!!.getStringExtra("MakeAuthPic") as String
                                                // Passes cardPortraitPic as the target, which is the
                                                // LiveData whose observer redraws the portrait side.
                                                infoUserVM.uploadCardFile(filePath, infoUserVM.cardPortraitPic)
                                            }
                                        }
                                    })
                            }
                        }
                        1 -> {
                            checkStoragePermissionResult {
                                // Request code 255 must match the portrait branch of
                                // onActivityResult; any other code would leave the picked image
                                // unused.
                                UtilsBusiness.PictureSelector(this@IdCardUpdateActivity, 1, 1).forResult(255)
                            }
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager, "tips")
        }

        // Deleting stores a success state without a picture, so the portrait observer's
        // null-or-empty-url branch shows the placeholder group again.
        findViewById<ImageView>(R.id.iv_delect_1).setOnClickListener {
            infoUserVM.cardPortraitPic.value = RemoteData(RemoteState.SUCCESS)
        }

        // The preview opens only while a picture is loaded; when the LiveData holds no data the
        // tap does nothing.
        findViewById<ImageView>(R.id.iv_po_content).setOnClickListener {
            infoUserVM.cardPortraitPic.value?.data?.let {
                UtilsBusiness.openExternalPreview(this@IdCardUpdateActivity, it.url)
            }
        }

        // Mirrors the portrait block: showType 6, capture type 2, gallery request code 254, and
        // uploads into cardNationalPic.
        findViewById<ConstraintLayout>(R.id.card_national).setOnClickListener {
            val dialog =
                BottomPhotoChooseDialog()
            dialog.showType = 6
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    when (index) {
                        0 -> {
                            checkPermissionResult {
                                //证件国徽面拍照
                                SimpResult.getInstance().startActivityForResult(this@IdCardUpdateActivity,
                                    Intent(this@IdCardUpdateActivity, MakeAuthPicActivity::class.java)
                                        .putExtra("type", 2), object : SimOnActivityResultListener {
                                        override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                                            if (resultCode == RESULT_OK) {//上传拍摄的照片
                                                val filePath = data!!.getStringExtra("MakeAuthPic") as String
                                                infoUserVM.uploadCardFile(filePath, infoUserVM.cardNationalPic)
                                            }
                                        }
                                    })
                            }
                        }
                        1 -> {
                            checkStoragePermissionResult {
                                // Request code 254 is the one the emblem branch of
                                // onActivityResult checks.
                                UtilsBusiness.PictureSelector(this@IdCardUpdateActivity, 1, 1).forResult(254)
                            }
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager, "tips")
        }

        findViewById<ImageView>(R.id.iv_delect_2).setOnClickListener {
            // Same reset as the portrait side: the emblem observer then sees no picture and shows
            // its placeholder again.
            infoUserVM.cardNationalPic.value = RemoteData(RemoteState.SUCCESS)
        }

        findViewById<ImageView>(R.id.iv_na_content).setOnClickListener {
            infoUserVM.cardNationalPic.value?.data?.let {
                UtilsBusiness.openExternalPreview(this@IdCardUpdateActivity, it.url)
            }
        }

        // Starts only the OCR step; the update request is chained from the OCR observer's success
        // callback.
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            infoUserVM.idCardOCRUpdate()
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so callbacks stop once it is
     * destroyed, and a LiveData that already holds a value delivers it again when the observer is
     * registered.
     */
    private fun addObserver() {
        infoUserVM.idCardOCRResult.observe(this) { remoteData ->
            remoteData.hand(
                object : RemoteDataCall<IDCardOCRResult> {
                    // Success dismisses the spinner and then asks for the update, so the update is
                    // never sent unless OCR has succeeded.
                    override fun successCall(data: IDCardOCRResult) {
                        dismissLoading()
                        infoUserVM.idCardUpdateResult()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        dismissLoading()
                        // Only ApiException codes FCSID10001 to FCSID10003 open the OCR tips
                        // dialog, with types 1 to 3. Any other failure gets only the base failCall
                        // handling and the dismissed spinner.
                        if (throwable is ApiException) {
                            throwable.code?.let {
                                when (it) {
                                    "FCSID10001" -> {
                                        showOCRTips(1)
                                    }
                                    "FCSID10002" -> {
                                        showOCRTips(2)
                                    }
                                    "FCSID10003" -> {
                                        showOCRTips(3)
                                    }
                                }
                            }
                        }
                    }

                    // The spinner is tied to the OCR step alone: it is shown here and dismissed on
                    // both success and failure, while the update observer never touches it.
                    override fun loadingCall() {
                        super.loadingCall()
                        showLoading()
                    }
                }
            )
        }

        infoUserVM.idCardUpdateResult.observe(this) { remoteData ->
            remoteData.hand(
                object : RemoteDataCall<Any> {
                    // A successful update confirms with a long toast and closes the screen.
                    override fun successCall(data: Any) {
                        ToastUtils.showLong("更新成功！")
                        finish()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        // A failure with no message shows a toast with empty text.
                        ToastUtils.showLong(throwable.message ?: "")
                    }

                    override fun loadingCall() {
                        super.loadingCall()
                    }
                }
            )
        }

        // The placeholder group po_group and the content group group_po_content are always
        // switched in pairs, so exactly one of them shows. For example, a picture with url ""
        // counts as absent and brings back the placeholder, and a non-empty url hides it and loads
        // the image centre-cropped.
        infoUserVM.cardPortraitPic.observe(this) { remoteData ->
            remoteData.hand { cardPortraitPic ->
                if (null != cardPortraitPic && cardPortraitPic.url.isNotEmpty()) {//显示证件照
                    findViewById<Group>(R.id.po_group).visibility = View.GONE
                    findViewById<Group>(R.id.group_po_content).visibility = View.VISIBLE
                    Glide.with(this).load(cardPortraitPic.url).centerCrop()
                        .into(findViewById<ImageView>(R.id.iv_po_content))
                } else {
                    findViewById<Group>(R.id.po_group).visibility = View.VISIBLE
                    findViewById<Group>(R.id.group_po_content).visibility = View.GONE
                }
            }
        }

        // Same switching for the emblem side with na_group and group_na_content; the lambda
        // parameter keeps the portrait name but holds the emblem picture.
        infoUserVM.cardNationalPic.observe(this) { remoteData ->
            remoteData.hand { cardPortraitPic ->
                if (null != cardPortraitPic && cardPortraitPic.url.isNotEmpty()) {//显示证件照
                    findViewById<Group>(R.id.na_group).visibility = View.GONE
                    findViewById<Group>(R.id.group_na_content).visibility = View.VISIBLE
                    Glide.with(this).load(cardPortraitPic.url).centerCrop()
                        .into(findViewById<ImageView>(R.id.iv_na_content))
                } else {
                    findViewById<Group>(R.id.na_group).visibility = View.VISIBLE
                    findViewById<Group>(R.id.group_na_content).visibility = View.GONE
                }
            }
        }
    }

    private fun faceVerification() {
        mAuthUserNewVM.getFaceParam("faceAuthChannel", "faceAuthChannel", 1).observe(this@IdCardUpdateActivity) {
            it.hand(
                object : RemoteDataCall<FaceSDKEntity> {
                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                    }

                    override fun successCall(data: FaceSDKEntity) {
                        dismissLoading()
                        val name: String? = infoUserVM.idCardOCRResult.value?.data?.realName//姓名
                        val idNo: String? = infoUserVM.idCardOCRResult.value?.data?.idCardNum//身份证号码
                        faceHelper.startVerifyFace(name, idNo, data.webankUserid, data.appid, data.orderNo, data.faceAuthSign, data.randomStr, data.license,
                            "", object : WbCloudFaceHelper.FaceVerifyListener {
                                override fun onShowLoading() {

                                }

                                override fun onDismissLoading() {

                                }

                                override fun onVerifyFaceSuccess(
                                    sign: String,
                                    liveRate: String,
                                    similarity: String,
                                    orderNo: String
                                ) {

                                }

                                override fun onError(code: String?, msg: String) {
                                    showToast(msg)
                                }
                            })
                    }
                }
            )
        }
    }

    /**
     * 显示身份证OCR识别失败提示，type：1、2、3
     */
    internal fun showOCRTips(type: Int) {
        // The type passed in becomes the dialog's showType, and the dialog is shown under the
        // fragment tag "ocr".
        val dialog = IDCardOCRTipsDialog()
        dialog.showType = type
        dialog.show(supportFragmentManager, "ocr")
    }

    private fun showCardTips(showType: Int, takePhotoBlock: () -> Unit, selectPhotoBlock: () -> Unit) {
        val dialog = BottomPhotoChooseDialog()
        dialog.showType = showType
        dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
            override fun onItemChoose(index: Int) {
                when (index) {
                    0 -> {
                        //拍照
                        takePhotoBlock()
                    }
                    1 -> {
                        //从相册中选择
                        selectPhotoBlock()
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "tips")
    }

    /**
     * Handles only gallery picks: code 255 with RESULT_OK goes to the portrait side and code 254
     * with RESULT_OK to the emblem side, while every other result is left to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 255 && resultCode == RESULT_OK) {
            //证件人像照
            val selectorResult = PictureSelector.obtainSelectorList(data)
            selectorResult.map {
                getPath(it)
            }.first().let {
                // The target is cardPortraitPic, the same LiveData the camera route uploads into,
                // so both routes redraw the side in the same way.
                infoUserVM.uploadCardFile(it, infoUserVM.cardPortraitPic)
            }
        } else if (requestCode == 254 && resultCode == RESULT_OK) {
            //证件国徽面
            val selectorResult = PictureSelector.obtainSelectorList(data)
            selectorResult.map {
                getPath(it)
            }.first().let {
                // The emblem pick goes into cardNationalPic, matching the emblem camera route.
                infoUserVM.uploadCardFile(it, infoUserVM.cardNationalPic)
            }
        }
    }
}
