/*
 * Shows and edits the driver's profile screen. It fetches driver info through a presenter, then
 * fills in the avatar, ID-card and driving-licence pictures, the name, the ID number and the
 * phone, and wires taps to pickers, viewers and other screens. A new avatar is picked with request
 * code 200 and uploaded. The uploaded url and key then go to the edit presenter, and onEditSuccess
 * reloads the data and posts a change event. A missing driving-licence picture is picked with
 * request code 255 and sent through the view model's submitAuth, which reloads on success. Logging
 * out ends in onLoginOut, which opens a Flutter login page and clears local session state.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.bumptech.glide.Glide
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseToolBarActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.PhotoViewActivity
import com.valmelio.driver.core.upload.IUpLoadContract
import com.valmelio.driver.core.upload.UpLoadPresenter
import com.valmelio.driver.core.user.info.DriverEditPresenter
import com.valmelio.driver.core.user.info.DriverInfoPresenter
import com.valmelio.driver.core.user.info.IDriverEditContract
import com.valmelio.driver.core.user.info.IDriverInfoContract
import com.valmelio.driver.core.user.info.IUserInfoContract
import com.valmelio.driver.core.user.info.UserInfoPresenter
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.event.OnUserInfoChangeEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.push.PushUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getPath
import com.luck.picture.lib.basic.PictureSelector
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the view for four presenter contracts, so presenter results come back through the
 * overrides below.
 */
