package com.galnevex.businesssdk.player.entity;

/** How the playlist advances when a track ends. The ordinal is what PlayerSetting stores. */
public enum PlaybackMode {
    NORMAL(0),
    SINGLE_REPEAT(1),
    SHUFFLE(2),
    LIST_COMPLETE(3),
    REVERSE(4);

    private final int code;

    PlaybackMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PlaybackMode fromCode(int code) {
        for (PlaybackMode mode : values()) {
            if (mode.code == code) return mode;
        }
        return NORMAL;
    }
}
