/*
 * Holds three Strings, volume, data and webUrl, each with a getter and setter and no logic between
 * them.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OilDataCodeEntity implements Serializable {
    public String volume;
    public String getVolume() { return volume; }
    public void setVolume(String volume) { this.volume = volume; }
    public String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String webUrl;
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
}
