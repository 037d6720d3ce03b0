/*
 * Adapts the ExoPlayer-based ExoMediaPlayer to the IMediaPlayer interface. A Playable is stored
 * with setPlayable. prepareAsync then either hands it to an optional AIDL interceptor, whose
 * onContinue supplies the Playable to load, or goes straight to preparation. In both paths the URL
 * passes through PlayerInterceptor.convertAudioUrl, and super.prepareAsync runs on the main
 * looper. Seeks requested while preparing are held and applied in start().
 */
package com.galnevex.businesssdk.player.core.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.IAIDLInterceptorCallback;
import com.galnevex.businesssdk.player.core.interceptor.PlayerInterceptor;
import com.galnevex.businesssdk.player.core.local.IMediaPlayer;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.utils.Logger;

public class ExoInternalMediaPlayer extends ExoMediaPlayer implements IMediaPlayer {
    private static final String TAG = "ExoInternalMediaPlayer";
    public Playable playable;
    private final PlayerInterceptor playerInterceptor;

    /**
     * These flags are public and may be set by callers. preparing is cleared by reset() and
     * release(), and seekTo uses it to decide whether a seek is deferred.
     */
    public boolean preparing = false;
    public boolean playAfterPrepare = false;
    public boolean isLocalCachePlay = false;
    public int lastBufferingPercent = 0;
    /**
     * Seek target saved while preparing; 0 means no seek is pending.
     */
    public int seekToMillis = 0;
    private IAIDLInterceptor mInterceptor;

    private MediaPlayer.OnErrorListener onErrorListener;
    private boolean isPlayInterrupt = false;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ExoInternalMediaPlayer(Context context, PlayerInterceptor playerInterceptor, MediaSessionCompat mediaSessionCompat, ExoMediaMetadataProvider metadataProvider) {
        super(context, mediaSessionCompat, metadataProvider);
        this.playerInterceptor = playerInterceptor;
    }

    @Override
    public void setPlayable(Playable playable) {
        this.playable = playable;
        updateMediaMetadata(playable);
    }

    @Override
    public Playable getPlayable() {
        return playable;
    }

    @Override
    public int getBufferingPercent() {
        long totalDuration = mInternalPlayer.getDuration();
        long bufferedPosition = mInternalPlayer.getBufferedPosition();
        int percent = 0;

        // The percent is 0 when the duration is not positive or the buffered position exceeds it.
        // For example, 50000 ms buffered of 200000 ms gives 25.
        if (totalDuration > 0 && bufferedPosition <= totalDuration) {
            percent = (int) ((double) bufferedPosition / totalDuration * 100);
        }

        // The listener fires only when the computed percent differs from the previous call, but it
        // receives the player's own getBufferedPercentage value rather than the computed one.
        if (percent != lastBufferingPercent && onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(getMediaPlayer(), mInternalPlayer.getBufferedPercentage());
        }

        lastBufferingPercent = percent;
        return percent;
    }

    @Override
    public void setIInterceptor(IAIDLInterceptor iInterceptor) {
        mInterceptor = iInterceptor;
    }

    @Override
    public void setLocalCachePlay(boolean b) {
        isLocalCachePlay = b;
    }

    @Override
    public void setPlayAfterPrepare(boolean b) {
        playAfterPrepare = b;
    }

    @Override
    public void setDeviceMuted(boolean b) {
        super.setDeviceMuted(b);
    }

    @Override
    public boolean isPlayInterrupt() {
        return isPlayInterrupt;
    }

    @Override
    public boolean isPlayAfterPrepare() {
        return playAfterPrepare;
    }

    @Override
    public boolean isDeviceMuted() {
        return super.isDeviceMuted();
    }

    @Override
    public void setBufferingPercent(int i) {

    }

    @Override
    public boolean isLocalCachePlay() {
        return isLocalCachePlay;
    }

    @Override
    public boolean isPreparing() {
        return preparing;
    }

