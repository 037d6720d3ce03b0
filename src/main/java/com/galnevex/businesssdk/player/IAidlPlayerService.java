/*
 * Defines every call a bound client can make on the player service: transport (play, pause, next,
 * seek), playlist and paging state, speed, volume, mute, background sound sources, and
 * registration of a listener and an interceptor. Stub is the Binder that the service subclasses.
 * Its constructor attaches itself under DESCRIPTOR, and asInterface looks that descriptor up again
 * on the binder a client receives in onServiceConnected. There is no proxy class, so only a binder
 * living in the caller's process yields an instance, and FxPlayerManager treats null from
 * asInterface as no service.
 */
package com.galnevex.businesssdk.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.player.entity.PlaylistPage;
import com.galnevex.businesssdk.player.entity.SleepPlayInfo;

import java.util.List;

/**
 * What PlayerService offers its bound client. A plain Java interface in the shape of an AIDL one;
 * PlayerService runs in the app's process, so asInterface hands back the local Stub itself.
 */
public interface IAidlPlayerService extends IInterface {
    boolean abandonAudioFocus() throws RemoteException;

    void addMediaSource(SleepPlayInfo sleepPlayInfo) throws RemoteException;

    void addPlaylist(boolean toFirst, List<Playable> playableList) throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    String getCurrentAlbumTag() throws RemoteException;

    int getCurrentPlayDuration() throws RemoteException;

    int getCurrentPlayProgress() throws RemoteException;

    Playable getCurrentPlayable() throws RemoteException;

    PlaylistPage getCurrentPlaylistPage() throws RemoteException;

    /**
     * FxPlayerManager compares this value with getPlaylistSize() to decide hasNext and hasPre, so
     * it is used as an index into the playlist.
     */
    int getCurrentPosition() throws RemoteException;

    byte getCurrentType() throws RemoteException;

    Playable getNextPlayable() throws RemoteException;

    PlaybackMode getPlaybackMode() throws RemoteException;

    List<Playable> getPlaylist() throws RemoteException;

    int getPlaylistSize() throws RemoteException;

    Playable getPrePlayable() throws RemoteException;

    float getSpeed() throws RemoteException;

    float getVolume() throws RemoteException;

    float getVolumeWithIndex(int index) throws RemoteException;

    boolean isDeviceMuted() throws RemoteException;

    boolean isPlayDuration() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void next() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void prev() throws RemoteException;

    void releasePlayer() throws RemoteException;

    void removeAllMediaSource() throws RemoteException;

    void removeMediaSource(int index) throws RemoteException;

    boolean requestAudioFocus() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    void setDeviceMuted(boolean mute) throws RemoteException;

    /**
     * FxPlayerManager registers this and setListener on each connection, before the calls it
     * queued while unbound are run.
     */
    void setIInterceptor(IAIDLInterceptor interceptor) throws RemoteException;

    void setListener(IAidlPlayerListener playerListener) throws RemoteException;

    void setPlaybackMode(PlaybackMode mode) throws RemoteException;

    void setPlaylist(List<Playable> playableList, PlaylistPage playlistPage, String albumTag, byte type) throws RemoteException;

    void setPlaylistOnly(List<Playable> playableList) throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    void setSpeedWithSetting(float speed, boolean setting) throws RemoteException;

    void setVolume(float left, float right) throws RemoteException;

    void setVolumeWithIndex(int index, float left, float right) throws RemoteException;

    void skipTo(int index, boolean justPlay) throws RemoteException;

    void stop() throws RemoteException;

    boolean toggle() throws RemoteException;

    abstract class Stub extends Binder implements IAidlPlayerService {
        /**
         * Must be the same string in attachInterface and queryLocalInterface; a lookup under any
         * other descriptor returns null.
         */
        private static final String DESCRIPTOR = "com.galnevex.businesssdk.player.IAidlPlayerService";

        public Stub() {
            // Registers this object as the local interface for DESCRIPTOR, which is what lets
            // asInterface find it later.
            attachInterface(this, DESCRIPTOR);
        }

        public static IAidlPlayerService asInterface(IBinder binder) {
            if (binder == null) return null;
            // queryLocalInterface returns an object only for a binder created in this process; for
            // a remote binder it gives null, and so does this method.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAidlPlayerService ? (IAidlPlayerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
