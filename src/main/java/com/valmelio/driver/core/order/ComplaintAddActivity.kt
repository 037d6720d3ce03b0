/*
 * Lets a driver file a complaint about an order by choosing one reason from a server-fetched list,
 * typing a remark and attaching up to three pictures before submitting. The reasons arrive through
 * initObser into reasonList, and selectPostion holds the single chosen index that submit reads.
 * Pictures are picked from a footer tile, uploaded through ComplaintVM.upload in onActivityResult,
 * then kept in piclist as pairs of local path and UploadBean, while selectMedia maps the same path
 * back to the picked LocalMedia for preview. Submit sends the order number, the chosen reason's
 * value, the remark and the uploaded beans, then opens the detail screen with the returned code
 * and finishes once that screen returns.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.commonlibrary.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.common.EasyActivityResult
import com.valmelio.driver.core.order.vm.ComplaintVM
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilPlatform
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ComplaintAddActivity : JBaseActivity() {

    /**
     * Built in onCreate and used for reason loading, picture upload and submission.
     */
    lateinit var complaintVM: ComplaintVM

    /**
     * Holds one entry per uploaded picture, with the local path first and the server's UploadBean
     * second; picadapter shares this list, so every change must be followed by a notify call.
     */
    private val piclist = mutableListOf<Pair<String, UploadBean>>()
    /**
     * Keyed by the same local path as piclist's first element; entries are added on upload success
     * and removed together with their piclist entry.
     */
    private val selectMedia = mutableMapOf<String, LocalMedia>()


    lateinit var picadapter: BaseQuickAdapter<Pair<String, UploadBean>, BaseViewHolder>
    /**
     * Acts as the "add picture" tile: it is removed once three pictures exist and put back when
     * one is deleted.
     */
    lateinit var footerView: View
    lateinit var adapter: BaseQuickAdapter<ListByCodeEntity, BaseViewHolder>

    /**
     * Backs the reason adapter; reason results are appended here.
     */
    val reasonList = mutableListOf<ListByCodeEntity>()

    /**
     * Index into reasonList of the chosen reason; -1 means nothing is chosen, and submit refuses
     * to proceed in that case.
     */
    var selectPostion = -1

    companion object {

        /**
         * The extra key "orderNumbser" is the same key that submit later reads back through
         * complaintVM.get.
         */
        @JvmStatic
        fun start(context: Context, orderNumbser: String) {
            val intent = Intent(context, ComplaintAddActivity::class.java)
            intent.putExtra("orderNumbser", orderNumbser)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_complaint)
        // Calls the factory directly rather than going through a ViewModelProvider, so the
        // instance is not stored in the activity's ViewModelStore.
        complaintVM = defaultViewModelProviderFactory.create(ComplaintVM::class.java)
        jmToolBar.setTitle("投诉")
        val tvRecord = TextView(this).apply {
            text = "投诉记录"
            setOnClickListener { startActivity(ComplaintRecordActivity::class.java) }
            val margin = ScreenUtils.dip2px(this@ComplaintAddActivity, 3f)
            // Horizontal padding is 3dp and vertical padding is half of that.
            setPadding(margin, margin / 2, margin, margin / 2)
        }
        jmToolBar.addAction(tvRecord)
        initView()
        // initView must run first, because the reason observer calls notifyDataSetChanged on the
        // lateinit adapter that initView assigns.
        initObser()
    }


    private fun initView() {
        findViewById<TextView>(R.id.tv_content_me).setOnClickListener {
            // Dials the customer service number taken from the cached user, and only when some app
            // on the device can handle the dial intent.
            UserCacheManger.instance.salfGet {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.customerServicePhone}"))
                if (UtilPlatform.isIntentAvailable(this@ComplaintAddActivity, intent)) {
                    startActivity(intent)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerview_reason).run {
            layoutManager = FlexboxLayoutManager(this@ComplaintAddActivity).apply {
                // direction: 排列方向
                setFlexDirection(FlexDirection.ROW) //主轴方向
                // justifyContent: 主轴上的子项目的对齐方式
                setJustifyContent(JustifyContent.FLEX_START)
                // flexWrap: 是否允许换行/列
                setFlexWrap(FlexWrap.WRAP)
            }
            // Assigns the activity's own adapter field, which is why the qualified this is needed;
            // the RecyclerView's adapter is set from that field further down.
            this@ComplaintAddActivity.adapter = object :
                BaseQuickAdapter<ListByCodeEntity, BaseViewHolder>(R.layout.item_tagging_reason, reasonList) {
                override fun convert(helper: BaseViewHolder, item: ListByCodeEntity) {
                    (helper.itemView as TextView).run {
                        text = item.text

                        // The selected reason is drawn with white text on an orange rounded
                        // background, and every other reason with black text inside a black
                        // outline.
                        if (selectPostion == helper.adapterPosition) {
                            setTextColor(ContextCompat.getColor(context, R.color.white))
                            background = ContextCompat.getDrawable(context, R.drawable.shape_radius_ff9b00)
                        } else {
                            setTextColor(ContextCompat.getColor(context, R.color.black))
                            background = ContextCompat.getDrawable(context, R.drawable.shape_stroke_black)
                        }
                    }
                }
            }.apply {
                // Redraws both the previously selected and the newly selected rows; for example,
                // with 1 selected, tapping 3 redraws rows 1 and 3, and tapping the same row again
                // keeps it selected.
                setOnItemClickListener { adapter, view, position ->
                    val usePosition = selectPostion
                    selectPostion = position
                    adapter.notifyItemChanged(usePosition)
                    adapter.notifyItemChanged(selectPostion)
                }
            }
            adapter = this@ComplaintAddActivity.adapter
        }
        findViewById<RecyclerView>(R.id.recycler_pic).run {
            layoutManager = LinearLayoutManager(this@ComplaintAddActivity, RecyclerView.HORIZONTAL, false)
            picadapter =
                object : BaseQuickAdapter<Pair<String, UploadBean>, BaseViewHolder>(R.layout.item_pic, piclist) {
                    // Loads the local path into the thumbnail and registers child clicks for the
                    // remove icon and the image, both handled by setOnItemChildClickListener.
                    override fun convert(helper: BaseViewHolder, item: Pair<String, UploadBean>) {
                        ImageLoader.load(helper.itemView.context, item.first, helper.getView<ImageView>(R.id.shapeableImageView))
                        helper.addOnClickListener(R.id.photoView_remove)
                        helper.addOnClickListener(R.id.shapeableImageView)
                    }
                }
            adapter = picadapter
        }
        // Reuses the item_pic layout with the remove icon hidden, so the tile looks like an empty
        // picture slot; the parent is passed only for layout params and the view is not attached.
        footerView = layoutInflater.inflate(R.layout.item_pic, findViewById(R.id.recycler_view_pics), false).also {
            it.findViewById<ImageView>(R.id.photoView_remove).visibility = View.INVISIBLE
            it.setOnClickListener {
                // Asks the picker for the remaining slots only (one picture already attached
                // allows two more), and uses request code 255, which onActivityResult matches.
                PermissionHelper.checkPermissionIsGranted(this, RxPermissions(this), StringManager().getCameraAndWriteAndReadPermissionStrings()) {
                    UtilsBusiness
                        .PictureSelector(this, 3 - piclist.size, SelectModeConfig.SINGLE, false)
                        .forResult(255)
                }
            }
        }
        // Index -1 appends the footer, and horizontal orientation matches the horizontal list.
        picadapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL)
        picadapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.photoView_remove -> {
                    // An empty footer layout means the tile was removed at three pictures, so
                    // deleting any picture brings it back.
                    if (picadapter.footerLayout.childCount == 0) {
                        picadapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL)
                    }
                    picadapter.notifyItemRemoved(position)
                    // Removes the picture from piclist and drops its LocalMedia using the same
                    // path key.
                    selectMedia.remove(piclist.removeAt(position).first)
                }

                R.id.shapeableImageView -> {
                    // Previews only when the LocalMedia for that path is still recorded; otherwise
                    // the tap is ignored.
                    val list = selectMedia[piclist[position].first] ?: return@setOnItemChildClickListener
                    val path = UtilsBusiness.getPath(list)
                    UtilsBusiness.openExternalPreview(this, 0, mutableListOf(path))
                }
            }
        }
        findViewById<SmartButton>(R.id.btn_submit).setOnClickListener {
            // Only a reason is required; the remark may be empty and piclist may hold no pictures.
            if (selectPostion == -1) {
                showToast("请选择投诉原因")
                return@setOnClickListener
            }
            // The arguments are the order number stored under the start key, the chosen reason's
            // value, the remark text and the UploadBeans in display order.
            complaintVM.addComplainRecord(
                complaintVM.get("orderNumbser", ""),
                reasonList[selectPostion].value,
                findViewById<EditText>(R.id.edit_remark).text.toString(),
                piclist.map { it.second }).observe(this) {
                it.hand(object : TosRemoteDataCall<String>() {
                    override fun successCall(data: String) {
                        showToast("提交成功")
                        // After a 200 ms pause the loading dialog is hidden and the detail screen
                        // opens with the returned complaint code; this screen finishes whatever
                        // result comes back.
                        MainScope().launch {
                            delay(200)
                            dismissLoading()
                            EasyActivityResult.startActivity(
                                this@ComplaintAddActivity,
                                Intent(this@ComplaintAddActivity, ComplaintDetailActivity::class.java).putExtra(
                                    "complainCode",
                                    data
                                )
                            ) { resultCode, data ->
                                finish()
                            }
                        }
                    }

                    // The loading dialog shows while the request runs, and failure hides it after
                    // the base handling.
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

        findViewById<EditText>(R.id.edit_remark).run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Shows the current length over 100; for example, 37 typed characters display
                    // "37/100".
                    this@ComplaintAddActivity.findViewById<TextView>(R.id.tv_max).text = "${s.length}/100"
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // Appends the emoji filter after any filters already set (such as those from the
            // layout) so they keep working; one existing filter gives an array of two with the
            // emoji filter at index 1.
            val oldFilters = this@ComplaintAddActivity.findViewById<EditText>(R.id.edit_remark).filters
            val newFilters = arrayOfNulls<InputFilter>(oldFilters.size + 1)
            if (oldFilters.isNotEmpty()) {
                System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.size)
            }
            newFilters[newFilters.size - 1] = UtilPlatform.getEmojiFilter()
            this@ComplaintAddActivity.findViewById<EditText>(R.id.edit_remark).filters = newFilters
        }
        SpannableStringBuilder("请阅读《示例平台投诉举报制度》,杜绝虚假投诉").apply {
            // Colors characters 3 through 15, the bracketed rules title, in #FF9B00.
            setSpan(ForegroundColorSpan(Color.parseColor("#FF9B00")), 3, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tv_complaint).text = this
        }
        findViewById<TextView>(R.id.tv_complaint).setOnClickListener {
            // Opens the complaint rules page in a web view with a progress dialog.
            WebViewActivity.startWithProgressDialog(this@ComplaintAddActivity, "投诉规则", ApiConfig.getComplaintAgreementUrl(), true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                255 -> {
                    val orginFile = PictureSelector.obtainSelectorList(data)
                    // Each picked media item is turned into a path through getPath; these paths
                    // become the keys shared by piclist and selectMedia.
                    val compressFile = orginFile.map { UtilsBusiness.getPath(it) }
                    complaintVM.upload(compressFile).observe(this) {
                        it.hand(object : RemoteDataCall<List<UploadBean>> {
                            override fun successCall(data: List<UploadBean>) {
                                // Maps each path back to the media item that produced it, so a tap
                                // on a thumbnail can preview that item.
                                compressFile.forEach { path ->
                                    selectMedia[path] = orginFile.first { UtilsBusiness.getPath(it) == path }
                                }
                                // Pairs the i-th path with the i-th UploadBean, relying on the
                                // upload results coming back in the same order as the paths.
                                for (i in 0..data.lastIndex) {
                                    piclist.add(compressFile[i] to data[i])
                                }
                                // When the count reaches three (for example, two existing plus one
                                // new), the add tile is removed so no further pictures can be
                                // picked.
                                if (piclist.size == 3) {
                                    picadapter.removeFooterView(footerView)
                                }
                                picadapter.notifyDataSetChanged()
                                dismissLoading()
                            }

                            override fun loadingCall() {
                                super.loadingCall()
                                showLoading()
                            }

                            override fun failCall(throwable: Throwable) {
                                super.failCall(throwable)
                                // A failed upload shows the error message and adds nothing, so the
                                // picked pictures are dropped.
                                showToast(throwable.message)
                                dismissLoading()
                            }
                        })
                    }
                }
            }
        }
    }

    private fun initObser() {
        // Starts the fetch; the result arrives through the reasonList LiveData observed just
        // below.
        complaintVM.getComplaintReasonList()
        complaintVM.reasonList.observe(this) { data ->
            data.hand(object : TosRemoteDataCall<List<ListByCodeEntity>>() {
                override fun successCall(data: List<ListByCodeEntity>) {
                    // Appends rather than replaces, so each delivery adds its reasons to those
                    // already shown.
                    reasonList.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

}
