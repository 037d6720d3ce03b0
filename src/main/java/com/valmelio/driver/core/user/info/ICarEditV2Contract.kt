/*
 * Pairs a vehicle-edit view with its presenter: the presenter submits car details and two pictures
 * with their keys, or fetches a car by number, and the view gets a message or entity back.
 */
package com.valmelio.driver.core.user.info

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.CarInfoV2Entity

interface ICarEditV2Contract {
    interface View : IBaseView {
        fun onEditCarSuccess(msg: String)
        fun onGetCarInfo(entity: CarInfoV2Entity)
    }

    interface Presenter {
        fun authCarV2(drivingLicensePic: String, transportPic: String, carNumber: String, transportCode: String, carType: String, carLength: String, carLoad: String, drivingLicensePicKey: String, transportPicKey: String)
        fun getCarInfoByNumber(carNumber: String)
    }
}