class InfoUserActivity : BaseToolBarActivity(),
    IDriverInfoContract.IDriverInfoView,
    IUpLoadContract.IUpLoadView,
    IDriverEditContract.IDriverEditView,
    IUserInfoContract.IUserInfoView {

    /**
     * The presenters are null until initData builds them, and the ?. calls below do nothing before
     * then.
     */
    private var driverInfoPresenter: DriverInfoPresenter? = null
    private var upLoadPresenter: UpLoadPresenter? = null
    private var driverEditPresenter: IDriverEditContract.IDriverEditPresenter? = null
    private var userInfoPresenter: UserInfoPresenter? = null
    /**
     * Set in initData; reading it earlier, as the 255 branch of onActivityResult does, would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mInfoUserVM: InfoUserVM

    override fun getLayoutId() = R.layout.activity_info_user

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun getToolBarTitle(): String {
        return getResources().getString(R.string.user_info)
    }

    override fun initView() {
        super.initView()
        // Tapping the avatar checks permissions and then opens the picker with request code 200,
        // which onActivityResult routes to the upload path.
        findViewById<QMUIRadiusImageView>(R.id.img_head).setOnClickListener {
            checkPermissions(200)
        }
    }

    override fun initData() {
        super.initData()
        // The provider is scoped to this activity, so the same InfoUserVM instance comes back
        // after a configuration change.
        mInfoUserVM = ViewModelProvider(this).get(InfoUserVM::class.java)
        setTopTitle("个人资料")
        getTopTitle().setTextColor(resources.getColor(R.color.detail_black))
        setRightTitle("注销账号")
        getRightTitle().textSize = 12f
        getRightTitle().setPadding(10, 10, 10, 10)
        getRightTitle().setTextColor(ContextCompat.getColor(this, R.color.detail_black))
        getRightTitle().setOnClickListener {
            dialogShowMsg(
                "提示", "确定要注销账号吗？", "取消", "确定", 0
            )
        }
        setLeftImage(R.drawable.black_back)
        driverInfoPresenter = DriverInfoPresenter(this, this)
        upLoadPresenter = UpLoadPresenter(this, this)
        driverEditPresenter = DriverEditPresenter(this, this)
        // Only this presenter is guarded against re-creation; the other three are rebuilt on every
        // initData call.
        if (userInfoPresenter == null) {
            userInfoPresenter = UserInfoPresenter(this, this)
        }
        findViewById<TextView>(R.id.btn_login_out).setOnClickListener {
            dialogShowMsg(
                "提示",
                "确定要退出当前账户吗？",
                "取消",
                "确定",
                0
            )
        }
        findViewById<TextView>(R.id.btn_update_card).setOnClickListener {
            startActivity(Intent(this, IdCardUpdateActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_phone).setOnClickListener {
            UpdatePhoneActivity.start(this)
        }

        // Starts the first fetch; the result arrives in onGetDriverInfo.
        getDriverInfo()
    }

    /**
     * Sends the logout request through the user-info presenter; its result comes back through
     * onLoginOut.
     */
    override fun dialogConfig() {
        userInfoPresenter?.loginOut()
    }

    fun getDriverInfo() {
        driverInfoPresenter?.getDriverInfo()
    }

    private fun checkPermissionResult(block: () -> Unit) {
        // Hands block to the permission helper as its callback, together with the camera, read and
        // write permission strings.
        PermissionHelper.checkPermissionIsGranted(
            this,
            RxPermissions(this),
            StringManager().getCameraAndWriteAndReadPermissionStrings()
        ) { block.invoke() }
    }

    /**
     * A null result leaves every view as it was.
     */
    override fun onGetDriverInfo(driverInfoEntity: DriverInfoEntity?) {
        if (driverInfoEntity == null) {
            return
        }
        // 头像
        ImageLoader.load(
            this,
            if (driverInfoEntity.logo.contains("http")) driverInfoEntity.logo else (driverInfoEntity.webUrl + driverInfoEntity.logo),
            R.drawable.default_head,
            findViewById<QMUIRadiusImageView>(R.id.img_head)
        )
        // The main ID picture is always prefixed with webUrl. The avatar and the driving-licence
        // picture keep values that are already absolute.
        if (!driverInfoEntity.idPicMain.isEmpty()) {
            ImageLoader.load(
                this,
                driverInfoEntity.webUrl + driverInfoEntity.idPicMain,
                findViewById<ImageView>(R.id.img_idcard_main)
            )
        }
        // 行驶证
        if (!driverInfoEntity.idPicOther.isEmpty()) {
            ImageLoader.load(
                this,
                if (driverInfoEntity.idPicOther.startsWith("http")) driverInfoEntity.idPicOther else (driverInfoEntity.webUrl + driverInfoEntity.idPicOther),
                findViewById<ImageView>(R.id.img_driving)
            )
        }
        // 姓名
        findViewById<TextView>(R.id.txt_name).text =
            if (StringUtils.isEmpty(driverInfoEntity.realname)) "--" else driverInfoEntity.realname
        // An empty ID number shows "--", the same as name and phone.
        findViewById<TextView>(R.id.txt_id_card).text =
            if (StringUtils.isEmpty(driverInfoEntity.idCode)) "--" else driverInfoEntity.idCode
        // 手机号
        findViewById<TextView>(R.id.txt_phone).text =
            if (StringUtils.isEmpty(driverInfoEntity.phone)) "--" else driverInfoEntity.phone + " 修改号码"
        // The listener captures this entity, so each refresh replaces it with one that points at
        // the newest picture.
        findViewById<ImageView>(R.id.img_idcard_main).setOnClickListener {
            // 显示大图
            PhotoViewActivity.start(
                this,
                driverInfoEntity.webUrl + driverInfoEntity.idPicMain,
                null,
                false
            )
        }
        // The same view either views or uploads, depending on whether a driving-licence picture
        // exists.
        findViewById<ImageView>(R.id.img_driving).setOnClickListener {
            // 当没有照片的时候则可以调用
            if (driverInfoEntity.idPicOther.isEmpty()) {
                checkPermissionResult {
                    UtilsBusiness
                        .PictureSelector(this, 1, 1)
                        .forResult(255)
                }
                // Returns early so the viewer is not also opened with an empty path.
                return@setOnClickListener
            }
            PhotoViewActivity.start(
                this, if (driverInfoEntity.idPicOther.startsWith("http")) driverInfoEntity.idPicOther else (driverInfoEntity.webUrl + driverInfoEntity.idPicOther),
                null,
                false
            )
        }
        // Only state 1 shows the update button. INVISIBLE keeps its layout space, so the row does
        // not shift.
        if (driverInfoEntity.state == 1) {
            findViewById<View>(R.id.btn_update_card).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.btn_update_card).visibility = View.INVISIBLE
        }
    }

    /**
     * Despite its name, resultCode is passed to forResult as the request code.
     */
    private fun checkPermissions(resultCode: Int) {
        checkPermissionResult {
            startMatisse(resultCode)
        }
    }

    /**
     * Opens the picker with the arguments 1 and 1; the picked media comes back in onActivityResult
     * under the given code.
     */
    fun startMatisse(resultCode: Int) {
        UtilsBusiness
            .PictureSelector(this, 1, 1)
            .forResult(resultCode)
    }


    /**
     * Both branches are checked independently, each keyed on its own request code and RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 200 && data != null) {
            // PictureSelector 图片单选回调处理
            val obtainSelectorList = PictureSelector.obtainSelectorList(data)
            // Converts each picked item to a file path; only the first is uploaded.
            val collect = obtainSelectorList.map {
                UtilsBusiness.getPath(it)
            }
            sendImage(collect[0], requestCode)
        }
        // This branch reads the first picked item and sends its path to the view model instead of
        // the upload presenter.
        if (resultCode == RESULT_OK && requestCode == 255) {
            val itemMedia = PictureSelector.obtainSelectorList(data)[0]
            val localMedia = getPath(itemMedia)
            // Observing with the activity as lifecycle owner stops delivery once the activity is
            // destroyed. hand routes each emitted result to the loading, success or fail callback.
            mInfoUserVM.submitAuth(localMedia)
                .observe(this@InfoUserActivity) {
                    it.hand(object : RemoteDataCall<String> {
                        // data is the new picture's url. It is shown at once with Glide, and the
                        // reload then refreshes the entity so the tap listener switches to
                        // viewing.
                        override fun successCall(data: String) {
                            closeLoading()
                            Glide.with(this@InfoUserActivity).load(data)
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.img_driving))
                            getDriverInfo()
                        }

                        override fun loadingCall() {
                            super.loadingCall()
                            showLoading()
                        }

                        // closeLoading pairs with the showLoading in loadingCall, and the
                        // exception message is shown as a toast.
                        override fun failCall(throwable: Throwable) {
                            super.failCall(throwable)
                            closeLoading()
                            showToast(throwable.message)
                        }
                    })
                }
        }
    }

    /**
     * Wraps the single path in a list; the true and 1007 arguments go to the upload presenter as
     * given.
     */
    private fun sendImage(path: String, resultCode: Int) {
        val paths = arrayListOf<String>()
        paths.add(path)
        upLoadPresenter?.upLoadImage(paths, true, 1007)
    }

    override fun onProgress(progress: Int) {
    }

    /**
     * An empty result shows a toast and stops. Otherwise only the first bean's url and key go to
     * edit, and every other field is passed as null.
     */
    override fun onUpLoadSuccess(path: List<UploadBean>) {
        if (path.isEmpty()) {
            T.showShort("图片上传失败，请重试")
            return
        }
        val upPath = path[0]
        // 调用修改图片的网络请求
        driverEditPresenter?.edit(null, null, upPath.url, null, null, null, upPath.key, null, null, null)
    }

    override fun onProgressFinish() {
    }

    /**
     * Reloads the screen and posts OnUserInfoChangeEvent(null, true) so other subscribers can
     * refresh.
     */
    override fun onEditSuccess() {
        T.showShort("资料更新成功")
        getDriverInfo()
        EventBus.getDefault().post(OnUserInfoChangeEvent(null, true))
    }

    override fun onGetUserInfo(userEntity: UserEntity) {
    }

    /**
     * Opens the Flutter login page, stops push, sets App.instance.mainActivity to false, then
     * clears the stored token, in that order.
     */
    override fun onLoginOut() {
        startActivity(
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java).build(this)
        )
        PushUtils.stopPush(this)
        App.instance.mainActivity = false
        TokenLocalManager.clearToken()
    }

    companion object {
        /**
         * Starts this screen from any context with a plain intent and no extras.
         */
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, InfoUserActivity::class.java))
        }
    }
}
