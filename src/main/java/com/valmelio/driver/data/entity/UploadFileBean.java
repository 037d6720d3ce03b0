package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** One file path sent in an image list of a request body. */
public class UploadFileBean implements Serializable {
    public String url;

    public UploadFileBean(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
