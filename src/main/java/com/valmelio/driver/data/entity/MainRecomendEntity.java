/*
 * Wraps a list of MainEntity orders together with a driver state code, its message and a dispatch
 * service number. The constructor sets only the state and the list; the message and dispatch
 * number stay null until their setters run.
 */
package com.valmelio.driver.data.entity;

import java.util.List;

public class MainRecomendEntity {


    /**
     * 司机返回状态 0-普通订单 1-期望被指定 2-已拥有指定订单 3-紧急状态
     */
    private int driverState;
    /**
     * 司机返回状态提示信息，比如：紧急状态是该投诉信息
     */
    private String driverStateMsg;

    private String dispatchServiceNumber;

    private List<MainEntity> list;

    public String getDispatchServiceNumber() {
        return dispatchServiceNumber;
    }

    public void setDispatchServiceNumber(String dispatchServiceNumber) {
        this.dispatchServiceNumber = dispatchServiceNumber;
    }

    public MainRecomendEntity(int driverState, List<MainEntity> list) {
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
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public List<MainEntity> getList() {
        return list;
    }

    public void setList(List<MainEntity> list) {
        this.list = list;
    }
}
