/*
 * Shows one complaint's detail: numbered progress steps, order facts, attached images, and a
 * feedback area that depends on the review state. Data arrives either through the static companion
 * field filled by start() or from a load through the view model by complaint code. Both paths end
 * in dealResult, which also records currentComplainCode. After feedback is submitted, the result
 * observer reloads the detail with that code, so dealResult runs again with the new state. The
 * static field lives until onDestroy clears it, which is skipped when the activity is only being
 * recreated for a configuration change.
 */
package com.valmelio.driver.core.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.commonlibrary.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.dialog.BottomResultChooseDialog
import com.valmelio.driver.core.order.vm.ComplaintDetailVM
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity
import com.valmelio.driver.data.entity.StateCopywritingDTO
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.SpacesItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_complaint_detail.*
import org.greenrobot.eventbus.EventBus

class ComplaintDetailActivity : JBaseActivity() {
    companion object {
        /**
         * With a null or empty code the entity is handed over through the static field rather than
         * the intent; otherwise only the code travels, as the "complainCode" extra that initObser
         * reads back through complaintDetailVM.get.
         */
        fun start(context: Context, complainCode: String? = "", complaintDetail: ComplainRecordDetailEntity? = null ) {
            if (complainCode.isNullOrEmpty()) {
                complaintDetailData = complaintDetail
                val start = Intent(context, ComplaintDetailActivity::class.java)
                context.startActivity(start)
            } else {
                val start = Intent(context, ComplaintDetailActivity::class.java)
                start.putExtra("complainCode", complainCode)
                context.startActivity(start)
            }
        }
        /**
         * Shared by every instance of this activity; initObser uses it in preference to a network
         * load whenever it is non-null.
         */
        var complaintDetailData: ComplainRecordDetailEntity? = null
    }

