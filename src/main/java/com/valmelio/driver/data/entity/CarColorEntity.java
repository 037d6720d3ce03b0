package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** A plate colour to pick: id (code), color (name), check (picked). */
public class CarColorEntity implements Serializable {
    public int id;
    public String color;
    public boolean check;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
