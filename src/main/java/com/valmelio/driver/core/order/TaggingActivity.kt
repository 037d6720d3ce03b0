/*
 * Lets a driver record a check-in for an order. The driver picks one reason from a list the server
 * sends, takes a photo, annotates it on an edit screen and uploads it, then submits everything.
 * The reasons load through TaggingVM into reasonList, which backs a wrapping chip list, and
 * selectPostion tracks the single chosen reason. Tapping the empty image opens a picker (request
 * 255), and the chosen photo is sent to EditTaggingImgActivity (request 240). That screen's result
 * path is uploaded, and its extras fill the address, coordinates, remark and uploadBean. Submit
 * needs both a reason and an uploaded image, calls snapshotAdd, and on success opens
 * TaggingSuccessActivity.
 */
package com.valmelio.driver.core.order

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.Glide
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.common.EasyActivityResult
import com.valmelio.driver.core.order.vm.TaggingVM
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Date

class TaggingActivity : JBaseActivity() {

    companion object {
        /**
         * Puts the order number under the "mOrderNumber" key, the same key submit later passes to
         * taggingVM.get.
         */
        @JvmStatic
        fun start(context: Context, mOrderNumber: String) {
            val starter = Intent(context, TaggingActivity::class.java)
                .putExtra("mOrderNumber", mOrderNumber)
            context.startActivity(starter)
        }
    }

