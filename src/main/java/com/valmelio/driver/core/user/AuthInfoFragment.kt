/*
 * Collects a driver's identity details (a head photo, front and back ID card photos, a driving
 * licence photo, a name and an ID number) and submits them through AuthPresenter. Each image tap
 * sets an upload type code, checks camera and storage permissions, and opens the Matisse picker,
 * whose result returns in onActivityResult. The front ID photo is compressed and sent to
 * ReadIdCardManger to fill the name and number before it is uploaded, while the other photos go
 * straight to UpLoadPresenter. sendImage stores mRequestCode and mUpLoadPath, and onUpLoadSuccess
 * reads them to decide which slot the returned url and key fill. EventBus is registered in
 * initBundle and unregistered in onDestroy, so onReadCardEvent can fill the text fields from
 * CameraActivity reads.
 */
package com.valmelio.driver.core.user

import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.BaseFragment
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.BitmapUtils
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.pelvolix.commonlibrary.widget.ClearEditText
import com.valmelio.driver.R
import com.valmelio.driver.aliyun.IdCardResponse
import com.valmelio.driver.aliyun.ReadIdCardManger
import com.valmelio.driver.core.camera.CameraActivity
import com.valmelio.driver.core.upload.IUpLoadContract
import com.valmelio.driver.core.upload.UpLoadPresenter
import com.valmelio.driver.core.user.auth.AuthPresenter
import com.valmelio.driver.core.user.auth.IAuthContract
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.event.OnReadCardEvent
import com.valmelio.driver.utils.GifSizeFilter
import com.valmelio.driver.utils.Glide2Engine
import com.valmelio.driver.utils.ImageUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.OnCompressListener

