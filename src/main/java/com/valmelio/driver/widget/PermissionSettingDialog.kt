/*
 * Shows a dialog that can't be cancelled, explaining why a refused permission is needed and where
 * to turn it on in system settings. The init block fills a map from permission names (plus two
 * custom switch keys) to PermissionConfig image and texts, inflates the layout and caches its
 * views. Callers then call setData with the refused permissions, which picks the config for the
 * first one, renders it and wires the buttons, and afterwards call showDialog. The confirm button
 * runs the caller's callback if one is set, and otherwise opens settings through
 * JumpPermissionManagement.
 */
package com.valmelio.driver.widget

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valmelio.driver.R
import com.valmelio.driver.data.entity.PermissionConfig
import com.valmelio.driver.utils.JumpPermissionManagement

class PermissionSettingDialog(activity: Activity) : Dialog(activity, R.style.Dialog) {
    private var ivTop: ImageView? = null
    private var tvPath: TextView? = null
    private var tvSetting: TextView? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null
    private var emptyView1: View? = null
    private var emptyView2: View? = null
    private var view: View? = null
    var activity: Activity = activity
    /**
     * Config being rendered; it is kept between setData calls, so an empty refused list reuses the
     * previous one.
     */
    private var permissionConfig: PermissionConfig? = null

    /**
     * Filled once in init; looked up by the first refused permission name in setData.
     */
    private val permissionConfigs: MutableMap<String, PermissionConfig> = mutableMapOf()

    var permissionSettingDialogSureClick: PermissionSettingDialogSureClick? = null

    /**
     * Set by showDialog and cleared only by the dismiss listener, so repeated showDialog calls
     * while open are ignored.
     */
    private var dialogShowing: Boolean = false

