/*
 * Describes one row of an oil record list. Each row is either a title row whose text is in data,
 * or a record row carrying amounts, time, initiator, delivery and harvest addresses and a remark.
 * The type field tells the two kinds apart, and position holds an int index. All values are public
 * fields with getters and setters.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OilRecordEntity implements Serializable {
    /**
     * A primitive int that defaults to 0, so an unassigned row reports position 0, the same as the
     * first row.
     */
    public int position;
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    /** A title row's text (type "title"). */
    public String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    /**
     * AllMoney and incomeMoney are Strings, so totals across rows need parsing first.
     */
    public String allMoney;
    public String getAllMoney() { return allMoney; }
    public void setAllMoney(String allMoney) { this.allMoney = allMoney; }
    public String arrivalTime;
    public String getArrivalTime() { return arrivalTime; }
    public void setArrivalTime(String arrivalTime) { this.arrivalTime = arrivalTime; }
    public String incomeMoney;
    public String getIncomeMoney() { return incomeMoney; }
    public void setIncomeMoney(String incomeMoney) { this.incomeMoney = incomeMoney; }
    public String initiatorName;
    public String getInitiatorName() { return initiatorName; }
    public void setInitiatorName(String initiatorName) { this.initiatorName = initiatorName; }
    public String orderDeliveryAdd;
    public String getOrderDeliveryAdd() { return orderDeliveryAdd; }
    public void setOrderDeliveryAdd(String orderDeliveryAdd) { this.orderDeliveryAdd = orderDeliveryAdd; }
    public String orderHarvestAdd;
    public String getOrderHarvestAdd() { return orderHarvestAdd; }
    public void setOrderHarvestAdd(String orderHarvestAdd) { this.orderHarvestAdd = orderHarvestAdd; }
    public String remark;
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    /**
     * For a title row, the amount, address and time fields are left null, since only data is read.
     * For any other type, the record fields are the ones that carry the data.
     */
    public String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
