/*
 * Holds one selectable option whose flag can be flipped in place; the no-argument constructor
 * leaves the ints at 0, the strings null and the flag false.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** One option of a filter pop-up: type (group), id (-1 = "unlimited"), name, data, selected flag. */
public class SelectEntity implements Serializable {
    public int type;
    public int id;
    public String name;
    public String data;
    public boolean isSelect;

    public SelectEntity() {
    }

    /**
     * Copies all five values in the order type, id, name, data, isSelect; for example, new
     * SelectEntity(1, -1, "x", null, true) makes a pre-selected option with id -1.
     */
    public SelectEntity(int type, int id, String name, String data, boolean isSelect) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.data = data;
        this.isSelect = isSelect;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }
}
