package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class CarColorEntity implements Serializable {
    public boolean isCheck;
    public boolean isCheck() { return isCheck; }
    public void setCheck(boolean isCheck) { this.isCheck = isCheck; }
    public String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
