package com.valmelio.driver.core.user.depository

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.CarDetailEntity
import com.valmelio.driver.data.entity.CarItemEntity
import com.valmelio.driver.net.NetManager

/**
 * 车辆相关的请求
 */
class InfoCarDepository : JBaseDepository() {

    /**
     * 获取主驾车辆 车辆信息
     */
    fun getMainOftenCarList(carType :Int): CarItemEntity = lanvozoExcute(NetManager.api().getMainOftenCarList(carType))

    /**
     * 分页获取常用车辆列表
     */
    fun getOftenCarList(page :Int, pageSize :Int): List<CarItemEntity> = lanvozoExcute(NetManager.api().getOftenCarList(page,pageSize))

    /**
     * 获取车辆信息详情
     */
    fun getCarInfo(code :String): CarDetailEntity = lanvozoExcute(NetManager.api().getCarInfo(code))

    /**
     * 修改车辆信息,指定为主驾车辆
     */
    fun modifyMainDrivingVehicle(carCode :String): Any = lanvozoExcute(NetManager.api().modifyMainDrivingVehicle(carCode))
}
