/*
 * The engine's contract for one media player. It holds the current Playable and the per-track
 * flags the engine sets and reads: preparing, play-after-prepare, local-cache play and buffering
 * percent. It also wraps MediaPlayer's transport calls, volume, speed and listener hooks.
 * InternalMediaPlayer implements it on Android's MediaPlayer; there, prepareAsync runs the
 * interceptor first, and failures reach the error listener.
 */
package com.galnevex.businesssdk.player.core.local;

import android.media.MediaPlayer;

import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.entity.Playable;

/** One media player of the engine, playing one playable. Times are in milliseconds. */
public interface IMediaPlayer {
    Playable getPlayable();

    void setPlayable(Playable playable);

    void setIInterceptor(IAIDLInterceptor interceptor);

    void setLocalCachePlay(boolean localCachePlay);

    boolean isLocalCachePlay();

    boolean isPreparing();

    void setPreparing(boolean preparing);

    boolean isPlayAfterPrepare();

    void setPlayAfterPrepare(boolean playAfterPrepare);

    /**
     * In InternalMediaPlayer this is true once the interceptor interrupted the latest
     * prepareAsync, and it is cleared when the next one starts.
     */
    boolean isPlayInterrupt();

    int getBufferingPercent();

    void setBufferingPercent(int percent);

    void setDeviceMuted(boolean muted);

    boolean isDeviceMuted();

    float getSpeed();

    /**
     * saveToSettings also writes the speed to PlayerSetting.
     */
    void setSpeed(float speed, boolean saveToSettings);

    void setVolume(float left, float right);

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void reset();

    void release();

    void seekTo(int msec) throws IllegalStateException;

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getAudioSessionId();

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener);

    void setOnErrorListener(MediaPlayer.OnErrorListener listener);

    void setOnInfoListener(MediaPlayer.OnInfoListener listener);
}
