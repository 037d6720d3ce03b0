/*
 * Holds the player's configuration in two layers: process-wide static switches (notification
 * options, MediaSession use, cached-speed use, which player creator to build) and one instance
 * backed by a private SharedPreferences file named "playerSetting". That file persists speed,
 * mobile-network permission, last progress with its stream id, playlist position and playback
 * mode. getInstance builds the instance once, and getMediaPlayerCreator lazily builds a
 * MediaPlayerCreator by reflection from the configured class. The default creator,
 * ExoMediaPlayerCreator, reads forceUseExoPlayer to decide when it returns an ExoPlayer-backed
 * player.
 */
package com.galnevex.businesssdk.player.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.galnevex.businesssdk.player.core.exo.ExoInternalMediaPlayer;
import com.galnevex.businesssdk.player.core.exo.ExoMediaMetadataProvider;
import com.galnevex.businesssdk.player.core.interceptor.PlayerInterceptor;
import com.galnevex.businesssdk.player.core.local.IMediaPlayer;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.utils.ClassUtil;

public class PlayerSetting {

    private static final String SETTING_ENABLE_MOBILE_NET = "setting_enable_mobile_net";
    private static final String SETTING_PLAY_PROGRESS = "setting_play_progress";
    private static final String SETTING_PLAY_PROGRESS_ID = "setting_play_progress_id";
    private static final String SETTING_PLAY_LIST_POSITION = "setting_play_list_position";
    private static final String SETTING_PLAY_SPEED = "setting_play_speed";
    private static final String SETTING_PLAYBACK_MODE = "setting_playback_mode";


    /**
     * Reflected into mediaPlayerCreator on demand, so it must have a public no-argument
     * constructor; ClassUtil.createFromClass(Class) uses getConstructor() and yields null
     * otherwise.
     */
    private static Class<? extends MediaPlayerCreator> mediaPlayerCreatorClass = ExoMediaPlayerCreator.class;
    /**
     * Read by ExoMediaPlayerCreator: when true, every playable gets the ExoPlayer-backed player
     * regardless of URL; when false, only .m3u8 paths do.
     */
    private static boolean forceUseExoPlayer = true;

    /**
     * true: 使用本地缓存的速度进行播放
     * false: 使用默认速度播放, 默认是1.0
     */
    private static boolean useCacheSpeed;
    /**
     * Cached creator, reset to null by setMediaPlayerCreator when the class changes so the next
     * getMediaPlayerCreator call rebuilds it.
     */
    private static MediaPlayerCreator mediaPlayerCreator;
    private static PlayerSetting instance;

    // 是否展示通知栏控制器
    private static boolean showNotification;
    // 点击通知栏返回的Activity
    private static Class<?> notificationClickActivity;
    // 通知栏图标
    private static Integer notificationIconResId;

    // 是否隐藏通知栏进度条
    private static boolean sHideNotificationSeekbar;

    public static boolean isHideNotificationSeekbar() {
        return sHideNotificationSeekbar;
    }

    public static void setHideNotificationSeekbar(boolean hideNotificationSeekbar) {
        sHideNotificationSeekbar = hideNotificationSeekbar;
    }

    /**
     * 是否启用MediaSession
     */
    private static boolean useMediaSession = true;

    /**
     * The only instance state; everything else in the class is static and shared across the
     * process.
     */
    private final SharedPreferences mSharedPreferences;

