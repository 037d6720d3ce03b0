/*
 * Defines the contract between the certification screen and its presenter. The view adds
 * onAuthSuccess to IBaseView, and the presenter declares the two form submissions, where each
 * uploaded picture is given as a path plus a key.
 */
package com.valmelio.driver.core.user.auth

import com.pelvolix.commonlibrary.base.mvp.IBaseView

interface IAuthContract{

    interface IAuthView : IBaseView{
        /**
         * AuthPresenter calls this after either submission succeeds, right after closing the
         * loading state.
         */
        fun onAuthSuccess()
    }


    interface IAuthPresenter{
        /**
         * 车辆认证
         */
        fun authCar(carNumber : String,
                    transportCode : String,
                    drivingLicensePic : String,
                    transportPic: String,
                    carLength : String,
                    carType: String,
                    carLoad: String,
                    carColorId:Int,
                    drivingLicensePicKey: String,
                    transportPicKey: String)


        /**
         * 身份信息认证
         */
        fun authInfo(logoPath: String, logoKey: String, driverLicensePic: String,
                     driverLicensePicKey: String, idPicMain: String, idPicMainKey: String,
                     idPicOther: String, idPicOtherKey: String, realName: String, idCode: String)
    }
}
