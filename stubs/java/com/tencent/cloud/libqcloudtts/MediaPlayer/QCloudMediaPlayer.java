// Stand-in for Tencent Cloud TTS's audio player (not served). There is no audio output here: an
// enqueued clip is reported started and, at once, the queue as drained.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QCloudMediaPlayer {
    private final QCloudPlayerCallback callback;

    public QCloudMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    public void enqueue(byte[] audio, String text, String utteranceId) {
        if (audio == null) {
            callback.onTTSPlayError(new QPlayerError("no audio"));
            return;
        }
        callback.onTTSPlayStart();
        callback.onTTSPlayWait();
    }

    public void StopPlay() {
        callback.onTTSPlayStop();
    }

    public void PausePlay() {
        callback.onTTSPlayPause();
    }

    public void ResumePlay() {
        callback.onTTSPlayResume();
    }
}
