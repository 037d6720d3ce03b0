package com.valmelio.driver.core.order.data

import com.google.gson.Gson
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.TaggingRecordEntity
import com.valmelio.driver.data.entity.TaggingSubmit
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.net.NetManager

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 描述： 打标数据仓库
 */
class TaggingDepository : JBaseDepository() {

    fun getTaggingReasonList(): List<ListByCodeEntity> =
            lanvozoExcute(NetManager.api().listByCode(1001))


    /**
     * 获取打标记录
     */
    fun snapshotRecordList(orderNumber: String, skip: Int, pageSize: Int): List<TaggingRecordEntity> =
            lanvozoExcute(NetManager.api().snapshotRecordList(orderNumber, skip, pageSize, 1))


    /**
     * 添加打标数据
     * @param [orderNumber] 订单号
     * @param [snapshotText] 	打标人
     * @param [snapshotCode]	打标编码
     * @param [location]	位置
     * @param [locationLng] 	经度
     * @param [locationLat]	纬度
     * @param [imgList]	图片参数(List<UpLoadBean>)
     */
    fun snapshotAdd(orderNumber:String, snapshotText:String, snapshotCode:String,
                    location:String, locationLng:Double, locationLat:Double, imgList: List<UploadBean>, remark : String): Any {

            // The arguments must follow the order of TaggingSubmit's constructor. The two literal
            // 1 values are sent unchanged with every submission.
            val taggingSubmit = TaggingSubmit(
                1,
                orderNumber,
                snapshotText,
                snapshotCode,
                location,
                locationLng,
                locationLat,
                imgList,
                1,
                    remark
            )
            // Gson serialises taggingSubmit, so its property names become the JSON keys the server
            // receives as application/json.
            val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(taggingSubmit))

            // Returns whatever lanvozoExcute yields for this call, typed only as Any.
            return lanvozoExcute(NetManager.api().snapshotAdd(requestBody))
        }

}
