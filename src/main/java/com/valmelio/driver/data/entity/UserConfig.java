/*
 * Holds a user's configuration flags, statuses and account identifiers as a serializable value
 * object. Every field is public with a matching getter and setter, and none is checked or derived
 * here. Until set, int fields are 0, booleans are false, and the strings and the list are null, so
 * readers must allow for each of these.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class UserConfig implements Serializable {
    /**
     * Kept as a raw int code with no named constants here. Callers compare it against numbers they
     * must know themselves, and the same holds for cardApplyStatus and state.
     */
    public int accountApplyStatus;
    public int getAccountApplyStatus() { return accountApplyStatus; }
    public void setAccountApplyStatus(int accountApplyStatus) { this.accountApplyStatus = accountApplyStatus; }
    public boolean bindSuccess;
    /**
     * This boolean uses a get prefix rather than is. Code that maps by accessor names still sees a
     * property named bindSuccess.
     */
    public boolean getBindSuccess() { return bindSuccess; }
    public void setBindSuccess(boolean bindSuccess) { this.bindSuccess = bindSuccess; }
    public int cardApplyStatus;
    public int getCardApplyStatus() { return cardApplyStatus; }
    public void setCardApplyStatus(int cardApplyStatus) { this.cardApplyStatus = cardApplyStatus; }
    /**
     * The field keeps its is prefix, but the accessors are isControl and setControl.
     * Accessor-based mapping therefore sees a property named control, not isControl, and the same
     * holds for isNeed.
     */
    public boolean isControl;
    public boolean isControl() { return isControl; }
    public void setControl(boolean isControl) { this.isControl = isControl; }
    /**
     * The element type is Object, so nothing here fixes what the list contains. Readers must cast
     * each element and handle a null list.
     */
    public List<Object> driverNotFaceAuthList;
    public List<Object> getDriverNotFaceAuthList() { return driverNotFaceAuthList; }
    public void setDriverNotFaceAuthList(List<Object> driverNotFaceAuthList) { this.driverNotFaceAuthList = driverNotFaceAuthList; }
    public String faceAntiSpoofingNo;
    public String getFaceAntiSpoofingNo() { return faceAntiSpoofingNo; }
    public void setFaceAntiSpoofingNo(String faceAntiSpoofingNo) { this.faceAntiSpoofingNo = faceAntiSpoofingNo; }
    public String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String miniAppUserName;
    public String getMiniAppUserName() { return miniAppUserName; }
    public void setMiniAppUserName(String miniAppUserName) { this.miniAppUserName = miniAppUserName; }
    public boolean isNeed;
    public boolean isNeed() { return isNeed; }
    public void setNeed(boolean isNeed) { this.isNeed = isNeed; }
    public String openId;
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public boolean subFyDriverState;
    public boolean getSubFyDriverState() { return subFyDriverState; }
    public void setSubFyDriverState(boolean subFyDriverState) { this.subFyDriverState = subFyDriverState; }
    public String unionId;
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String value;
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