    init {

        // An exception while filling the map is only printed, so the views are still built and
        // later lookups miss the entries not yet added.
        try {
            //如果Android版本是Android 10及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //定位总是允许
                permissionConfigs[Manifest.permission.ACCESS_BACKGROUND_LOCATION] = PermissionConfig(
                    R.drawable.location,
                    "定位权限设置",
                    "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                    "选择“权限-定位位置-始终允许”"
                )
            }

            permissionConfigs[Manifest.permission.ACCESS_FINE_LOCATION] = PermissionConfig(
                R.drawable.location,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“权限-定位位置-始终允许”"
            )
            permissionConfigs[Manifest.permission.ACCESS_COARSE_LOCATION] = PermissionConfig(
                R.drawable.location,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“权限-定位位置-始终允许”"
            )



            // Every storage and media entry uses drawableId -1, which initPermissionConfig treats
            // as no image and shows tvSetting instead.
            permissionConfigs[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_MEDIA_IMAGES] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_MEDIA_AUDIO] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_MEDIA_VIDEO] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )
            permissionConfigs[Manifest.permission.READ_EXTERNAL_STORAGE] = PermissionConfig(
                -1,
                "相册权限设置",
                "请允许文件存储权限/相册权限，用于上传证照图片等",
                "选择“权限-存储/照片/相册/媒体-允许”"
            )


            permissionConfigs[Manifest.permission.CAMERA] = PermissionConfig(
                -1,
                "相机权限设置",
                "请允许相机权限，用于拍照上传证照/扫描二维码等",
                "选择“权限-相机-允许”"
            )

            // Custom keys that are not Manifest permissions; callers pass them in refusePers just
            // like permission names.
            permissionConfigs["android.system.location.open.switch"] =
                PermissionConfig(
                    R.drawable.location,
                    "定位权限设置",
                    "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                    "选择“设置-隐私-定位服务”"
                )

            //如果精确位置没开-----即定位服务只开了-- android.location.gps.switch
            permissionConfigs["android.location.gps.switch"] = PermissionConfig(
                R.drawable.location,
                "请开启精确定位",
                "您未开启精确位置权限，导致示例司机APP无法获取您的定位信息。",
                "权限-位置信息权限-精确位置”"
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        setCancelable(false) //禁止点击dialog外部和返回消失

        //初始化view
        view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_setting, null)
        ivTop = view?.findViewById(R.id.iv_top)
        tvPath = view?.findViewById(R.id.tv_path)
        tvSetting = view?.findViewById(R.id.tv_setting)
        tvContent = view?.findViewById(R.id.tvContent)
        tvTitle = view?.findViewById(R.id.tvTitle)
        tvSure = view?.findViewById(R.id.tvSure)
        tvCancel = view?.findViewById(R.id.tvCancel)
        emptyView1 = view?.findViewById(R.id.emptyView1)
        emptyView2 = view?.findViewById(R.id.emptyView2)
        // inflate with a layout id returns the root view, so the non-null assertion holds here.
        setContentView(view!!)

        // Resetting here lets the next showDialog call show again after confirm, cancel or any
        // other dismiss.
        setOnDismissListener {
            dialogShowing = false
        }

    }

    fun showDialog() {
        if (dialogShowing) return
        dialogShowing = true
        this.show()
    }


    /**
     * @param refusePers 被拒绝的权限
     * @param mFromTag 用来区分未开启权限后提示的内容
     */
    fun setData(
        refusePers: MutableList<String>,
        permissionSettingDialogSureClick: PermissionSettingDialogSureClick? = null,
        mFromTag: String? = null
    ) {
        // Replaced on each call, so passing null brings back the default settings jump on confirm.
        this.permissionSettingDialogSureClick = permissionSettingDialogSureClick
        if (refusePers.isNotEmpty() && permissionConfigs.isNotEmpty()) {
            // Only the first refused permission decides the text; an unknown name makes this
            // lookup return null, which the fallback below replaces.
            permissionConfig = permissionConfigs[refusePers.first()]
        }

        // Fallback uses the location texts, so any unmatched permission is shown as a location
        // request.
        if (permissionConfig == null) {
            permissionConfig = PermissionConfig(
                R.drawable.location,
                "定位权限设置",
                "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。",
                "选择“权限-定位位置-始终允许”"
            )
        }
        //定位特殊处理---区分首页权限
        if (
            refusePers.isNotEmpty() &&
            (
                    refusePers.first() == Manifest.permission.ACCESS_BACKGROUND_LOCATION ||
                            refusePers.first() == Manifest.permission.ACCESS_FINE_LOCATION ||
                            refusePers.first() == Manifest.permission.ACCESS_COARSE_LOCATION
                    )
        ) {
            // permissionConfig is the object stored in the map, so this content change stays on
            // that entry for later calls. Example: refusePers = [ACCESS_FINE_LOCATION] with
            // mFromTag "home" shows the recommendation text; any other tag or null shows the
            // transport-safety text.
            if (mFromTag == "home") {
                permissionConfig?.content = "为持续为您提供精准的货源推荐服务，请开启定位权限。"
            } else {
                permissionConfig?.content = "应交通运输部门要求，货运需实时上报您的定位以保障货物运输安全。"
            }
        }



        //初始化
        initPermissionConfig()

        //初始化点击
        initClick()

    }


    //初始化点击
    private fun initClick() {
        //确定
        tvSure?.setOnClickListener {
            // The dialog closes before the callback or the settings screen runs.
            dismiss()

            //判断点击回调监听器
            if (permissionSettingDialogSureClick != null) {
                permissionSettingDialogSureClick?.sureClick()
            } else {
                //默认跳到设置
                JumpPermissionManagement.go2Setting(activity)
            }
        }
//取消
        tvCancel?.setOnClickListener {
            dismiss()
            // With no callback set, cancel only closes the dialog.
            permissionSettingDialogSureClick?.cancelClick()
        }
    }

    /**
     * 初始化各种控件
     */
    private fun initPermissionConfig() {

        //如果没有图片
        if (permissionConfig?.drawableId == -1) {
            // -1 marks no image: image and title are hidden, tvSetting is shown and both spacer
            // views collapse.
            ivTop?.visibility = View.GONE
            tvTitle?.visibility = View.GONE
            tvSetting?.visibility = View.VISIBLE
            emptyView1?.visibility = View.GONE
            emptyView2?.visibility = View.GONE
        } else {
            // Any other id is set as the image background and the visibilities are flipped back,
            // so reusing the dialog for another permission restores the image layout.
            permissionConfig?.drawableId?.let { drawableId ->
                ivTop?.setBackgroundResource(drawableId)
                ivTop?.visibility = View.VISIBLE
                tvTitle?.visibility = View.VISIBLE
                tvSetting?.visibility = View.GONE
                emptyView1?.visibility = View.VISIBLE
                emptyView2?.visibility = View.VISIBLE
            }
        }

        // A null field leaves whatever text the view already had from an earlier setData.
        permissionConfig?.title?.let {
            tvTitle?.text = it
        }
        permissionConfig?.content?.let {
            tvContent?.text = it
        }
        permissionConfig?.settingPath?.let {
            tvPath?.text = it
        }
    }


    /**
     * Confirm and cancel hooks; when set, sureClick replaces the default settings jump.
     */
    interface PermissionSettingDialogSureClick {
        fun sureClick()
        fun cancelClick()
    }

}
