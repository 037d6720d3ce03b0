/*
 * Declares the MVP contract for identity authentication as a class that holds the View and
 * Presenter interfaces. The presenter takes the ID and licence photos with their keys, a
 * recognition image path, a code lookup and a phone number. The view receives an ID-card response,
 * a code list, an invite entity, or plain success.
 */
package com.valmelio.driver.core.loginv2auth.auth

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.aliyun.IdCardResponse
import com.valmelio.driver.data.entity.IntiviteEntity
import com.valmelio.driver.data.entity.ListByCodeEntity

class IAuthUserContract {
    interface View : IBaseView {
        fun onAuthSuccess()
        fun onAliyunSuccess(entity: IdCardResponse)
        fun onListNatureSuccess(data: MutableList<ListByCodeEntity>)
        fun onIntiviteSuccess(entity: IntiviteEntity)
    }

    interface Presenter {
        fun authUser(idPicMain: String, idPicMainKey: String, driverPic: String, driverLicensePicKey: String, realName: String, idCode: String, activityInviteCode: String,transportNature:Int)
        fun aliyunCheck(imgPath: String)
        fun getListByCode(code: Int)
        fun intivite(userPhone: String)
    }
}
