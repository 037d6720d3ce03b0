package com.valmelio.driver.event;

/** A push message: its type, text and data (JSON) as the push carried them. */
public class OnOilPushEvent {
    private String type;
    private String message;
    private String data;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
