/*
 * Holds one named, coded entry with a selection flag that a list can toggle. code has a getter but
 * no setter, so it can be written only through its public field.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class UploadErrorBean implements Serializable {
    public String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String code;
    public String getCode() { return code; }
    /**
     * Starts false, so a new entry is unselected until setSelect(true) runs.
     */
    public boolean isSelect;
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
}
