/*
 * Holds one push message as plain public fields, each mirrored by a getter and setter; type says
 * what kind of payload data carries, while title, url and orderNumber sit beside it.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class PushEntity implements Serializable {
    /** The type's own payload as a JSON string (a SourceMsgEntity or AssignOrderEntity). */
    public String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    /**
     * Like every field here, it stays null until set, because the class has no constructor logic
     * and its setters store values without checks.
     */
    public String orderNumber;
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
