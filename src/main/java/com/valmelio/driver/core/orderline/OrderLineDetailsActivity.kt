/*
 * Provides the screen for adding or editing a subscribed route, built from a list of departure
 * places and a list of arrival places. onCreate picks the mode from the subscribe code extra. A
 * non-empty code requests the route's details and fills both lists from the observed result;
 * otherwise the lists start empty and the button stays dimmed until both have entries. The city
 * pop-up replaces either list wholesale, and the tag delete callbacks shrink it. The button
 * submits both lists through the view model, and on success the activity returns the place names
 * joined by "/" and sets the companion dataChanged flag.
 */
package com.valmelio.driver.core.orderline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.orderline.tagview.FlowTagView
import com.valmelio.driver.core.orderline.tagview.TagViewAdapter
import com.valmelio.driver.core.orderline.vm.OrderLineDetailsVM
import com.valmelio.driver.core.orderline.vm.SubscribeLineDetails
import com.valmelio.driver.core.orderline.vm.ToCity
import com.valmelio.driver.core.source.SelectCityPopWindow
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.SubscribeLine
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.TrackLogUtils
import com.valmelio.driver.widget.WrapContentLinearLayoutManager

class OrderLineDetailsActivity : JBaseActivity() {

    private var tagViewZ: FlowTagView? = null
    private var tagViewX: FlowTagView? = null
    private var linearButton: LinearLayout? = null

    private var mOrderLineDetailsVM: OrderLineDetailsVM? = null

    /**
     * 订阅线路code，为null或空时为添加模式，否则为修改模式
     */
    var subscribeCode: String? = null

    //出发城市
    var zCityArr = ArrayList<Array<DistrictEntity>>()
    /**
     * Adapter over zCityArr, the departure list. Each entry is one selected place held as an array
     * of DistrictEntity. The pop-up listener and the delete callback edit that same list object in
     * place and then call notifyDataSetChanged.
     */
    private var zTagAdapter: TagViewAdapter? = null

    //到达城市
    var xCityArr = ArrayList<Array<DistrictEntity>>()
    /**
     * Adapter over xCityArr, the arrival list, with the same in-place editing as the departure
     * side.
     */
    private var xTagAdapter: TagViewAdapter? = null

