/*
 * Wraps the delivery-signing network calls: paged sign queries, order detail lookup, file upload,
 * sign-for submission and scan-code lookup. Each method builds a request through NetManager.api()
 * and hands the call to the inherited lanvozoExcute, returning its typed result. The class keeps
 * no state, so calls can come in any order.
 */
package com.valmelio.driver.core.bole.depository

import com.google.gson.Gson
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.BoleReceiveEntity
import com.valmelio.driver.data.entity.BoleSignDetailEntity
import com.valmelio.driver.data.entity.SignFor
import com.valmelio.driver.data.entity.SignForEntity
import com.valmelio.driver.data.entity.Signdetail
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.utils.UtilLog
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BoleDepository : JBaseDepository(){
    fun signquery(driverPhone:String,signType:String,pageIndex:Int,pageSize:Int): BoleReceiveEntity {
        return lanvozoExcute(NetManager.api().signquery(driverPhone, signType,pageIndex,pageSize))
    }

    fun signdetail(driverPhone:String, orderNumberList: List<String>): BoleSignDetailEntity {
        // Unlike the other calls, detail lookup sends a JSON body, made by serializing a
        // Signdetail with Gson.
        val requestBody = RequestBody.create(MediaType.parse("application/json"),
                Gson().toJson(Signdetail(orderNumberList, driverPhone)))
        val signdetail = lanvozoExcute(NetManager.api().signdetail(requestBody))
        // Logs the whole entity through toString.
        UtilLog.i("BoleDepository","${signdetail.toString()}")
        return signdetail
    }

    /**
     * Declares Exception for Java callers. The other methods use the same helper without declaring
     * it.
     */
    @Throws(Exception::class)
    fun upload(files: MultipartBody): UploadBean {
        val upload = lanvozoExcute(NetManager.api().upload(files))
        UtilLog.i("BoleDepository","${upload.toString()}")
        return upload
    }

    fun signfor(driverPhone: String, orderNumberList: List<String>, receiptChecked: Boolean, signPerson: String, receiverChecked: Boolean, signIdentityCard: String, signTime: String, operator: String, signRemark: String, signImg: String):SignForEntity {
        // SignFor takes these ten values by position, so their order must match its constructor.
        return lanvozoExcute(NetManager.api().signfor(SignFor(driverPhone, orderNumberList, receiptChecked, signPerson, receiverChecked, signIdentityCard, signTime, operator, signRemark, signImg)))
    }

    fun scancode(phone: String, orderNumber: String):BoleSignDetailEntity {
        // Returns the same detail type as signdetail, but for one scanned order number.
        return lanvozoExcute(NetManager.api().scancode(phone,orderNumber))
    }
}
