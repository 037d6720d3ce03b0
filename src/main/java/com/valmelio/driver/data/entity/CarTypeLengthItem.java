/*
 * A name and colorDesc pair; the one-argument constructor sets only name, leaving colorDesc null.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class CarTypeLengthItem implements Serializable {
    /**
     * The no-argument constructor leaves both fields null until set.
     */
    public CarTypeLengthItem() {
    }

    public CarTypeLengthItem(String name) {
        this.name = name;
    }

    public String colorDesc;
    public String getColorDesc() { return colorDesc; }
    public void setColorDesc(String colorDesc) { this.colorDesc = colorDesc; }
    public String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