class AuthInfoFragment : BaseFragment(),
    IUpLoadContract.IUpLoadView,
    IAuthContract.IAuthView {

    companion object {
        private const val PARAM_ENTITY = "PARAM_ENTITY"

        //入口，实例化（获取传进来的对象）
        fun newInstance(detailInfo: DriverInfoEntity): AuthInfoFragment {
            // The entity is stored as a Serializable under PARAM_ENTITY, and initBundle reads it
            // back under the same key.
            val args = Bundle()
            args.putSerializable(PARAM_ENTITY, detailInfo)

            val fragment = AuthInfoFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * These view references stay null until initView runs, so every use goes through a safe call.
     */
    private var imgHead: ImageView? = null
    private var imgIdCardMain: ImageView? = null
    private var imgIdCardOther: ImageView? = null
    private var imgIdDriving: ImageView? = null
    private var editName: ClearEditText? = null
    private var editIdCard: ClearEditText? = null

    /**
     * Horizontal style with a range of 0 to 100; showToast dismisses it if it is showing.
     */
    private var progressDialog: ProgressDialog? = null
    //图片上传到服务器
    private var upLoadPresenter: UpLoadPresenter? = null

    //请求码
    private val REQUEST_CODE_HEAD = 1
    /**
     * Request codes are passed to Matisse forResult and come back in onActivityResult; they also
     * select which path and key field an upload fills.
     */
    private val REQUEST_CODE_IDCARD_MAIN = 2
    private val REQUEST_CODE_IDCARD_ORTHER = 3
    private val REQUEST_CODE_DRIVING = 4

    //上传路径
    private var mLogoPath = ""
    /**
     * These server paths are sent to authInfo. initData prefills them from the entity, and
     * onUpLoadSuccess replaces them with uploaded urls.
     */
    private var mIdCardMainPath = ""
    private var mIdCardOtherPath = ""
    private var mDrivingPath = ""

    //请求码
    private var mRequestCode = -1
    /**
     * A value of -1 means no upload has started, so onUpLoadSuccess matches none of its four
     * branches.
     */
    private var mUpLoadPath = ""
    //上传图片类型
    private var type = 1007
    //界面数据源
    private var mDetailEntity = DriverInfoEntity()

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // Registration happens before the null-bundle return, so it happens even without arguments
        // and is always balanced by onDestroy.
        EventBus.getDefault().register(this)
        if (bundle == null) return

        // If the key is absent, getSerializable returns null and this non-null cast throws.
        mDetailEntity = bundle.getSerializable(PARAM_ENTITY) as DriverInfoEntity

    }
    //销毁界面
    override fun onDestroy() {
        // Unregistering first stops further events from reaching this fragment while it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    //初始化控件，点击事件
    override fun initView(rootView: View?) {
        super.initView(rootView)
        imgHead = rootView?.findViewById(R.id.circleImg_head)
        imgIdCardMain = rootView?.findViewById(R.id.img_idacard_main)
        imgIdCardOther = rootView?.findViewById(R.id.img_idacard_other)
        imgIdDriving = rootView?.findViewById(R.id.circleImg_driving)
        editName = rootView?.findViewById(R.id.edit_name)
        editIdCard = rootView?.findViewById(R.id.edit_iocard)

        // The dialog is created with the fragment's context, and its maximum is set to 100 on the
        // next statement.
        progressDialog = ProgressDialog(getMContext()).apply {
            this.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }
        progressDialog?.max = 100

        //图片上传到服务器
        upLoadPresenter = UpLoadPresenter(this,activity as BaseActivity)
        //点击事件
        //头像
        imgHead?.setOnClickListener {
            // The type is stored in a field rather than passed along, because sendImage reads it
            // later when the picked image returns.
            type = 1007
            checkPermissions(REQUEST_CODE_HEAD)
        }
        //身份证正面照片
        imgIdCardMain?.setOnClickListener {
            type = 1008
            checkPermissions(REQUEST_CODE_IDCARD_MAIN)
        }
        //身份证反面照片
        imgIdCardOther?.setOnClickListener {
            // Both ID card sides share type 1008; only the request code tells them apart.
            type = 1008
            checkPermissions(REQUEST_CODE_IDCARD_ORTHER)
        }
        //行驶证照片
        imgIdDriving?.setOnClickListener {
            type = 1004
            checkPermissions(REQUEST_CODE_DRIVING)
        }
        // The button reads the names, keys and paths at tap time, so any uploads finished before
        // the tap are included.
        val authInfoPresent: IAuthContract.IAuthPresenter = AuthPresenter(this,activity as BaseActivity)
        rootView!!.findViewById<Button>(R.id.btn_next).setOnClickListener {
            val name = editName?.text.toString()
            val idCard = editIdCard?.text.toString()
            // A key stays empty for any image that was prefilled in initData and not uploaded
            // again.
            authInfoPresent.authInfo(mLogoPath,logoKey, mDrivingPath,driverLicensePicKey, mIdCardMainPath,
                idPicMainKey, mIdCardOtherPath,idPicOtherKey, name, idCard)
        }

        // Both read icons open CameraActivity; its result arrives through onReadCardEvent, not
        // onActivityResult.
        rootView.findViewById<ImageView>(R.id.img_read_name).setOnClickListener {
            checkPermissionsReadCard()
        }
        rootView.findViewById<ImageView>(R.id.img_read_num).setOnClickListener {
            checkPermissionsReadCard()
        }
    }

    override fun initData() {
        super.initData()
        if (mDetailEntity != null) {
            // Images load only when webUrl is non-empty. The displayed URL is webUrl concatenated
            // with the stored path, but only the stored path goes into the m*Path field that
            // authInfo receives.
            if (!StringUtils.isEmpty(mDetailEntity?.webUrl)) {
                if (!StringUtils.isEmpty(mDetailEntity?.logo)) {
                    mLogoPath = mDetailEntity?.logo!!
                    ImageLoader.load(this, mDetailEntity?.webUrl + mDetailEntity?.logo, imgHead)
                }
                if (!StringUtils.isEmpty(mDetailEntity?.idPicMain)) {
                    mIdCardMainPath = mDetailEntity?.idPicMain!!
                    ImageLoader.load(this, mDetailEntity?.webUrl + mDetailEntity?.idPicMain, imgIdCardMain)
                }
                if (!StringUtils.isEmpty(mDetailEntity?.idPicOther)) {
                    mIdCardOtherPath = mDetailEntity?.idPicOther!!
                    ImageLoader.load(this, mDetailEntity?.webUrl + mDetailEntity?.idPicOther, imgIdCardOther)
                }
                if (!StringUtils.isEmpty(mDetailEntity?.driverLicensePic)) {
                    mDrivingPath = mDetailEntity?.driverLicensePic!!
                    ImageLoader.load(this, mDetailEntity?.webUrl + mDetailEntity?.driverLicensePic, imgIdDriving)
                }


            }

            // The name and ID number are filled whether or not webUrl is present.
            if (!StringUtils.isEmpty(mDetailEntity?.realname)) {
                editName?.setText(mDetailEntity?.realname)
            }

            if (!StringUtils.isEmpty(mDetailEntity?.idCode)) {
                editIdCard?.setText(mDetailEntity?.idCode)
            }
        }
    }
    //申请相机与读写权限，通过后执行block
    private fun checkPermissionResult(block: () -> Unit) {
        // The permission list comes from StringManager and covers camera, write and read; the
        // block is handed to PermissionHelper.
        PermissionHelper.checkPermissionIsGranted(requireActivity(),
                RxPermissions(requireActivity()),
                StringManager().getCameraAndWriteAndReadPermissionStrings(),
                block = block
        )
    }
    //检查权限
    private fun  checkPermissionsReadCard(){
        checkPermissionResult {
            // Opens the camera reader with the argument 0; no request code is used here.
            CameraActivity.start(activity,0)
        }
    }
    //检查权限
    private fun checkPermissions(requestCode: Int) {
        checkPermissionResult {
            startMatisse(requestCode)
        }
    }
    //相册
    fun startMatisse(requestCode: Int) {

        // Single image only, with in-picker capture through the app's file provider authority,
        // GifSizeFilter with 160 by 160 and 5*K*K limits, and the original option capped at 10.
        Matisse.from(this)
            .choose(MimeType.ofImage(),false)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true,
                    "com.valmelio.driver.fileProvider")
            )
            .maxSelectable(1)
            .addFilter(GifSizeFilter(160, 160, 5 * Filter.K * Filter.K))
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(Glide2Engine())
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .forResult(requestCode)

    }
    //选图结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The picker returns file paths, and only the first is used because maxSelectable is
            // 1.
            val list: List<String> = Matisse.obtainPathResult(data)
            // Only the front ID photo is compressed and recognised before upload; the head,
            // back-side and licence photos upload as picked.
            if (requestCode == REQUEST_CODE_IDCARD_MAIN) {
                if (list.isEmpty()) return
                //压缩后识别身份证
                ImageUtils.compressImage(context, list[0], object : OnCompressListener {
                    override fun onError(index: Int, e: Throwable?) {
                        // Closes the loading shown in onStart, then reports the failure.
                        closeLoading()
                        showToast("图片压缩失败，请重试")
                    }

                    override fun onSuccess(index: Int, file: File?) {
                        if (file != null) {
                            // The compressed file's path, not the original pick, is both
                            // recognised and later uploaded.
                            readIdCard(file.path, requestCode)
                        }
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
            } else {
                sendImage(list[0], requestCode)
            }
        }
    }

    private fun sendImage(imgPath: String, requestCode: Int) {
        // These two fields carry the context that onUpLoadSuccess needs, because the upload
        // callback receives only the server result.
        mRequestCode = requestCode
        mUpLoadPath = imgPath
        val paths = arrayListOf<String>()
        paths.add(imgPath)
        // The second argument is true only for the head photo.
        upLoadPresenter?.upLoadImage(paths, requestCode == REQUEST_CODE_HEAD, type)
    }
    //上传成功后显示图片
    override fun onUpLoadSuccess(path: List<UploadBean>) {
        //判空处理
        if (path.isEmpty()) {
            // An empty result is treated as a failed upload, and no field changes.
            T.showShort("图片上传失败，请重试")
            return
        }
        // The server url and key fill the matching slot, while the local mUpLoadPath is shown so
        // the image needs no download.
        if (mRequestCode == REQUEST_CODE_HEAD) {
            mLogoPath = path[0].url
            logoKey = path[0].key
            ImageLoader.load(this, mUpLoadPath, imgHead)
        } else if (mRequestCode == REQUEST_CODE_IDCARD_MAIN) {
            mIdCardMainPath = path[0].url
            idPicMainKey = path[0].key
            ImageLoader.load(this, mUpLoadPath, imgIdCardMain)
        } else if (mRequestCode == REQUEST_CODE_IDCARD_ORTHER) {
            mIdCardOtherPath = path[0].url
            idPicOtherKey = path[0].key
            ImageLoader.load(this, mUpLoadPath, imgIdCardOther)
        } else if (mRequestCode == REQUEST_CODE_DRIVING) {
            mDrivingPath = path[0].url
            driverLicensePicKey = path[0].key
            ImageLoader.load(this, mUpLoadPath, imgIdDriving)
        }
    }

    /**
     * Progress callbacks are left empty; progressDialog is not updated from them.
     */
    override fun onProgress(progress: Int) {

    }

    override fun onProgressFinish() {
    }

    /**
     * Keys come from upload responses and stay empty until the matching image is uploaded.
     */
    var logoKey = ""
    var idPicMainKey = ""
    var idPicOtherKey = ""
    var driverLicensePicKey = ""
    /**
     * 个人信息认证完成
     */
    override fun onAuthSuccess() {
        try {
            T.showShort("个人认证资料提交成功")
            // Opens AuthActivity with 2 and then finishes the host activity; any exception is
            // printed and the screen stays open.
            AuthActivity.start(
                    getMContext(),
                    2
            )
            activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_info
    }

    /**
     * Delegates to the host, which must be a BaseActivity or the cast throws.
     */
    override fun showLoading() {
        (activity as BaseActivity).showLoading()
    }

    /**
     * This is paired with showLoading, which onStart and readIdCard call before each compression
     * or recognition.
     */
    override fun closeLoading() {
        (activity as BaseActivity).dismissLoading()
    }

    override fun showToast(msg: String?) {
        // The non-null assertion requires initView to have created the dialog before any toast is
        // shown.
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        T.showShort(msg)
    }

    /**
     * 接收识别身份证结果通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadCardEvent(returnEntity: OnReadCardEvent) {
        // Blank values are skipped, so a field the reader could not fill keeps what the user
        // typed.
        if (!StringUtils.isBlank(returnEntity.name)) {
            editName?.setText(returnEntity.name)
        }
        if (!StringUtils.isBlank(returnEntity.idCardNum)) {
            editIdCard?.setText(returnEntity.idCardNum)
        }
    }

    /**
     * 身份证识别
     */
    private fun readIdCard(imgPath: String ,requestCode: Int) {
        // An empty path stops here with a prompt, before any encoding or request.
        if (StringUtils.isBlank(imgPath)) {
            T.showShort("请选择身份证图片")
            return
        }
        try {
            showLoading()
            // The file is encoded as Base64 for the request. Callbacks switch to the UI thread
            // before touching views.
            ReadIdCardManger.readIdCardHttp(BitmapUtils.encodeBase64File(File(imgPath)),
                object : ReadIdCardManger.ReadCallback {
                    override fun onSuccess(data: IdCardResponse?) {
                        activity?.runOnUiThread {
                            if (data == null) {
                                T.showShort("身份证读取失败，请确认")
                                closeLoading()
                            } else {
                                // A blank number only triggers a toast; the fields are still
                                // overwritten and the upload still starts.
                                if (StringUtils.isBlank(data.num)) {
                                    T.showShort("身份证读取失败，请确认")
                                }
                                editName?.setText(data.name)
                                editIdCard?.setText(data.num)
                                // The same compressed file and its original request code go to
                                // upload, so onUpLoadSuccess fills the front ID slot.
                                sendImage(imgPath, requestCode)
                            }
                        }
                    }

                    override fun onError() {
                        activity?.runOnUiThread {
                            T.showShort("身份证读取失败，请确认")
                            closeLoading()
                        }
                    }

                })
        } catch (e: Exception) {
            // Encoding or request setup failures are only printed, and the loading shown above
            // stays visible.
            e.printStackTrace()
        }

    }


}
