/*
 * Process-wide client of the player service. Construction binds PlayerService; when the binder
 * arrives, the connection registers aidlListener and aidlInterceptor on it and then lets
 * waitingExecute run what was asked while unbound. Each command goes through service(): with a
 * service the call is forwarded and a RemoteException is logged and dropped; without one the
 * command is handed to waitingExecute, while getters return a fixed default instead. Events from
 * the service run progressMonitor first for skip and sleep-timer handling and then every
 * registered PlayerListener; playables to be checked go to GlobalPlayInterceptor and its answer is
 * relayed back.
 */
package com.galnevex.businesssdk.player.core.local;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.IAIDLInterceptorCallback;
import com.galnevex.businesssdk.player.IAidlPlayerListener;
import com.galnevex.businesssdk.player.IAidlPlayerService;
import com.galnevex.businesssdk.player.core.PlayableCallback;
import com.galnevex.businesssdk.player.core.PlayerListener;
import com.galnevex.businesssdk.player.core.PlayerProgressMonitor;
import com.galnevex.businesssdk.player.core.interceptor.GlobalPlayInterceptor;
import com.galnevex.businesssdk.player.core.interceptor.InterceptorCallback;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.player.entity.PlayerExtra;
import com.galnevex.businesssdk.player.entity.PlaylistPage;
import com.galnevex.businesssdk.player.entity.SleepPlayInfo;
import com.galnevex.businesssdk.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client of PlayerService: binds it, forwards commands (queued in WaitingConnectedExecute until the
 * service is connected), hands its events to the registered PlayerListeners, and checks every
 * playable through GlobalPlayInterceptor before it is prepared.
 */