    lateinit var complaintDetailVM: ComplaintDetailVM
    private lateinit var adapter: BaseQuickAdapter<StateCopywritingDTO, BaseViewHolder>
    /**
     * Set by dealResult and used after a feedback submission to reload the same complaint; falls
     * back to an empty code if still null.
     */
    var currentComplainCode: String? = null
    /**
     * True only between choosing "satisfied" in the dialog and the submission succeeding, so the
     * thank-you toast appears once.
     */
    var backNeedToast = false
    private lateinit var adapterPic: BaseQuickAdapter<String, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_detail)
        setTitle("投诉")
        // Calling the factory directly gives a new view model on every onCreate instead of one
        // kept in the activity's store.
        complaintDetailVM = defaultViewModelProviderFactory.create(ComplaintDetailVM::class.java)
        initview()
        initObser()
    }

    private fun initview() {
        adapter = object : BaseQuickAdapter<StateCopywritingDTO, BaseViewHolder>(R.layout.item_complaint_progress) {
            override fun convert(helper: BaseViewHolder, item: StateCopywritingDTO) {
                // Step labels are 1-based, so the first row shows "1".
                helper.setText(R.id.tv_step, "${helper.layoutPosition + 1}")
                helper.setText(R.id.tv_title, item.stateDesc)
                helper.setText(R.id.tv_desc, item.stateCopywriting)
                // The show flag decides whether a step circle is filled in blue with white text or
                // left transparent with grey text.
                if (item.show) {
                    helper.setBackgroundRes(R.id.tv_step, R.drawable.shape_oval_5699ef)
                    helper.setTextColor(R.id.tv_step, ContextCompat.getColor(helper.itemView.context, R.color.white))
                } else {
                    helper.setBackgroundRes(R.id.tv_step, R.drawable.shape_oval_transparent)
                    helper.setTextColor(R.id.tv_step, Color.parseColor("#BBBBBB"))
                }

                // The connector below a row is visible only when a next row exists and is coloured
                // by that next row's show flag; with three steps, rows 0 and 1 get lines coloured
                // by steps 2 and 3, and the last row hides its line.
                val i = helper.layoutPosition + 1
                if (i < adapter.data.size) {
                    helper.setGone(R.id.view_bg, true)
                    if (adapter.data[i].show) {
                        helper.setBackgroundColor(R.id.view_bg, Color.parseColor("#5699EF"))
                    } else {
                        helper.setBackgroundColor(R.id.view_bg, Color.parseColor("#DDDDDD"))
                    }
                } else {
                    helper.setGone(R.id.view_bg, false)
                }
            }
        }
        // 5dp converted to pixels for the spacing between progress rows.
        val dip2px = ScreenUtils.dip2px(this, 5f)
        recyclerView.addItemDecoration(SpacesItemDecoration(0, 0, dip2px, 0))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val activity = this
        adapterPic = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // The item_image layout's root view must be an ImageView, or this cast throws.
                ImageLoader.load(helper.itemView.context, item, helper.itemView as ImageView)
            }
        }
        adapterPic.setOnItemClickListener { adapter, view, position ->
            val media = LocalMedia()
            media.realPath = adapterPic.data[position]
            media.path = media.realPath
            media.compressPath = media.realPath
            UtilsBusiness.openExternalPreview(activity, UtilsBusiness.getPath(media))
        }
        // Attached images scroll in one horizontal row, spaced by 10dp converted to pixels.
        recyclerview_pics.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val dip10 = ScreenUtils.dip2px(this, 10F)

        recyclerview_pics.addItemDecoration(SpacesItemDecoration(0, dip10, 0, 0))

        recyclerview_pics.adapter = adapterPic
    }

    private fun initObser() {
        // Data passed through start() is shown immediately without a request; otherwise the detail
        // is loaded by the intent's code, defaulting to an empty string.
        if (complaintDetailData != null) {
            complaintDetailData?.let {
                dealResult(it)
            }
        } else {
            complaintDetailVM.getComplainRecordDetail(complaintDetailVM.get("complainCode", ""))
        }
        val activity = this
        // Registering after the request starts still works, because LiveData hands the latest
        // value to an observer once it becomes active.
        complaintDetailVM.mComplainRecordDetail.observe(this) {
            it.hand(object : TosRemoteDataCall<ComplainRecordDetailEntity>() {
                override fun successCall(data: ComplainRecordDetailEntity) {
                    activity.dealResult(data)
                }
            })
        }
        complaintDetailVM.complainResult.observe(this) {
            // 提交反馈结果
            it.hand(object : TosRemoteDataCall<Any?>() {
                override fun successCall(data: Any?) {
                    // Reloading after a successful submission lets dealResult redraw the feedback
                    // area with the new feedback value.
                    complaintDetailVM.getComplainRecordDetail(currentComplainCode ?: "")
                    if (backNeedToast) {
                        backNeedToast = false
                        showToast("感谢您的反馈")
                    }
                }
            })
        }
    }

    fun dealResult(data: ComplainRecordDetailEntity) {
        // setNewData replaces the whole step list, so a reload never appends duplicate rows.
        adapter.setNewData(data.stateCopywritingList)

        // 投诉详情
        currentComplainCode = data.complainCode
        tv_complainCode.text = data.complainCode
        tv_ordernum.text = data.orderNumber
        tv_time.text = data.createTime
        tv_desc.text = data.complainReasonDesc
        tv_detail.text = data.complainDetail
        adapterPic.setNewData(data.fileUrlList)

        // The feedback area is changed only for review state "3"; for any other state its views
        // keep their layout defaults.
        if (data.reviewState == "3") {
            when (data.feedback) {
                // Feedback 0 means none given yet: the status row is shown and its button opens
                // the result dialog.
                0 -> {
                    linearComplaintStatus.visibility = View.VISIBLE

                    // 显示对话框
                    val activity = this
                    tvShowDialog.setOnClickListener {
                        BottomResultChooseDialog(object :
                            BottomResultChooseDialog.ResultSelectListener {
                            override fun selectListener(isSatisfied: Boolean, reason: String?) {
                                // The dialog's choice is sent as 1 for satisfied and 2 for
                                // unsatisfied, along with the optional reason.
                                backNeedToast = isSatisfied
                                complaintDetailVM.submitComplainRecord(
                                    data.complainCode,
                                    if (isSatisfied) 1 else 2,
                                    reason
                                )
                            }
                        }).show(activity.supportFragmentManager, "dialog")
                    }
                }
                // Feedback 1 shows the satisfied icon and text and hides the re-complaint button
                // and reason.
                1 -> {
                    // 投诉满意
                    linearComplaintStatus.visibility = View.GONE
                    imageStatus.setBackgroundResource(R.drawable.icon_result_choose_true)
                    tvReComplaint.visibility = View.GONE
                    tvComplaintReason.visibility = View.GONE
                    linearComplaint.visibility = View.VISIBLE
                    tvTrue.text = "满意"
                }
                // Feedback 2 shows the unsatisfied icon plus the stored feedback remark and a
                // button for a new complaint.
                2 -> {
                    // 投诉不满意
                    linearComplaintStatus.visibility = View.GONE
                    imageStatus.setBackgroundResource(R.drawable.icon_result_choose_false)
                    tvReComplaint.visibility = View.VISIBLE
                    tvComplaintReason.visibility = View.VISIBLE
                    tvComplaintReason.text = data.feedbackRemark
                    linearComplaint.visibility = View.VISIBLE
                    tvTrue.text = "不满意"
                    val activity = this
                    tvReComplaint.setOnClickListener {
                        // A new complaint is started for the same order number (empty if null) and
                        // this screen is closed.
                        ComplaintAddActivity.start(activity, data.orderNumber ?: "")
                        finish()
                    }
                }
            }
        }

        //客服
        tvContact.setOnClickListener {
            // Posts a ServiceEvent labelled for complaints on the default EventBus; this screen
            // does no handling of its own.
            EventBus.getDefault().post(ServiceEvent("投诉"))
        }
    }

    override fun onDestroy() {
        // During a configuration change the static data is kept so the recreated activity can show
        // it again without a request.
        if (!isChangingConfigurations) {
            complaintDetailData = null
        }
        super.onDestroy()
    }
}
