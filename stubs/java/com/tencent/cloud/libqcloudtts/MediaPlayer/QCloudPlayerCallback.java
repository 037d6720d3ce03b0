// Stand-in for Tencent Cloud TTS's player callback (not served).
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayPause();

    void onTTSPlayResume();

    void onTTSPlayStop();

    void onTTSPlayWait();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayNext(String text, String utteranceId);

    void onTTSPlayProgress(String currentWord, int currentIndex);
}