    @Override
    public void setPreparing(boolean preparing) {
        this.preparing = preparing;
    }

    /**
     * playable must be set before this is called. Interceptor callbacks may arrive off the main
     * thread, so prepare is always posted to the main looper. A RemoteException here is logged
     * and reported to the error listener with extra -1.
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        isPlayInterrupt = false;
        // With an interceptor, preparation waits for its callback. onInterrupt reports an error
        // and does not prepare, while onContinue sets the data source from the Playable it is
        // given.
        if (mInterceptor != null) {
            try {
                mInterceptor.process(playable, new IAIDLInterceptorCallback.Stub() {
                    @Override
                    public void onProcessIng() throws RemoteException {

                    }

                    @Override
                    public void onInterrupt(int code) throws RemoteException {
                        // This flag is cleared when the next prepareAsync() starts.
                        isPlayInterrupt = true;
                        Logger.v(TAG, "onInterrupt, errorCode = " + code);
                        if (onErrorListener != null) {
                            // The extra carries the interceptor's code, whereas local failures in
                            // onContinue and prepareAsync use -1.
                            onErrorListener.onError(getMediaPlayer(), -202002, code);
                        }
                    }

                    @Override
                    public void onContinue(Playable playable) throws RemoteException {
                        try {
                            Logger.v(TAG, "onContinue, playable = " + playable.getUrl());
                            // setDataSource runs directly inside the callback; only the prepare
                            // step is posted to the main looper.
                            ExoInternalMediaPlayer.this.setDataSource(playerInterceptor.convertAudioUrl(playable.getUrl()));

                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // release() clears onErrorListener, so a prepare posted before
                                    // release but run after it is skipped.
                                    if (onErrorListener != null) {
                                        ExoInternalMediaPlayer.super.prepareAsync();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Logger.e(TAG, "onContinue, error = " + e);
                            if (onErrorListener != null) {
                                onErrorListener.onError(getMediaPlayer(), -202002, -1);
                            }
                        }
                    }
                });
            } catch (RemoteException e) {
                Logger.e(TAG, "prepareAsync, error = " + e);
                if (onErrorListener != null) {
                    onErrorListener.onError(getMediaPlayer(), -202002, -1);
                }
            }
        } else {
            // Without an interceptor, both setting the data source and preparing run on the main
            // looper. As a result, playable is read when the runnable runs, not when prepareAsync
            // is called.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ExoInternalMediaPlayer.this.setDataSource(playerInterceptor.convertAudioUrl(playable.getUrl()));
                    ExoInternalMediaPlayer.super.prepareAsync();
                }
            });
        }
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        // Applies a seek deferred by seekTo during preparation once playback starts, then clears
        // it. A deferred target of 0 is indistinguishable from none, so no seek happens for it.
        if (seekToMillis > 0) {
            seekTo(seekToMillis);
            seekToMillis = 0;
        }
    }

    @Override
    public ExoPlayer getCurrentPlayer() {
        return mInternalPlayer;
    }

    @Override
    public void reset() {
        // Per-item state is cleared before the base reset, so a later item does not inherit a
        // pending seek or a stale buffering percent.
        lastBufferingPercent = 0;
        preparing = false;
        seekToMillis = 0;
        super.reset();
    }

    @Override
    public void release() {
        lastBufferingPercent = 0;
        preparing = false;
        onErrorListener = null;
        super.release();
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        // Resetting lastBufferingPercent makes the next getBufferingPercent notify the listener
        // unless the new percent is 0.
        lastBufferingPercent = 0;
        if (preparing) {
            seekToMillis = msec;
        } else {
            super.seekTo(msec);
        }
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        // The listener is also kept locally because interceptor callbacks report errors through it
        // directly and the posted prepare in onContinue checks it.
        super.setOnErrorListener(onErrorListener);
    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        super.setOnInfoListener(onInfoListener);
    }
}
