/*
 * Wraps the complaint endpoints of NetManager.api() so that callers get plain typed values: the
 * reason list, adding a record, detail by code, submitting feedback, and a paged record list. All
 * five methods follow the same shape and keep no state, so they can be called in any order.
 */
package com.valmelio.driver.core.order.data

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity
import com.valmelio.driver.data.entity.ComplaintItemEntity
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.net.NetManager
import okhttp3.RequestBody

/**
 * Each method hands one API call to lanvozoExcute and returns its result as the declared type.
 */
class ComplaintDepository : JBaseDepository() {
    /**
     * There are no parameters and the code 1013 is fixed, so every call asks listByCode for the
     * same list.
     */
    fun getComplaintReasonList(): List<ListByCodeEntity> {
       return lanvozoExcute(NetManager.api().listByCode(1013))
    }

   fun addComplainRecord(requestBody: RequestBody):String{
       return lanvozoExcute(NetManager.api().addComplainRecord(requestBody))
   }

    fun getComplainRecordDetail(code:String):ComplainRecordDetailEntity{
        return lanvozoExcute(NetManager.api().getComplainRecordDetail(code))
    }

    /**
     * feedbackRemark may be null and is forwarded unchanged. The declared result is Any, so
     * callers get no typed payload back.
     */
    fun submitComplainRecord(complainCode: String,feedback:Int,feedbackRemark:String?):Any{
        return lanvozoExcute(NetManager.api().submitComplainRecord(complainCode,feedback,feedbackRemark))
    }

    /**
     * pageSize and skip are forwarded in that order, and the caller does the paging arithmetic.
     */
    fun getComplainRecord(pageSize: Int, skip: Int):List<ComplaintItemEntity>{
      return   lanvozoExcute(NetManager.api().getComplainRecord(pageSize,skip))
    }
}
