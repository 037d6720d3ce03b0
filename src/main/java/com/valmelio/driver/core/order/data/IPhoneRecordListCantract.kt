/*
 * Declares the presenter calls for call records, which list, pin and add an order remark. It also
 * declares the view callbacks each outcome reports to, with separate success and failure callbacks
 * for listing and for remarks.
 */
package com.valmelio.driver.core.order.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.data.entity.CallRecordEntity

interface IPhoneRecordListCantract {
    interface IPhoneRecordPresenter{
        fun getCallRecordList(type:String,skip:Int,pageSize:Int)
        /**
         * isTop is an Int flag, and onCallRecordTop is the only view callback tied to it.
         */
        fun callRecordTop(orderNumber:String,isTop:Int)
        fun addOrderRemark(orderNumber:String,shipperCode:String,remark:String,otherRemark:String,price:Double)

    }
    interface IPhoneRecordView: IBaseView {
        fun onGetPhoneRecordList( result :  List<CallRecordEntity>)
        fun  onGetPhoneRecordListError(e : ApiException)
        fun onCallRecordTop()
        fun onAddRemarkSuccess()
        fun onAddRemarkFair(msg:String)
    }

}