    /**
     * Shared with the adapter and indexed by selectPostion, so rows and selection stay in step.
     */
    val reasonList: MutableList<ListByCodeEntity> = mutableListOf()
    /**
     * -1 means no reason is chosen; both the image tap and submit stop with a toast while it is
     * -1.
     */
    var selectPostion = -1
    lateinit var taggingVM: TaggingVM
    /**
     * Set only after an edited photo uploads successfully, and cleared by the delete icon. While
     * set, tapping the image previews it instead of opening the picker.
     */
    var imagePath: String ?= null
    /**
     * The address and coordinates come from the edit screen's result when the upload succeeds, and
     * submit sends them unchanged.
     */
    var address = ""
    var locationLng = 0.0
    var locationLat = 0.0
    lateinit var time: Date
    lateinit var adapter: BaseQuickAdapter<ListByCodeEntity, BaseViewHolder>
    /**
     * Once assigned, this stays initialized even after the photo is deleted, which is why submit
     * also checks imagePath.
     */
    lateinit var uploadBean: UploadBean
    var remark = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tagging)
        taggingVM = defaultViewModelProviderFactory.create(TaggingVM::class.java)
        jmToolBar.setTitle("打卡")
        // -1 as an ARGB int is 0xFFFFFFFF, i.e. opaque white.
        jmToolBar.setBackgroundColor(-1)

        // Deleting restores the camera placeholder, centered rather than cropped, and hides this
        // icon until the next successful upload.
        findViewById<ImageView>(R.id.iv_delect).setOnClickListener {
            imagePath = null
            findViewById<ImageView>(R.id.iv_delect).visibility = View.GONE
            findViewById<ShapeableImageView>(R.id.iv_img).setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_camera_alt_blue_grey_900_28dp))
            findViewById<ShapeableImageView>(R.id.iv_img).scaleType = ImageView.ScaleType.CENTER
        }

        findViewById<ShapeableImageView>(R.id.iv_img).setOnClickListener {
            //判断imagepath是否存在，如果存在，直接打开大预览
            imagePath?.let {
                UtilsBusiness.openExternalPreview(this, it)
            }?: let {
                    val permissionList =
                        StringManager().getCameraAndWriteAndReadPermissionStrings()
                    // The location permissions are requested together with camera and storage
                    // before the picker is allowed to open.
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    PermissionHelper.checkPermissionIsGranted(
                        this, RxPermissions(this), permissionList
                    ) {
                        // A reason is required first because the edit step after picking reads
                        // reasonList[selectPostion].text.
                        if (selectPostion == -1) {
                            showToast("请选择打卡原因")
                            return@checkPermissionIsGranted
                        }
                        // Its result arrives in onActivityResult with request code 255.
                        UtilsBusiness.PictureSelector(this, 1, 1).forResult(255)
                    }
            }
        }

        // The flexbox manager lays the reason chips out left to right and wraps them onto new
        // rows.
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val flexboxlayoutManager = FlexboxLayoutManager(this)
        flexboxlayoutManager.flexDirection = FlexDirection.ROW
        flexboxlayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxlayoutManager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = flexboxlayoutManager

        // 在打卡按钮上添加点击操作
        findViewById<SmartButton>(R.id.btn_submit).setOnClickListener {
            if (selectPostion == -1) {
                showToast("请选择打卡原因")
                return@setOnClickListener
            }
            // A fresh upload sets both values, so the second check catches a photo that was
            // deleted after uploading.
            if(!this::uploadBean.isInitialized || imagePath == null) {
                showToast("请上传打卡图片")
                return@setOnClickListener
            }
            // This sends the order number, the chosen reason's text and value, the location, the
            // single uploaded file and the remark. hand routes each emitted state to the loading,
            // success or failure callback below.
            taggingVM.snapshotAdd(taggingVM.get("mOrderNumber", ""),
                reasonList[selectPostion].text, reasonList[selectPostion].value, address,
                locationLng, locationLat, mutableListOf(uploadBean),remark).observe(this) {
                activity ->
                activity.hand(object : RemoteDataCall<Any?>{
                    override fun successCall(data: Any?) {
                        dismissLoading()
                        // The screen closes only when the success screen returns RESULT_OK;
                        // otherwise the driver stays here.
                        EasyActivityResult.startActivity(this@TaggingActivity,
                            Intent(this@TaggingActivity,
                                TaggingSuccessActivity::class.java)){
                                    resultcode, _: Intent? ->
                                if (resultcode == RESULT_OK) finish()
                        }
                    }

                    override fun failCall(throwable: Throwable) {
                        dismissLoading()
                        showToast(throwable.message)
                    }

                    // Shows the loading dialog that successCall and failCall dismiss.
                    override fun loadingCall() {
                        super.loadingCall()
                        showLoading()
                    }
                })
            }
        }
        initData()
    }

    private fun initData() {
        // The request is made before observing, so the list can arrive later. LiveData delivers
        // values only once this screen is started, after onCreate, and by then adapter has been
        // assigned below.
        taggingVM.getTaggingReasonList()
        taggingVM.reasonList.observe(this){
            it.hand(object : TosRemoteDataCall<List<ListByCodeEntity>>(){
                override fun successCall(data: List<ListByCodeEntity>) {
                    reasonList.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            })
        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter= object :
            BaseQuickAdapter<ListByCodeEntity, BaseViewHolder>(
                R.layout.item_tagging_reason,
                reasonList
            ) {
            override fun convert(helper: BaseViewHolder, item: ListByCodeEntity) {
                // The item layout's root view must itself be a TextView for this cast to work.
                val textView: TextView = helper.itemView as TextView
                textView.text = item.text
                // The row at selectPostion is drawn as selected, with white text on a filled
                // shape. Every other row gets black text inside an outline.
                if (selectPostion == helper.adapterPosition) {
                    textView.setTextColor(ContextCompat.getColor(textView.context,R.color.white))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.shape_radius_ff9b00)
                } else {
                    textView.setTextColor(ContextCompat.getColor(textView.context,R.color.black))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.shape_stroke_black)
                }
            }
        }.also {
            adapter = it
            // Only the old and new rows are rebound. For example, moving the selection from 1 to 3
            // refreshes rows 1 and 3 and leaves the rest as they are.
            it.setOnItemClickListener { adapter, view, position ->
                val lastPosition = selectPostion
                selectPostion = position
                //更新点击前和后的item,更新UI
                it.notifyItemChanged(lastPosition)
                it.notifyItemChanged(selectPostion)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Request 255 is the picker's result; the picker was opened for a single image, so only
        // the first item is used.
        if (resultCode == RESULT_OK && requestCode == 255) {
            val localMedia = PictureSelector.obtainSelectorList(resultData)[0]
            val path = UtilsBusiness.getPath(localMedia)
            // On API 29 and above this asks for background location; below that it asks for fine
            // and coarse location. The edit screen opens only once these are granted.
            PermissionHelper.checkPermissionIsGranted(this,
                RxPermissions(this),
                if (Build.VERSION.SDK_INT >= 29) arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
            ){
                // Multiplying by 1000 turns the media's added time from seconds into milliseconds.
                // The result returns with request code 240.
                EditTaggingImgActivity.startForResult(this,path,
                    reason = reasonList[selectPostion].text, requestCode = 240,
                    localMedia.dateAddedTime * 1000, licensePlate = "", locationAddress = ""
                )
            }
        } else if (resultCode == RESULT_OK && requestCode == 240) {
            // Request 240 is the edit screen's result. Only its edited "path" is uploaded; the
            // other extras are read after the upload succeeds.
            taggingVM.upload(resultData!!.getStringExtra("path")!!)
                .observe(this){
                    it.hand(object : RemoteDataCall<List<UploadBean>>{
                        override fun successCall(data: List<UploadBean>) {
                            showToast("上传成功")
                            dismissLoading()
                            // These assignments happen only on a successful upload, so a failed
                            // upload leaves the earlier photo and location in place.
                            imagePath = resultData.getStringExtra("path")
                            address = resultData.getStringExtra("address")!!
                            locationLng = resultData.getDoubleExtra("locationLng", 0.0)
                            locationLat = resultData.getDoubleExtra("locationLat",0.0)
                            time = resultData.getSerializableExtra("time") as Date
                            remark = resultData.getStringExtra("remark")!!
                            Glide.with(this@TaggingActivity).load(imagePath)
                                .centerCrop().into(findViewById<ShapeableImageView>(R.id.iv_img))
                            findViewById<ImageView>(R.id.iv_delect).visibility=View.VISIBLE
                            // Only the first returned upload is kept. Its generatedTime and source
                            // come from the edit result, and source falls back to 11 when
                            // "fileFrom" is absent.
                            uploadBean = data[0]
                            uploadBean.generatedTime = resultData.getStringExtra("createTime")
                            uploadBean.source = resultData.getIntExtra("fileFrom",11)
                        }

                        override fun failCall(throwable: Throwable) {
                            dismissLoading()
                            showToast(throwable.message)
                        }

                        override fun loadingCall() {
                            showLoading()
                        }
                    })
                }
        }
    }
}
