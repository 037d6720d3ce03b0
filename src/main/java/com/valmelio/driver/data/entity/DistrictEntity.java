/*
 * Carries one district record through the picker. It can be built empty or from the three values a
 * picker level needs. All fields are public and also reachable through getters and setters.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** One district of the province/city/county picker: id (code), level 1..3, names, fullPathId. */
public class DistrictEntity implements Serializable {
    public String id;
    public int level;
    public String name;
    public String shortName;
    public String fullPathId;
    public int deletePosition;

    /**
     * Leaves the Strings null and both ints 0, ready for field-by-field filling.
     */
    public DistrictEntity() {
    }

    /**
     * Sets only id, level and shortName. Name and fullPathId stay null and deletePosition stays 0,
     * so code reading name must allow for null on objects built here.
     */
    public DistrictEntity(String id, int level, String shortName) {
        this.id = id;
        this.level = level;
        this.shortName = shortName;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getFullPathId() { return fullPathId; }
    public void setFullPathId(String fullPathId) { this.fullPathId = fullPathId; }
    public int getDeletePosition() { return deletePosition; }
    public void setDeletePosition(int deletePosition) { this.deletePosition = deletePosition; }
}
