package com.valmelio.driver.event;

/** A vehicle condition was picked (type says which: car length, car type, ...), checkData holds it. */
public class OnAuthCarConditionEvent {
    private final int type;
    private String checkData;

    public OnAuthCarConditionEvent(int type) {
        this.type = type;
    }

    public int getType() { return type; }
    public String getCheckData() { return checkData; }
    public void setCheckData(String checkData) { this.checkData = checkData; }
}
