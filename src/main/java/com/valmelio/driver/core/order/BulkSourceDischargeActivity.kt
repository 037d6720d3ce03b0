/*
 * Screen where a driver confirms unloading an order by attaching up to three photos, entering
 * weight and volume, and, when outside the unloading area, picking the actual unload time.
 * onCreate sets up the image grid and starts location. Each location fix stores the coordinates
 * and asks OrderVM for arrival info. The mArrivalsEntity observer then fills the labels and shows
 * or hides the required-field markers. changButtonStatus and submitData both read those markers,
 * so the observer must run before their checks mean anything. A successful orderVM.result posts
 * ClockSuccessEvent and closes the screen.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.dialog.NewBottomIOSItemDialog
import com.valmelio.driver.core.location.LocationListener
import com.valmelio.driver.core.location.LocationListenerMsg
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.data.entity.ImgInfo
import com.valmelio.driver.data.entity.LocalMediaBean
import com.valmelio.driver.data.entity.OrderPickTimeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.ClockSuccessEvent
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.MyCompressFileEngine
import com.valmelio.driver.utils.NoInductiveWaterLogic
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getShowPath
import com.valmelio.driver.utils.toScale
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import java.math.BigDecimal
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class BulkSourceDischargeActivity : JBaseActivity() {
    internal lateinit var orderVM: OrderVM
    private var pickView: OptionsPickerView<String>? = null
    /**
     * Chosen unload time in epoch millis; 0 means none chosen. submitData then sends null instead
     * of a time.
     */
    var selectTimeLocation=0L
    /**
     * Item type 1 is the add-photo slot and type 2 is an uploaded image with a picUrl; click
     * handling and submitData branch on these types.
     */
    internal var picContentAdapter = PicContentAdapter()
    internal val maxImg=3
    /**
     * -1.0 marks that no location fix has arrived yet; submitData refuses to send while either
     * coordinate still holds it.
     */
    var lng=-1.0
    var lat=-1.0
    var currentAddress=""
    /**
     * Holds the source label of the current pick (camera or album), which dealImageResult hands to
     * the watermark step.
     */
    internal var pictureFrom: String = ""
    /**
     * Sent unchanged as the last argument of arrivalsConfirmSubmit.
     */
    private var ocrCarNumber= listOf<String>()

    /**
     * Read from the "fromTag" extra and echoed back in the ClockSuccessEvent after a successful
     * submit.
     */
    var tagFromTag=""
    companion object {

        @JvmStatic
        fun start(mContext: Context, orderNumber: String,tagFromTag:String) {
            val mIntent = Intent(mContext, BulkSourceDischargeActivity::class.java)
            mIntent.putExtra("orderNumber", orderNumber)
            mIntent.putExtra("fromTag", tagFromTag)
            mContext.startActivity(mIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance closes instead of restoring, so location, picked images and time
        // state are never rebuilt from a saved bundle.
        if (savedInstanceState != null) {
            finish()
            return
        }
        setContentView(R.layout.activity_bulk_source_discharge)
        tagFromTag = intent.getStringExtra("fromTag")?:""
        orderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        setTitle("卸货")
        // Child clicks (the delete control on an image) drop that item from the adapter.
        picContentAdapter.setOnItemChildClickListener { adapter, view, position ->
            picContentAdapter.removeImgInfo(position)
        }
        picContentAdapter.setOnItemClickListener { adapter, view, position ->
            val mImgInfo = picContentAdapter.getItem(position)!!
            // Type 1 is the add slot: after camera and storage permissions are granted, it offers
            // a choice between camera and album.
            if (mImgInfo.itemType == 1) {
                PermissionHelper.checkPermissionIsGranted(
                    this,
                    RxPermissions(this),
                    StringManager().getCameraAndWriteAndReadPermissionStrings()
                ) {
                    NewBottomIOSItemDialog()
                        .setData(
                            listOf("拍照", "相册")
                        )
                        .setOnItemClickListener { index ->
                            when (index) {
                                0 -> {
                                    pictureFrom = "相机"
                                    // The camera result comes back through this callback, not
                                    // through onActivityResult. It is copied into LocalMediaBean
                                    // items and passed to dealImageResult.
                                    PictureSelector.create(this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .setCompressEngine(MyCompressFileEngine())
                                        .forResult(object :
                                            OnResultCallbackListener<LocalMedia> {
                                            override fun onResult(result: ArrayList<LocalMedia>) {
                                                val list = ArrayList<LocalMediaBean>()
                                                result.map { item ->
                                                    item?.let {
                                                        list.add(LocalMediaBean().apply {
                                                            realPath = it.realPath
                                                            isCompressed = it.isCompressed
                                                            compressPath = it.compressPath
                                                            cutPath = it.cutPath
                                                            duration = it.duration
                                                            fileName = it.fileName
                                                            path = it.path
                                                            createPath = UtilsBusiness.getPath(it)
                                                            showPicPath = it.getShowPath()
                                                            dateAddedTime = it.dateAddedTime
                                                        })
                                                    }
                                                }
                                                dealImageResult(list)
                                            }

                                            override fun onCancel() {
                                            }

                                        })
                                }
                                1 -> {
                                    pictureFrom = "相册"
                                    // adapter.data still holds the add slot, so +1 offsets it.
                                    // With two images plus the slot, 3 - 3 + 1 allows one more
                                    // pick. Request code 255 is matched in onActivityResult.
                                    UtilsBusiness.PictureSelector(
                                        this,
                                        maxImg - adapter.data.size + 1,
                                        1,
                                        false
                                    ).forResult(
                                        255
                                    )
                                }

                            }
                        }.show(supportFragmentManager, "")
                }
            }else if(mImgInfo.itemType==2){
                // Type 2 items are already uploaded and only open a preview of their URL.
                UtilsBusiness.openExternalPreview(this,mImgInfo.picUrl)
            }
        }
        findViewById<RecyclerView>(R.id.pic_content).also {
            it.adapter = picContentAdapter
        }

        picContentAdapter.maxImgNum = maxImg

        // The grid starts with only the add slot.
        picContentAdapter.setNewData(arrayListOf(ImgInfo(1)))

        // Every non-null fix overwrites the coordinates and address and requests arrival info
        // again. Each reply re-runs the observer, so the range message and default time can change
        // while the screen is open.
        LocationListenerMsg(this,1,object : LocationListener {
            override fun onLocationReplay(location: AMapLocation?) {
                if(location!=null){
                    this@BulkSourceDischargeActivity.lng=location.longitude
                    this@BulkSourceDischargeActivity.lat=location.latitude
                    currentAddress=location.address
                    orderVM.arrivalsConfirmInfo(orderVM.get("orderNumber",""),location.longitude.toString(),location.latitude.toString(),location.address)
                }
            }
        }).startLocation()

        // Name and car type/length come from the cached user; without a cached user these labels
        // keep their layout defaults.
        val userEntity = UserCacheManger.getInstance().get()
        userEntity?.also {
            findViewById<TextView>(R.id.tv_name).text = userEntity.realname

            findViewById<TextView>(R.id.tv_car_info).text =
                userEntity.carType + "/" + userEntity.carLength
        }


        addObserver()
        initListener()
    }

    private fun initListener(){
        findViewById<TextView>(R.id.tv_time_select).setOnClickListener {
            // The picker opens only after arrival info has loaded. Its range runs from the order's
            // departure time up to now.
            val orderPickTimeEntity = orderVM.mArrivalsEntity.value?.data
            orderPickTimeEntity?.let {
                showTimePick(TimeUtils.string2Millis(it.departureTime),
                    System.currentTimeMillis(),)

            }
        }

        findViewById<SmartButton>(R.id.btn_save).setOnClickListener {
            CommonUtils.doBlockBeforeLocation(this) {
                submitData()
            }
        }

        // Both number fields share the same rule: no leading dot and at most three decimals. Any
        // edit also re-evaluates the save button.
        findViewById<EditText>(R.id.et_weight).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val temp = findViewById<EditText>(R.id.et_weight).text.toString()
                //不能以小数点开头，最多保留三位小数
                if(temp.contains(".")){
                    // length - indexOf(".") > 4 means more than three digits after the dot. For
                    // "1.2345" that is 6 - 1 = 5, so the last character is cut, giving "1.234".
                    if(temp.indexOf(".")==0||temp.length-temp.indexOf(".")>4){
                        // setText fires this watcher again, so cutting repeats until the text
                        // passes. For ".5" this gives "." and then "", since a leading dot always
                        // fails.
                        findViewById<EditText>(R.id.et_weight).setText(temp.substring(0, temp.length - 1));
                        findViewById<EditText>(R.id.et_weight).setSelection(findViewById<EditText>(R.id.et_weight).text.length);
                    }
                }

                changButtonStatus()
            }

        })


        findViewById<EditText>(R.id.et_volume).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val temp = findViewById<EditText>(R.id.et_volume).text.toString()
                //不能以小数点开头，最多保留三位小数
                if(temp.contains(".")){
                    if(temp.indexOf(".")==0||temp.length-temp.indexOf(".")>4){
                        findViewById<EditText>(R.id.et_volume).setText(temp.substring(0, temp.length - 1));
                        findViewById<EditText>(R.id.et_volume).setSelection(findViewById<EditText>(R.id.et_volume).text.length);
                    }
                }
                changButtonStatus()
            }

        })


    }
    private fun addObserver(){
        // Updates the screen whenever arrival info arrives.
        orderVM.mArrivalsEntity.observe(this,{
            it.hand { data ->
                findViewById<TextView>(R.id.tv_driver_car_number).text = data.carNumber
                findViewById<TextView>(R.id.tv_location).text = data.orderArrivalsAddress
                // The volume marker shows only when priceUnit is 2. Its visibility later decides
                // whether volume is required.
                findViewById<TextView>(R.id.tv_red_tag).visibility=if(data.priceUnit==2){
                    View.VISIBLE
                }else{
                    View.INVISIBLE
                }


                // When there is no ton loss and settleMode is 2, both markers are hidden, so
                // neither weight nor volume is required.
                if(!data.isTonLoss && data.settleMode==2){
                    findViewById<TextView>(R.id.tv_red_tag_widget).visibility=View.GONE
                    findViewById<TextView>(R.id.tv_red_tag).visibility=View.GONE
                }
                // "1" makes photos mandatory: the tip turns red and submitData blocks sending
                // without an uploaded image.
                if(data.unloadCargoPic=="1"){
                    findViewById<TextView>(R.id.tv_img_tips).text="必填，最多3张"
                    findViewById<TextView>(R.id.tv_img_tips).setTextColor(ContextCompat.getColor(this,R.color.red))
                }


                if(data.isArrivalsAddress){
                    findViewById<TextView>(R.id.tv_tips).text="当前位置在卸货范围内"
                    findViewById<TextView>(R.id.tv_tips).setTextColor(ContextCompat.getColor(this,R.color.app_green))
                }else {
                    // Outside the range, the tip adds the address reported by the server, and the
                    // time row appears with a default value.
                    findViewById<TextView>(R.id.tv_tips).text="当前位置不在卸货范围内\n"+data.currentAddress
                    findViewById<TextView>(R.id.tv_tips).setTextColor(ContextCompat.getColor(this,R.color.red))


                    findViewById<LinearLayout>(R.id.ll_time).visibility=View.VISIBLE
                    // The default time is the recommended time rounded and clamped between
                    // departure and now (see compareTime). It is shown as MM-dd HH:mm.
                    selectTimeLocation = compareTime(TimeUtils.string2Millis(data.departureTime),System.currentTimeMillis(),TimeUtils.string2Millis(data.recommendTime))
                    findViewById<TextView>(R.id.tv_time_select).text=TimeUtils.millis2String(selectTimeLocation,"MM-dd HH:mm")
                }
                // Marker visibility may have just changed, so the button state is recomputed here
                // and not only on text edits.
                changButtonStatus()
            }
        })
        orderVM.result.observe(this,{
            it.hand(object :TosRemoteDataCall<Any>(){
                override fun successCall(data: Any) {
                    // The event carries the caller tag, the constant 2 and the order number, and
                    // is posted before the screen closes.
                    EventBus.getDefault().post(ClockSuccessEvent(tagFromTag,2,orderVM.get("orderNumber","")))
                    ToastUtils.showShort("确认卸货成功！")
                    finish()
                }
            })
        })
    }

    internal fun submitData(){
        // Only uploaded images (type 2) are sent; the add slot is dropped.
        val filterdata = picContentAdapter.data.filter {
            it.itemType == 2
        }
        // Empty text gives null. Otherwise the text is parsed as BigDecimal, passed through
        // toScale(3) and turned into a Double. Volume below follows the same path.
        var toon: Double? =
            if (findViewById<EditText>(R.id.et_weight).text == null || findViewById<EditText>(R.id.et_weight).text?.length == 0) {
                null
            } else {
                findViewById<EditText>(R.id.et_weight).text?.toString()?.let {
                    BigDecimal(it) }?.toScale(3)?.toDouble()
            }

        var volume: Double? =
            if (findViewById<EditText>(R.id.et_volume).text == null || findViewById<EditText>(R.id.et_volume).text?.length == 0) {
                null
            } else {
                findViewById<EditText>(R.id.et_volume).text?.toString()?.let {
                    BigDecimal(
                        it
                    )
                }?.toScale(3)?.toDouble()
            }
        // While arrival info has not loaded, the time check is skipped. Once loaded, a position
        // outside the unloading area requires a selected time.
        if(orderVM.mArrivalsEntity.value?.data?.also {

            }==null){

        }else if(!orderVM.mArrivalsEntity.value?.data!!.isArrivalsAddress&& selectTimeLocation==0L){
            showToast("请选择实际卸货时间")
            return
        }
        if(orderVM.mArrivalsEntity.value?.data?.unloadCargoPic=="1"&&filterdata.isEmpty()){
            showToast("请上传卸货车单或磅单")
            return
        }


        // The checks follow whichever markers are currently visible: a visible weight marker needs
        // a weight above 0, and a visible volume marker needs a volume above 0.
        if(findViewById<TextView>(R.id.tv_red_tag_widget).visibility==View.VISIBLE
            && !(toon !=null && toon!!>0)){
            showToast("卸货重量小于等于0，卸货失败！")
            return
        }

        if(findViewById<TextView>(R.id.tv_red_tag).visibility==View.VISIBLE
            && !(volume !=null&&volume!!>0)){
            showToast("卸货体积小于等于0，卸货失败！")
            return
        }

        if(lng==-1.0||lat==-1.0){
            showToast("未获取到位置信息")
            return
        }
        // The selected time goes out in TimeUtils' default pattern, or null when none was chosen.
        // The images are sent as UploadBeans that carry only their URL.
        orderVM.arrivalsConfirmSubmit(lng,lat,if(selectTimeLocation==0L){null}else{TimeUtils.millis2String(selectTimeLocation)}
            ,orderVM.get("orderNumber",""),
         filterdata.map {
             UploadBean().also { uploadBean ->
                 uploadBean.url=it.picUrl
             }
         },"",currentAddress,toon,volume,ocrCarNumber
        )
    }


    /**
     * The button is enabled when every visible marker has non-empty text in its field. Values of 0
     * pass here and are rejected only in submitData.
     */
    internal fun changButtonStatus(){
        val weightvalue = findViewById<EditText>(R.id.et_weight).text?.toString()
        val volumevalue = findViewById<EditText>(R.id.et_volume).text?.toString()
        val tonLoss=findViewById<TextView>(R.id.tv_red_tag).visibility==View.VISIBLE
        val settleweight=findViewById<TextView>(R.id.tv_red_tag_widget).visibility==View.VISIBLE
        findViewById<SmartButton>(R.id.btn_save).isEnabled=(!settleweight||(weightvalue!=null&&(weightvalue?.length?:0>0)))
                && (!tonLoss||(volumevalue!=null&&(volumevalue?.length?:0>0)))

    }


    /**
     * Returns the default unload time in millis, rounded to 10-minute steps (600000 ms). Departure
     * rounds up, while now and the recommended time round down. The recommended time is then
     * clamped into [departure, now]. Example: departure 08:03 becomes 08:10, now 09:47 becomes
     * 09:40, and recommended 10:05 becomes 10:00, which is after now, so 09:40 is returned.
     */
    internal fun compareTime(departureTime:Long,currentTime:Long,recommendTime:Long):Long{
        var tempDeparture=departureTime
        var tempCurrentTime=currentTime
        var tempRecommend=recommendTime
        //抹平10分钟以下时间
        val weiyun = tempDeparture % 600000
        if(weiyun!=0L){
            tempDeparture=tempDeparture-weiyun+600000
        }
        val currentyun=tempCurrentTime%600000
        if(currentyun!=0L){
            tempCurrentTime-=currentyun
        }

        val recommendyun=tempRecommend%600000
        if(recommendyun!=0L){
            tempRecommend-=recommendyun
        }
        // If rounding puts departure after now (departure 09:55 becomes 10:00 with now at 09:40),
        // departure moves to 10 minutes before now (09:30). This keeps the range non-empty.
        if(tempCurrentTime<tempDeparture){

            tempDeparture=tempCurrentTime-600000
        }

        return  if(tempRecommend<tempDeparture){
            tempDeparture
        }else if(tempRecommend>tempCurrentTime){
            tempCurrentTime
        }else{
            tempRecommend
        }
    }

    /**
     * Builds the day/hour/minute picker once and reuses it on later taps, so its range stays fixed
     * at the values from the first successful build.
     */
    private fun showTimePick(starttime:Long, endTime:Long) {
        var tempStartTime=starttime
        val tempEndTime=endTime
        // The end time is floored and the start time ceiled to 10 minutes. If the ceiled start
        // passes the floored end, the start moves to 10 minutes before it. Example: start 09:43
        // and end 09:47 give 09:50 against 09:40, so the start becomes 09:30.
        if(tempEndTime/600000*600000<(tempStartTime+599999)/600000*600000){
            tempStartTime=tempEndTime/600000*600000-600000
        }
        if (pickView == null) {
            try {
                //抹平10分钟以下时间
                val orderPickTimeEntity = coverTime(tempStartTime,endTime)
                // The current selection is split into date, hour and minute to find its position
                // in the option lists. TimeUtils' default pattern is "yyyy-MM-dd HH:mm:ss".
                val old = TimeUtils.millis2String(selectTimeLocation)
                val oldTimes = old.split(" ")
                var oldTime=oldTimes[1].split(":")
                val oldDay = orderPickTimeEntity.dayList.indexOf(oldTimes[0])
                // A selection that is not in the lists makes these lookups throw. The catch then
                // leaves pickView null, so nothing is shown and the next tap tries again.
                val oldHour = orderPickTimeEntity.hourList[oldDay].indexOf(oldTime[0]+"时")
                val oldMinutes = orderPickTimeEntity.minuteList[oldDay][oldHour].indexOf(oldTime[1]+"分")
                var tx = StringBuilder()
                val optionsSelect=OptionsPickerBuilder(this
                )
                { options1,options2,options3,v-> //返回的分别是三个级别的选中位置
                    tx = tx.clear()
                    // Rebuilds "yyyy-MM-dd HH:mm" from the full date and the labels with their
                    // hour and minute suffixes removed. substring(5) drops "yyyy-" for display,
                    // matching the MM-dd HH:mm format used by the observer.
                    tx.append(orderPickTimeEntity.dayList[options1]).append(" ").append(orderPickTimeEntity.hourList[options1][options2].replace("时","")).append(":").append(orderPickTimeEntity.minuteList[options1][options2][options3].replace("分",""))
                    findViewById<TextView>(R.id.tv_time_select).text=tx.substring(5)
                    selectTimeLocation=TimeUtils.string2Millis(tx.toString(),"yyyy-MM-dd HH:mm")
                }
                    .setTitleText("到达时间")//标题
                    .setDividerColor(ContextCompat.getColor(this,R.color.transparent)) //设置分割线的颜色
                    .setSelectOptions(oldDay,oldHour,oldMinutes)//选中项偏移量
                    .setLineSpacingMultiplier(2.5f)//设置内容上下行间距
                    .setContentTextSize(14) //设置滚轮文字大小
                    .setTitleSize(16) //设置标题文字大小
                    .setSubCalSize(16)
                    .setLayoutRes(R.layout.pickerview_fy_options,null)
                    .build<String>()
                pickView=optionsSelect
                pickView?.setCenterDrawables(ContextCompat.getDrawable(this,
                        R.drawable.shape_left_radius_ecedee),
                        ContextCompat.getDrawable(this, R.drawable.shape_center_radius_ecedee),
                        ContextCompat.getDrawable(this, R.drawable.shape_right_radius_ecedee))
                pickView?.setPicker(orderPickTimeEntity.showDayList,orderPickTimeEntity.hourList,orderPickTimeEntity.minuteList)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        pickView?.show()
    }



    /**
     * Lists every 10-minute step from start (rounded up) to end (rounded down) and groups them
     * into the three nested lists the picker needs. Example: 23:50 to 00:10 gives two days. The
     * first has hour 23 with minute 50; the second has hour 00 with minutes 00 and 10. A start
     * after the end gives empty lists.
     */
    private fun coverTime(tempStartTime:Long,endTime:Long):OrderPickTimeEntity{
        var starttime=tempStartTime
        val weiyun = starttime % 600000
        var endTime1=if(endTime% 600000==0L){
            endTime
        }else{
            endTime-endTime% 600000
        }
        if(weiyun!=0L){
            starttime=starttime-weiyun+600000
        }
        //日期 -> 小时列表
        val dates=LinkedHashMap<String,MutableList<String>>()
        //日期+小时 -> 分钟列表
        val hours=LinkedHashMap<String,MutableList<String>>()
        val selectData= (starttime..endTime1 step 600000L).toList()
        selectData.forEach {
            // The default pattern splits into the date and "HH:mm:ss".
            val times = TimeUtils.millis2String(it).split(" ")

            var hourData=dates[times[0]]?: mutableListOf()
            if(hourData.isNullOrEmpty()){
                dates[times[0]]=hourData
            }
            val timeText = times[1].split(":")
            val hourText = timeText[0] + "时"
            if(!hourData.contains(hourText))  {
                hourData.add(hourText)
            }


            // The key joins the date and hour, so the same hour on different days gets separate
            // minute lists.
            var minuteData=hours[times[0]+times[1].split(":")[0]]?: mutableListOf()
            if(minuteData.isNullOrEmpty()){
                hours[times[0]+times[1].split(":")[0]]=minuteData
            }
            minuteData.add(timeText[1] + "分")
        }

        val nowTimes=TimeUtils.getNowString()
        val nowDay=nowTimes.split(" ")[0]
        // Yesterday's date is taken from the calendar minus one day, so the matching day gets the
        // yesterday label.
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR,-1)
        val beformTimes = TimeUtils.millis2String(instance.timeInMillis)
        val beformTimesDay=beformTimes.split(" ")[0]
        val showDayList = ArrayList<String>()
        val dayList = dates.keys.toList()
        val hourList = dates.values.toList()
        val minuteValues = hours.values.toList()
        val minuteList = ArrayList<MutableList<MutableList<String>>>()

        var staticIndex=0
        var index=0
        dayList.forEach {
            // substring(5) turns the date into MM-dd for display, while dayList keeps the full
            // date for building the selection string.
            var temp=it.substring(5,it.length)
            if(it==nowDay){
                showDayList.add("今天（$temp）")
            }else if(it==beformTimesDay){
                showDayList.add("昨天（$temp）")
            }else{
                showDayList.add(temp)
            }

            var hourdata=hourList[index]
            minuteList.add(arrayListOf())
            // The entries of hours appear in the same order as the hour labels flattened across
            // days. staticIndex therefore walks minuteValues once, giving each [day][hour] cell
            // its own minute list.
            hourdata.indices.forEach { hourIndex ->
                minuteList[index].add(arrayListOf())
                minuteList[index][hourIndex].addAll(minuteValues[staticIndex++])
            }
            index++
        }

        return OrderPickTimeEntity(showDayList, dayList, hourList, minuteList)

    }



    /**
     * Only album picks (request 255) with RESULT_OK are handled here; cancelled picks are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                255 -> {
                    dealImageResult(ArrayList(PictureSelector.obtainSelectorList( data!!).map {
                        LocalMediaBean().apply {
                            realPath = it.realPath
                            isCompressed = it.isCompressed
                            compressPath = it.compressPath
                            cutPath = it.cutPath
                            duration = it.duration
                            fileName = it.fileName
                            path = it.path
                            createPath = UtilsBusiness.getPath(it)
                            showPicPath = it.getShowPath()
                            dateAddedTime = it.dateAddedTime
                        }
                    }))
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

    /**
     * Skipped once the activity is finishing or destroyed. list[0] requires at least one picked
     * item; its showPicPath and dateAddedTime (seconds, multiplied by 1000 to get millis) feed the
     * watermark step.
     */
    internal fun dealImageResult(obtainMultipleResult: ArrayList<LocalMediaBean>){
        if (!isFinishing && !isDestroyed) {
            var list: List<LocalMediaBean> = obtainMultipleResult.toList()
            NoInductiveWaterLogic.instance.dealImage("到达目的地", TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"),
                TimeUtils.millis2String(list[0].dateAddedTime*1000,"yyyy-MM-dd HH:mm")
                , pictureFrom,
                UserCacheManger.userEntity!!.carNumber
                , "", this@BulkSourceDischargeActivity
                , list[0].showPicPath, list, 0, object : NoInductiveWaterLogic.DealImageListener {
                    // After the watermark step finishes, every item's showPicPath is uploaded.
                    // Each call observes its own new LiveData.
                    override fun finish() {
                        val data = orderVM.uploadFileList(list.map { item ->
                            item.showPicPath
                        })
                        data.observe(this@BulkSourceDischargeActivity, {
                            it.hand(object : RemoteDataCall<List<UploadBean>> {
                                override fun successCall(data: List<UploadBean>) {
                                    dismissLoading()
                                    // Returned URLs are added to the adapter as images, and from
                                    // there submitData picks them up.
                                    picContentAdapter.addImgInfo(data.map { item -> item.url })
                                }

                                override fun failCall(throwable: Throwable) {
                                    super.failCall(throwable)
                                    dismissLoading()
                                    ToastUtils.showShort(throwable.message)
                                }

                                // The loading state shows the progress dialog; success and failure
                                // both dismiss it.
                                override fun loadingCall() {
                                    super.loadingCall()
                                    showLoading()
                                }

                            })

                        })
                    }
                })
        }
    }
}
