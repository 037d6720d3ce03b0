/*
 * Wraps one SimpleExoPlayer behind the method names of android.media.MediaPlayer, so an engine
 * written against MediaPlayer can drive ExoPlayer instead. setDataSource only stores a URL and
 * prepareAsync loads it. The ExoPlayer listener turns the first READY state into onPrepared, ENDED
 * into onCompletion and any playback error into onError. Metadata for the media session is built
 * by ExoMediaMetadataProvider and pushed by updateMediaMetadata.
 */
package com.galnevex.businesssdk.player.core.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.media.session.MediaSessionCompat;

import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.util.PlayerSetting;
import com.galnevex.businesssdk.utils.Logger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A MediaPlayer-shaped player on ExoPlayer: the engine drives it with MediaPlayer calls and hears
 * back through MediaPlayer's listener interfaces (their MediaPlayer argument is null).
 */
public class ExoMediaPlayer {
    private static final String TAG = "ExoMediaPlayer";
    protected final Context context;
    protected final SimpleExoPlayer mInternalPlayer;
    protected final MediaSessionCompat mediaSession;
    protected final ExoMediaMetadataProvider metadataProvider;
    protected MediaPlayer.OnCompletionListener onCompletionListener;
    protected MediaPlayer.OnPreparedListener onPreparedListener;
    protected MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    protected MediaPlayer.OnErrorListener onErrorListener;
    protected MediaPlayer.OnInfoListener onInfoListener;
    private String dataSource;
    /**
     * Cleared by prepareAsync and reset; it limits onPrepared to one call per load, because
     * ExoPlayer reports READY again after each seek or rebuffer.
     */
    private boolean prepared;
    /**
     * Once set, prepareAsync does nothing; an ExoPlayer cannot be used again after release.
     */
    private boolean released;

    public ExoMediaPlayer(Context context, MediaSessionCompat mediaSession, ExoMediaMetadataProvider metadataProvider) {
        this.context = context.getApplicationContext();
        this.mediaSession = mediaSession;
        this.metadataProvider = metadataProvider;
        mInternalPlayer = new SimpleExoPlayer.Builder(this.context).build();
        mInternalPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (onPreparedListener != null) onPreparedListener.onPrepared(getMediaPlayer());
                } else if (state == Player.STATE_ENDED) {
                    if (onCompletionListener != null) onCompletionListener.onCompletion(getMediaPlayer());
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Logger.e(TAG, "player error", error);
                if (onErrorListener != null) {
                    // MediaPlayer has no code for ExoPlayer failures, so what is
                    // MEDIA_ERROR_UNKNOWN and extra carries the ExoPlaybackException type.
                    onErrorListener.onError(getMediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, error.type);
                }
            }
        });
    }

    /** The MediaPlayer handed to listener callbacks; there is none behind an Exo player. */
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public ExoPlayer getCurrentPlayer() {
        return mInternalPlayer;
    }

    protected void updateMediaMetadata(Playable playable) {
        if (metadataProvider == null) return;
        metadataProvider.updatePlayable(playable);
        // Metadata is pushed only when there is a session and a non-null result; for a null
        // playable the provider is cleared but the session keeps its last metadata.
        if (mediaSession != null && metadataProvider.getMetadata() != null) {
            mediaSession.setMetadata(metadataProvider.getMetadata());
        }
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public void prepareAsync() throws IllegalStateException {
        // Without a URL from setDataSource there is nothing to load, so the call is ignored.
        if (released || dataSource == null) return;
        prepared = false;
        // setMediaItem replaces whatever item was loaded before, so each prepareAsync plays only
        // the latest URL.
        mInternalPlayer.setMediaItem(MediaItem.fromUri(dataSource));
        mInternalPlayer.prepare();
    }

    public void start() throws IllegalStateException {
        mInternalPlayer.play();
    }

    public void pause() throws IllegalStateException {
        mInternalPlayer.pause();
    }

    public void stop() throws IllegalStateException {
        mInternalPlayer.stop();
    }

    /**
     * dataSource is kept, so prepareAsync after reset loads the same URL again unless
     * setDataSource is called first.
     */
    public void reset() {
        prepared = false;
        mInternalPlayer.stop();
        mInternalPlayer.clearMediaItems();
    }

    public void release() {
        released = true;
        mInternalPlayer.release();
    }

    public void seekTo(int msec) throws IllegalStateException {
        mInternalPlayer.seekTo(msec);
    }

    public boolean isPlaying() {
        return mInternalPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // ExoPlayer positions are long milliseconds; the cast to int matches MediaPlayer's
        // signature.
        return (int) mInternalPlayer.getCurrentPosition();
    }

    public int getDuration() {
        long duration = mInternalPlayer.getDuration();
        // Until the media's length is known ExoPlayer returns C.TIME_UNSET; callers get 0 instead,
        // and otherwise milliseconds, e.g. 180000 for three minutes.
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    public int getAudioSessionId() {
        return mInternalPlayer.getAudioSessionId();
    }

    public float getSpeed() {
        return mInternalPlayer.getPlaybackParameters().speed;
    }

    public void setSpeed(float speed, boolean saveToSettings) {
        mInternalPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        // Only with saveToSettings is the speed written to PlayerSetting; otherwise it is set on
        // this player alone.
        if (saveToSettings) {
            PlayerSetting.getInstance(context).setSpeed(speed);
        }
    }

    public void setVolume(float left, float right) {
        // ExoPlayer takes one gain for all channels; the left value is the one applied.
        mInternalPlayer.setVolume(left);
    }

    public void setDeviceMuted(boolean muted) {
        mInternalPlayer.setDeviceMuted(muted);
    }

    public boolean isDeviceMuted() {
        return mInternalPlayer.isDeviceMuted();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }
}
