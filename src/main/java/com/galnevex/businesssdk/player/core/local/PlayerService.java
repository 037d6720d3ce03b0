/*
 * Runs audio playback inside an Android service and exposes it to clients through an AIDL binder
 * stub. Whichever of onCreate, onBind or onStartCommand runs first builds the shared pieces: the
 * play cache, settings, optional media session, notification helper, engine, audio focus helper
 * and broadcast receiver. It then restores the saved playlist, list index, progress and track id.
 * Binder calls and broadcast actions reach the engine through the static service reference; with
 * no live service, binder queries return fixed defaults and commands do nothing. Engine events
 * come back through a listener that forwards them to registered remote clients and saves position
 * into the settings and, when resume sessions are enabled, into playback history.
 */
package com.galnevex.businesssdk.player.core.local;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.db.PlaybackHistoryManager;
import com.galnevex.businesssdk.db.entity.PlaybackHistoryEntity;
import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.IAidlPlayerListener;
import com.galnevex.businesssdk.player.IAidlPlayerService;
import com.galnevex.businesssdk.player.core.HimalayaMediaSessionManager;
import com.galnevex.businesssdk.player.core.PlayerEngine;
import com.galnevex.businesssdk.player.core.PlayerListener;
import com.galnevex.businesssdk.player.core.exo.ExoMediaMetadataProvider;
import com.galnevex.businesssdk.player.core.interceptor.PlayRecordable;
import com.galnevex.businesssdk.player.core.interceptor.PlayerInterceptor;
import com.galnevex.businesssdk.player.core.notification.PlayerNotificationHelper;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.player.entity.PlaylistPage;
import com.galnevex.businesssdk.player.entity.SleepPlayInfo;
import com.galnevex.businesssdk.player.util.AudioHelper;
import com.galnevex.businesssdk.player.util.NativePlaybackGate;
import com.galnevex.businesssdk.player.util.PlayCache;
import com.galnevex.businesssdk.player.util.PlaybackResumeSession;
import com.galnevex.businesssdk.player.util.PlayerSetting;
import com.galnevex.businesssdk.player.util.PowerUtils;
import com.galnevex.businesssdk.utils.ClassUtil;
import com.galnevex.businesssdk.utils.Logger;

import java.util.List;

/**
 * 播放核心类
 */
public class PlayerService extends Service implements PlayerNotificationHelper.NotificationListener {
    /**
     * Static handle to the live instance, set in initPlayerService and cleared in onDestroy. The
     * static accessors, the binder stub and both listener classes reach the engine, cache and
     * settings only through it, so they all see null once the service is destroyed.
     */
    private static PlayerService mService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerServiceStubImpl playerServiceStub;
    private PlayerEngine playerEngine;
    private PlayerListener playerEngineListener;
    private PlayCache playCache;
    private PlayerSetting playerSetting;

    private PowerManager.WakeLock mWakeLock;
    private ExoMediaMetadataProvider mExoMediaMetadataProvider;
    private HimalayaMediaSessionManager mMediaSessionManager;

    /**
     * Implementation classes the host can set before the service initializes. Each is instantiated
     * once, when the listener or engine is first built, and a null result falls back to the
     * matching default implementation.
     */
    public static Class<? extends PlayerInterceptor> playerInterceptorClass;
    public static Class<? extends PlayRecordable> playRecordableClass;
    private BroadcastReceiver userReceiver;
    private AudioHelper focusHelper;
    private PlayerNotificationHelper mNotificationHelper;
    /**
     * The same id and channel serve the placeholder foreground notification and the notification
     * helper, so the helper's notification uses the id that startForeground already used.
     */
    public static final int PLAYER_SERVICE_ID = 666;
    public static final String NOTIFICATION_CHANNEL_ID = "XM_BUSINESS_PLAYER_SERVICE_CHANNEL_ID";

    /**
     * Returns null when no service instance is alive, so callers must check the result before
     * using the cache.
     */
    public static PlayCache getPlayCache() {
        return (mService == null ? null : mService.playCache);
    }

    public static PlayerService getService() {
        return mService;
    }

