/*
 * Holds one uploaded file as a plain serializable value object. Every field is public and also has
 * a getter and setter, so callers can read or fill it either way. Being Serializable lets it
 * travel inside an Intent or Bundle.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** An uploaded file: url to show, key to submit, fileName, source (camera/album code), generatedTime. */
public class UploadBean implements Serializable {
    public String url;
    public String key;
    public int source;
    public String generatedTime;
    public String fileName;

    /**
     * Leaves every field empty: strings null and source 0. Callers fill it through the setters or
     * the public fields.
     */
    public UploadBean() {
    }

    /**
     * Sets only url, so key, fileName and generatedTime stay null and source stays 0 until set
     * separately.
     */
    public UploadBean(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getGeneratedTime() { return generatedTime; }
    public void setGeneratedTime(String generatedTime) { this.generatedTime = generatedTime; }
}
