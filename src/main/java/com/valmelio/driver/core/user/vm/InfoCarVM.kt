/*
 * Loads a driver's car data and exposes each result as RemoteData in LiveData. Every method hands
 * one InfoCarDepository call, together with viewModelScope and a target LiveData, to
 * fullRemoteByScope. List, main-car, secondary-car and detail results go to shared fields that
 * observers read.
 */
package com.valmelio.driver.core.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.user.depository.InfoCarDepository
import com.valmelio.driver.data.entity.CarDetailEntity
import com.valmelio.driver.data.entity.CarItemEntity

class InfoCarVM:JBaseViewModel(){

    private val mInfoCarDepository:InfoCarDepository by lazy {
        InfoCarDepository()
    }

    /**
     * Filled by getMainCar, the carType 1 query.
     */
    val mMainCarLiveData by lazy {
        MutableLiveData<RemoteData<CarItemEntity>>()
    }     //常驶车

    /**
     * Filled by getGuaCar, the carType 2 query.
     */
    val mGuaCarLiveData by lazy {
        MutableLiveData<RemoteData<CarItemEntity>>()
    }     //常驶车

    val mCarDetailLiveData by lazy {
        MutableLiveData<RemoteData<CarDetailEntity>>()
    }      //车辆详情

    val mCarItemEntityLiveData:MutableLiveData<RemoteData<List<CarItemEntity>>> = MutableLiveData()  //车辆列表


    /**
     * 获取车辆item
     */
    fun getCarItem(page:Int){
        // Page size is fixed at 10; only the page number varies per call.
        this.fullRemoteByScope(scope = viewModelScope,
            liveData = mCarItemEntityLiveData,
            response = { mInfoCarDepository.getOftenCarList(page,10) })
    }

    /**
     * 获取主驾车
     */
    fun getMainCar(carType:Int = 1){
        this.fullRemoteByScope(scope = viewModelScope,
            liveData = mMainCarLiveData,
            response = {mInfoCarDepository.getMainOftenCarList(carType)})
    }

    /**
     *获取副驾车
     */
    fun getGuaCar(carType:Int = 2){
        // Uses the same repository call as getMainCar and differs only in the default carType.
        this.fullRemoteByScope(scope = viewModelScope,
            liveData = mGuaCarLiveData,
            response = {mInfoCarDepository.getMainOftenCarList(carType)})
    }

    /**
     * 获取车辆详情
     */
    fun getCarDetail(code:String):MutableLiveData<RemoteData<CarDetailEntity>>{
        this.fullRemoteByScope(scope = viewModelScope,
            liveData = mCarDetailLiveData,
            response = {mInfoCarDepository.getCarInfo(code)})
        // Returns the shared field, so repeated calls hand back the same LiveData instance.
        return mCarDetailLiveData
    }

    /**
     * 设置主驾车辆
     */
    fun modifyMainDrivingVehicle(carCode:String):MutableLiveData<RemoteData<Any>>{
        // Created fresh on each call, so each caller observes only its own update request.
        val mLaunchLiveData by lazy {
            MutableLiveData<RemoteData<Any>>()
        }
        this.fullRemoteByScope(scope = viewModelScope,
            liveData = mLaunchLiveData,
            response = {mInfoCarDepository.modifyMainDrivingVehicle(carCode)})
        return mLaunchLiveData
    }
}
