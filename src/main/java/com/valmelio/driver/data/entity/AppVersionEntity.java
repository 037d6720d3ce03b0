/*
 * Carries one app-version answer as public fields, each with a getter and setter; unset strings
 * stay null and unset numbers 0.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class AppVersionEntity implements Serializable {
    public String apkUrl;
    public String getApkUrl() { return apkUrl; }
    public void setApkUrl(String apkUrl) { this.apkUrl = apkUrl; }
    /**
     * A Boolean object, so it stays null when absent, and unboxing it to boolean then throws
     * NullPointerException.
     */
    public Boolean brandUpdate;
    public Boolean getBrandUpdate() { return brandUpdate; }
    public void setBrandUpdate(Boolean brandUpdate) { this.brandUpdate = brandUpdate; }
    public String context;
    public String getContext() { return context; }
    public void setContext(String context) { this.context = context; }
    /**
     * The accessors are isIfUp() and setIfUp, so a bean view names this property ifUp.
     */
    public boolean isIfUp;
    public boolean isIfUp() { return isIfUp; }
    public void setIfUp(boolean isIfUp) { this.isIfUp = isIfUp; }
    public String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int upgradeType;
    public int getUpgradeType() { return upgradeType; }
    public void setUpgradeType(int upgradeType) { this.upgradeType = upgradeType; }
}
