/*
 * Runs a real-name verification screen: the user adds front and back ID-card photos and picks a
 * certification type, then submits, and a successful submit starts a face-verification chain.
 * LiveData observers on AuthUserNewVM keep the photo slots, the type label and the next button in
 * step with view-model state, and data saved earlier (from authUserGet) pre-fills them. A submit
 * goes through the callback built by createRemoteDataCall. On success it runs getFaceChannel, then
 * faceVerification, then updateState, each step observing a LiveData the view model returns.
 * Server error codes are mapped through errMap into states of a tip dialog, which offers a return
 * to login or manual correction and resubmission.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog
import com.valmelio.driver.core.dialog.BottomRePhoneTipsDialog
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.data.entity.FaceSDKEntity
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.OCRIDCARDEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.AuthUserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.event.OnUserInfoChangeEvent
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getPath
import com.valmelio.driver.utils.result.SimOnActivityResultListener
import com.valmelio.driver.utils.result.SimpResult
import com.valmelio.driver.widget.AuthMessageDialog
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 实名认证页
 */
class AuthUserNewActivity : JBaseActivity() {
    lateinit var mAuthUserNewVM: AuthUserNewVM
    lateinit var mMainActivityVM: MainActivityVM
    /**
     * Rebuilt on every next-button press by createRemoteDataCall; the manual-correction resubmit
     * reuses whichever instance is current, so both submits share one dialog and one error
     * handling.
     */
    lateinit var mRemoteDataCall: RemoteDataCall<Any>
    /**
     * Registered with observeForever, so it keeps firing regardless of lifecycle until onDestroy
     * removes it.
     */
    private lateinit var serviceObserver: Observer<RemoteData<Map<String, Any>>>
    /**
     * Created in onCreate with this activity; faceVerification uses it to start the face SDK.
     */
    internal lateinit var faceHelper: WbCloudFaceHelper
    /**
     * Defaults to 1 until getFaceChannel succeeds and stores the server's channel; updateState
     * sends this stored value, not the one passed to faceVerification.
     */
    internal var faceAuthChannel = 1

    /**
     *  错误码对应的认证弹窗状态
     */
    val errMap = mapOf(
        "401" to 1,
        "FCS50002" to 2,
        "402" to 3,
        "FCS50001" to 4,
        "FCS40008" to 4,
        "FCS40015" to 5,
    )

    /**
     * Holds the saved transport nature from authUserGet until the type list exists to match it
     * against; setTransportNature clears it after one match attempt.
     */
    var transportNatureTemp = ""