    private var tvButtonContent: TextView? = null
    private var llAddedLines: LinearLayout? = null
    private var rvAddedLines: RecyclerView? = null
    /**
     * Shows the lines passed in through ADDED_LINES_JSON. Its container llAddedLines is hidden
     * when there are none.
     */
    private val addedLinesAdapter = AddedSubscribeLinesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_line_details)

        setupToolBar()

        mOrderLineDetailsVM =
            ViewModelProvider(
                this
            ).get(OrderLineDetailsVM::class.java)

        subscribeCode = intent.getStringExtra(SUBSCRIBE_CODE_STR)

        initView()

        bindAddedLinesFromIntent()

        // Edit mode needs a code that is both non-null and non-empty, so an empty string still
        // opens the add screen.
        if (subscribeCode != null && "" != subscribeCode) {

            subscribeCode?.let {
                mOrderLineDetailsVM?.requestDetails(it)
            }
            tvButtonContent?.text = "确认修改"
            // The button is enabled at once in edit mode, because checkClickAble only recomputes
            // clickAble when the code is empty.
            clickAble = true
            linearButton?.alpha = 1f

            // LiveData delivers values only after the activity has started, and it hands a new
            // observer the latest value. Registering here, after the request is made, therefore
            // still receives the details.
            addObserver()

            title = "修改订阅路线"
        } else {
            tvButtonContent?.text = "确认添加"
            title = "添加订阅路线"
        }

    }

    private fun setupToolBar() {
        jmToolBar.setBackgroundColor(Color.WHITE)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        supportActionBar?.elevation = 0f
    }

    fun initView() {
        // A page-view event is sent each time the view is built.
        BuriedStatisticsManager.getInstance().sendEventObj(this, "CargoPush_editpagepv")
        linearButton = findViewById(R.id.linearButton)
        tagViewZ = findViewById(R.id.tagViewZ)
        tagViewX = findViewById(R.id.tagViewX)
        tvButtonContent = findViewById(R.id.tvButtonContent)
        llAddedLines = findViewById(R.id.llAddedLines)
        rvAddedLines = findViewById(R.id.rvAddedLines)
        rvAddedLines?.layoutManager = WrapContentLinearLayoutManager(this)
        rvAddedLines?.isNestedScrollingEnabled = false
        rvAddedLines?.adapter = addedLinesAdapter
        // Both tracking events fire on every tap, even while the button is disabled, because the
        // clickAble check comes after them.
        linearButton?.setOnClickListener {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "CargoPush_addclick")
            if (subscribeCode.isNullOrEmpty()) {
                TrackLogUtils.getInstance().uploadEvent(
                    context = this@OrderLineDetailsActivity,
                    mode = TrackLogUtils.UploadMode.BOTH,
                    eventID = "sub_route_add_click",
                    eventName = "订阅线路-新增",
                    eventType = "click",
                    bizName = "撮合",
                )
            }
            if (!clickAble) return@setOnClickListener
            commit()
        }

        zTagAdapter = TagViewAdapter(this, zCityArr, object : TagViewAdapter.ActionListener {
            override fun add() {
                BuriedStatisticsManager.getInstance().sendEventObj(this@OrderLineDetailsActivity, "cargopush_newstartclick")
                // viewType 1 titles the pop-up as the loading address. checkNotNull is safe here
                // because the adapter is assigned before any add callback can run.
                checkAddress(checkNotNull(zTagAdapter), zCityArr, 1)
            }

            // Removes by position and then re-evaluates the button, so deleting the last departure
            // dims it again in add mode.
            override fun delete(position: Int, data: Array<DistrictEntity>) {
                zCityArr.removeAt(position)
                zTagAdapter?.notifyDataSetChanged()
                checkClickAble()
            }
        })
        tagViewZ?.setAdapter(zTagAdapter)

        xTagAdapter = TagViewAdapter(this, xCityArr, object : TagViewAdapter.ActionListener {
            override fun add() {
                BuriedStatisticsManager.getInstance().sendEventObj(this@OrderLineDetailsActivity, "CargoPuch_newendclick")
                // viewType 2 titles the pop-up as the unloading address.
                checkAddress(checkNotNull(xTagAdapter), xCityArr, 2)
                checkClickAble()
            }

            override fun delete(position: Int, data: Array<DistrictEntity>) {
                xCityArr.removeAt(position)
                xTagAdapter?.notifyDataSetChanged()
                checkClickAble()
            }
        })
        tagViewX?.setAdapter(xTagAdapter)
    }

    /**
     * Reads the JSON extra once at creation. An empty or unparsable value takes the hidden branch.
     */
    private fun bindAddedLinesFromIntent() {
        val addedLinesJson = intent.getStringExtra(ADDED_LINES_JSON)
        val addedLines = parseAddedLines(addedLinesJson)
        if (addedLines.isEmpty()) {
            llAddedLines?.visibility = View.GONE
            addedLinesAdapter.setNewData(null)
        } else {
            llAddedLines?.visibility = View.VISIBLE
            addedLinesAdapter.setNewData(addedLines)
        }
    }

    /**
     * Returns an empty list for a null or empty string, for malformed JSON (caught by runCatching)
     * and for JSON that parses to null.
     */
    private fun parseAddedLines(json: String?): List<SubscribeLine> {
        if (json.isNullOrEmpty()) return emptyList()
        return runCatching {
            // TypeToken keeps the generic element type, so Gson builds SubscribeLine objects
            // rather than plain maps.
            val listType = object : TypeToken<List<SubscribeLine>>() {}.type
            Gson().fromJson<List<SubscribeLine>?>(json, listType) ?: emptyList()
        }.getOrElse { emptyList() }
    }

    @SuppressWarnings("unchecked")
    fun addObserver() {

        // Each departure and arrival city from the response is appended as a single-element array
        // to the matching list. Nothing is cleared first, so the lists keep any entries already
        // present.
        mOrderLineDetailsVM?.linesDetails?.observe(this) {

            it?.let {

                //回显出发地
                it.data?.fromCityList?.forEach {
                    // The constructor takes the code, level and city name. name and fullPathId are
                    // then set on the new entity.
                    DistrictEntity(it.cityCode, it.cityLevel, it.cityName).apply { name = it.cityName; fullPathId = it.fullPathId }.let {
                        zCityArr.add(arrayOf(it))
                    }
                }
                zTagAdapter?.notifyDataSetChanged()

                //回显到达地
                it.data?.toCityList?.forEach {
                    DistrictEntity(it.cityCode, it.cityLevel, it.cityName).apply { name = it.cityName; fullPathId = it.fullPathId }.let {
                        xCityArr.add(arrayOf(it))
                    }
                }

                xTagAdapter?.notifyDataSetChanged()

            }

        }

    }

    /**
     * viewType 为 1 时选择装货地址，为 2 时选择卸货地址
     */
    private fun checkAddress(
        tagAdapter: TagViewAdapter,
        mArr: ArrayList<Array<DistrictEntity>>,
        viewType: Int,
    ) {
        val selectCityPopWindow = SelectCityPopWindow(this, false, true, false, false)
        selectCityPopWindow.setTitle(if (viewType == 1) "装货地址" else "卸货地址")
        // The pop-up result replaces the whole list. A null or empty selection leaves it empty,
        // which in add mode dims the button.
        selectCityPopWindow.setOnSelectCityListener { list ->
            mArr.clear()
            if (list != null && list.size > 0) {
                mArr.addAll(list)
            }
            tagAdapter.notifyDataSetChanged()
            checkClickAble()
        }
        // Passes the current list and anchors the pop-up on the button, so it opens with the
        // existing selection.
        selectCityPopWindow.show(linearButton, mArr, viewType)
    }


    /**
     * Starts false. onCreate sets it true in edit mode, and checkClickAble recomputes it only in
     * add mode.
     */
    private var clickAble: Boolean = false
    private fun checkClickAble() {
        if (subscribeCode.isNullOrEmpty()) {
            // 新增模式
            clickAble = zCityArr.size > 0 && xCityArr.size > 0
            linearButton?.alpha = if (clickAble) 1f else 0.5f
        }

    }

    private fun commit() {

        // The code is null or empty in add mode and set in edit mode. The view model receives it
        // as is.
        mOrderLineDetailsVM?.submitLines(zCityArr, xCityArr, subscribeCode)
        // The observer is registered only on the first commit. Later commits reuse it, so one
        // result does not trigger the success toast and finish more than once.
        if (mOrderLineDetailsVM?.requestResult?.hasObservers() != true) mOrderLineDetailsVM?.requestResult?.observe(this, Observer {

            // hand routes the result to the loading, success or failure callback.
            it?.hand(object : RemoteDataCall<Any?> {
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun successCall(data: Any?) {
                    dismissLoading()
                    ToastUtils.showShort(if (!subscribeCode.isNullOrEmpty()) "修改成功" else "添加成功")
                    dataChanged = true

                    //返回的时候携带选择的数据
                    val zCityMap = zCityArr.map {
                        ToCity(it.last().id, it.last().level, it.last().shortName)
                    }
                    val xCityMap = xCityArr.map {
                        ToCity(it.last().id, it.last().level, it.last().shortName)
                    }

                    val resultIntent = Intent()
                    // Example: departures named A and B become the string "A/B". An empty list
                    // gives an empty string.
                    resultIntent.putExtra("zCityArr", zCityMap.joinToString("/") { it.name })
                    resultIntent.putExtra("xCityArr", xCityMap.joinToString("/") { it.name })
                    // Delivered to a caller that used startActivityForResult, such as the variant
                    // that passes SUBSCRIBE_CODE.
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }
            })
        })
    }

    companion object {
        const val SUBSCRIBE_CODE_STR = "subscribe_code"
        const val ADDED_LINES_JSON = "added_subscribe_lines_json"
        /**
         * The request code the result-returning startActivity uses, so the caller can match the
         * RESULT_OK result.
         */
        const val SUBSCRIBE_CODE = 24

        @JvmStatic
        fun createIntent(
            context: Context,
            arguments: Any? = null,
        ): Intent {
            // Builds the intent without starting it. Argument handling is shared with
            // applyChannelArguments.
            return Intent(context, OrderLineDetailsActivity::class.java).also { intent ->
                applyChannelArguments(intent, arguments)
            }
        }

        /**
         * 将传入的 params 写入 Intent。
         *
         * 支持两种格式：
         * 1. String：直接表示 subscribeCode，写入 [SUBSCRIBE_CODE_STR]。
         * 2. Map：读取 "subscribeCode" 写入 [SUBSCRIBE_CODE_STR]，读取 "list"（String 或 List）写入 [ADDED_LINES_JSON]。
         */
        @JvmStatic
        fun applyChannelArguments(
            intent: Intent,
            arguments: Any?,
        ) {
            // Arguments of any other type, and empty strings, write no extras, which leaves the
            // screen in add mode.
            when (arguments) {
                is String -> {
                    if (arguments.isNotEmpty()) {
                        intent.putExtra(SUBSCRIBE_CODE_STR, arguments)
                    }
                }

                is Map<*, *> -> {
                    val subscribeCode = arguments["subscribeCode"]?.toString()
                    if (!subscribeCode.isNullOrEmpty()) {
                        intent.putExtra(SUBSCRIBE_CODE_STR, subscribeCode)
                    }
                    // A string value is stored unchanged, and a list is serialized with Gson. Both
                    // are later read by parseAddedLines as List<SubscribeLine>, and any mismatch
                    // there yields an empty list.
                    when (val rawAddedLines = arguments["list"]) {
                        is String -> {
                            if (rawAddedLines.isNotEmpty()) {
                                intent.putExtra(ADDED_LINES_JSON, rawAddedLines)
                            }
                        }

                        is List<*> -> {
                            intent.putExtra(ADDED_LINES_JSON, Gson().toJson(rawAddedLines))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun startActivity(
            mContext: Activity,
            subscribeCode: String? = null,
            addedLinesJson: String? = null,
        ) {
            val intent = Intent(mContext, OrderLineDetailsActivity::class.java)
            // Extras are written only for non-empty values, so a missing code opens add mode.
            if (!subscribeCode.isNullOrEmpty()) {
                intent.putExtra(SUBSCRIBE_CODE_STR, subscribeCode)
            }
            if (!addedLinesJson.isNullOrEmpty()) {
                intent.putExtra(ADDED_LINES_JSON, addedLinesJson)
            }
            mContext.startActivityForResult(intent, SUBSCRIBE_CODE)
        }

        @JvmStatic
        fun startActivity(mContext: Context, subscribeCode: String? = null) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting from a context that is not an
            // activity. This path returns no result.
            val intent = Intent(mContext, OrderLineDetailsActivity::class.java)
            // The code is written even when null. A null extra reads back as null in onCreate and
            // selects add mode.
            intent.putExtra("subscribe_code", subscribeCode)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        }

        /**
         * Lives in the companion object, so it is shared by all instances and outlives the screen.
         * It is set true on a successful submit and never reset in this class.
         */
        var dataChanged: Boolean = false
    }
}
