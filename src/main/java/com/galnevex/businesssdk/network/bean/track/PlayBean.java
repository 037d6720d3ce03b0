package com.galnevex.businesssdk.network.bean.track;

import java.io.Serializable;

/** One play URL of a track at one quality. */
public class PlayBean implements Serializable {
    private String url;
    private long size;

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }
}
