/*
 * Groups a receipt's media list with its volume, weight and web link as public fields with
 * matching accessors and no checks, so each starts null.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class ReceiptEntity implements Serializable {
    public List<LocalMediaBean> list;
    public List<LocalMediaBean> getList() { return list; }
    public void setList(List<LocalMediaBean> list) { this.list = list; }
    /**
     * Volume and weight are kept as strings, so any number parsing falls to the caller.
     */
    public String volume;
    public String getVolume() { return volume; }
    public void setVolume(String volume) { this.volume = volume; }
    public String webUrl;
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
    public String weight;
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
}
