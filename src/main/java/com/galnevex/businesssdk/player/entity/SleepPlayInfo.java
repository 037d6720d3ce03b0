package com.galnevex.businesssdk.player.entity;

/** A looping background sound mixed under a sleep track. */
public class SleepPlayInfo {
    private String title;
    private String playUrl;

    public SleepPlayInfo() {
    }

    public SleepPlayInfo(String title, String playUrl) {
        this.title = title;
        this.playUrl = playUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
