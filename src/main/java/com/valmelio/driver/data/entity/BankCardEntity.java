/*
 * Describes one bank card with its bank name, logo path, id and code, a status number and an
 * isShowOperate flag, each with a getter and setter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class BankCardEntity implements Serializable {
    public String bankLogoPath;
    public String getBankLogoPath() { return bankLogoPath; }
    public void setBankLogoPath(String bankLogoPath) { this.bankLogoPath = bankLogoPath; }
    public String bankName;
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String code;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String realname;
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    /**
     * The accessors isShowOperate() and setShowOperate make the bean property showOperate, while
     * the field keeps its is-prefix.
     */
    public boolean isShowOperate;
    public boolean isShowOperate() { return isShowOperate; }
    public void setShowOperate(boolean isShowOperate) { this.isShowOperate = isShowOperate; }
    /**
     * Unset, statusType reads 0, the same as a sent 0.
     */
    public int statusType;
    public int getStatusType() { return statusType; }
    public void setStatusType(int statusType) { this.statusType = statusType; }
}