    /**
     * The view model and face helper must exist before bindEvent and obeserver touch them; init()
     * is only called after all observers are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_user_new)
        mAuthUserNewVM = ViewModelProvider(this)[AuthUserNewVM::class.java]
        faceHelper = WbCloudFaceHelper(this)
        setTitle("实名认证")
        setUI()


        bindEvent()
        obeserver()
        mAuthUserNewVM.init()

        // The info dialog is shown each time the activity is created, including re-creation.
        AuthMessageDialog(this).show()
        BuriedStatisticsManager.getInstance().sendEventObj(this, "nameAuthentication")//统计
    }

    /**
     * Wires view-model LiveData to the UI. Each photo observer also calls nextBtnState, so the
     * button reacts to every add, replace or delete.
     */
    private fun obeserver() {
        mAuthUserNewVM.picPath1.observe(this) {
            // A new or cleared local path invalidates the uploaded-image bean. Pre-fill code must
            // therefore set the path first and the bean second, or this line would wipe the saved
            // bean.
            mAuthUserNewVM.mPicPathUrl1 = null
            nextBtnState()
            // A null path restores the placeholder drawable and the take/select buttons; a
            // non-null path shows the delete icon and loads the image with Glide.
            if (it == null) {
                findViewById<ImageView>(R.id.iv_delect_1).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_take_pic_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_select_pic_1).visibility = View.VISIBLE
                findViewById<ShapeableImageView>(R.id.iv_1)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_sfzfront))
            } else {
                findViewById<ImageView>(R.id.iv_delect_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_take_pic_1).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_select_pic_1).visibility = View.INVISIBLE
                Glide.with(this).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_1))
            }
        }
        mAuthUserNewVM.picPath2.observe(this) {
            mAuthUserNewVM.mPicPathUrl2 = null
            nextBtnState()
            if (it == null) {
                findViewById<ImageView>(R.id.iv_delect_2).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_take_pic_2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_select_pic_2).visibility = View.VISIBLE
                findViewById<ShapeableImageView>(R.id.iv_2)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_sfzbrak))
            } else {
                findViewById<ImageView>(R.id.iv_delect_2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_take_pic_2).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_select_pic_2).visibility = View.INVISIBLE
                Glide.with(this).load(it).centerCrop()
                    .into(findViewById<ShapeableImageView>(R.id.iv_2))
            }
        }
        // The value is an index into mResult's list and is read with !!, so it may only be set
        // once that list has arrived; setTransportNature keeps this rule by checking the list
        // first.
        mAuthUserNewVM.select_auth_mode.observe(this) {
            findViewById<TextView>(R.id.tv_select_auth_mode).text =
                mAuthUserNewVM.mResult.value!!.data!![it].text
            nextBtnState()
        }
        // On the first successful type list, a default type is chosen only if none is selected
        // yet. The bindEvent picker removes this observer once the user taps the type field.
        mAuthUserNewVM.mResult.observe(this) {
            it.hand(object : TosRemoteDataCall<List<ListByCodeEntity>>() {
                override fun successCall(data: List<ListByCodeEntity>) {
                    if (mAuthUserNewVM.select_auth_mode.value == null) {
                        setTransportNature()
                    }
                }
            })

        }
        // Pre-fills the form from the saved verification record. Each photo is restored only when
        // its URL is non-empty, and the saved key/url are rebuilt into an UploadBean after the
        // path is set, so the photo observer's reset does not discard them.
        mAuthUserNewVM.authUserGet().observe(this) {
            it.hand(object : TosRemoteDataCall<AuthUserEntity>() {
                override fun successCall(data: AuthUserEntity) {
                    if (data.idPicMain.isNotEmpty()) {
                        mAuthUserNewVM.picPath1.value = data.idPicMain
                        val uploadBean = UploadBean()
                        uploadBean.key = data.idPicMainKey
                        uploadBean.url = data.idPicMain
                        mAuthUserNewVM.mPicPathUrl1 = uploadBean
                    }
                    if (data.idPicOther.isNotEmpty()) {
                        mAuthUserNewVM.picPath2.value = data.idPicOther
                        val uploadBean = UploadBean()
                        uploadBean.key = data.idPicOtherKey
                        uploadBean.url = data.idPicOther
                        mAuthUserNewVM.mPicPathUrl2 = uploadBean
                    }
                    // The type list may not have loaded yet, so the value is parked and
                    // setTransportNature tries to match it now; the mResult observer tries again
                    // later if nothing was chosen.
                    transportNatureTemp = data.transportNature
                    setTransportNature()
                }
            })
        }
    }

    /**
     * Applies the parked transport nature to the type selection once both it and the list exist,
     * and does nothing while the list is null. For example, with value "3" and list values
     * ["1","3"], indexOfLast gives 1, so position 1 is selected and the parked value is cleared.
     * If there is no match, the selection stays unchanged and the value is still cleared. An empty
     * or "0" value selects position 0, but only if nothing is selected.
     */
    internal fun setTransportNature() {
        val list = mAuthUserNewVM.mResult.value?.data
        if (list != null) {
            if (transportNatureTemp.isNotEmpty() && transportNatureTemp != "0") {
                val index = list.indexOfLast { it.value == transportNatureTemp }
                if (index != -1) {
                    mAuthUserNewVM.select_auth_mode.value = index
                }
                transportNatureTemp = ""
            } else {
                if (mAuthUserNewVM.select_auth_mode.value == null) {
                    mAuthUserNewVM.select_auth_mode.value = 0
                }
            }
        }
    }

    /**
     * Returns true when any activity tracked by ActivityLifecycleCallback is a LoginV2Activity,
     * which decides the back and skip behaviour. Every tracked entry is assumed to hold a non-null
     * activity.
     */
    fun isFromRegistry(): Boolean {
        ActivityLifecycleCallback.getDefaultCall().activityStateList.forEach {
            if (it.activity!!.javaClass.name == LoginV2Activity::class.java.name) {
                return true
            }
        }
        return false
    }

    /**
     * Runs block as the callback of PermissionHelper.checkPermissionIsGranted with the
     * camera/read/write permission strings, so photo and face steps start only through that
     * helper.
     */
    internal fun checkPermissionResult(block: () -> Unit) {
        PermissionHelper.checkPermissionIsGranted(
            this,
            RxPermissions(this),
            StringManager().getCameraAndWriteAndReadPermissionStrings()
        ) {
            block()
        }
    }

    private fun bindEvent() {
        // When opened from the registration flow, back goes to MainActivity without finishing this
        // screen; otherwise it just finishes.
        jmToolBar.setNavigationIconListener {
            if (isFromRegistry()) {
                MainActivity.start(this)
            } else {
                finish()
            }
        }

        //身份证点击拍照
        findViewById<TextView>(R.id.tv_take_pic_1).setOnClickListener {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(this, "nameAuthentication_portraitPhotoUpload")
            // Shows the front-side guidance sheet (showType 5); only item index 2 goes on to the
            // camera.
            val dialog = BottomPhotoChooseDialog()
            dialog.showType = 5
            dialog.confirmButtonShow = true
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    if (index == 2) {
                        checkPermissionResult {
                            // MakeAuthPicActivity is started with type 1 for the front side, and
                            // its "MakeAuthPic" extra becomes picPath1 when the result is OK.
                            SimpResult.getInstance().startActivityForResult(
                                this@AuthUserNewActivity,
                                Intent(this@AuthUserNewActivity, MakeAuthPicActivity::class.java)
                                    .apply {
                                        putExtra("type", 1)
                                    },
                                object : SimOnActivityResultListener {
                                    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                                        if (resultCode == RESULT_OK) {
                                            mAuthUserNewVM.picPath1.value =
                                                data!!.getStringExtra("MakeAuthPic")
                                        }
                                    }
                                })
                        }
                    }

                }

            }
            dialog.show(supportFragmentManager, "tips")
        }
        //身份证点击相册
        findViewById<TextView>(R.id.tv_select_pic_1).setOnClickListener {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(this, "nameAuthentication_portraitAlbumSelection")
            val dialog = BottomPhotoChooseDialog()
            dialog.showType = 5
            dialog.confirmButtonShow = true
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    if (index == 2) {
                        checkPermissionResult {
                            // Request code 255 is matched in onActivityResult to fill picPath1;
                            // the back-side album button uses 254, and the two sides must stay
                            // paired with those branches.
                            UtilsBusiness.PictureSelector(this@AuthUserNewActivity, 1, 1).forResult(
                                255
                            )
                        }
                    }

                }
            }
            dialog.show(supportFragmentManager, "tips")
        }

        //身份证点击拍照
        findViewById<TextView>(R.id.tv_take_pic_2).setOnClickListener {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(this, "nameAuthentication_nationalEmblemPhotoUpload")
            val dialog = BottomPhotoChooseDialog()
            // Back-side sheets use showType 6 and camera type 2, mirroring the front-side
            // handlers, and write to picPath2.
            dialog.showType = 6
            dialog.confirmButtonShow = true
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    if (index == 2) {
                        checkPermissionResult {
                            SimpResult.getInstance().startActivityForResult(
                                this@AuthUserNewActivity,
                                Intent(this@AuthUserNewActivity, MakeAuthPicActivity::class.java)
                                    .apply {
                                        putExtra("type", 2)
                                    },
                                object : SimOnActivityResultListener {
                                    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                                        if (resultCode == RESULT_OK) {
                                            mAuthUserNewVM.picPath2.value =
                                                data!!.getStringExtra("MakeAuthPic")
                                        }
                                    }
                                })
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager, "tips")
        }
        //身份证点击相册
        findViewById<TextView>(R.id.tv_select_pic_2).setOnClickListener {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(this, "nameAuthentication_nationalEmblemAlbumSelection")
            val dialog = BottomPhotoChooseDialog()
            dialog.showType = 6
            dialog.confirmButtonShow = true
            dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
                override fun onItemChoose(index: Int) {
                    if (index == 2) {
                        checkPermissionResult {
                            UtilsBusiness.PictureSelector(this@AuthUserNewActivity, 1, 1).forResult(
                                254
                            )
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager, "tips")
        }

        //删除身份证正面
        findViewById<ImageView>(R.id.iv_delect_1).setOnClickListener {
            // Clearing the path lets the observer restore the placeholder, drop the uploaded bean
            // and disable the next button.
            mAuthUserNewVM.picPath1.value = null
        }

        //删除身份证反面
        findViewById<ImageView>(R.id.iv_delect_2).setOnClickListener {
            mAuthUserNewVM.picPath2.value = null
        }

        findViewById<TextView>(R.id.tv_select_auth_mode).setOnClickListener {
            // Drops every mResult observer, including the default-selection one from obeserver,
            // and installs one that opens the type picker on each successful result.
            // getAuthUserMode then refetches the list, so each tap opens the picker once the fetch
            // succeeds.
            mAuthUserNewVM.mResult.removeObservers(this)
            mAuthUserNewVM.mResult.observe(this) {
                it.hand(object : TosRemoteDataCall<List<ListByCodeEntity>>() {
                    override fun successCall(data: List<ListByCodeEntity>) {
                        AuthUerBottomSelectDialog().apply {
                            this.data = data
                            callback = object : BottomSelectDialog.CallBack {
                                override fun select(position: Int) {
                                    // The selection is stored before the statistics call, and any
                                    // exception from that call is swallowed, so a statistics
                                    // failure cannot undo the choice.
                                    mAuthUserNewVM.select_auth_mode.value = position
                                    try {
                                        BuriedStatisticsManager.getInstance().sendEventObj(
                                            this@AuthUserNewActivity,
                                            "nameAuthentication_typeOfCertification",
                                            mutableMapOf("driverCertificationType" to data[position].text)
                                        )
                                    } catch (_: Exception) {

                                    }
                                }
                            }
                        }.show(supportFragmentManager, "")
                    }
                })
            }
            mAuthUserNewVM.getAuthUserMode()
        }

        mMainActivityVM = ViewModelProvider(this)[MainActivityVM::class.java]
        // Joins the returned map into a query string for the customer-service web page, each pair
        // prefixed by "&". For example, {a=1, b=2} gives "&a=1&b=2", in the map's iteration order.
        serviceObserver = Observer { result ->
            result.hand { data ->
                val stringBuilder = StringBuilder()
                for ((key, value) in data) {
                    stringBuilder.append("&").append(key).append("=").append(value)
                }
                WebViewActivity.startCustomerService(this, stringBuilder.toString())
            }
        }
        mMainActivityVM.serviceParams.observeForever(serviceObserver)

        findViewById<TextView>(R.id.tv_call_service_phone).setOnClickListener {
            // The reply arrives through serviceObserver, which opens the web page; this click only
            // requests the parameters.
            mMainActivityVM.getServiceParams("实名认证", "", "")
            BuriedStatisticsManager.getInstance()
                .sendEventObj(this, "nameAuthentication_customerService")
        }

        findViewById<SmartButton>(R.id.btn_next).setOnClickListener {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "nameAuthentication_nextStep")
            // A fresh callback, with a fresh tip dialog, is built before each submit; the LiveData
            // from submitAuth is then observed with it.
            createRemoteDataCall()
            mAuthUserNewVM.submitAuth().observe(this) {
                it.hand(mRemoteDataCall)
            }
        }

        // Tapping a photo opens an external preview, but only when a path is set.
        findViewById<ShapeableImageView>(R.id.iv_1).setOnClickListener {
            val path = mAuthUserNewVM.picPath1.value
            if (path != null)
                UtilsBusiness.openExternalPreview(this, path)
        }

        findViewById<ShapeableImageView>(R.id.iv_2).setOnClickListener {
            val path = mAuthUserNewVM.picPath2.value
            if (path != null)
                UtilsBusiness.openExternalPreview(this, path)

        }
    }

    /**
     * Sends the return statistic on every finish, including the finishes after success and after
     * skipping.
     */
    override fun finish() {
        BuriedStatisticsManager.getInstance().sendEventObj(this, "nameAuthentication_return")
        super.finish()
    }

    /**
     * The next button is enabled only when both photo paths and a certification type are set; any
     * null among the three disables it.
     */
    fun nextBtnState() {
        if (mAuthUserNewVM.picPath1.value == null || mAuthUserNewVM.picPath2.value == null) {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = false
        } else if (mAuthUserNewVM.select_auth_mode.value == null) {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = false
        } else {
            findViewById<SmartButton>(R.id.btn_next).isEnabled = true
        }

    }

    /**
     * Shows the guidance sheet for the given showType and runs block only when item index 2 is
     * chosen.
     */
    private fun showCardTips(showType: Int, block: () -> Unit) {
        val dialog = BottomPhotoChooseDialog()
        dialog.showType = showType
        dialog.confirmButtonShow = true
        dialog.onItemChooseListener = object : BottomPhotoChooseDialog.OnItemChooseListener {
            override fun onItemChoose(index: Int) {
                if (index == 2) {
                    block()
                }
            }
        }
        dialog.show(supportFragmentManager, "tips")
    }

    /**
     * Builds the submit callback. Property initializers run in order, so authTipDialog and
     * realNameAuth both exist when init links them.
     */
    private fun createRemoteDataCall() {
        mRemoteDataCall = object : RemoteDataCall<Any> {
            // Closes the tip dialog and, once the permission check passes, starts face
            // verification with purpose 2, using the name and ID number from the first OCR result.
            override fun successCall(data: Any) {
                authTipDialog.dismiss()
                showToast("提交成功")
                checkPermissionResult {
                    getFaceChannel(
                        mAuthUserNewVM.ocrIdCardResult1?.realname,
                        mAuthUserNewVM.ocrIdCardResult1?.idCardNum,
                        2
                    )
                }
            }

            // Opens the tip dialog in its loading state; setting state 0 clears any error state
            // left by an earlier attempt.
            override fun loadingCall() {
                authTipDialog.show(supportFragmentManager, "")
                realNameAuth.state = 0
            }

            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                if (throwable is ApiException) {
                    // For this code, the re-phone dialog gets its ID number and name from the
                    // exception's result when present. When the result is not null but is not an
                    // OCRIDCARDEntity, both values are null. When there is no result, the local
                    // OCR values are used.
                    if (throwable.code == "FCS50001") {
                        authTipDialog.dismiss()
                        BottomRePhoneTipsDialog(
                            this@AuthUserNewActivity,
                            throwable.msg,
                            if (throwable.result == null) mAuthUserNewVM.ocrIdCardResult1?.idCardNum else (throwable.result as? OCRIDCARDEntity)?.idCardNum,
                            if (throwable.result == null) mAuthUserNewVM.ocrIdCardResult1?.realname else (throwable.result as? OCRIDCARDEntity)?.realname
                        ).show(supportFragmentManager, "")
                        return
                    }
                    // A mapped code keeps the dialog open and switches it to the matching state
                    // with the server message; return skips the generic toast.
                    errMap[throwable.code]?.let {
                        realNameAuth.stateStr = throwable.msg
                        realNameAuth.state = it
                        return
                    }
                }
                authTipDialog.dismiss()
                showToast(throwable.message)
            }

            val authTipDialog: AuthTipDialog = AuthTipDialog()
            // The first action resets to login: it clears the task, opens LoginV2Activity, then
            // clears the stored token.
            val realNameAuth = AuthTipDialog.RealNameAuth(
                {
                    val intent = Intent(this@AuthUserNewActivity, LoginV2Activity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    TokenLocalManager.clearToken()
                },
                {
                    // The second action opens InputAuthActivity pre-filled with the OCR name,
                    // number, address and validity end date, so the user can correct them.
                    authTipDialog.dismiss()
                    val intent = Intent(this@AuthUserNewActivity, InputAuthActivity::class.java)
                    intent.putExtra("name", mAuthUserNewVM.ocrIdCardResult1?.realname)
                    intent.putExtra("id", mAuthUserNewVM.ocrIdCardResult1?.idCardNum)
                    intent.putExtra("loc", mAuthUserNewVM.ocrIdCardResult1?.idCardAddress)
                    intent.putExtra("time", mAuthUserNewVM.ocrIdCardResult2?.idCardValidDateEnd)
                    SimpResult.getInstance().startActivityForResult(
                        this@AuthUserNewActivity,
                        intent
                    ) { result, data ->
                        if (result == RESULT_OK) {
                            // The edited name and number are written back into the first OCR
                            // result before resubmitting, so the face step after success uses the
                            // corrected values; address and date are only sent.
                            mAuthUserNewVM.ocrIdCardResult1?.realname =
                                data!!.getStringExtra("name")
                            mAuthUserNewVM.ocrIdCardResult1?.idCardNum = data!!.getStringExtra("id")
                            mAuthUserNewVM.submitAuth(
                                data!!.getStringExtra("name"),
                                data!!.getStringExtra("id"),
                                data!!.getStringExtra("loc"),
                                data!!.getStringExtra("time")
                            ).observe(this@AuthUserNewActivity) {
                                it.hand(mRemoteDataCall)
                            }
                        }
                    }
                }
            )

            init {
                authTipDialog.mAuthTipDialogLayout = realNameAuth
            }
        }
    }


    /**
     * Asks the server which face channel to use for the given purpose, stores it in
     * faceAuthChannel, and continues into faceVerification with it; the loading indicator spans
     * the request.
     */
    internal fun getFaceChannel(realName: String?, idCardNum: String?, faceAuthPurpose: Int) {
        mAuthUserNewVM.getFaceChannel(faceAuthPurpose)
            .observe(this) {
                it.hand(object : RemoteDataCall<Int> {
                    override fun successCall(data: Int) {
                        dismissLoading()
                        faceAuthChannel = data
                        faceVerification(realName, idCardNum, data)
                    }

                    override fun loadingCall() {
                        super.loadingCall()
                        showLoading()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        dismissLoading()
                    }

                })
            }
    }

    /**
     * Fetches face SDK parameters for the name and number, then starts the SDK through faceHelper.
     * Both arguments are required non-null, and a null one throws at the !!. The SDK call itself
     * takes the name and ID from the view model's requestBody, not from these arguments.
     */
    internal fun faceVerification(name: String?, s: String?, faceAuthChannel: Int) {
        mAuthUserNewVM.getFaceParam(name!!, s!!, faceAuthChannel)
            .observe(this) {
                it.hand(object : RemoteDataCall<FaceSDKEntity> {
                    override fun successCall(data: FaceSDKEntity) {
                        dismissLoading()
                        faceHelper.startVerifyFace(
                            mAuthUserNewVM.requestBody?.realname,
                            mAuthUserNewVM.requestBody?.idCard,
                            data.userId,
                            data.webankAppId,
                            data.orderNo,
                            data.sign,
                            data.nonce,
                            data.driverLicense,
                            data.faceId,
                            object : WbCloudFaceHelper.FaceVerifyListener {
                                override fun onVerifyFaceSuccess(
                                    sign: String,
                                    liveRate: String,
                                    similarity: String,
                                    orderNo: String
                                ) {
                                    // The order number returned by the SDK is sent on to the
                                    // server to finish verification.
                                    updateState(orderNo)
                                }

                                override fun onShowLoading() {
                                    showLoading()
                                }

                                // SDK errors are shown as a toast and reported through
                                // requestFaceFail; the user stays on this screen.
                                override fun onError(code: String?, msg: String) {
                                    showToast(msg)
                                    mAuthUserNewVM.requestFaceFail()
                                }

                                override fun onDismissLoading() {
                                    dismissLoading()
                                }

                            })
                    }

                    override fun loadingCall() {
                        super.loadingCall()
                        showLoading()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        dismissLoading()
                    }

                })
            }
    }

    /**
     * Reports the successful face check with the stored channel. On success it posts
     * OnUserInfoChangeEvent and opens QuickAddCardActivity.
     */
    internal fun updateState(orderNo: String) {
        mAuthUserNewVM.updateDriverState(orderNo, faceAuthChannel)
            .observe(this) {
                it.hand(object : TosRemoteDataCall<Any>() {

                    override fun loadingCall() {
                        super.loadingCall()
                        showLoading()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        dismissLoading()
                    }

                    override fun successCall(data: Any) {
                        EventBus.getDefault().post(OnUserInfoChangeEvent())
                        showToast("人脸比对成功")
                        dismissLoading()
                        // Both !! reads rely on a type having been selected, which nextBtnState
                        // already requires before any submit.
                        val list = mAuthUserNewVM.mResult.value!!.data!!
                        val index = mAuthUserNewVM.select_auth_mode.value!!

                        val text = list[index].text
                        // Two type labels start QuickAddCardActivity with true after a 200 ms
                        // delay in mainScope; every other label starts it at once with false.
                        // Either way this screen finishes.
                        if ("个体司机" == text || "副驾司机" == text) {
                            //导航到快捷录入页面（个体司机或者副驾司机）
                            mainScope.launch {
                                delay(200)
                                QuickAddCardActivity.start(
                                    this@AuthUserNewActivity,
                                    true,
                                    isFromRegistry()
                                )
                                finish()
                            }
                        } else {
                            //导航到快捷录入页面
                            QuickAddCardActivity.start(
                                this@AuthUserNewActivity,
                                false,
                                isFromRegistry()
                            )
                            finish()
                        }

                    }
                })
            }
    }

    /**
     * Carries the delayed navigation; cancelling it in onDestroy keeps that launch from running
     * after the activity is gone.
     */
    val mainScope = MainScope()

    override fun onDestroy() {
        super.onDestroy()
        // Required because serviceObserver was added with observeForever and would otherwise keep
        // a reference to this activity.
        mMainActivityVM.serviceParams.removeObserver(serviceObserver)
        mainScope.cancel()
    }


    /**
     * Handles the album picks: 255 fills the front photo and 254 fills the back. Only the first
     * selected item's path is used, and first() throws if the selector returns an empty list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 255) {
            if (resultCode == Activity.RESULT_OK) {
                mAuthUserNewVM.picPath1.value =
                    PictureSelector.obtainSelectorList(data).let { it ->
                        it.map { getPath(it) }.first()
                    }
            }
        } else if (requestCode == 254) {
            if (resultCode == Activity.RESULT_OK) {
                mAuthUserNewVM.picPath2.value =
                    PictureSelector.obtainSelectorList(data).let { it ->
                        it.map { getPath(it) }.first()
                    }
            }
        }
    }

    /**
     * Type picker whose row label is each entry's text.
     */
    class AuthUerBottomSelectDialog : BottomSelectDialog<ListByCodeEntity>() {
        override fun cover(data: ListByCodeEntity): String {
            return data.text
        }
    }

    /**
     * Gives the card areas white rounded backgrounds (5 dp and 8 dp radii, converted to pixels).
     * When opened from registration, it also adds a skip action that goes to MainActivity and
     * finishes this screen.
     */
    private fun setUI() {
        findViewById<ConstraintLayout>(R.id.constranintlayout_bg).setBackground(
            DrawableHelp.createDrawble(
                Color.WHITE,
                ScreenUtils.dip2px(this,5f).toFloat()
            )
        )
        findViewById<View>(R.id.view2).setBackground(DrawableHelp.createDrawble(Color.WHITE, ScreenUtils.dip2px(this,5f).toFloat()
        ))
        findViewById<TextView>(R.id.tv_1).setBackground(DrawableHelp.createDrawble(Color.WHITE, ScreenUtils.dip2px(this,8f).toFloat()))
        findViewById<TextView>(R.id.tv_2).setBackground(DrawableHelp.createDrawble(Color.WHITE, ScreenUtils.dip2px(this,8f).toFloat()))

        if (isFromRegistry()) {
            jmToolBar.addAction(AppCompatTextView(this).apply {
                text = "暂不认证"
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@AuthUserNewActivity, R.color.main_negotiable_type))
                setOnClickListener {
                    MainActivity.start(this@AuthUserNewActivity)
                    finish()
                }
            })
        }
    }

}
