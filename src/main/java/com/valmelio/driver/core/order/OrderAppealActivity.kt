/*
 * A screen for filing, viewing or withdrawing an appeal on one order, identified by the order
 * number passed in through start. On creation it asks OrderVM for the appeal reason list and the
 * order's appeal detail. Both results arrive through LiveData observers, and each one re-renders
 * the reason tags, so the tags come out right whichever result lands last. The detail sets the
 * mode held in type: an existing appeal with state 0 switches to withdraw mode (2) and locks
 * editing, and any other existing appeal gives submit mode (1). In submit mode, images are picked,
 * uploaded through OrderVM and listed in picContentAdapter, then sent with the selected reason
 * codes and the remark as one request; success in either mode shows a toast and closes the screen.
 */
package com.valmelio.driver.core.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayout
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.data.entity.AppealReason
import com.valmelio.driver.data.entity.ImgInfo
import com.valmelio.driver.data.entity.OrderAppealDetail
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.utils.ClipBoardUtil
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

class OrderAppealActivity: JBaseActivity() {
    /**
     * Set only by a successful detail response; showAppealReasons reads its appealType to
     * preselect tags.
     */
    internal var orderAppealDetail: OrderAppealDetail? = null
    /**
     * 1 is submit mode and 2 is withdraw mode; setDataWithDetail reassigns it only when the detail
     * carries an existing appeal.
     */
    private var type: Int = 1
    /**
     * Stays empty when the extra is missing, and is still passed as-is to every request.
     */
    private var orderNumber: String = ""
    private lateinit var orderVM: OrderVM
    private var errorContentAdapter = ErrorContentAdapter()
    internal var picContentAdapter = PicContentAdapter()
    /**
     * Cap on images per appeal; the add placeholder (itemType 1) stays in the list only while
     * fewer images than this are present.
     */
    internal val maxImg = 5
    /**
     * Null until the reason request succeeds, and showAppealReasons renders nothing while it is
     * null.
     */
    internal var reasons: List<AppealReason>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_appeal)
        orderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        orderNumber = intent.getStringExtra("orderNumber") ?: ""
        // Adapters and listeners are attached before any data arrives, and observers are
        // registered before the two requests start.
        initView()
        addObserver()
        orderVM.fetchReasonList()
        orderVM.requestOrderAppealDetail(orderNumber)
    }

    private fun addObserver() {
        // On success the detail is stored before the tags are rebuilt, so existing choices show as
        // selected, and then the form is filled.
        orderVM.orderAppealDetail.observe(this) { data ->
            data!!.hand(object : RemoteDataCall<OrderAppealDetail> {
                override fun successCall(data: OrderAppealDetail) {
                    dismissLoading()
                    orderAppealDetail = data
                    showAppealReasons()
                    setDataWithDetail(data)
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
        // Has no loading or failure handling of its own, so this request never shows or hides the
        // spinner.
        orderVM.reasonList.observe(this){data->
            data!!.hand(object : RemoteDataCall<List<AppealReason>> {
                override fun successCall(data: List<AppealReason>) {
                    reasons = data
                    showAppealReasons()
                }

            })
        }
        // On failure the screen stays open and the server's message is shown, so the user can
        // retry.
        orderVM.submitAppealResult.observe(this) { data ->
            data!!.hand(object : RemoteDataCall<Any?> {
                override fun successCall(data: Any?) {
                    dismissLoading()
                    ToastUtils.showShort("申诉申请已提交！平均审核时间约1小时，请耐心等待")
                    finish()
                }
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showLong(throwable.message)
                }

            })
        }
        // A failed withdrawal only hides the spinner and shows no message.
        orderVM.cancelAppealResult.observe(this) { data ->
            data!!.hand(object : RemoteDataCall<Any?> {
                override fun successCall(data: Any?) {
                    dismissLoading()
                    ToastUtils.showShort("撤销成功")
                    finish()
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
     * Clears and rebuilds every tag on each call, so calling it twice leaves no duplicates; each
     * TextView's tag holds the reason's type code, which submitData reads back as an Int.
     */
    internal fun showAppealReasons(){
        val rs=reasons
        if (rs!=null){
            findViewById<FlexboxLayout>(R.id.flexLayout).removeAllViews()
            rs.forEach {
                val view=layoutInflater?.inflate(R.layout.layout_appeal_tag_item,null)
                val tvReason=view?.findViewById<TextView>(R.id.tvReason)
                tvReason?.text=it.desc
                tvReason?.tag=it.type
                // Example: if appealType contains 3, the tag whose type is 3 starts selected; with
                // no detail or no existing appeal, none do.
                tvReason?.isSelected= orderAppealDetail?.orderErrorApplyModel?.appealType?.contains(it.type)==true
                // Toggling is attached only if type is not 2 at the moment of this call.
                if (type!=2){
                    tvReason?.setOnClickListener { _ ->
                        tvReason.isSelected=!tvReason.isSelected
                    }
                }
                findViewById<FlexboxLayout>(R.id.flexLayout).addView(view)
            }


        }
    }
    private fun initView() {
        title = "申诉"
        findViewById<SmartButton>(R.id.confirm).setOnClickListener {
            submitData()
        }
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            // Copies whatever tv_order_number currently shows, which setDataWithDetail fills from
            // the detail.
            ClipBoardUtil.clicpSetData(this, findViewById<TextView>(R.id.tv_order_number).text.toString())
            ToastUtils.showShort("复制成功")
        }
        findViewById<RecyclerView>(R.id.error_content).adapter = errorContentAdapter
        // A child click on an item removes the image at that position from the list.
        picContentAdapter.setOnItemChildClickListener { _, _, i ->
            picContentAdapter.removeImgInfo(i)
        }
        picContentAdapter.setOnItemClickListener { adapter, _, position ->
            val item = picContentAdapter.getItem(position)
            // Only the placeholder item opens the picker, and only after the camera and storage
            // permissions are granted.
            if (item!!.itemType == 1) {
                val stringManager = StringManager()
                val ds = stringManager.getCameraAndWriteAndReadPermissionStrings();
                PermissionHelper.checkPermissionIsGranted(this,
                    RxPermissions(this),
                    ds) {
                    // request code 255 is handled in onActivityResult
                    UtilsBusiness.PictureSelector(this@OrderAppealActivity, maxImg-adapter.data.size+1, 1)
                        .forResult(255);
                }
            }
        }
        findViewById<RecyclerView>(R.id.pic_content).adapter = picContentAdapter
    }

    private fun submitData() {
        // In withdraw mode the form is ignored and only the order number is sent.
        if (type==2){
            orderVM.requestCancelOrderAppeal(orderNumber)
        }else{
            // Only uploaded items (itemType 2) count, so the placeholder is skipped; URLs a and b
            // become "a||b".
            val file = picContentAdapter.data.filter { it.itemType == 2 }
                .joinToString("||") { it.picUrl }
            if (file.isEmpty()) {
                ToastUtils.showShort("请上传申诉材料")
                return
            }
            val lst=ArrayList<Int>()
            val childCount = findViewById<FlexboxLayout>(R.id.flexLayout).childCount
            // Walks the tags in display order and collects the codes of the selected ones; if none
            // are selected, an empty list is sent.
            for(index in 0 until childCount){
                val childAt = findViewById<FlexboxLayout>(R.id.flexLayout).getChildAt(index)
                val tvReason=childAt?.findViewById<TextView>(R.id.tvReason)
                if (tvReason!=null&&tvReason.isSelected){
                   lst.add(tvReason.tag as Int)
                }
            }
            val orderNumber = orderNumber
            val remark = findViewById<EditText>(R.id.et_reason).text?.toString() ?: ""
            orderVM.requestSubmitOrderAppeal(
                orderNumber,
                file,
                remark,
                lst
            )
        }
    }

    /**
     * Fills the read-only order fields and the error list, and rebuilds the image list and mode
     * from any existing appeal.
     */
    internal fun setDataWithDetail(detail: OrderAppealDetail) {
        findViewById<TextView>(R.id.tv_order_number).text = detail.orderNumber
        findViewById<TextView>(R.id.tv_start_address).text = detail.fromCity
        findViewById<TextView>(R.id.tv_end_address).text = detail.toCity
        findViewById<TextView>(R.id.tv_car_info).text =
            "${detail.driverName} / ${detail.driverPhone} / ${detail.carNumber}"
        errorContentAdapter.setNewData(detail.orderErrorDetailModelList)
        // The audit remark row appears only when the remark is non-empty and is hidden otherwise.
        if (detail.auditRemark.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_status).text = "失败原因：${detail.auditRemark}"
        } else {
            findViewById<TextView>(R.id.tv_status).visibility = View.GONE
        }
        if (detail.orderErrorApplyModel != null) {
            findViewById<EditText>(R.id.et_reason).setText(detail.orderErrorApplyModel!!.remark)
            var list = detail.orderErrorApplyModel!!.fileArr.map {
                ImgInfo(2).also { info ->
                    info.picUrl = it
                }
            }.toMutableList()
            // Example: 3 stored files give 3 images plus a placeholder; 6 files are cut to the
            // first 5, with no placeholder.
            if (list.size < maxImg) {
                list.add(ImgInfo(1))
            } else {
                list = list.subList(0, maxImg)
            }
            picContentAdapter.setNewData(list)
            findViewById<SmartButton>(R.id.confirm).text =
                if(detail.orderErrorApplyModel!!.state==0){
                    type=2
                    "撤销申诉"
                }else{
                    type=1
                    "确认提交"
                }
            // Withdraw mode disables image editing and the remark field.
            setContentCanEdit(type!=2)
        } else {
            // With no existing appeal, the list holds only the placeholder and type keeps its
            // current value.
            val mutableListOf = mutableListOf(ImgInfo(1))
            picContentAdapter.setNewData(mutableListOf)
        }
    }

    private fun setContentCanEdit(canEdit: Boolean) {
        picContentAdapter.setImgCanEdit(canEdit)
        findViewById<EditText>(R.id.et_reason).isEnabled = canEdit
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 255 matches the forResult call in initView; cancelled picks and other request codes are
        // ignored.
        if (resultCode== RESULT_OK&&requestCode==255){
            val lst=PictureSelector.obtainSelectorList(data!!).map {
                UtilsBusiness.getPath(it)
            }
            // Each picker result observes a new LiveData from uploadFileList; on success the
            // returned URLs are appended to the image list.
            orderVM.uploadFileList(lst).observe(this){ data1->
                data1!!.hand(object : RemoteDataCall<List<UploadBean>> {
                    override fun successCall(data: List<UploadBean>) {
                        dismissLoading()
                        picContentAdapter.addImgInfo(data.map {
                            it.url
                        })
                    }
                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        dismissLoading()
                        ToastUtils.showShort(throwable.message)
                    }
        
                    override fun loadingCall() {
                        super.loadingCall()
                        showLoading()
                    }
                })
            }
        }
    }

    companion object{
        /**
         * The extra key must match the one onCreate reads, or orderNumber stays empty.
         */
        fun start(mContext: Context, orderNumber: String){
            val intent = Intent(mContext, OrderAppealActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            mContext.startActivity(intent)
        }
    }
}
