/*
 * Declares the MVP contract for car authentication. The presenter submits the licence and
 * transport photos with their keys and the vehicle details, or looks up a car by plate number, and
 * the view receives car info or a success message.
 */
package com.valmelio.driver.core.loginv2auth.auth

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.CarInfoV2Entity

interface IAuthCarContract {
    interface View : IBaseView {
        fun onGetCarInfo(entity: CarInfoV2Entity)
        fun onAuthCarSuccess(msg:String)
    }

    interface Presenter {
        fun authCarV2(drivingLicensePic: String, transportPic: String, carNumber: String, transportCode: String, carType: String, carLength: String, carLoad: String,drivingLicensePicKey: String,transportPicKey: String)
        fun getCarInfoByNumber(carNumber: String)
    }
}
