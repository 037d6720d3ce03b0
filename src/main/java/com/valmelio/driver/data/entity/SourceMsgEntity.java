/*
 * Carries one message about a cargo source or order, with addresses, shipper contact, text and
 * time, and plugs into a multi-type list adapter through MultiItemEntity. The adapter calls
 * getItemType to pick the card layout, and that method reads msgType. msgType therefore has to be
 * set before the list is bound, or the message falls to the default card.
 */
package com.valmelio.driver.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SourceMsgEntity implements Serializable, MultiItemEntity {
    public String cargoSourceNumber;
    public String getCargoSourceNumber() { return cargoSourceNumber; }
    public void setCargoSourceNumber(String cargoSourceNumber) { this.cargoSourceNumber = cargoSourceNumber; }
    public String orderNumber;
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String fromAddress;
    public String getFromAddress() { return fromAddress; }
    public void setFromAddress(String fromAddress) { this.fromAddress = fromAddress; }
    public String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    /**
     * getItemType puts the literal on the left of equals, so a null msgType does not throw and
     * falls to card 1; for example, "pay_deposit_to_driver" gives 2, while any other value or null
     * gives 1.
     */
    public String msgType;
    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }
    public String shipperLogo;
    public String getShipperLogo() { return shipperLogo; }
    public void setShipperLogo(String shipperLogo) { this.shipperLogo = shipperLogo; }
    public String shipperName;
    public String getShipperName() { return shipperName; }
    public void setShipperName(String shipperName) { this.shipperName = shipperName; }
    public String shipperPhone;
    public String getShipperPhone() { return shipperPhone; }
    public void setShipperPhone(String shipperPhone) { this.shipperPhone = shipperPhone; }
    /**
     * The timestamp is a string, so ordering messages by time needs parsing first.
     */
    public String timeStamp;
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    public String toAddress;
    public String getToAddress() { return toAddress; }
    public void setToAddress(String toAddress) { this.toAddress = toAddress; }
    public String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /** MessageAdapter's card: 2 (item_deposit_tips) for a deposit notice, else 1 (item_report_message). */
    @Override
    public int getItemType() { return "pay_deposit_to_driver".equals(msgType) ? 2 : 1; }
}
