/*
 * Full-screen carousel of message cards that opens with one SourceMsgEntity passed in the intent.
 * A padded ViewPager2 with page transformers lets neighboring cards show at the edges. A counter
 * shows the one-based current position over the card count. Tapping a card or its close button
 * removes that card through notifyAdapterData, and so does receiving an equal entity over
 * EventBus. notifyAdapterData clamps the position and closes the screen when no cards remain.
 * After the first layout, a two-page guide highlights the close button and the swipe area.
 */
package com.valmelio.driver.core.supply

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.entity.SourceMsgEntity
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.widget.ScaleInTransformer
import com.umeng.analytics.MobclickAgent

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportMessageActivity : JBaseActivity() {

    companion object {

        /**
         * The entity is stored under the key "entity", and initView reads it back with the same
         * key, so the two must stay in sync.
         */
        fun start(entity: SourceMsgEntity, context: Context) {
            val intent = Intent(context, ReportMessageActivity::class.java)
            intent.putExtra("entity", entity as Serializable)
            context.startActivity(intent)
        }
    }

    /**当前展示页*/
    private var selectPosition = 1

    /**
     * notifyAdapterData edits this adapter's data list directly and then refreshes it.
     */
    private var messageAdapter = MessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here and the unregister call is in onDestroy, so events reach the
        // activity for its whole lifetime.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_report_message)
        initView()
    }

    private fun initView() {
        findViewById<ViewPager2>(R.id.view_pager).apply {
            adapter = messageAdapter
            offscreenPageLimit = 1
            (getChildAt(0) as? RecyclerView)?.let {
                val padding = ScreenUtils.dip2px(this@ReportMessageActivity, 50F)
                it.setPadding(padding, 0, padding, 0)
                it.clipToPadding = false
            }
            val transformer = CompositePageTransformer()
            // The 20dp gap between pages matches the margin that buildViewPagerRectF uses for the
            // second highlight.
            transformer.addTransformer(MarginPageTransformer(ScreenUtils.dip2px(this@ReportMessageActivity,20F)))
            transformer.addTransformer(ScaleInTransformer())
            setPageTransformer(transformer)
            registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    // Pager positions start at zero, but selectPosition starts at one for display.
                    selectPosition = position + 1
                    setIndexText()
                }
            })
        }
        val data = ArrayList<SourceMsgEntity>()
        // The list starts with exactly one entity from the intent. The cast throws if the extra is
        // missing.
        data.add(intent?.getSerializableExtra("entity") as SourceMsgEntity)
        messageAdapter.setNewData(data)
        // With a single card, the counter reads 1/1.
        setIndexText()
        findViewById<LinearLayout>(R.id.ll_close).setOnClickListener {
            finish()
        }
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            val item = messageAdapter.getItem(position) as SourceMsgEntity
            // The card's msgType decides the action, and unknown types do nothing.
            when(item.msgType){
                "pay_deposit_to_driver" -> {
                    ReportPriceRecordActivity.start(this)
                    MobclickAgent.onEventObject(
                        this,
                        "deposit_notice",
                        mapOf("deposit_notice_view" to "view")
                    )
                    // The deposit card is removed after the record screen opens and the analytics
                    // event is sent.
                    notifyAdapterData(item,false)

                }
                "FCS_SHIPPER_AGREE_ORDERS" -> {
                    // This type opens the main screen with type 6, and the card stays in the
                    // carousel.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("type", 6)
                    startActivity(intent)
                }
                "FCS_SHIPPER_MODIFY_QUOTATION" -> {
                    val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                    val bundle = Bundle()
                    bundle.putString("sourceNumber", item.cargoSourceNumber)
                    // An empty driverOfferId and businessType "11" go to the Flutter detail page
                    // along with the source number.
                    bundle.putString("driverOfferId", "")
                    bundle.putString("businessType", "11")

                    startActivity(
                        builder.addParam(bundle).build(this)
                    )
                    notifyAdapterData(item,false)
                }
            }
        }
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = messageAdapter.getItem(position) as SourceMsgEntity
            // Only fl_close is handled, and it removes the card without opening anything.
            when(view.id){
                R.id.fl_close -> {
                    notifyAdapterData(item,false)
                }
            }
        }
        // The listener runs after layout, so the pager has real bounds for the highlight
        // rectangles. It removes itself at the end so the guide is built only on the first layout
        // pass.
        findViewById<ViewPager2>(R.id.view_pager).viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val list = buildViewPagerRectF()
                val builder = NewbieGuide.with(this@ReportMessageActivity)
                    .setLabel("asd")
                    .addGuidePage(
                        GuidePage.newInstance()
                            .setBackgroundColor(Color.parseColor("#6B000000"))
                            .addHighLight(findViewById<LinearLayout>(R.id.ll_close))
                            .setLayoutRes(R.layout.guide_layout_close)
                    )
                    .addGuidePage(
                        GuidePage.newInstance()
                            .setBackgroundColor(Color.parseColor("#6B000000"))
                            .addHighLight(list[0])
                            .addHighLight(list[1])
                            .addHighLight(findViewById<TextView>(R.id.tv_index))
                            .setLayoutRes(R.layout.guide_layout_scroll)
                    )

                builder.show()
                findViewById<ViewPager2>(R.id.view_pager).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setIndexText() {
        findViewById<TextView>(R.id.tv_index)
            .setText("$selectPosition/${messageAdapter.data.size}")
    }

    /**
     * With isAdd false, this removes the first element equal to item, clamps selectPosition to the
     * new size, calls finish when the list is empty, then refreshes and moves the pager. For
     * example, with three cards while viewing card 3, removing one leaves size 2, so
     * selectPosition becomes 2, the current item becomes 1, and the counter reads 2/2.
     */
    private fun notifyAdapterData(item: SourceMsgEntity, isAdd: Boolean = true) {
        if (isAdd) {
            messageAdapter.data.add(item)
        } else {
            messageAdapter.data.remove(item)
            if (selectPosition > messageAdapter.data.size) {
                selectPosition = messageAdapter.data.size
            }
            if (messageAdapter.data.isEmpty()) {
                finish()
            }
        }
        messageAdapter.notifyDataSetChanged()
        findViewById<ViewPager2>(R.id.view_pager).currentItem = selectPosition - 1
        setIndexText()
    }

    /**
     * Builds two rectangles in the coordinates of the pager's parent. The first is the center card
     * between the 50dp paddings, over the full height. The second is the strip of the next card,
     * from 20dp past the right padding to the pager's right edge, inset by 7.5% of the height at
     * top and bottom. For a height of 1000px that inset is 75px each.
     */
    private fun buildViewPagerRectF(): List<RectF> {

        val padding = ScreenUtils.dip2px(this,50F)
        val margin = ScreenUtils.dip2px(this,20F)
        val list = ArrayList<RectF>()
        list.add(RectF(
            (findViewById<ViewPager2>(R.id.view_pager).left + padding).toFloat(),
            findViewById<ViewPager2>(R.id.view_pager).top.toFloat(),
            (findViewById<ViewPager2>(R.id.view_pager).right - padding).toFloat(),
            (findViewById<ViewPager2>(R.id.view_pager).top + findViewById<ViewPager2>(R.id.view_pager).height).toFloat()
        ))

        list.add(RectF(
            (findViewById<ViewPager2>(R.id.view_pager).right - padding + margin).toFloat(),
            findViewById<ViewPager2>(R.id.view_pager).top + findViewById<ViewPager2>(R.id.view_pager).height * 0.15F / 2,
            findViewById<ViewPager2>(R.id.view_pager).right.toFloat(),
            (findViewById<ViewPager2>(R.id.view_pager).top + findViewById<ViewPager2>(R.id.view_pager).height) - findViewById<ViewPager2>(R.id.view_pager).height * 0.15F / 2
        ))
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This runs on the main thread, where it is allowed to touch the adapter and views. An
     * incoming entity removes any equal card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShipperMsgEvent(event: SourceMsgEntity){
        notifyAdapterData(event,false)
    }
}
