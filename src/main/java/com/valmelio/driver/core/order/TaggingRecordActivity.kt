/*
 * Shows an order's records as a paged, pull-to-refresh list whose data comes from TaggingRecordVM.
 * The order number is read from the view model, and the first page is requested during onCreate.
 * Each result reaches one LiveData observer, which replaces or extends the shared records list and
 * advances the skip offset. The refresh and load-more callbacks send the same request again with
 * the current offset. The adapter renders each record with data binding and loads its first image
 * and an avatar. Tapping the image opens a preview.
 */
package com.valmelio.driver.core.order

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvolix.commonlibrary.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.order.vm.TaggingRecordVM
import com.valmelio.driver.data.entity.TaggingRecordEntity
import com.valmelio.driver.databinding.ItemTaggingRecordBinding
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_tagging_record.*

class TaggingRecordActivity : JBaseActivity() {
    // The adapter holds this same list instance, so every change must be followed by
    // notifyDataSetChanged.
    val records = mutableListOf<TaggingRecordEntity>()
    lateinit var adapter: BaseQuickAdapter<TaggingRecordEntity, BaseViewHolder>
    lateinit var taggingRecordVM: TaggingRecordVM
    // Offset of the next page to request. It grows only after a full page arrives: 15 results move
    // it from 0 to 15, but 7 results leave it unchanged, so a later load-more asks for the same
    // offset again.
    var skip = 0
    var pageSize = 15
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tagging_record)
        jmToolBar.setTitle("打卡记录")
        jmToolBar.setBackgroundColor(Color.WHITE)

        // Created straight from the default factory, so each onCreate gets its own instance.
        taggingRecordVM = defaultViewModelProviderFactory.create(TaggingRecordVM::class.java)
        // The request is sent before the observer below is attached, but LiveData hands its latest
        // value to the new observer, so the first page is not missed.
        taggingRecordVM.requestTaggingRecord(
            taggingRecordVM.get("mOrderNumber", ""),
            skip,
            pageSize
        )
        taggingRecordVM.data.observe(this) { t ->
            t.hand(object : TosRemoteDataCall<List<TaggingRecordEntity>>() {
                override fun successCall(data: List<TaggingRecordEntity>) {
                    // The flags are: success, whether this was a first-page load (skip is read
                    // before it is advanced below), and whether fewer than pageSize items came
                    // back, meaning no more pages.
                    autoLoadFinish(
                        refreshlayout,
                        true,
                        skip == 0,
                        data.size < pageSize
                    )
                    // Clear only for a first-page load, and clear before adding, so a refresh
                    // replaces the list while load-more appends to it.
                    if (skip == 0) {
                        records.clear()
                    }
                    if (data.size == pageSize) {
                        skip += pageSize
                    }
                    records.addAll(data)
                    adapter.notifyDataSetChanged()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // A failure leaves skip unchanged, so the next refresh or load-more retries
                    // the same offset.
                    autoLoadFinish(refreshlayout, false, skip == 0, false)
                }
            })
        }
        // successCall uses adapter, which is lateinit. Assigning it here, still inside onCreate,
        // works because LiveData delivers only once the activity is started.
        adapter = object : BaseQuickAdapter<TaggingRecordEntity, BaseViewHolder>(
            R.layout.item_tagging_record,
            records
        ) {
            override fun convert(helper: BaseViewHolder, item: TaggingRecordEntity) {
                // Each convert binds the row's existing view and then fills it from the item.
                val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView) as ItemTaggingRecordBinding
                binding.data = item
                binding.executePendingBindings()
                // Registers the image view as a child-click target, which is what makes the
                // listener set below fire for it.
                helper.addOnClickListener(binding.ivPic.id)

                //是否展示打卡图片
                val imgList = item.imgList
                if (!imgList.isNullOrEmpty()) {
                    ImageLoader.load(this@TaggingRecordActivity, imgList[0].rawImg, binding.ivPic)
                } else {
                    // Rows are recycled, so the image is cleared; otherwise a record without
                    // images would show a previous row's picture.
                    binding.ivPic.setImageDrawable(null)
                }
                ImageLoader.load(
                    this@TaggingRecordActivity,
                    item.replyUserAvatar,
                    binding.ivTou
                )
            }
        }
        // Shown by the adapter whenever records is empty.
        adapter.emptyView = TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            text = "暂无数据"
            gravity = Gravity.CENTER
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_pic) {
                // A row without images can still be tapped, so the list is checked again before
                // previewing its first raw image.
                if (records[position].imgList?.isNotEmpty() == true) {
                    //可以预览图片
                    UtilsBusiness.openExternalPreview(
                        this@TaggingRecordActivity,
                        records[position].imgList!![0].rawImg
                    )
                }
            }
        }

        recyclerview.adapter = adapter
        recyclerview.layoutManager = LinearLayoutManager(this)

        refreshlayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Uses the current skip, which the last full page already advanced.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                taggingRecordVM.requestTaggingRecord(
                    taggingRecordVM.get("mOrderNumber", ""),
                    skip,
                    pageSize
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 0 makes successCall treat the result as a first page and clear the
                // old rows.
                skip = 0
                taggingRecordVM.requestTaggingRecord(
                    taggingRecordVM.get("mOrderNumber", ""),
                    skip,
                    pageSize
                )
            }
        })

    }


}
