/*
 * Checks the driver's identity form and vehicle form, then submits each one through the user
 * service. Each submit method runs its checks in a fixed order and stops at the first failure,
 * showing one toast. Only when every check passes does it build the request and subscribe through
 * HttpRxObservable, passing the activity as the lifecycle provider. On success, both methods close
 * the loading state and then tell the view through onAuthSuccess.
 */
package com.valmelio.driver.core.user.auth

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.pelvolix.commonlibrary.utils.StringUtils
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.service.ApiService
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * The activity goes to BasePresenter, and each request later casts it to
 * LifecycleProvider<String>, so it must implement that interface or the cast throws
 * ClassCastException.
 */
class AuthPresenter(view : IAuthContract.IAuthView,activity: BaseActivity)
    : BasePresenter<IAuthContract.IAuthView,BaseActivity>(view,activity),IAuthContract.IAuthPresenter{

    override fun authInfo(logoPath: String, logoKey: String, driverLicensePic: String, driverLicensePicKey: String, idPicMain: String, idPicMainKey: String, idPicOther: String, idPicOtherKey: String, realName: String, idCode: String) {
       // When the inherited isEmpty() returns true, nothing is checked, no toast is shown and no
       // request is sent.
       if(isEmpty()){
           return
       }
        // Checks run in this order: avatar, ID front, ID back, driver licence, name, ID number, ID
        // format. With both the avatar and the name missing, only the avatar toast appears. The
        // key arguments are never checked.
        if(StringUtils.isEmpty(logoPath)){
            view.showToast("请上传头像")
            return
        }

        if(StringUtils.isEmpty(idPicMain)){
            view.showToast("请上传身份证正面照片")
            return
        }

        if(StringUtils.isEmpty(idPicOther)){
            view.showToast("请上传身份证背面照片")
            return
        }

        if(StringUtils.isEmpty(driverLicensePic)){
            view.showToast("请上传驾驶证照片")
            return
        }

        if(StringUtils.isEmpty(realName)){
            view.showToast("请输入姓名")
            return
        }

        if(StringUtils.isEmpty(idCode)){
            view.showToast("请输入身份证号码")
            return
        }

        // The format check runs only after the ID number has passed the emptiness check.
        if(!StringUtils.isIdCard(idCode)){
            view.showToast("身份证号码格式错误")
            return
        }

        // The service receives the arguments in a different order from this method: name and ID
        // number first, then each picture path followed by its key.
        HttpRxObservable.getObservable(ApiService.instance!!.userService.authInfo(realName,idCode,logoPath,logoKey,driverLicensePic,driverLicensePicKey,idPicMain,idPicMainKey,idPicOther,idPicOtherKey),activity as LifecycleProvider<String>).safeSubscribe ( object :CallBack<String>(view){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // super.onSuccess runs before the loading state is closed and before the view is
                // notified.
                view.closeLoading()
                view.onAuthSuccess()
            }
        })
    }

    override fun authCar(carNumber: String, transportCode: String, drivingLicensePic: String,
                         transportPic: String, carLength: String, carType :String, carLoad: String,
                         carColorId:Int, drivingLicensePicKey: String, transportPicKey: String) {
        // This is the same early exit as in authInfo: no toast and no request.
        if(isEmpty()){
            return
        }

        if(StringUtils.isEmpty(drivingLicensePic)){
            view.showToast("请上传行驶证照片")
            return
        }
        // The transport picture, car number and transport code go through StringUtils.isBlank,
        // while the other text fields use StringUtils.isEmpty.
        if(StringUtils.isBlank(transportPic)){
            view.showToast("请上传道路运输证照片")
            return
        }
        if(StringUtils.isBlank(carNumber)){
            view.showToast("请输入车牌号码")
            return
        }
        if(StringUtils.isBlank(transportCode)){
            view.showToast("请输入运营许可证号码")
            return
        }

        if(StringUtils.isEmpty(carLength)){
            view.showToast("请选择车长")
            return
        }

        if(StringUtils.isEmpty(carType)){
            view.showToast("请选择车型")
            return
        }

        // Only -1 counts as no plate colour chosen. Any other value, including other negative
        // numbers, passes this check.
        if(carColorId==-1){
            view.showToast("请选择车牌颜色")
            return
        }
        if(StringUtils.isEmpty(carLoad)){
            view.showToast("请输入车辆载重")
            return
        }
        // The "米" unit character is removed from the car length before sending, so "9.6米" becomes
        // "9.6". A length without that character is sent unchanged.
        HttpRxObservable.getObservable(ApiService.instance!!.userService.authCar(carNumber ,transportCode,drivingLicensePic,transportPic,carLength.replace("米","") ,carType ,carLoad,carColorId,drivingLicensePicKey,transportPicKey), activity as LifecycleProvider<String>).safeSubscribe( object :CallBack<String>(view){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view.closeLoading()
                view.onAuthSuccess()
            }
        })
    }
}