    /**
     * 初始化播放核心service
     */
    private void initPlayerService() {
        // Every step below is guarded by a null check, so repeated calls from onCreate, onBind and
        // onStartCommand reuse existing objects. Only the foreground placeholder and the static
        // reference are redone on each call. On Android O and later, the foreground step runs
        // before any other setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createForegroundNotification();
        }
        // Must be assigned before the listener is created. PlayerListenerRecordable's field
        // initializer calls getService().getApplicationContext(), which would throw if this were
        // still null.
        mService = this;
        if (playerServiceStub == null)
            playerServiceStub = new PlayerServiceStubImpl();
        if (playerEngineListener == null) {
            // The host-supplied recorder class is tried first, with the default recorder as
            // fallback. The listener wraps it so that track changes, pauses, stops and completions
            // are reported to it.
            PlayRecordable playRecordable = ClassUtil.createFromClass(playRecordableClass);
            if (playRecordable == null)
                playRecordable = new PlayRecordable.DefaultPlayRecordable();
            playerEngineListener = new PlayerListenerRecordable(playRecordable);
        }
        if (playCache == null)
            playCache = new PlayCache(this);
        if (playerSetting == null)
            playerSetting = PlayerSetting.getInstance(this);

        if (mExoMediaMetadataProvider == null) {
            mExoMediaMetadataProvider = new ExoMediaMetadataProvider(this);
        }

        // The media session exists only when the setting enables it; otherwise the notification
        // helper and the engine both receive a null session.
        if (mMediaSessionManager == null && PlayerSetting.isUseMediaSession()) {
            mMediaSessionManager = new HimalayaMediaSessionManager(this);
        }
        if (mNotificationHelper == null) {
            mNotificationHelper = new PlayerNotificationHelper(this, mMediaSessionManager != null ? mMediaSessionManager.getMediaSession() : null,
                    NOTIFICATION_CHANNEL_ID, PLAYER_SERVICE_ID, this);
        }
        if (playerEngine == null) {
            // Same fallback pattern as the recorder: the host's interceptor class if it yields an
            // instance, otherwise the default interceptor, which is handed to the engine.
            PlayerInterceptor playerInterceptor = ClassUtil.createFromClass(playerInterceptorClass);
            if (playerInterceptor == null)
                playerInterceptor = new PlayerInterceptor.DefaultPlayerInterceptor();
            // The engine starts in the playback mode that setPlaybackMode persisted earlier.
            playerEngine = new PlayerEngineImpl(this, mMediaSessionManager != null ? mMediaSessionManager.getMediaSession() : null,
                    playerSetting.getPlaybackMode(), playerInterceptor, mNotificationHelper, mExoMediaMetadataProvider);
            playerEngine.setListener(playerEngineListener);
            // Restores the previous session only when the cache still holds a playlist. The saved
            // list index is selected with justPlay false. The saved progress, written on each
            // progress tick, is multiplied by 1000 before seeking, and the saved track id is
            // applied last.
            if (playCache.getPlayableList() != null) {
                playerEngine.setPlaylist(playCache.getPlayableList());
                int position = playerSetting.getPlaylistPosition();
                playerEngine.skipTo(position, false);
                playerEngine.seekTo(playerSetting.getPlayProgress() * 1000);
                playerEngine.seekToId(playerSetting.getPlayProgressId());
            }
        }

