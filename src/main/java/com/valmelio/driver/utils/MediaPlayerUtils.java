/*
 * Plays short sound assets through one shared MediaPlayer. isPlay works as a gate: showSound
 * clears it before loading and sets it again once start returns, so a call made while loading is
 * skipped. An exception leaves the gate cleared until setIsPlay is called.
 */
package com.valmelio.driver.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.valmelio.driver.App;

public class MediaPlayerUtils {
    private static MediaPlayer mediaPlayer = new MediaPlayer();

    static {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private static boolean isPlay = true;

    public static void setIsPlay() {
        isPlay = true;
    }

    private static void showSound(String fileName) {
        if (!isPlay) {
            return;
        }
        isPlay = false;
        try {
            // reset returns the player to idle, so a new data source can be set after an earlier
            // playback.
            mediaPlayer.reset();
            try (AssetFileDescriptor fileDescriptor = App.Companion.getInstance()
                    .getAssets().openFd(fileName)) {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            }
            //准备声音
            mediaPlayer.prepare();
            //播放
            mediaPlayer.start();
            setIsPlay(); // 可以再次播放音频
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playSource() {
        //来源
        showSound("getsource.mp3");
    }

}
