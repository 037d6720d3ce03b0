/*
 * Runs the departure (type 1) or arrival confirmation screen for one order. Each location fix
 * sends the current position to OrderVM, which reloads the confirm info. The driver picks an
 * actual time from a picker built in 10-minute steps and attaches a check-in photo, plus a receipt
 * photo on arrival, before submitting through OrderVM. Camera results (254) and album results
 * (255) go to dealImageResult, which either uploads the photo at once or opens
 * EditTaggingImgActivity (253), whose output is compressed with Luban and uploaded. Mutable fields
 * such as first, localImgPath, nowRequestCode, imgList, lng, lat and selectTimeLocation carry
 * state between these asynchronous steps, so each later callback relies on the earlier step having
 * filled them.
 */
package com.valmelio.driver.core.order

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.location.AMapLocation
import com.pelvolix.commonlibrary.image.ImageLoader
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.dialog.NewBottomIOSItemDialog
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.core.provinceplatform.ProvincePlatformVM
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.ArrivalsEntity
import com.valmelio.driver.data.entity.DepartureEntity
import com.valmelio.driver.data.entity.OrderPickTimeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.databinding.ActivityOrderCarChangeBinding
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.LimitCheckResult
import com.valmelio.driver.utils.MyCompressFileEngine
import com.valmelio.driver.utils.OnceLocationResult
import com.valmelio.driver.utils.OnceLocationUtils
import com.valmelio.driver.utils.PictureDateCheckUtils
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.TencentSafeUtils
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.checkPermissionIsGranted
import com.valmelio.driver.widget.OrderActionDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class OrderCarChangeActivity : JBaseActivity() {

    /**
     * Routes the next camera or album result: true sends it to addReceiptImage, false to
     * dealImageResult. Every photo entry point sets it before opening a picker.
     */
    private var isReceiptPhoto = false
    lateinit var mOrderVM: OrderVM
    lateinit var provincePlatformVM: ProvincePlatformVM
    /**
     * Chosen actual time in epoch millis. 0 means nothing was picked; submit then sends null for
     * the time, and blocks with a toast when the entity says the driver is not at the address.
     */
    var selectTimeLocation = 0L
    /**
     * Last picked time, read once to preselect the picker wheels when the picker is first built.
     */
    var selectTimeLocationTemp = 0L
    /**
     * Built only on the first open and then reused, so the time range shown stays fixed to the
     * bounds of that first open.
     */
    private var pickView: OptionsPickerView<String>? = null
    /**
     * -1.0 means no successful fix yet. onResume asks for a fix while either value is -1.0, and
     * submitData refuses to submit until both are set.
     */
    var lng = -1.0
    var lat = -1.0
    var currentAddress = ""
    var remark = ""
    var carNumber: String? = ""
    var localImgPath: String = ""
    /**
     * The check-in photo: first is the path opened by preview, and second is the upload result
     * sent with submit. null means no photo is attached.
     */
    var imgList: Pair<String, UploadBean>? = null
    /**
     * Plate strings from recognition. They are cleared when the photo is deleted and sent with
     * both departure and arrival submits.
     */
    private var ocrCarNumber = listOf<String>()
    private var actionDialog: OrderActionDialog? = null
    var backgroundCurrentAddress = ""
    // The departure or arrival info the screen shows; submitData checks it, as the view model's
    // value is back to loading while a fix reloads it.
    var shownDeparture: DepartureEntity? = null
    var shownArrivals: ArrivalsEntity? = null
    /**
     * Local path of the receipt photo, or null when none is attached. On arrival submit a
     * non-empty path is uploaded before the confirm call.
     */
    var receiptImgPath: String? = null
    lateinit var binding: ActivityOrderCarChangeBinding

    // 镜像拍照相关
    private var setMirrorImage = false
    /**
     * Toolbar horn button; setupHornAction creates it at most once.
     */
    private var hornActionView: ImageView? = null
    private var isMuted: Boolean = false
    /**
     * Created lazily by playAudio and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Taken from the "fromTag" extra, defaulting to "" when the extra is absent.
     */
    var tagFromTag: String = ""

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mOrderVM must exist before the title and binding read its type. It is then bound to the
        // layout as data.
        mOrderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        provincePlatformVM = defaultViewModelProviderFactory.create(ProvincePlatformVM::class.java)
        // type 1 is departure and any other value is arrival, matching the extra written by start.
        title = if (mOrderVM.type == 1) "发车确认" else "到达确认"
        tagFromTag = intent.getStringExtra("fromTag") ?: ""
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_order_car_change) as ActivityOrderCarChangeBinding
        binding.data = mOrderVM
        binding.lifecycleOwner = this
        // Receipt photo views exist only on the arrival screen (type 2).
        binding.ivReceiptImg.isVisible = mOrderVM.type == 2
        binding.tvReceiptImageHint.isVisible = mOrderVM.type == 2
        actionDialog = OrderActionDialog(this)
        addObserver()
        // Each departure or arrival info result is passed to DepartureCall or ArrivalsCall through
        // hand. These results arrive after each fix that getLocation triggers.
        mOrderVM.mDepartureEntity.observe(this) {
            it.hand(DepartureCall(this))
        }
        mOrderVM.mArrivalsEntity.observe(this) {
            it.hand(ArrivalsCall(this))
        }
        mOrderVM.driverInsuranceCheckShow.observe(this) {
            it.hand(DriverInsuranceCheckCall(this))
        }

        // Opens the picker bounded from a lower time up to now. Departure uses
        // earliestDepartureTime; arrival uses departureTime with isSubtraction true, so coverTime
        // rounds both bounds to 10 minutes. The tap does nothing until the info has loaded.
        binding.tvTimeSelect.setOnClickListener {
            if (mOrderVM.type == 1) {
                val departureEntity = mOrderVM.mDepartureEntity.value?.data ?: return@setOnClickListener
                showTimePick(
                    Calendar.getInstance()
                        .apply { timeInMillis = TimeUtils.string2Millis(departureEntity.earliestDepartureTime) }.timeInMillis,
                    System.currentTimeMillis(), false
                )
            } else {
                val arrivalsEntity = mOrderVM.mArrivalsEntity.value?.data ?: return@setOnClickListener
                showTimePick(
                    TimeUtils.string2Millis(arrivalsEntity.departureTime),
                    System.currentTimeMillis(), true
                )
            }
        }
        // Submit needs a location permission: background location on Android 10 and above, fine
        // plus coarse below. After the grant it takes a fresh fix and calls submitData only from
        // the success callback, so submitData sees current lng and lat.
        binding.btnSubmit.setOnClickListener {
            val rxPermissions = RxPermissions(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    getLocation(object : LocationResultListener {
                        override fun locationSuccess() {
                            this@OrderCarChangeActivity.submitData()
                        }
                    })
                }
            } else {
                checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    getLocation(object : LocationResultListener {
                        override fun locationSuccess() {
                            this@OrderCarChangeActivity.submitData()
                        }
                    })
                }
            }
        }
        // With no photo attached, this opens the camera directly, or a camera/album choice (index
        // 0 and 1) when allowAlbum is "1". With a photo attached, it previews it instead.
        binding.ivImg.setOnClickListener {
            isReceiptPhoto = false
            val imgList = imgList
            if (imgList == null) {
                val orderCarChangeAllowAlbum = if (mOrderVM.type == 1) {
                    mOrderVM.mDepartureEntity.value?.data?.allowAlbum == "1"
                } else {
                    mOrderVM.mArrivalsEntity.value?.data?.allowAlbum == "1"
                }
                if (orderCarChangeAllowAlbum) {
                    NewBottomIOSItemDialog().setData(listOf("拍照", "相册"))
                        .setOnItemClickListener {
                            if (it == 0) {
                                takePhoto()
                            } else if (it == 1) {
                                pictureSelector()
                            }
                        }.show(supportFragmentManager, "")
                } else {
                    takePhoto()
                }
            } else {
                UtilsBusiness.openExternalPreview(this, imgList.first)
            }
        }
        // Clearing ocrCarNumber together with the photo keeps plates from a removed photo out of
        // the submit.
        binding.ivDelect.setOnClickListener {
            imgList = null
            ocrCarNumber = emptyList()
            binding.ivImg.setImageResource(R.drawable.ic_camera_alt_blue_grey_900_28dp)
            binding.tvImageHint.visibility = View.VISIBLE
            binding.ivDelect.visibility = View.GONE
        }
        // Previews an existing receipt photo; otherwise opens the capture flow for one.
        binding.ivReceiptImg.setOnClickListener {
            isReceiptPhoto = true
            if (receiptImgPath != null) {
                UtilsBusiness.openExternalPreview(this, receiptImgPath ?: "")
            } else {
                openReceiptPhotoSelector()
            }
        }
        binding.ivReceiptDelect.setOnClickListener {
            receiptImgPath = null
            binding.ivReceiptImg.setImageResource(R.drawable.ic_camera_alt_blue_grey_900_28dp)
            binding.tvReceiptImageHint.visibility = View.VISIBLE
            binding.ivReceiptDelect.visibility = View.GONE
        }
        // tvPosition only shows after a failed fix, as a tap to retry.
        binding.tvPosition.setOnClickListener {
            CommonUtils.doBlockBeforeLocation(this, LocationPermissionAction(this))
        }
        // The answer arrives on driverInsuranceCheckCanBuy, which addObserver routes to
        // InsuranceCheckCall.
        binding.tvMakeChoice.setOnClickListener {
            mOrderVM.getDriverInsuranceCheckCanBuy(mOrderVM.get("orderNumber", ""))
        }
    }

    /**
     * Only the arrival entity's allowAlbum is consulted, since receipt photos exist only on the
     * arrival screen.
     */
    private fun openReceiptPhotoSelector() {
        isReceiptPhoto = true
        val orderCarChangeAllowAlbum = mOrderVM.mArrivalsEntity.value?.data?.allowAlbum == "1"
        if (orderCarChangeAllowAlbum) {
            NewBottomIOSItemDialog().setData(listOf("拍照", "相册"))
                .setOnItemClickListener {
                    if (it == 0) {
                        takePhoto()
                    } else if (it == 1) {
                        pictureSelector()
                    }
                }.show(supportFragmentManager, "")
        } else {
            takePhoto()
        }
    }

    /**
     * Ignores results that arrive while the activity is finishing and uses only the first item. It
     * stores the path without uploading; the upload happens at submit.
     */
    private fun addReceiptImage(resultData: List<LocalMedia>) {
        if (isDestroyed || isFinishing) return
        val localMedia = resultData.firstOrNull() ?: return
        val path = UtilsBusiness.getPath(localMedia) ?: return
        receiptImgPath = path
        ImageLoader.load(this, path, binding.ivReceiptImg)
        binding.tvReceiptImageHint.visibility = View.INVISIBLE
        binding.ivReceiptDelect.visibility = View.VISIBLE
    }

    /**
     * Uploads the receipt paths under type "1003". The handler receives imgs so it can continue
     * the arrival submit. Each call observes a new LiveData.
     */
    private fun uploadReceiptImages(receiptImgList: List<String>, imgs: List<UploadBean>) {
        mOrderVM.uploadFileList(receiptImgList, "1003").observe(this) { data ->
            data.hand(UploadReceiptImagesCall(this, imgs))
        }
    }

    /**
     * The camera opens only when CAMERA is already granted; otherwise the permission is requested
     * with an empty callback, so the driver must tap again. The callback drops null items, and
     * check-in results go to dealImageResult under code 254, the same code the activity-result
     * path uses for the camera.
     */
    fun takePhoto() {
        val rxPermissions = RxPermissions(this)
        if (rxPermissions.isGranted(
                Manifest.permission.CAMERA
            )
        ) {
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setOutputCameraDir(UtilsBusiness.getCompatibleCameraOutputDir(this))
                .setCompressEngine(MyCompressFileEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val realData = arrayListOf<LocalMedia>()
                        result.forEach {
                            if (it == null) return@forEach
                            realData.add(it)
                        }
                        if (isReceiptPhoto) {
                            addReceiptImage(realData)
                        } else {
                            dealImageResult(realData, 254)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        } else {
            checkPermissionIsGranted(
                this,
                RxPermissions(this),
                mutableListOf(Manifest.permission.CAMERA)
            ) {}
        }
    }

    /**
     * On Android 13 and above all three media permissions must be granted, and below that both
     * storage permissions. When granted, the selector opens with request code 255 and its result
     * comes back through onActivityResult; otherwise the permissions are requested and the driver
     * must tap again.
     */
    fun pictureSelector() {
        val rxPermissions = RxPermissions(this)
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
                    rxPermissions.isGranted(Manifest.permission.READ_MEDIA_AUDIO) &&
                    rxPermissions.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (isGranted) {
            UtilsBusiness.PictureSelector(this@OrderCarChangeActivity, 1, 1, false).forResult(255)
        } else {
            val toMutableList = arrayListOf<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                toMutableList.add(Manifest.permission.READ_MEDIA_IMAGES)
                toMutableList.add(Manifest.permission.READ_MEDIA_AUDIO)
                toMutableList.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                toMutableList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                toMutableList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            checkPermissionIsGranted(
                this,
                RxPermissions(this),
                toMutableList
            ) {}
        }
    }

    /**
     * This reads first and nowRequestCode, so it must run only after dealImageResult has set them.
     * When isNet is false, FDT_50005 shows the plate error dialog and any other code continues to
     * the tagging editor. When isNet is true, the code is shown as a toast.
     */
    fun licensePlateFailLogic(isNet: Boolean, code: Any?) {
        if (!isNet) {
            if (code == "FDT_50005") {
                showCarNumberErrorDialog()
            } else {
                val rxPermissions = RxPermissions(this)
                // The editor opens only inside the location permission grant callback. The same
                // request pattern is used before every editor launch in this class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    checkPermissionIsGranted(
                        this,
                        rxPermissions,
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    ) {
                        EditTaggingImgActivity.startForResult(
                            this,
                            localImgPath,
                            if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
                            253,
                            first.dateAddedTime * 1000,
                            if (nowRequestCode == 254) "拍照" else "相册",
                            carNumber ?: "",
                            backgroundCurrentAddress,
                        )
                    }
                } else {
                    checkPermissionIsGranted(
                        this,
                        rxPermissions,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        EditTaggingImgActivity.startForResult(
                            this,
                            localImgPath,
                            if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
                            253,
                            first.dateAddedTime * 1000,
                            if (nowRequestCode == 254) "拍照" else "相册",
                            carNumber ?: "",
                            backgroundCurrentAddress,
                        )
                    }
                }
            }
        } else {
            ToastUtils.showLong(code.toString())
        }
    }

    /**
     * Handles recognized plates. An empty list under config "3" shows the plate error dialog; any
     * other empty case goes to the editor. A non-empty list passes only when one non-empty entry
     * equals carNumber exactly. For example, ["A1","B2"] with carNumber "B2" passes, while
     * carNumber "" never passes because empty entries are skipped.
     */
    fun licensePlateSuccessLogic(data: List<String>) {
        if (data.isEmpty()) { // 数据为空视为没识别到车牌号
            val licensePlateConfig = mOrderVM.licensePlateConfig.value?.data
            if (licensePlateConfig != null && mOrderVM.licensePlateConfig.value?.data == "3") {
                showCarNumberErrorDialog()
                return
            }
            val rxPermissions = RxPermissions(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    EditTaggingImgActivity.startForResult(
                        this,
                        localImgPath,
                        if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
                        253,
                        first.dateAddedTime * 1000,
                        if (nowRequestCode == 254) "拍照" else "相册",
                        carNumber ?: "",
                        backgroundCurrentAddress,
                    )
                }
            } else {
                checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    EditTaggingImgActivity.startForResult(
                        this,
                        localImgPath,
                        if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
                        253,
                        first.dateAddedTime * 1000,
                        if (nowRequestCode == 254) "拍照" else "相册",
                        carNumber ?: "",
                        backgroundCurrentAddress,
                    )
                }
            }
            return
        }
        // Stored before the match check, so a mismatch the driver chooses to ignore still submits
        // these plates.
        ocrCarNumber = data
        var isFilter = false
        for (tempCarNumber in ocrCarNumber) {
            if (tempCarNumber.isNotEmpty() && tempCarNumber == carNumber) {
                isFilter = true
                break
            }
        }
        if (!isFilter) {
            showCarNumberErrorDialog()
            return
        }
        val rxPermissions = RxPermissions(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkPermissionIsGranted(
                this,
                rxPermissions,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                EditTaggingImgActivity.startForResult(
                    this,
                    localImgPath,
                    if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
                    253,
                    first.dateAddedTime * 1000,
                    if (nowRequestCode == 254) "拍照" else "相册",
                    carNumber ?: "",
                    backgroundCurrentAddress,
                )
            }
        } else {
            checkPermissionIsGranted(
                this,
                rxPermissions,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                EditTaggingImgActivity.startForResult(
                    this,
                    localImgPath,
                    if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
                    253,
                    first.dateAddedTime * 1000,
                    if (nowRequestCode == 254) "拍照" else "相册",
                    carNumber ?: "",
                    backgroundCurrentAddress,
                )
            }
        }
    }

    /**
     * Plate config and insurance display are refreshed on every resume. A fix is requested only
     * while none exists, and its empty listener means this fix never submits.
     */
    override fun onResume() {
        super.onResume()
        mOrderVM.licensePlateConfig(mOrderVM.get("orderNumber", ""))
        if (lng == -1.0 || lat == -1.0) {
            getLocation(object : LocationResultListener {
                override fun locationSuccess() {
                }
            })
        }
        mOrderVM.getDriverInsuranceCheckShow(mOrderVM.get("orderNumber", ""))
    }

    /**
     * Config "3" makes the dialog forced: its second button only closes it. Otherwise the second
     * button ignores the mismatch and runs the same permission, fix and submit path as the submit
     * button. The first button reopens capture, or previews when imgList is already set.
     */
    private fun showCarNumberErrorDialog() {
        val mForce = mOrderVM.licensePlateConfig.value?.data == "3"
        actionDialog?.setReverseButtonViewData2(
            "未识别到正确车牌号",
            if (mForce) {
                "请拍摄含实际承运车辆车牌号的人车合照！如不清晰可尝试拍照时切换到后置摄像头拍摄。"
            } else {
                "请拍摄含实际承运车辆车牌号的人车合照，如已拍清楚，可点击忽略！"
            },
            "重新上传",
            {
                val imgList = imgList
                if (imgList == null) {
                    val orderCarChangeAllowAlbum = if (mOrderVM.type == 1) {
                        mOrderVM.mDepartureEntity.value?.data?.allowAlbum == "1"
                    } else {
                        mOrderVM.mArrivalsEntity.value?.data?.allowAlbum == "1"
                    }
                    if (orderCarChangeAllowAlbum) {
                        NewBottomIOSItemDialog().setData(listOf("拍照", "相册"))
                            .setOnItemClickListener {
                                if (it == 0) {
                                    takePhoto()
                                } else if (it == 1) {
                                    pictureSelector()
                                }
                            }.show(supportFragmentManager, "")
                    } else {
                        takePhoto()
                    }
                } else {
                    UtilsBusiness.openExternalPreview(this, imgList.first)
                }
            },
            if (mForce) "稍后再说" else "忽略",
            {
                if (!mForce) {
                    val rxPermissions = RxPermissions(this)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        checkPermissionIsGranted(
                            this,
                            rxPermissions,
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        ) {
                            getLocation(object : LocationResultListener {
                                override fun locationSuccess() {
                                    this@OrderCarChangeActivity.submitData()
                                }
                            })
                        }
                    } else {
                        checkPermissionIsGranted(
                            this,
                            rxPermissions,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        ) {
                            getLocation(object : LocationResultListener {
                                override fun locationSuccess() {
                                    this@OrderCarChangeActivity.submitData()
                                }
                            })
                        }
                    }
                }
            }
        )
        actionDialog?.show()
    }

    /**
     * On failure it shows the retry text and a toast with the error code and info, and does not
     * call the listener, so no submit follows a failed fix.
     */
    fun getLocation(locationListener: LocationResultListener? = null) {
        OnceLocationUtils(this, object : OnceLocationResult {
            override fun location(aMapLocation: AMapLocation) {
                // Every successful fix also reloads the departure or arrival confirm info for that
                // position. It hides the retry hint, then notifies the listener, whose submitData
                // checks the info shown before this reload.
                if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    binding.tvPosition.visibility = View.GONE
                    lng = aMapLocation.longitude
                    lat = aMapLocation.latitude
                    currentAddress = aMapLocation.address
                    if (mOrderVM.type == 1) { // 发车
                        mOrderVM.departureConfirmInfo(
                            mOrderVM.get("orderNumber", ""), aMapLocation.longitude.toString(),
                            aMapLocation.latitude.toString(), aMapLocation.address
                        )
                    } else {
                        mOrderVM.arrivalsConfirmInfo(
                            mOrderVM.get("orderNumber", ""), aMapLocation.longitude.toString(),
                            aMapLocation.latitude.toString(), aMapLocation.address
                        )
                    }
                    locationListener?.locationSuccess()
                } else {
                    binding.tvPosition.text = "获取位置失败，重新获取"
                    binding.tvPosition.visibility = View.VISIBLE
                    ToastUtils.showLong(aMapLocation.errorCode.toString() + "/" + aMapLocation.errorInfo)
                }
            }
        })
    }

    /**
     * A null shown entity skips the time and photo checks. Then a fix must exist, a visible
     * tvRedTag demands a photo whatever the entity flags say, and departure submits at once.
     * Arrival either uploads the receipt first or submits directly with an empty receipt list.
     */
    fun submitData() {
        if (mOrderVM.type == 1) {
            val departureEntity = shownDeparture
            if (departureEntity != null) {
                if (!departureEntity.isDepartureAddress && selectTimeLocation == 0L) {
                    showToast("请选择实际发车时间")
                    return
                }
                if (departureEntity.isMustSnapshot && imgList == null) {
                    showToast("请上传打卡照片")
                    return
                }
            }
        } else {
            val arrivalsEntity = shownArrivals
            if (arrivalsEntity != null) {
                if (!arrivalsEntity.isArrivalsAddress && selectTimeLocation == 0L) {
                    showToast("请先选择到达卸货地时间！若您尚未到达此任务最终卸货地，请在到达后再操作！")
                    return
                }
                if (arrivalsEntity.isMustSnapshot && imgList == null) {
                    showToast("请上传打卡照片")
                    return
                }
            }
        }
        if (lng != -1.0 && lat != -1.0) {
            val imgs = arrayListOf<UploadBean>()
            imgList?.let {
                imgs.add(it.second)
            }
            // This check depends only on tvRedTag being visible, not on isMustSnapshot.
            if (binding.tvRedTag.isVisible && imgs.isEmpty()) {
                showToast("抱歉，请提交【车头照（含车牌）】打卡照片后再确认提交")
                return
            }
            if (mOrderVM.type == 1) {
                // The time is formatted with TimeUtils' default pattern and is null when the
                // driver picked none.
                mOrderVM.departureConfirmSubmit(
                    lng,
                    lat,
                    if (selectTimeLocation != 0L) TimeUtils.millis2String(selectTimeLocation) else null,
                    mOrderVM.get("orderNumber", ""),
                    imgs, remark, currentAddress, ocrCarNumber
                )
            } else {
                val receiptPath = receiptImgPath
                if (receiptPath.isNullOrEmpty()) {
                    submitArrivalsConfirm(imgs, emptyList())
                } else {
                    uploadReceiptImages(listOf(receiptPath), imgs)
                }
            }
        } else {
            showToast("未获取到位置信息")
        }
    }

    /**
     * Also called once the receipt upload finishes, with the uploaded receipt list. The two 0.0
     * arguments are always passed as fixed values.
     */
    fun submitArrivalsConfirm(imgs: List<UploadBean>, receiptImgList: List<String>) {
        mOrderVM.arrivalsConfirmSubmit(
            lng,
            lat,
            if (selectTimeLocation == 0L) null else TimeUtils.millis2String(selectTimeLocation),
            mOrderVM.get("orderNumber", ""),
            imgs, remark, currentAddress, 0.0, 0.0,
            ocrCarNumber,
            receiptImgList
        )
    }

    private fun addObserver() {
        // When checkLimit asks for it, showDialog builds the face tips dialog from the activity's
        // AuthUserNewVM and AccountInfoVM and a new WbCloudFaceHelper.
        TencentSafeUtils.getInstance()
            .checkLimit(
                mutableListOf(1, 2, 3),
                object : LimitCheckResult {
                    override fun showDialog() {
                        val authUserNewVM = ViewModelProvider(this@OrderCarChangeActivity).get(AuthUserNewVM::class.java)
                        val wbCloudFaceHelper = WbCloudFaceHelper(this@OrderCarChangeActivity)
                        val viewModel = ViewModelProvider(this@OrderCarChangeActivity).get(AccountInfoVM::class.java)
                        TencentSafeUtils.getInstance().showFaceTipsDialog(
                            this@OrderCarChangeActivity, authUserNewVM, wbCloudFaceHelper, viewModel,
                            30
                        )
                    }
                })

        // The submit outcome from either confirm call is routed to ChangeSuccessCall.
        mOrderVM.result.observe(this) {
            it.hand(ChangeSuccessCall(this))
        }

        provincePlatformVM.provinceInfo.observe(this) {
            it.hand(ProvincePlatformCall(this))
        }

        provincePlatformVM.sendInfoResult.observe(this) {
            it.hand(ConfirmResultCall(this))
        }

        mOrderVM.driverInsuranceCheckCanBuy.observe(this) {
            it!!.hand(InsuranceCheckCall(this))
        }
    }

    /**
     * The toast depends on the mode. Departure with layoutTime hidden shows one message and also
     * turns on background location after the permission grant; departure with a visible time
     * layout reports that the track is being checked. lastStep runs at the end in every case.
     */
    fun confirmResult() {
        showToast(
            if (mOrderVM.type == 1){
                if (binding.layoutTime.visibility == View.GONE) "已确认发车" else "发车信息提交成功，正在核验车辆轨迹！"
            } else "已确认收货"
        )
        if (mOrderVM.type == 1 && binding.layoutTime.visibility == View.GONE) {
            val rxPermissions = RxPermissions(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    LocationManager.get().enableBackgroundLocation(true)
                    lastStep()
                }
            } else {
                checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    LocationManager.get().enableBackgroundLocation(true)
                    lastStep()
                }
            }
        }
        lastStep()
    }

    /**
     * Waits 200 ms inside lifecycleScope, which is cancelled if the activity is destroyed first.
     * On arrival with isReceipt 1 and no receipt photo it shows the receipt dialog before
     * finishing; otherwise it hides loading and finishes.
     */
    fun lastStep() {
        lifecycleScope.launch {
            delay(200)
            if (mOrderVM.type != 1 && mOrderVM.isReceipt == 1 && receiptImgPath.isNullOrEmpty()) {
                showHuidanDialog()
                finish()
            } else {
                dismissLoading()
                finish()
            }
        }
    }

    /**
     * The dialog is hosted on the second entry of ActivityUtils' activity list, not on this
     * activity, which finishes. Any exception, such as a list with fewer than two entries, is
     * swallowed and no dialog appears.
     */
    private fun showHuidanDialog() {
        try {
            MaterialDialog(ActivityUtils.getActivityList()[1]).apply {
                val dialog = this@apply
                val contentView =
                    this@OrderCarChangeActivity.layoutInflater.inflate(R.layout.dialog_huidan_hint, null, false)
                // Dismisses, finishes and opens UploadingReceiptActivity for the same order
                // number.
                contentView.findViewById<Button>(R.id.startIm).setOnClickListener {
                    dialog.dismiss()
                    finish()
                    UploadingReceiptActivity.start(this@OrderCarChangeActivity, mOrderVM.get("orderNumber", ""), false, 2)
                }
                contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
                setContentView(contentView)
                show()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Clamps recommendTime into the range from origTime rounded up to newTime rounded down, in
     * 10-minute (600000 ms) steps. For example, origTime 10:03 becomes 10:10 and newTime 10:57
     * becomes 10:50. A recommended 10:34 returns 10:30, 11:05 returns 10:50 and 09:40 returns
     * 10:10.
     */
    fun compareTime(origTime: Long, newTime: Long, recommendTime: Long): Long {
        var origTimeTemp = origTime
        var newTimeTemp = newTime
        var recommendTimeTemp = recommendTime
        // 最小时间向上取整到10分钟
        if (origTimeTemp % 600000L != 0L) {
            origTimeTemp = origTimeTemp / 600000L * 600000L + 600000L
        }
        // 最大时间往前取10X60X1000
        if (newTimeTemp % 600000L != 0L) {
            newTimeTemp = newTimeTemp / 600000L * 600000L
        }
        // 推荐时间往前取10X60X1000
        if (recommendTimeTemp % 600000L != 0L) {
            recommendTimeTemp = recommendTimeTemp / 600000L * 600000L
        }
        // 如果最大时间小于最小时间，把最大时间往前取10X60X1000作为最小时间
        if (newTimeTemp < origTimeTemp) {
            // When the bounds cross, for example origTime 10:03 and newTime 10:07, which round to
            // 10:10 and 10:00, the minimum becomes 09:50.
            origTimeTemp = newTimeTemp - 600000L
        }
        // 推荐时间小于最小时间则返回最小时间，不超过最大时间则返回推荐时间，否则返回最大时间
        if (recommendTimeTemp < origTimeTemp) {
            return origTimeTemp
        } else if (recommendTimeTemp <= newTimeTemp) {
            return recommendTimeTemp
        }
        return newTimeTemp
    }

    // 选择时间
    private fun showTimePick(time1: Long, time2: Long, isSubtraction: Boolean) {
        var time1Temp = time1
        if (time2 < time1Temp) {
            time1Temp = time2 - 600000L
        }
        if (pickView == null) {
            try {
                val info = coverTime(time1Temp, time2, isSubtraction)
                val temp = TimeUtils.millis2String(selectTimeLocationTemp)
                val split = temp.split(" ")
                // Preselection looks up the day, then the hour label, then the minute label for
                // selectTimeLocationTemp, using the same "时" and "分" suffixes coverTime adds.
                val hour = split[1].split(":")
                val day1 = info.dayList.indexOf(split[0])
                val hour1 = info.hourList[day1].indexOf(hour[0] + "时")
                val minute1 = info.minuteList[day1][hour1].indexOf(hour[1] + "分")
                val sb = StringBuilder()
                pickView = OptionsPickerBuilder(this) { options1, option2, options3, _ ->
                    sb.clear()
                    sb.append(info.dayList[options1])
                        .append(" ")
                        .append(info.hourList[options1][option2].replace("时", ""))
                        .append(":")
                        .append(info.minuteList[options1][option2][options3].replace("分", ""))
                    // The built string is yyyy-MM-dd HH:mm, so substring(5) drops the year and its
                    // dash and shows MM-dd HH:mm.
                    binding.tvTimeSelect.text = sb.toString().substring(5)
                    // Parsed back with minute precision, so the stored millis always have zero
                    // seconds.
                    selectTimeLocation = TimeUtils.string2Millis(sb.toString(), "yyyy-MM-dd HH:mm")
                    selectTimeLocationTemp = selectTimeLocation
                }
                    .setTitleText(if (mOrderVM.type == 1) "发车时间" else "到达时间")
                    .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
                    .setSelectOptions(day1, hour1, minute1)
                    .setLineSpacingMultiplier(2.toFloat() + 0.5.toFloat())
                    .setContentTextSize(14)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setLayoutRes(R.layout.pickerview_fy_options, null)
                    .build()
                pickView?.setCenterDrawables(
                    ContextCompat.getDrawable(this, R.drawable.shape_left_radius_ecedee),
                    ContextCompat.getDrawable(this, R.drawable.shape_center_radius_ecedee),
                    ContextCompat.getDrawable(this, R.drawable.shape_right_radius_ecedee)
                )
                pickView?.setPicker(info.showDayList, info.hourList, info.minuteList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        pickView?.show()
    }

    /**
     * Builds the cascading day, hour and minute lists for the picker by stepping 10 minutes from
     * time1 to time2 inclusive. Rounding happens only when isSubtraction is true. Without it the
     * start's minute offset carries through; a start of 10:03 yields 10:03, 10:13, and so on.
     */
    private fun coverTime(time1: Long, time2: Long, isSubtraction: Boolean): OrderPickTimeEntity {
        var time1Temp = time1
        var time2Temp = time2
        // 最大时间往前取整到10分钟
        if (isSubtraction) {
            if (time2Temp % 600000L != 0L) {
                time2Temp = time2Temp / 600000L * 600000L
            }
        }
        if (isSubtraction) {
            // 最小时间向上取整到10分钟
            if (time1Temp % 600000L != 0L) {
                time1Temp = time1Temp / 600000L * 600000L + 600000L
            }
        }
        // dayMap maps each day to its "HH时" labels, and hourMap maps day plus hour to its "mm分"
        // labels. Linked maps keep chronological order, which the index pairing below relies on.
        val dayMap = linkedMapOf<String, MutableList<String>>()
        val hourMap = linkedMapOf<String, MutableList<String>>()
        for (tempTime in time1Temp..time2Temp step 10 * 60 * 1000L) {
            val time = TimeUtils.millis2String(tempTime)
            val timeSplit = time.split(" ")
            // A list is never stored empty because an element is added right after it is created,
            // so isNullOrEmpty here only detects a missing key.
            val day = dayMap[timeSplit[0]].let {
                if (it.isNullOrEmpty()) {
                    arrayListOf<String>().also {
                        dayMap[timeSplit[0]] = it
                    }
                } else {
                    it
                }
            }
            val hourAndMinute = timeSplit[1].split(":")
            val daySplitS = "${hourAndMinute[0]}时"
            if (!day.contains(daySplitS)) {
                day.add(daySplitS)
            }
            hourMap[timeSplit[0] + hourAndMinute[0]].let {
                if (it.isNullOrEmpty()) {
                    arrayListOf<String>().also {
                        hourMap[timeSplit[0] + hourAndMinute[0]] = it
                    }
                } else {
                    it
                }
            }.add("${hourAndMinute[1]}分")
        }
        // Today and yesterday get a label around MM-dd; other days show MM-dd alone. Only the day
        // labels differ, while the raw keys stay in dayList for lookups.
        val now = TimeUtils.getNowString()
        val nowDay = now.split(" ")[0]
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = TimeUtils.millis2String(calendar.timeInMillis).split(" ")[0]
        var showDayList = arrayListOf<String>()
        var minuteList = mutableListOf<MutableList<MutableList<String>>>()
        val day = dayMap.keys.toList()
        val hour = dayMap.values.toList()
        // Minute lists are paired with hours by the running index1, because hourMap values follow
        // the same day-then-hour order. For example, day A with hours 10 and 11 and day B with
        // hour 00 give hourMap values A10, A11, B00 at index1 0, 1 and 2.
        val minute = hourMap.values.toList()
        var index = 0
        var index1 = 0
        day.forEach { dayTemp ->
            val tempS = dayTemp.substring(5, dayTemp.length)
            if (dayTemp == nowDay) {
                showDayList.add("今天（$tempS）")
            } else if (dayTemp == yesterday) {
                showDayList.add("昨天（$tempS）")
            } else {
                showDayList.add(tempS)
            }
            val indexHour = hour[index]
            minuteList.add(arrayListOf())
            indexHour.forEachIndexed { i, _ ->
                minuteList[index].add(arrayListOf())
                minuteList[index][i].addAll(minute[index1])
                index1++
            }
            index++
        }
        // The raw day keys are returned next to the display labels because showTimePick searches
        // dayList with indexOf on an unlabelled date.
        return OrderPickTimeEntity(showDayList, day, hour, minuteList)
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Album and camera results are routed by isReceiptPhoto, exactly like the camera
            // callback in takePhoto.
            if (requestCode == 255 || requestCode == 254) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (isReceiptPhoto) {
                    addReceiptImage(selectList)
                } else {
                    dealImageResult(selectList, requestCode)
                }
            }
        }
        if (resultCode == RESULT_OK) { // 编辑完成
            if (requestCode == 253) {
                // Expects the editor to return a "path" extra and fails on a null intent or
                // missing extra.
                val path = data!!.getStringExtra("path")!!
                // Luban's ignoreBy(800) size threshold leaves small files uncompressed, and GIF
                // files are filtered out. If compression fails, the uncompressed edited file is
                // uploaded instead.
                Luban.with(this).load(mutableListOf(path)).ignoreBy(800).setTargetDir(AppConfig.getImageNewPath())
                    .filter { path ->
                        !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
                    }.setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(source: String?, compressFile: File?) {
                            dismissLoading()
                            compressFile?.let {
                                uploadImage(it.path, data)
                            }
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            dismissLoading()
                            uploadImage(path, data)
                        }
                    }).launch()
            }
        }
    }

    /**
     * Set in dealImageResult. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var first: LocalMedia
    /**
     * 254 labels the editor source as camera; any other value labels it as album.
     */
    var nowRequestCode = 0

    /**
     * Album picks (255) must each pass checkTimeIn24Hour, and a single failure stops processing
     * with no further action here. Camera shots skip the check. Plate config "2" or "3" uploads
     * the photo directly; a null or any other value opens the editor.
     */
    private fun dealImageResult(resultData: ArrayList<LocalMedia>, requestCode: Int) {
        if (requestCode == 255) {
            var isAllowToDataTime = true
            for (item in resultData) {
                if (!PictureDateCheckUtils().checkTimeIn24Hour(item.dateAddedTime * 1000)) {
                    isAllowToDataTime = false
                }
            }
            if (!isAllowToDataTime) {
                return
            }
        }
        // The result must not be empty, because first() throws on an empty list. first,
        // localImgPath and nowRequestCode are kept for the plate logic that runs after upload.
        first = resultData.first()
        val path = UtilsBusiness.getPath(first)
        localImgPath = path
        nowRequestCode = requestCode
        val licensePlateConfig = mOrderVM.licensePlateConfig.value?.data
        if (licensePlateConfig != null) {
            if (mOrderVM.licensePlateConfig.value?.data == "2") {
                uploadUnrecognitionImage(path)
                return
            }
            if (mOrderVM.licensePlateConfig.value?.data == "3") {
                uploadUnrecognitionImage(path)
                return
            }
        }
        EditTaggingImgActivity.startForResult(
            this@OrderCarChangeActivity,
            path,
            if (mOrderVM.type == 1) "到达始发地" else "到达目的地",
            253,
            first.dateAddedTime * 1000,
            if (requestCode == 254) "拍照" else "相册",
            carNumber ?: "",
            backgroundCurrentAddress,
        )
    }

    /**
     * The upload result goes to UploadUnrecognitionImageCall, separate from the handler for edited
     * photos.
     */
    private fun uploadUnrecognitionImage(localImgPath: String) {
        mOrderVM.upload(localImgPath).observe(this) { data ->
            data.hand(UploadUnrecognitionImageCall(this))
        }
    }

    /**
     * The handler receives both the uploaded path and the editor's result intent.
     */
    private fun uploadImage(path: String, dataIntent: Intent) {
        mOrderVM.upload(path).observe(this) { data ->
            data.hand(UploadImageCall(this, path, dataIntent))
        }
    }

    /**
     * The file is named by the current millisecond and saved as JPEG at quality 90. If the write
     * fails, the path is still returned.
     */
    private fun saveBitmapToLocal(bitmap: Bitmap): String {
        val path = "storage/emulated/0/Android/data/com.valmelio.driver/files/Pictures/"
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }

        val name = "Image-" + System.currentTimeMillis() + ".jpg"
        val file = File(dirFile, name)
        // A file with the same millisecond name is deleted first, so the write always starts from
        // an empty file.
        if (file.exists()) {
            file.delete()
        }

        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.path
    }

    /**
     * Decodes the file, flips it horizontally and writes the copy through saveBitmapToLocal,
     * returning the new file's path.
     */
    private fun getMirrorImagePath(path: String): String {
        val bitmap = BitmapFactory.decodeFile(path)
        val mirrorBitmap = mirrorBitmap(bitmap)
        return saveBitmapToLocal(mirrorBitmap)
    }

    /**
     * preScale(-1, 1) mirrors left to right. createBitmap applies the matrix and shifts the result
     * back into view, so the output keeps the source width and height.
     */
    private fun mirrorBitmap(bmp: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.preScale(-1f, 1f)

        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops only a player that is playing, then always releases it. Any exception is
            // logged so destruction carries on.
            mediaPlayer?.run {
                if (isPlaying) stop()
                release()
            }
            mediaPlayer = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Departure screen only, and idempotent through the hornActionView check. The icon gets 12 dp
     * of padding on each side.
     */
    fun setupHornAction() {
        if (mOrderVM.type != 1) return
        if (hornActionView != null) return

        hornActionView = ImageView(this).apply {
            val size = ScreenUtils.dip2px(this@OrderCarChangeActivity, 12F)
            setPadding(size, size, size, size)
            setImageResource(R.drawable.icon_horn_on)
            setOnClickListener {
                toggleMuteState()
            }
        }
        jmToolBar.addAction(hornActionView!!)
    }

    /**
     * Muting pauses playback; unmuting calls playAudio, which resumes the same player from its
     * current position.
     */
    private fun toggleMuteState() {
        isMuted = !isMuted
        if (isMuted) {
            hornActionView?.setImageResource(R.drawable.icon_horn_off)
            pauseAudio()
        } else {
            hornActionView?.setImageResource(R.drawable.icon_horn_on)
            playAudio()
        }
    }

    /**
     * Does nothing while muted. On first use it prepares the asset synchronously on the calling
     * thread, and later calls reuse that player. Errors are logged and not rethrown.
     */
    fun playAudio() {
        if (isMuted) return

        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    val manager = assets
                    val afd = manager.openFd("tts_depart_notice.mp3")
                    afd.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                    prepare()
                }
            }
            if (mediaPlayer?.isPlaying != true) {
                mediaPlayer?.start()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Pauses only while playing, so the player keeps its position for the next playAudio.
     */
    private fun pauseAudio() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    companion object {
        /**
         * The extra keys must match what this screen reads back, for example "orderNumber" through
         * mOrderVM.get and "fromTag" in onCreate.
         */
        @JvmStatic
        fun start(
            activity: Context,
            type: Int,
            orderNumber: String,
            isReceipt: Int,
            largeType: Int,
            fromTag: String
        ) {
            val intent = Intent(activity, OrderCarChangeActivity::class.java)
            intent.putExtra("type", type) // 1 发车  2 到达
            intent.putExtra("orderNumber", orderNumber) // 运单id
            intent.putExtra("isReceipt", isReceipt)
            intent.putExtra("largeType", largeType)
            intent.putExtra("fromTag", fromTag)
            activity.startActivity(intent)
        }
    }
}
