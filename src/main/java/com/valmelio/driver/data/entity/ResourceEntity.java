/*
 * Pairs a list of ResourceItemEntity entries with a driver state code, its message and a dispatch
 * service number; the constructor fills only the state and the list, leaving the other two null
 * until set.
 */
package com.valmelio.driver.data.entity;

import java.util.List;

public class ResourceEntity {


    /**
     * 司机返回状态 0-普通订单 1-期望被指定 2-已拥有指定订单 3-紧急状态
     */
    private int driverState;
    /**
     * 司机返回状态提示信息，比如：紧急状态是该投诉信息
     */
    private String driverStateMsg;

    private String dispatchServiceNumber;

    private List<ResourceItemEntity> list;

    public String getDispatchServiceNumber() {
        return dispatchServiceNumber;
    }

    public void setDispatchServiceNumber(String dispatchServiceNumber) {
        this.dispatchServiceNumber = dispatchServiceNumber;
    }

    public ResourceEntity(int driverState, List<ResourceItemEntity> list) {
        this.driverState = driverState;
        this.list = list;
    }

    public String getDriverStateMsg() {
        return driverStateMsg;
    }

    public void setDriverStateMsg(String driverStateMsg) {
        this.driverStateMsg = driverStateMsg;
    }

    public int getDriverState() {
        return driverState;
    }

    public void setDriverState(int driverState) {
        this.driverState = driverState;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller's edits change this object's
     * list, and it is null if null was passed in.
     */
    public List<ResourceItemEntity> getList() {
        return list;
    }

    public void setList(List<ResourceItemEntity> list) {
        this.list = list;
    }
}