public class FxPlayerManager {
    private static final String TAG = "FxPlayerManager";
    /**
     * volatile so that double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FxPlayerManager instance;

    private final Context context;
    private final WaitingConnectedExecute waitingExecute = new WaitingConnectedExecute(this);
    /**
     * CopyOnWriteArrayList lets listeners be added or removed, even from inside a callback, while
     * the event loops below iterate, without ConcurrentModificationException.
     */
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Created in the constructor with this manager, so its seeks, skips and pauses go through the
     * same command path as any caller's.
     */
    private final PlayerProgressMonitor progressMonitor;
    private final GlobalPlayInterceptor globalPlayInterceptor = new GlobalPlayInterceptor();
    /**
     * Null until connected and again after a disconnect; every call site reads it through
     * service().
     */
    private IAidlPlayerService service;
    /**
     * True from a successful bindService call until the connection answers, so commands issued
     * meanwhile do not each start another bind.
     */
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IAidlPlayerService connected = IAidlPlayerService.Stub.asInterface(binder);
            // binding is cleared before the null check so that, if the binder is unusable, the
            // next service() call can try to bind again.
            binding = false;
            // asInterface gives null when the binder is not a local IAidlPlayerService object,
            // such as one from another process.
            if (connected == null) {
                Logger.w(TAG, "onServiceConnected without a player service binder");
                return;
            }
            service = connected;
            try {
                // Listener and interceptor go in before waitingExecute.onServiceConnected(), so
                // whatever waitingExecute runs then already has them registered.
                service.setListener(aidlListener);
                service.setIInterceptor(aidlInterceptor);
            } catch (RemoteException e) {
                // A failed registration is only logged; service stays set and queued commands
                // still run.
                Logger.e(TAG, "register listener failed", e);
            }
            Logger.d(TAG, "PlayerService connected", waitingExecute);
            waitingExecute.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With service null and binding false, the next call through service() asks for a new
            // bind.
            service = null;
            binding = false;
        }
    };

    private final IAidlPlayerListener.Stub aidlListener = new IAidlPlayerListener.Stub() {
        @Override
        public void onListCompletion() {
            for (PlayerListener l : listeners) l.onListCompletion();
        }

        @Override
        public void onTrackBuffering(int percent) {
            for (PlayerListener l : listeners) l.onTrackBuffering(percent);
        }

        @Override
        public void onTrackChanged(Playable playable, boolean isLocalPlay) {
            // The monitor is updated first so its skip flags and album settings are fresh before
            // listeners see the new track.
            progressMonitor.onTrackChanged(playable);
            for (PlayerListener l : listeners) l.onTrackChanged(playable, isLocalPlay);
        }

        @Override
        public boolean onTrackCompletion() {
            boolean result = true;
            // &= always evaluates its right side, so every listener is told even after one has
            // answered false; the result is true only if all answer true, and true with no
            // listeners.
            for (PlayerListener l : listeners) {
                result &= l.onTrackCompletion();
            }
            // Checked after the listeners: if the sleep timer paused playback, false is returned
            // whatever they answered.
            if (progressMonitor.onTrackCompletion()) {
                // The sleep timer ended playback with this track.
                return false;
            }
            return result;
        }

        @Override
        public void onTrackPause() {
            for (PlayerListener l : listeners) l.onTrackPause();
        }

        @Override
        public void onTrackProgress(int bufferPercent, int seconds) {
            // The monitor may seek past an intro or move to the next track before the listeners
            // get this tick.
            progressMonitor.onTrackProgress(seconds);
            for (PlayerListener l : listeners) l.onTrackProgress(bufferPercent, seconds);
        }

        @Override
        public boolean onTrackStart() {
            boolean result = true;
            // Same rule as onTrackCompletion: every listener runs and any false makes the answer
            // false.
            for (PlayerListener l : listeners) result &= l.onTrackStart();
            return result;
        }

        @Override
        public void onTrackStop() {
            for (PlayerListener l : listeners) l.onTrackStop();
        }

        @Override
        public void onTrackStreamError(int what, int extra) {
            for (PlayerListener l : listeners) l.onTrackStreamError(what, extra);
        }
    };

    private final IAIDLInterceptor.Stub aidlInterceptor = new IAIDLInterceptor.Stub() {
        @Override
        public void process(Playable playable, final IAIDLInterceptorCallback callback) {
            // Each GlobalPlayInterceptor answer is relayed to the service's callback; a
            // RemoteException there is logged so it never propagates into the interceptor.
            globalPlayInterceptor.process(playable, new InterceptorCallback() {
                @Override
                public void onProcessIng() {
                    try {
                        callback.onProcessIng();
                    } catch (RemoteException e) {
                        Logger.e(TAG, "onProcessIng", e);
                    }
                }

                @Override
                public void onInterrupt(int code) {
                    try {
                        callback.onInterrupt(code);
                    } catch (RemoteException e) {
                        Logger.e(TAG, "onInterrupt", e);
                    }
                }

                @Override
                public void onContinue(Playable p) {
                    try {
                        callback.onContinue(p);
                    } catch (RemoteException e) {
                        Logger.e(TAG, "onContinue", e);
                    }
                }
            });
        }
    };

    private FxPlayerManager(Context context) {
        this.context = context.getApplicationContext();
        // The monitor must exist before any service event arrives, because aidlListener calls it
        // unconditionally.
        this.progressMonitor = new PlayerProgressMonitor(this);
        // The bind starts with the first getInstance call, before any command is issued.
        bindService();
    }

    public static FxPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FxPlayerManager.class) {
                // The constructor takes the application context, so whichever context the first
                // caller passes, the singleton keeps only the application one.
                if (instance == null) instance = new FxPlayerManager(context);
            }
        }
        return instance;
    }

    private void bindService() {
        // No new request while connected or while a request is still pending.
        if (service != null || binding) return;
        try {
            // BIND_AUTO_CREATE creates PlayerService if needed; bindService returns false when the
            // service cannot be bound, which leaves binding false so a later call tries again.
            binding = context.bindService(new Intent(context, PlayerService.class), connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Logger.e(TAG, "bind PlayerService failed", e);
        }
    }

    public boolean isConnected() {
        return service != null;
    }

    /** The service, or null after asking for it to be bound (the call is then queued or answered with a default). */
    private IAidlPlayerService service() {
        if (service == null) bindService();
        return service;
    }

    public void addListener(PlayerListener listener) {
        // Null and a listener already registered are ignored, so each listener is told of an event
        // once.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    // ─── playback commands ───

    public void play() {
        IAidlPlayerService s = service();
        // Not connected: the command is handed to waitingExecute to run after connection, and
        // nothing is sent now. The other commands below follow the same pattern.
        if (s == null) {
            waitingExecute.play();
            return;
        }
        try {
            s.play();
        } catch (RemoteException e) {
            Logger.e(TAG, "play", e);
        }
    }

    /** Plays the given playable of the current list (found by id). */
    public void play(Playable playable, boolean isAsc, boolean notify) {
        if (playable == null) return;
        // Searches the list from the service by id and plays the first match; e.g. ids [a, b, c]
        // and b gives skipTo(1, true). With no service the list is empty and nothing plays.
        List<Playable> list = getPlaylist();
        for (int i = 0; i < list.size(); i++) {
            if (playable.getId().equals(list.get(i).getId())) {
                skipTo(i, true);
                return;
            }
        }
        Logger.w(TAG, "play: playable not in playlist " + playable);
    }

    public void pause() {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.pause();
            return;
        }
        try {
            s.pause();
        } catch (RemoteException e) {
            Logger.e(TAG, "pause", e);
        }
    }

    public void stop() {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.stop();
            return;
        }
        try {
            s.stop();
        } catch (RemoteException e) {
            Logger.e(TAG, "stop", e);
        }
    }

    /** @return whether it was playing before the toggle */
    public boolean toggle() {
        IAidlPlayerService s = service();
        if (s == null) {
            // Returns false while unbound, even though the toggle is queued and will run later.
            waitingExecute.toggle();
            return false;
        }
        try {
            return s.toggle();
        } catch (RemoteException e) {
            Logger.e(TAG, "toggle", e);
            return false;
        }
    }

    public void next() {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.next();
            return;
        }
        try {
            s.next();
        } catch (RemoteException e) {
            Logger.e(TAG, "next", e);
        }
    }

    public void prev() {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.prev();
            return;
        }
        try {
            s.prev();
        } catch (RemoteException e) {
            Logger.e(TAG, "prev", e);
        }
    }

    public boolean hasNext() {
        // Example: position 2 of 3 gives 2 < 2, false. While unbound both getters give 0, so 0 <
        // -1 is false too.
        return getCurrentPosition() < getPlaylistSize() - 1;
    }

    public boolean hasPre() {
        // While unbound the position is 0, so this gives false.
        return getCurrentPosition() > 0;
    }

    public void playNext() {
        next();
    }

    public void playPre() {
        prev();
    }

    public void skipTo(int index) {
        skipTo(index, true);
    }

    public void skipTo(int index, boolean playWhenReady) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.skipTo(index, playWhenReady);
            return;
        }
        try {
            s.skipTo(index, playWhenReady);
        } catch (RemoteException e) {
            Logger.e(TAG, "skipTo", e);
        }
    }

    public void seekTo(int timeMs) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.seekTo(timeMs);
            return;
        }
        try {
            s.seekTo(timeMs);
        } catch (RemoteException e) {
            Logger.e(TAG, "seekTo", e);
        }
    }

    public void setSpeed(float speed) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.setSpeed(speed);
            return;
        }
        try {
            // This form goes to setSpeed on the service; the two-argument form uses
            // setSpeedWithSetting, which carries the save flag.
            s.setSpeed(speed);
        } catch (RemoteException e) {
            Logger.e(TAG, "setSpeed", e);
        }
    }

    public void setSpeed(float speed, boolean save2Settings) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.setSpeed(speed, save2Settings);
            return;
        }
        try {
            s.setSpeedWithSetting(speed, save2Settings);
        } catch (RemoteException e) {
            Logger.e(TAG, "setSpeed", e);
        }
    }

    public float getSpeed() {
        IAidlPlayerService s = service();
        try {
            // 1.0 (normal speed) is returned while unbound or when the call fails.
            return s == null ? 1.0f : s.getSpeed();
        } catch (RemoteException e) {
            return 1.0f;
        }
    }

    public void setVolume(float left, float right) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.setVolume(left, right);
            return;
        }
        try {
            s.setVolume(left, right);
        } catch (RemoteException e) {
            Logger.e(TAG, "setVolume", e);
        }
    }

    public float getVolume() {
        IAidlPlayerService s = service();
        try {
            // Same default of 1.0 as getSpeed when there is no answer.
            return s == null ? 1.0f : s.getVolume();
        } catch (RemoteException e) {
            return 1.0f;
        }
    }

    public void setVolumeWithIndex(int index, float left, float right) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.setVolumeWithIndex(index, left, right);
            return;
        }
        try {
            s.setVolumeWithIndex(index, left, right);
        } catch (RemoteException e) {
            Logger.e(TAG, "setVolumeWithIndex", e);
        }
    }

    public void setPlaybackMode(PlaybackMode mode) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.setPlaybackMode(mode);
            return;
        }
        try {
            s.setPlaybackMode(mode);
        } catch (RemoteException e) {
            Logger.e(TAG, "setPlaybackMode", e);
        }
    }

    public PlaybackMode getPlaybackMode() {
        IAidlPlayerService s = service();
        try {
            PlaybackMode mode = s == null ? null : s.getPlaybackMode();
            // A null mode from the service, no service or a failure all give NORMAL, so callers
            // never get null.
            return mode == null ? PlaybackMode.NORMAL : mode;
        } catch (RemoteException e) {
            return PlaybackMode.NORMAL;
        }
    }

    // ─── playlist ───

    /** Replaces the playlist; the extra gives its paging state, album tag and type. */
    public void setPlaylist(List<Playable> playlist, PlayerExtra playerExtra) {
        IAidlPlayerService s = service();
        if (s == null) {
            // The whole PlayerExtra is queued; its page, tag and type are read only once a service
            // is there.
            waitingExecute.setPlaylist(playlist, playerExtra);
            return;
        }
        try {
            // playerExtra is split into the service's three arguments: paging state, album tag and
            // list type as a byte.
            s.setPlaylist(playlist, playerExtra.getPlaylistPage(), playerExtra.getTag(), playerExtra.getType());
        } catch (RemoteException e) {
            Logger.e(TAG, "setPlaylist", e);
        }
    }

    public void setPlaylistOnly(List<Playable> playlist) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.setPlaylistOnly(playlist);
            return;
        }
        try {
            s.setPlaylistOnly(playlist);
        } catch (RemoteException e) {
            Logger.e(TAG, "setPlaylistOnly", e);
        }
    }

    /** Adds tracks before (toFirst) or after the current list. */
    public void addPlaylist(boolean toFirst, List<Playable> playlist) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.addPlaylist(toFirst, playlist);
            return;
        }
        try {
            s.addPlaylist(toFirst, playlist);
        } catch (RemoteException e) {
            Logger.e(TAG, "addPlaylist", e);
        }
    }

    /** Appends a loaded page to the list and records it as the last page held. */
    public void updatePageData(List<Playable> playables, int playlistType, int pageSize, int page, String albumId, String listenPackageId) {
        // Only page and listenPackageId shape the result: the page number goes onto the paging
        // state read from the service, and the tracks are appended. While unbound the paging state
        // is null, so only the append is queued.
        PlaylistPage playlistPage = getCurrentPlaylistPage();
        if (playlistPage != null) playlistPage.setEndPageIndex(page);
        addPlaylist(false, withPackage(playables, listenPackageId));
    }

    /** Puts a loaded page before the list and records it as the first page held. */
    public void updatePageDataToFront(List<Playable> playables, int playlistType, int pageSize, int page, String albumId, String listenPackageId) {
        PlaylistPage playlistPage = getCurrentPlaylistPage();
        // Same as updatePageData but records the start page and inserts the tracks before the
        // list.
        if (playlistPage != null) playlistPage.setStartPageIndex(page);
        addPlaylist(true, withPackage(playables, listenPackageId));
    }

    private List<Playable> withPackage(List<Playable> playables, String listenPackageId) {
        if (listenPackageId != null && !listenPackageId.isEmpty()) {
            // The tracks are tagged in place, so the caller's Playable objects carry the key
            // afterwards; a null or empty id leaves them untouched.
            for (Playable p : playables) p.putExtraString("listenPackageId", listenPackageId);
        }
        return playables;
    }

    public List<Playable> getPlaylist() {
        IAidlPlayerService s = service();
        try {
            List<Playable> list = s == null ? null : s.getPlaylist();
            // Never null: no service, a null answer or a failure all give an empty list.
            return list == null ? Collections.<Playable>emptyList() : list;
        } catch (RemoteException e) {
            return Collections.emptyList();
        }
    }

    public List<Playable> getPlayList() {
        // A new ArrayList, so the caller may change it without touching the list getPlaylist
        // returned.
        return new ArrayList<>(getPlaylist());
    }

    public int getPlaylistSize() {
        IAidlPlayerService s = service();
        try {
            return s == null ? 0 : s.getPlaylistSize();
        } catch (RemoteException e) {
            return 0;
        }
    }

    public PlaylistPage getCurrentPlaylistPage() {
        IAidlPlayerService s = service();
        try {
            // Null while unbound or on failure; getPlayListType and getPlayListTag turn that into
            // 0 and null.
            return s == null ? null : s.getCurrentPlaylistPage();
        } catch (RemoteException e) {
            return null;
        }
    }

    /** The list type of the paging state (1 free album, 2 paid album), 0 when none. */
    public int getPlayListType() {
        PlaylistPage page = getCurrentPlaylistPage();
        return page == null ? 0 : page.getPlaylistType();
    }

    /** The id the current list was loaded by (the album or subject id). */
    public String getPlayListTag() {
        PlaylistPage page = getCurrentPlaylistPage();
        return page == null ? null : page.getPlaylistValue();
    }

    public String getCurrentAlbumTag() {
        IAidlPlayerService s = service();
        try {
            return s == null ? null : s.getCurrentAlbumTag();
        } catch (RemoteException e) {
            return null;
        }
    }

    // ─── state ───

    public Playable getCurrentPlayable() {
        IAidlPlayerService s = service();
        try {
            return s == null ? null : s.getCurrentPlayable();
        } catch (RemoteException e) {
            return null;
        }
    }

    public void getCurrentPlayable(PlayableCallback callback) {
        // While unbound the callback is queued; when connected it is called at once on the
        // caller's thread with the current playable, which may be null.
        if (service() == null) {
            waitingExecute.getCurrentPlayable(callback);
            return;
        }
        callback.onPlayable(getCurrentPlayable());
    }

    public Playable getNextPlayable() {
        IAidlPlayerService s = service();
        try {
            return s == null ? null : s.getNextPlayable();
        } catch (RemoteException e) {
            return null;
        }
    }

    /** Index of the current track in the list. */
    public int getCurrentPosition() {
        IAidlPlayerService s = service();
        try {
            // 0 while unbound, the same as the first index, so callers cannot tell the two apart.
            return s == null ? 0 : s.getCurrentPosition();
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** Play position of the current track, in milliseconds. */
    public int getCurrentPlayPosition() {
        IAidlPlayerService s = service();
        try {
            return s == null ? 0 : s.getCurrentPlayProgress();
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** Duration of the current track, in milliseconds (0 while unknown). */
    public int getCurrentPlayDuration() {
        IAidlPlayerService s = service();
        try {
            // PlayerProgressMonitor divides this by 1000 to get whole seconds for its skip checks.
            return s == null ? 0 : s.getCurrentPlayDuration();
        } catch (RemoteException e) {
            return 0;
        }
    }

    public boolean isPlaying() {
        IAidlPlayerService s = service();
        try {
            // False while unbound; getters queue nothing.
            return s != null && s.isPlaying();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** Playing, or preparing with play requested. */
    public boolean isPlayDuration() {
        IAidlPlayerService s = service();
        try {
            return s != null && s.isPlayDuration();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** Reads the album's intro/outro skip settings again. */
    public void reloadSkipSettings(String albumId) {
        // The settings live in this process's progress monitor, so this takes effect without the
        // service.
        progressMonitor.reloadSkipSettings(albumId);
    }

    // ─── background sounds ───

    public void addMediaSource(SleepPlayInfo sleepPlayInfo) {
        IAidlPlayerService s = service();
        if (s == null) {
            // Background sound sources are queued while unbound like any other command.
            waitingExecute.addMediaSource(sleepPlayInfo);
            return;
        }
        try {
            s.addMediaSource(sleepPlayInfo);
        } catch (RemoteException e) {
            Logger.e(TAG, "addMediaSource", e);
        }
    }

    public void removeMediaSource(int index) {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.removeMediaSource(index);
            return;
        }
        try {
            s.removeMediaSource(index);
        } catch (RemoteException e) {
            Logger.e(TAG, "removeMediaSource", e);
        }
    }

    public void removeAllMediaSource() {
        IAidlPlayerService s = service();
        if (s == null) {
            waitingExecute.removeAllMediaSource();
            return;
        }
        try {
            s.removeAllMediaSource();
        } catch (RemoteException e) {
            Logger.e(TAG, "removeAllMediaSource", e);
        }
    }

    Context getContext() {
        // Package-private; hands out the application context taken in the constructor.
        return context;
    }
}
