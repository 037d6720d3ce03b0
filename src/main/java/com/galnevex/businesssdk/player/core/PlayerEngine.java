/*
 * Declares the player that PlayerService drives: the track list and its position, transport, seek,
 * speed, volume and mute, the background sound sources held as SleepPlayInfo, and the media
 * session it reports to. Events come back through the one PlayerListener passed to setListener,
 * and playables are checked by the IAIDLInterceptor passed to setIInterceptor.
 */
package com.galnevex.businesssdk.player.core;

import android.support.v4.media.session.MediaSessionCompat;

import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.player.entity.SleepPlayInfo;

import java.util.List;

/** The playing engine held by PlayerService. */
public interface PlayerEngine {
    float getVolume();

    void setVolume(float left, float right);

    float getVolumeWithIndex(int index);

    void addPlaylist(boolean toFirst, List<Playable> playableTracks);

    List<SleepPlayInfo> addMediaSource(SleepPlayInfo sleepPlayInfo);

    void removeAllMediaSource();

    List<SleepPlayInfo> removeMediaSource(int index);

    void setDeviceMuted(boolean muted);

    boolean isDeviceMuted();

    void setVolumeWithIndex(int index, float left, float right);

    void setIInterceptor(IAIDLInterceptor interceptor);

    /**
     * Along with isFadeVolumeWhenStartOrPause, setPlayNextWhenError, seekToId, setMediaSession and
     * getSleepPlayInfo, this has no counterpart on IAidlPlayerService, so a bound client cannot
     * reach it through that interface.
     */
    void setFadeVolumeWhenStartOrPause(boolean fade);

    boolean isFadeVolumeWhenStartOrPause();

    void setListener(PlayerListener listener);

    void setPlaylist(List<Playable> playableTracks);

    void setPlaybackMode(PlaybackMode playbackMode);

    PlaybackMode getPlaybackMode();

    float getSpeed();

    void setSpeed(float rate);

    Playable getCurrentPlayable();

    int getCurrentPlayProgress();

    int getCurrentPlayDuration();

    List<Playable> getPlaylist();

    int getPlaylistSize();

    void setMediaSession(MediaSessionCompat mediaSession);

    boolean isPlaying();

    boolean isPlayDuration();

    boolean toggle();

    void play();

    void stop();

    void pause();

    void next();

    Playable getNextPlayable();

    Playable getPrePlayable();

    void prev();

    void skipTo(int position, boolean needPlay);

    void setPlayNextWhenError(boolean playNext);

    void seekTo(int progressMs);

    void seekToId(String playableId);

    int getAudioSessionId();

    int getCurrentPosition();

    List<SleepPlayInfo> getSleepPlayInfo();
}
