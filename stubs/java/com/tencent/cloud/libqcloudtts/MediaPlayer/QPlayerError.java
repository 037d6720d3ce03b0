// Stand-in for Tencent Cloud TTS's player error (not served).
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    private final String message;

    public QPlayerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
