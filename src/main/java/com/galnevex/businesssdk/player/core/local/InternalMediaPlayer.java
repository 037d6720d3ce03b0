/*
 * Adapts Android's MediaPlayer to IMediaPlayer. The engine's per-track flags are kept as plain
 * fields that callers set and read, and muting and speed are layered over MediaPlayer's volume and
 * playback params. prepareAsync opens a track: it first hands the current playable to an optional
 * AIDL interceptor, which may interrupt it or pass back a playable to open. openAndPrepare then
 * converts that URL through PlayerInterceptor, sets it as the data source and starts MediaPlayer's
 * own asynchronous prepare. A failed interceptor call, an interruption or a failed open is
 * reported to the stored error listener with what-code -202002.
 */
package com.galnevex.businesssdk.player.core.local;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.IAIDLInterceptorCallback;
import com.galnevex.businesssdk.player.core.interceptor.PlayerInterceptor;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.util.PlayerSetting;
import com.galnevex.businesssdk.utils.Logger;

/** The engine's player on Android's MediaPlayer, used when no Exo player can be created. */
public class InternalMediaPlayer extends MediaPlayer implements IMediaPlayer {
    private static final String TAG = "InternalMediaPlayer";
    private final Context context;
    private final PlayerInterceptor playerInterceptor;
    private Playable playable;
    private IAIDLInterceptor interceptor;
    private OnErrorListener errorListener;
    private boolean preparing;
    private boolean playAfterPrepare;
    private boolean localCachePlay;
    /**
     * Set only by the interceptor's onInterrupt callback, and reset at the start of each
     * prepareAsync.
     */
    private boolean playInterrupt;
    private boolean muted;
    private int bufferingPercent;
    private float speed = 1.0f;
    /**
     * The last level requested through setVolume; unmuting restores it, so with 0.6 stored, mute
     * sets 0 and unmute sets 0.6 again.
     */
    private float volume = 1.0f;

    /**
     * No data source is set here, so a playable must be set before prepareAsync. With none set,
     * openAndPrepare hits a NullPointerException, which it catches and reports as an open failure.
     */
    public InternalMediaPlayer(Context context, MediaSessionCompat mediaSession, PlayerInterceptor playerInterceptor) {
        this.context = context;
        this.playerInterceptor = playerInterceptor;
    }

    @Override
    public Playable getPlayable() {
        return playable;
    }

    @Override
    public void setPlayable(Playable playable) {
        this.playable = playable;
    }

    @Override
    public void setIInterceptor(IAIDLInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setLocalCachePlay(boolean localCachePlay) {
        this.localCachePlay = localCachePlay;
    }

    @Override
    public boolean isLocalCachePlay() {
        return localCachePlay;
    }

    @Override
    public boolean isPreparing() {
        return preparing;
    }

    @Override
    public void setPreparing(boolean preparing) {
        this.preparing = preparing;
    }

    @Override
    public boolean isPlayAfterPrepare() {
        return playAfterPrepare;
    }

    @Override
    public void setPlayAfterPrepare(boolean playAfterPrepare) {
        this.playAfterPrepare = playAfterPrepare;
    }

    @Override
    public boolean isPlayInterrupt() {
        return playInterrupt;
    }

    @Override
    public int getBufferingPercent() {
        return bufferingPercent;
    }

    @Override
    public void setBufferingPercent(int percent) {
        bufferingPercent = percent;
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        this.muted = muted;
        // Calls super.setVolume so the overridden setVolume doesn't replace the stored level with
        // 0, which would leave unmute silent.
        super.setVolume(muted ? 0f : volume, muted ? 0f : volume);
    }

    @Override
    public boolean isDeviceMuted() {
        return muted;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed, boolean saveToSettings) {
        this.speed = speed;
        try {
            // While preparing, only the field is updated and MediaPlayer's params are left alone.
            // Any exception from reading or setting the params is logged, not thrown.
            if (!preparing) {
                PlaybackParams params = getPlaybackParams();
                setPlaybackParams(params.setSpeed(speed));
            }
        } catch (Exception e) {
            Logger.w(TAG, "setSpeed failed", e);
        }
        // The speed is saved even when applying it to MediaPlayer failed above.
        if (saveToSettings) {
            PlayerSetting.getInstance(context).setSpeed(speed);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        // Only the left level is remembered, and unmuting applies it to both channels. While
        // muted, the new level is stored but not applied.
        volume = left;
        if (!muted) super.setVolume(left, right);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        // A copy is kept because the interceptor and open paths below call the listener directly.
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        playInterrupt = false;
        // With no interceptor, the current playable is opened at once on the calling thread.
        if (interceptor == null) {
            openAndPrepare(playable);
            return;
        }
        try {
            interceptor.process(playable, new IAIDLInterceptorCallback.Stub() {
                @Override
                public void onProcessIng() {
                }

                @Override
                public void onInterrupt(int code) {
                    playInterrupt = true;
                    // The interceptor's code is passed as the extra value, so listeners can tell
                    // interruptions apart from open failures, which pass -1.
                    if (errorListener != null) errorListener.onError(InternalMediaPlayer.this, -202002, code);
                }

                @Override
                public void onContinue(Playable p) {
                    // p may differ from the stored playable, and the field is not replaced with
                    // it.
                    openAndPrepare(p);
                }
            });
        } catch (RemoteException e) {
            Logger.e(TAG, "prepareAsync failed", e);
            if (errorListener != null) errorListener.onError(this, -202002, -1);
        }
    }

    private void openAndPrepare(Playable p) {
        try {
            // MediaPlayer accepts setDataSource only in its idle state, so reusing this player
            // needs reset first. Otherwise the IllegalStateException is caught below and reported.
            setDataSource(playerInterceptor.convertAudioUrl(p.getUrl()));
            super.prepareAsync();
        } catch (Exception e) {
            Logger.e(TAG, "open failed: " + p, e);
            if (errorListener != null) errorListener.onError(this, -202002, -1);
        }
    }
}