        // The focus helper wraps the engine and is then handed back to it. The cast holds because
        // the engine was built as PlayerEngineImpl just above.
        if (focusHelper == null) {
            focusHelper = new AudioHelper(getApplicationContext(), playerEngine);
            PlayerEngineImpl playerEngineImpl = (PlayerEngineImpl) playerEngine;
            playerEngineImpl.setAudioFocus(focusHelper);
        }
        // Control broadcasts arrive on this action. From API 33 the receiver is registered with an
        // explicit exported flag; lower levels use the two-argument overload.
        if (userReceiver == null) {
            userReceiver = new MediaButtonIntentReceiver();
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(userReceiver, new IntentFilter("com.galnevex.businesssdk.player"), RECEIVER_EXPORTED);
            } else {
                registerReceiver(userReceiver, new IntentFilter("com.galnevex.businesssdk.player"));
            }
        }
    }

    private void setAidlPlayerListener(IAidlPlayerListener playerListener) {
        // The cast holds because initPlayerService always builds a PlayerListenerRecordable, which
        // extends PlayerListenerImpl. A null listener is ignored further down.
        Logger.v("PlayerService setAidlPlayerListener()", playerListener, playerEngineListener);
        if (playerEngineListener != null)
            ((PlayerListenerImpl) playerEngineListener).setAidlPlayerListener(playerListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bind can arrive before any start command, so initialization runs here too. Every
        // client receives the same stub instance.
        initPlayerService();
        Logger.d("PlayerService", "local PlayerService onBind()");
        return playerServiceStub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The wake lock is obtained only here. onDestroy releases it if it is held and then drops
        // the reference.
        mWakeLock = PowerUtils.getWakeLock(getApplicationContext());
        initPlayerService();
        Logger.d("PlayerService", "local PlayerService onCreate()");
    }

    /**
     * Only play, toggle, next and previous are checked against the native gate, and the gate's
     * answer is returned as is. Pause, stop and any other action pass straight through, so they
     * still act while the gate rejects the others.
     */
    private boolean shouldBlockPlaybackCommand(String action) {
        if ("com.fmxos.player.play".equals(action) || "com.fmxos.player.toggle".equals(action)
                || "com.fmxos.player.next".equals(action) || "com.fmxos.player.pre".equals(action)) {
            return NativePlaybackGate.rejectPlaybackOperation("PlayerService." + action);
        }
        return false;
    }

    /**
     * Null, gated and unrecognised actions do nothing. The engine must already exist;
     * onStartCommand ensures this by initializing before calling here.
     */
    private void triggerEvent(String event) {
        if (event == null)
            return;
        if (shouldBlockPlaybackCommand(event)) {
            return;
        }
        switch (event) {
            case "com.fmxos.player.toggle":
                playerEngine.toggle();
                break;
            case "com.fmxos.player.pause":
                playerEngine.pause();
                break;
            case "com.fmxos.player.play":
                playerEngine.play();
                break;
            case "com.fmxos.player.next":
                playerEngine.next();
                break;
            case "com.fmxos.player.pre":
                playerEngine.prev();
                break;
            case "com.fmxos.player.stop":
                playerEngine.stop();
                break;
            default:
                break;
        }
    }

    /**
     * 创建通知
     */
    private void createForegroundNotification() {
        // Creates the low-importance channel and enters the foreground with a silent, alert-once
        // placeholder. Creating a channel whose id already exists does not add a second one. Any
        // failure is logged and the service carries on without foreground status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "播放服务", NotificationManager.IMPORTANCE_LOW));
                Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setPriority(Notification.PRIORITY_LOW)
                        .setVibrate(null)
                        .setSound(null)
                        .setOnlyAlertOnce(true)
                        .build();
                startForeground(PLAYER_SERVICE_ID, notification);
            } catch (Exception e) {
                Logger.e("PlayerService", "Create notification failed", e);
            }
        }
    }

    private void wakeLockAcquire() {
        if (mWakeLock == null) return;
        try {
            Logger.d("PlayerService", "wakeLockAcquire");
            mWakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void wakeLockRelease() {
        // The class-level lock covers the isHeld check and the release together. Releasing a wake
        // lock that is not held throws, and the check avoids that.
        synchronized (PlayerService.class) {
            if (mWakeLock != null && mWakeLock.isHeld()) {
                try {
                    Logger.d("PlayerService", "wakeLockRelease");
                    mWakeLock.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared before the engine stops, so binder calls arriving during
        // teardown see no service and return defaults. After that come, in order: the focus
        // helper, engine stop, receiver, media session, notification helper and remote listeners.
        Logger.d("PlayerService", "local PlayerService onDestroy()");
        wakeLockRelease();
        mWakeLock = null;
        mService = null;
        stopForeground(true);

        if (focusHelper != null) {
            focusHelper.destroy();
        }

        if (playerEngine != null) {
            playerEngine.stop();
            playerEngine = null;
        }

        if (userReceiver != null) {
            // The field is nulled after unregistering so the receiver cannot be unregistered a
            // second time.
            unregisterReceiver(userReceiver);
            userReceiver = null;
        }

        if (mMediaSessionManager != null) {
            mMediaSessionManager.release();
        }
        if (mNotificationHelper != null)
            mNotificationHelper.release();
        // kill() unregisters every remote client and makes later register calls return false.
        // Clients can only listen again on a newly created service.
        if (playerEngineListener instanceof PlayerListenerImpl) {
            ((PlayerListenerImpl) playerEngineListener).releaseAidlPlayerListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification) {
        Logger.d("PlayerService", "Notification posted: " + notificationId + ":::" + notification + ", extras=" + notification.extras);
        // Called back by the notification helper. The service is promoted with the helper's
        // notification only when the notification setting is on.
        if (PlayerSetting.showNotification()) {
            startForeground(notificationId, notification);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops playback and leaves the foreground state. The engine
        // itself is neither released nor nulled.
        releasePlayer();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d("PlayerService", "onUnbind()");
        return super.onUnbind(intent);
    }

    /**
     * Unlike onDestroy, this keeps the engine reference, so the same engine can play again later.
     * stopForeground(true) also removes the notification.
     */
    public void releasePlayer() {
        if (playerEngine != null) {
            playerEngine.stop();
        }
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("PlayerService", MessageBuilder.begin("onStartCommand() action = ").append(intent == null ? "null" : intent.getAction()).toString());
        // The system delivers a null intent when it restarts a sticky service after killing it.
        // That path skips initialization and returns the default result. Otherwise the service is
        // set up, the action is executed, and START_STICKY asks the system to recreate the service
        // if it is killed.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        initPlayerService();
        triggerEvent(intent.getAction());
        return START_STICKY;
    }


    /**
     * Forwards every engine callback to all registered remote clients. For track change, progress,
     * completion and stream error it also writes position into the service's settings, which
     * initPlayerService reads back on the next start.
     */
    public static class PlayerListenerImpl implements PlayerListener {
        /**
         * RemoteCallbackList drops clients whose process dies and does not count registrations, so
         * registering the same client twice still leaves one entry.
         */
        public final RemoteCallbackList<IAidlPlayerListener> aidlPlayerListeners = new RemoteCallbackList<>();

        /**
         * A failure to reach one client is only logged, so the broadcast carries on with the
         * remaining clients.
         */
        public void handleRemoteException(RemoteException exception) {
            Logger.d("PlayListener", "handleRemoteException()", exception);
        }

        public void releaseAidlPlayerListeners() {
            aidlPlayerListeners.kill();
        }

        @Override
        public void onListCompletion() {
            // Each broadcast follows one pattern. beginBroadcast snapshots the clients and must be
            // paired with finishBroadcast, which the finally block guarantees even when a callback
            // throws an unchecked exception. Starting a new broadcast while one is unfinished
            // would throw.
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onListCompletion();
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
        }

        @Override
        public void onTrackBuffering(int position) {
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onTrackBuffering(position);
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
        }

        @Override
        public void onTrackChanged(Playable playable, boolean remote) {
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onTrackChanged(playable, remote);
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
            // After clients are told, the settings record the engine's current list index, reset
            // progress to 0 and store the new track's id. These are the three values
            // initPlayerService restores.
            if (PlayerService.getService() != null) {
                PlayerService.getService().playerSetting.setPlaylistPosition(PlayerService.getService().playerEngine.getCurrentPosition());
                PlayerService.getService().playerSetting.setPlayProgress(0);
                PlayerService.getService().playerSetting.setPlayProgressId(playable.getId());
            }
        }

        @Override
        public boolean onTrackCompletion() {
            int N = aidlPlayerListeners.beginBroadcast();
            // Starts as true and each client that answers overwrites it. With client A returning
            // false and client B returning true, the method returns true. A client that throws
            // leaves the previous value, and with no clients the result is true.
            boolean result = true;
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        result = aidlPlayerListeners.getBroadcastItem(i).onTrackCompletion();
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
            if (PlayerService.getService() != null) {
                // A finished track resets stored progress to 0, so a restore starts that position
                // from the beginning.
                PlayerService.getService().playerSetting.setPlayProgress(0);
            }
            return result;
        }

        @Override
        public void onTrackPause() {
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onTrackPause();
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
        }

        @Override
        public void onTrackProgress(int duration, int position) {
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onTrackProgress(duration, position);
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
            if (PlayerService.getService() != null) {
                // Overwritten on every tick. initPlayerService multiplies this stored value by
                // 1000 when it seeks.
                PlayerService.getService().playerSetting.setPlayProgress(position);
            }
        }

        @Override
        public boolean onTrackStart() {
            int N = aidlPlayerListeners.beginBroadcast();
            // Same result rule as onTrackCompletion: the last client to answer decides, and the
            // result is true when there are none.
            boolean result = true;
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        result = aidlPlayerListeners.getBroadcastItem(i).onTrackStart();
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
            return result;
        }

        @Override
        public void onTrackStop() {
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onTrackStop();
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }

        }

        @Override
        public void onTrackStreamError(int what, int errorCode) {
            int N = aidlPlayerListeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    try {
                        aidlPlayerListeners.getBroadcastItem(i).onTrackStreamError(what, errorCode);
                    } catch (RemoteException e) {
                        handleRemoteException(e);
                    }
                }
            } finally {
                aidlPlayerListeners.finishBroadcast();
            }
            if (PlayerService.getService() != null) {
                // A stream error also resets stored progress to 0.
                PlayerService.getService().playerSetting.setPlayProgress(0);
            }
        }

        public void setAidlPlayerListener(IAidlPlayerListener playerListener) {
            // Null is ignored. After releaseAidlPlayerListeners has run, register has no effect,
            // and its boolean result is not checked.
            if (playerListener == null)
                return;
            aidlPlayerListeners.register(playerListener);
        }
    }

    /**
     * Adds play-time recording and resume-from-history on top of the forwarding. It tracks the
     * latest position, a count of distinct positions seen, and a throttle marker for history
     * writes, all reset per track.
     */
    public static class PlayerListenerRecordable extends PlayerListenerImpl {
        /**
         * Resume window: a stored position below 3,000 ms, or within 2,000 ms of the track's end,
         * is not resumed.
         */
        private static final int RESUME_MIN_POSITION_MS = 3_000;
        private static final int RESUME_END_MARGIN_MS = 2_000;
        /** 播放历史按进度写库的最小间隔（秒） */
        private static final int PLAYBACK_HISTORY_SAVE_INTERVAL_SEC = 10;
        private final PlayRecordable playRecordable;
        /**
         * Starts from the progress saved in settings, so a record saved before this run's first
         * tick reports the restored position.
         */
        private int progressSeconds = PlayerSetting.getInstance(PlayerService.getService().getApplicationContext()).getPlayProgress();
        private int lastProgressSecond = 0;
        private int playTimeTotal = 0;
        /**
         * -1 means nothing has been persisted for the current track yet, which makes the next
         * progress tick write immediately.
         */
        private int lastPlaybackHistoryPersistSecond = -1;

        public PlayerListenerRecordable(PlayRecordable playRecordable) {
            this.playRecordable = playRecordable;
        }

        @Override
        public void onTrackChanged(Playable playable, boolean remote) {
            // The previous track's totals are saved before the reset clears them. Then the
            // recorder learns of the new track and clients are notified. The resume seek runs
            // last, after super has stored progress 0 and the new track id.
            doRecordSave();
            recordReset();
            playRecordable.onRecordStart(playable, remote);
            super.onTrackChanged(playable, remote);
            applyPlaybackResume(playable);
        }

        @Override
        public boolean onTrackCompletion() {
            // The current playable is read first, so the album whose history is cleared is the one
            // current when completion was reported. Completion then saves and resets like a track
            // change. With resume sessions enabled, that album's resume progress is cleared.
            Playable current = obtainCurrentPlayable();
            doRecordSave();
            recordReset();
            boolean result = super.onTrackCompletion();
            if (PlaybackResumeSession.isEnabled() && current != null && !current.invalidAlbum()) {
                PlaybackHistoryManager.INSTANCE.clearAlbumProgress(current.getAlbumId());
            }
            return result;
        }

        @Override
        public void onTrackPause() {
            // Pausing flushes the engine's progress to history and saves the record with the flag
            // false. It does not reset the counters, so play time keeps adding up after playback
            // resumes.
            if (PlaybackResumeSession.isEnabled()) {
                flushPlaybackHistoryProgress();
            }
            doRecordSave(false);
            super.onTrackPause();
        }

        @Override
        public void onTrackProgress(int duration, int position) {
            // playTimeTotal counts changes of the reported position, not calls. Positions 4, 4, 5
            // arriving after 3 add 2. A first report of 0 is not counted, because
            // lastProgressSecond also starts at 0.
            this.progressSeconds = position;
            if (lastProgressSecond != position) {
                lastProgressSecond = position;
                playTimeTotal++;
            }
            super.onTrackProgress(duration, position);
            // History writes happen only after clients are notified, and they are throttled by
            // maybePersistPlaybackHistoryFromProgress.
            if (PlaybackResumeSession.isEnabled()) {
                maybePersistPlaybackHistoryFromProgress(position);
            }
        }

        @Override
        public void onTrackStop() {
            // Stop flushes progress to history, then saves and resets like a track change, so the
            // next track starts its counters from zero.
            if (PlaybackResumeSession.isEnabled()) {
                flushPlaybackHistoryProgress();
            }
            doRecordSave();
            recordReset();
            super.onTrackStop();
        }

        private void doRecordSave() {
            doRecordSave(true);
        }

        /**
         * Passes the accumulated play time, the latest position and the flag to the recorder. The
         * no-argument overload passes true.
         */
        private void doRecordSave(boolean used) {
            playRecordable.onRecordSave(playTimeTotal, progressSeconds, used);
        }

        private void recordReset() {
            // Returns every counter to its start-of-track value, including -1 for the throttle
            // marker.
            playTimeTotal = 0;
            progressSeconds = 0;
            lastProgressSecond = 0;
            lastPlaybackHistoryPersistSecond = -1;
        }

        private void flushPlaybackHistoryProgress() {
            // Writes the engine's current progress for the current track's album. It skips when
            // there is no service or engine, when the playable is missing or has no valid album,
            // or when the engine reports a negative progress.
            PlayerService service = PlayerService.getService();
            if (service == null || service.playerEngine == null) {
                return;
            }
            Playable playable = service.playerEngine.getCurrentPlayable();
            if (playable == null || playable.invalidAlbum()) {
                return;
            }
            int progressSec = service.playerEngine.getCurrentPlayProgress();
            if (progressSec < 0) {
                return;
            }
            PlaybackHistoryManager.INSTANCE.updateProgress(
                    playable.getAlbumId(),
                    playable.getId(),
                    progressSec);
        }

        /**
         * 按间隔节流，将播放进度持久化到 PlaybackHistoryManager。
         */
        private void maybePersistPlaybackHistoryFromProgress(int progressSec) {
            // A write happens when nothing has been persisted for this track, or when progress is
            // at least 10 past the last write. With a last write at 5, tick 12 gives 7 and is
            // skipped, while tick 15 gives 10 and is written. A backward seek gives a negative
            // difference, so writes pause until progress passes the last written value by 10.
            if (lastPlaybackHistoryPersistSecond >= 0
                    && progressSec - lastPlaybackHistoryPersistSecond < PLAYBACK_HISTORY_SAVE_INTERVAL_SEC) {
                return;
            }
            // The marker moves before the service and playable checks, so a tick skipped for a
            // missing service or album still starts a new window.
            lastPlaybackHistoryPersistSecond = progressSec;
            PlayerService service = PlayerService.getService();
            if (service == null || service.playerEngine == null) {
                return;
            }
            Playable playable = service.playerEngine.getCurrentPlayable();
            if (playable == null || playable.invalidAlbum()) {
                return;
            }
            // The progress is multiplied by 1000 as a long, so large values cannot overflow int.
            PlaybackHistoryManager.INSTANCE.updateProgress(
                    playable.getAlbumId(),
                    playable.getId(),
                    progressSec * 1000L);
        }

        private Playable obtainCurrentPlayable() {
            // Returns null when there is no live service or engine.
            PlayerService service = PlayerService.getService();
            if (service == null || service.playerEngine == null) {
                return null;
            }
            return service.playerEngine.getCurrentPlayable();
        }

        /**
         * 命中同一专辑同一声音的续播记录时，跳转到记录的播放位置。
         */
        private void applyPlaybackResume(Playable playable) {
            // Resume applies only when sessions are enabled, the playable has a valid, non-empty
            // album id, and that album's resume record names this same track id.
            if (!PlaybackResumeSession.isEnabled() || playable == null || playable.invalidAlbum()) {
                return;
            }
            String albumId = playable.getAlbumId();
            if (TextUtils.isEmpty(albumId)) {
                return;
            }
            PlaybackHistoryEntity record = PlaybackHistoryManager.INSTANCE.getResumeRecord(albumId);
            if (record == null || !TextUtils.equals(record.getTrackId(), playable.getId())) {
                return;
            }
            long positionMs = record.getPositionMs();
            if (positionMs < RESUME_MIN_POSITION_MS) {
                return;
            }
            // With a 300-second track, durationMs is 300,000. A stored 299,000 exceeds 298,000 and
            // is skipped, while 120,000 seeks. A duration of 0 or less skips the end check,
            // leaving only the 3,000 ms minimum.
            long durationMs = playable.getDuration() * 1000L;
            if (durationMs > 0 && positionMs > durationMs - RESUME_END_MARGIN_MS) {
                return;
            }

            PlayerService service = PlayerService.getService();
            if (service == null || service.playerEngine == null) {
                return;
            }
            // The position is clamped to int range because seekTo takes an int. The track id is
            // applied before the position.
            int seekMs = (int) Math.min(positionMs, Integer.MAX_VALUE);
            service.playerEngine.seekToId(playable.getId());
            service.playerEngine.seekTo(seekMs);
        }
    }

    /**
     * Being static, the stub holds no service reference and looks up the live service on every
     * call. Without one it returns defaults: 0, null or false, 1.0f for speed and volume, 0.5f for
     * indexed volume, and -1 for the type. Otherwise it forwards to the engine, cache or settings.
     */
    public static class PlayerServiceStubImpl extends IAidlPlayerService.Stub {
        private void updateTitleWithSleepInfo(List<SleepPlayInfo> sleepPlayInfoList) {
            // Builds the media session title from the current track title plus each sleep item,
            // joined with "+". Title "Rain" with items "Wind" and "Fire" gives "Rain+Wind+Fire". A
            // missing current playable, a null list or a missing media session manager throws
            // inside the try and is only printed.
            try {
                String title = getCurrentPlayable().getTitle();
                for (SleepPlayInfo sleepPlayInfo : sleepPlayInfoList) {
                    title = title + "+" + sleepPlayInfo.getTitle();
                }
                PlayerService.getService().mMediaSessionManager.updateMetaData(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean abandonAudioFocus() throws RemoteException {
            PlayerService service = PlayerService.getService();
            // Returns false when there is no service or no focus helper, without touching the
            // engine.
            return service != null && service.focusHelper != null && service.focusHelper.abandonFocus();
        }

        @Override
        public void addMediaSource(SleepPlayInfo sleepPlayInfo) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service == null) return;
            // The engine returns the updated list of sleep sources, which is used to refresh the
            // title.
            List<SleepPlayInfo> infoList = service.playerEngine.addMediaSource(sleepPlayInfo);
            updateTitleWithSleepInfo(infoList);
        }

        @Override
        public void addPlaylist(boolean canAddRepeatedly, List<Playable> playableList) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                // Both the engine and the cache receive the list, so the cache can restore it on
                // the next service start.
                service.playerEngine.addPlaylist(canAddRepeatedly, playableList);
                service.playCache.addPlaylist(canAddRepeatedly, playableList);
            }
        }

        @Override
        public int getAudioSessionId() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 0 : service.playerEngine.getAudioSessionId();
        }

        @Override
        public String getCurrentAlbumTag() throws RemoteException {
            // Read from the cache, not the engine; null when no service is alive.
            return PlayerService.getPlayCache() == null ? null : PlayerService.getPlayCache().getAlbumTag();
        }

        @Override
        public int getCurrentPlayDuration() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 0 : service.playerEngine.getCurrentPlayDuration();
        }

        @Override
        public int getCurrentPlayProgress() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 0 : service.playerEngine.getCurrentPlayProgress();
        }

        @Override
        public Playable getCurrentPlayable() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? null : service.playerEngine.getCurrentPlayable();
        }

        @Override
        public PlaylistPage getCurrentPlaylistPage() throws RemoteException {
            return PlayerService.getPlayCache() == null ? null : PlayerService.getPlayCache().getPlaylistPage();
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 0 : service.playerEngine.getCurrentPosition();
        }

        @Override
        public byte getCurrentType() throws RemoteException {
            // -1 signals that no service or cache is available.
            return PlayerService.getPlayCache() == null ? -1 : PlayerService.getPlayCache().getType();
        }

        @Override
        public Playable getNextPlayable() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? null : service.playerEngine.getNextPlayable();
        }

        @Override
        public PlaybackMode getPlaybackMode() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? null : service.playerEngine.getPlaybackMode();
        }

        @Override
        public List<Playable> getPlaylist() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? null : service.playerEngine.getPlaylist();
        }

        @Override
        public int getPlaylistSize() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 0 : service.playerEngine.getPlaylistSize();
        }

        @Override
        public Playable getPrePlayable() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? null : service.playerEngine.getPrePlayable();
        }

        @Override
        public float getSpeed() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 1.0f : service.playerEngine.getSpeed();
        }

        @Override
        public float getVolume() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service == null ? 1.0f : service.playerEngine.getVolume();
        }

        @Override
        public float getVolumeWithIndex(int index) throws RemoteException {
            PlayerService service = PlayerService.getService();
            // The default here is 0.5f, unlike the 1.0f that getVolume returns.
            return service == null ? 0.5f : service.playerEngine.getVolumeWithIndex(index);
        }

        @Override
        public boolean isDeviceMuted() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service != null && service.playerEngine.isDeviceMuted();
        }

        @Override
        public boolean isPlayDuration() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service != null && service.playerEngine.isPlayDuration();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service != null && service.playerEngine.isPlaying();
        }

        @Override
        public void next() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.next();
            }
        }

        @Override
        public void pause() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.pause();
            }
        }

        @Override
        public void play() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.play();
            }
        }

        @Override
        public void prev() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.prev();
            }
        }

        @Override
        public void releasePlayer() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.releasePlayer();
            }
        }

        @Override
        public void removeAllMediaSource() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.removeAllMediaSource();
            }
        }

        @Override
        public void removeMediaSource(int audioId) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service == null) return;
            List<SleepPlayInfo> infoList = service.playerEngine.removeMediaSource(audioId);
            updateTitleWithSleepInfo(infoList);
        }

        @Override
        public boolean requestAudioFocus() throws RemoteException {
            PlayerService service = PlayerService.getService();
            return service != null && service.focusHelper != null && service.focusHelper.requestFocus();
        }

        @Override
        public void seekTo(int position) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.seekTo(position);
            }
        }

        @Override
        public void setDeviceMuted(boolean mute) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setDeviceMuted(mute);
            }
        }

        @Override
        public void setIInterceptor(IAIDLInterceptor iiterceptor) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setIInterceptor(iiterceptor);
            }
        }

        @Override
        public void setListener(IAidlPlayerListener playerListener) throws RemoteException {
            PlayerService service = PlayerService.getService();
            Logger.v("PlayerServiceStubImpl setListener()", playerListener, service);
            if (service != null) {
                service.setAidlPlayerListener(playerListener);
            }
        }

        @Override
        public void setPlaybackMode(PlaybackMode mode) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                // The mode is also persisted, so a newly built engine starts in it.
                service.playerEngine.setPlaybackMode(mode);
                service.playerSetting.setPlaybackMode(mode);
            }
        }

        @Override
        public void setPlaylist(List<Playable> playableList, PlaylistPage playlistPage, String albumTag, byte type) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setPlaylist(playableList);
                // The cache also stores the page, tag and type that getCurrentPlaylistPage,
                // getCurrentAlbumTag and getCurrentType return.
                service.playCache.setPlaylist(playableList, playlistPage, albumTag, type);
            }
        }

        @Override
        public void setPlaylistOnly(List<Playable> playableList) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setPlaylist(playableList);
                // Uses the cache's single-list overload, which takes no page, tag or type.
                service.playCache.setPlaylist(playableList);
            }
        }

        @Override
        public void setSpeed(float speed) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setSpeed(speed);
            }
        }

        @Override
        public void setSpeedWithSetting(float speed, boolean setting) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                // The two-argument speed call exists only on PlayerEngineImpl. Any other engine
                // falls back to setSpeed and ignores the setting flag.
                if (service.playerEngine instanceof PlayerEngineImpl) {
                    ((PlayerEngineImpl) service.playerEngine).setSpeed(speed, setting);
                } else {
                    service.playerEngine.setSpeed(speed);
                }
            }
        }

        @Override
        public void setVolume(float left, float right) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setVolume(left, right);
            }
        }

        @Override
        public void setVolumeWithIndex(int index, float left, float right) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.setVolumeWithIndex(index, left, right);
            }
        }

        @Override
        public void skipTo(int index, boolean justPlay) throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.skipTo(index, justPlay);
            }
        }

        @Override
        public void stop() throws RemoteException {
            PlayerService service = PlayerService.getService();
            if (service != null) {
                service.playerEngine.stop();
            }
        }

        @Override
        public boolean toggle() throws RemoteException {
            PlayerService service = PlayerService.getService();
            // Returns false when no service is alive; otherwise it returns whatever the engine's
            // toggle reports.
            return service != null && service.playerEngine.toggle();
        }
    }


}