    private PlayerSetting(Context context) {
        mSharedPreferences = context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE);
    }

    public static boolean showNotification() {
        return showNotification;
    }

    public static Integer getNotificationIconResId() {
        return notificationIconResId;
    }

    public static Class<?> getNotificationClickActivity() {
        return notificationClickActivity;
    }

    public static void setNotificationClickActivity(Class<?> cls) {
        notificationClickActivity = cls;
    }

    public static void setNotificationIconResId(Integer resId) {
        notificationIconResId = resId;
    }

    public static void setShowNotification(boolean showNotification) {
        PlayerSetting.showNotification = showNotification;
    }

    /**
     * 控制是否在本地缓存并使用播放速度
     */
    public static void setUseCacheSpeed(boolean useCacheSpeed) {
        PlayerSetting.useCacheSpeed = useCacheSpeed;
    }

    public static boolean isUseCacheSpeed() {
        return useCacheSpeed;
    }

    /**
     * Lazy singleton: the context from the first call opens the preferences, and contexts passed
     * later are ignored. The context itself is not kept, only the SharedPreferences obtained from
     * it.
     */
    public static PlayerSetting getInstance(Context context) {
        if (instance == null)
            instance = new PlayerSetting(context);
        return instance;
    }

    public static MediaPlayerCreator getMediaPlayerCreator() {
        // A null result from reflection leaves the field null, so construction is retried on the
        // next call and callers may receive null.
        if (mediaPlayerCreator == null) {
            mediaPlayerCreator = ClassUtil.createFromClass(mediaPlayerCreatorClass);
        }
        return mediaPlayerCreator;
    }

    public static void setMediaPlayerCreator(Class<? extends MediaPlayerCreator> clazz) {
        // Passing the class that is already set keeps the existing instance; only a different
        // class discards it.
        if (mediaPlayerCreatorClass != clazz) {
            mediaPlayerCreator = null;
        }
        mediaPlayerCreatorClass = clazz;

    }

    public static boolean isUseMediaSession() {
        return useMediaSession;
    }

    public static void setUseMediaSession(boolean useMediaSession) {
        PlayerSetting.useMediaSession = useMediaSession;
    }

    public static void setForceUseExoPlayer(boolean forced) {
        PlayerSetting.forceUseExoPlayer = forced;
    }


    /**
     * With useCacheSpeed off this is always 1.0, whatever is stored; with it on, it is the stored
     * value, or 1.0 if none was saved.
     */
    public float getSpeed() {
        if (useCacheSpeed) {
            return mSharedPreferences.getFloat(SETTING_PLAY_SPEED, 1.0f);
        }
        return 1.0f;
    }

    public void setSpeed(float speed) {
        // Nothing is written while useCacheSpeed is off, so a speed chosen then is not restored
        // after turning it on.
        if (useCacheSpeed) {
            mSharedPreferences.edit().putFloat(SETTING_PLAY_SPEED, speed).apply();
        }
    }

    public boolean enableMobileNet() {
        return mSharedPreferences.getBoolean(SETTING_ENABLE_MOBILE_NET, false);
    }

    public void setMobileNetEnable(boolean enable) {
        mSharedPreferences.edit().putBoolean(SETTING_ENABLE_MOBILE_NET, enable).apply();
    }

    /**
     * Stored independently of setPlayProgressId; a caller that pairs progress with a stream must
     * write both.
     */
    public void setPlayProgress(int progress) {
        mSharedPreferences.edit().putInt(SETTING_PLAY_PROGRESS, progress).apply();
    }

    public int getPlayProgress() {
        return mSharedPreferences.getInt(SETTING_PLAY_PROGRESS, 0);
    }

    public void setPlayProgressId(String streamId) {
        mSharedPreferences.edit().putString(SETTING_PLAY_PROGRESS_ID, streamId).apply();
    }

    public String getPlayProgressId() {
        return mSharedPreferences.getString(SETTING_PLAY_PROGRESS_ID, null);
    }

    public void setPlaybackMode(PlaybackMode playbackMode) {
        // Persists the enum ordinal, so reordering the PlaybackMode constants changes what a saved
        // value means. A null mode throws before anything is written.
        mSharedPreferences.edit().putInt(SETTING_PLAYBACK_MODE, playbackMode.ordinal()).apply();
    }

    public PlaybackMode getPlaybackMode() {
        PlaybackMode[] modes = PlaybackMode.values();
        int i = mSharedPreferences.getInt(SETTING_PLAYBACK_MODE, 0);
        // The default 0 maps to the first constant; an index past the end, e.g. 5 when only 3
        // modes exist, falls back to NORMAL.
        if (i < modes.length) {
            return modes[i];
        }
        return PlaybackMode.NORMAL;
    }

    public void setPlaylistPosition(int position) {
        mSharedPreferences.edit().putInt(SETTING_PLAY_LIST_POSITION, position).apply();
    }

    public int getPlaylistPosition() {
        return mSharedPreferences.getInt(SETTING_PLAY_LIST_POSITION, 0);
    }

    /**
     * Factory that builds the IMediaPlayer for a playable; returning null means this creator
     * offers no player for it.
     */
    public interface MediaPlayerCreator {
        IMediaPlayer createMediaPlayer(Context context, Playable playable,
                                       MediaSessionCompat mediaSession,
                                       PlayerInterceptor playerInterceptor,
                                       ExoMediaMetadataProvider exoMediaMetadataProvider);
    }

    public static class ExoMediaPlayerCreator implements MediaPlayerCreator {
        @Override
        public IMediaPlayer createMediaPlayer(Context context,
                                              Playable playable,
                                              MediaSessionCompat mediaSession,
                                              PlayerInterceptor playerInterceptor,
                                              ExoMediaMetadataProvider exoMediaMetadataProvider) {
            // The class-name check keeps ExoInternalMediaPlayer from being built when ExoPlayer is
            // not on the classpath; null is returned instead.
            if (forceUseExoPlayer) {
                return ClassUtil.existClass("com.google.android.exoplayer2.Player") ?
                        new ExoInternalMediaPlayer(context, playerInterceptor,
                                mediaSession,
                                exoMediaMetadataProvider) : null;
            }
            String videoUrl = playable.getUrl();
            if (TextUtils.isEmpty(videoUrl)) {
                return null;
            }
            // Only the URI path is tested, so a query or fragment does not hide the extension: a
            // URL with path /a/index.m3u8 and query ?t=1 still matches, while a path like
            // /a/clip.mp4 returns null.
            String path = Uri.parse(videoUrl).getPath();
            if (path == null) {
                return null;
            }
            return path.endsWith(".m3u8") && ClassUtil.existClass("com.google.android.exoplayer2.Player") ?
                    new ExoInternalMediaPlayer(context, playerInterceptor,
                            mediaSession,
                            exoMediaMetadataProvider) : null;
        }
    }
}
