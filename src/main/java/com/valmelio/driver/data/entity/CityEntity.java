/*
 * Holds one city with public fields, filled at once through the seven-argument constructor or one
 * field at a time; there are getters but no setters.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** A city of the city list; parentCode links a city to its province. */
public class CityEntity implements Serializable {
    public String id;
    public String name;
    public String code;
    /**
     * type, isSelected and isParentCity are wrapper objects, so they can be null, and unboxing a
     * null one throws.
     */
    public Integer type;
    public String parentCode;
    public Boolean isSelected;
    public Boolean isParentCity;

    public CityEntity() {
    }

    public CityEntity(String id, String name, String code, Integer type, String parentCode, Boolean isSelected, Boolean isParentCity) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.type = type;
        this.parentCode = parentCode;
        this.isSelected = isSelected;
        this.isParentCity = isParentCity;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCode() { return code; }
    public Integer getType() { return type; }
    public String getParentCode() { return parentCode; }
    /**
     * The getter returns the Boolean as is, so null passes through.
     */
    public Boolean isSelected() { return isSelected; }
    public Boolean isParentCity() { return isParentCity; }
}
