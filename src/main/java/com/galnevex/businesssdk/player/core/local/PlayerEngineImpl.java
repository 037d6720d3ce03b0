/*
 * Plays a paged playlist through one foreground media player and up to three looping background
 * players that can run alongside "sleep" tracks. play() builds a player for the selected track
 * with build(), which wires completion, prepared, buffering and error listeners and starts
 * asynchronous preparation. When preparation finishes and the player is still wanted, onPrepared
 * calls play() again to start it. The completion listener picks repeat, next or stop by playback
 * mode. next() and prev() fetch further pages through a PlaylistLoader at either end of the list,
 * and the loader callbacks call them again. A Handler runnable reports progress every 100 ms while
 * a listener is set. Three parallel lists describe the background players and must keep matching
 * indexes.
 */
package com.galnevex.businesssdk.player.core.local;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.galnevex.businesssdk.player.IAIDLInterceptor;
import com.galnevex.businesssdk.player.core.PlayerEngine;
import com.galnevex.businesssdk.player.core.PlayerListener;
import com.galnevex.businesssdk.player.core.exo.ExoInternalMediaPlayer;
import com.galnevex.businesssdk.player.core.exo.ExoMediaMetadataProvider;
import com.galnevex.businesssdk.player.core.interceptor.PlayerInterceptor;
import com.galnevex.businesssdk.player.core.notification.PlayerNotificationHelper;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.player.entity.Playlist;
import com.galnevex.businesssdk.player.entity.PlaylistLoader;
import com.galnevex.businesssdk.player.entity.PlaylistPage;
import com.galnevex.businesssdk.player.entity.SleepPlayInfo;
import com.galnevex.businesssdk.player.exception.PlaylistLoadMoreEndException;
import com.galnevex.businesssdk.player.util.AudioHelper;
import com.galnevex.businesssdk.player.util.PlayableMetadataHelper;
import com.galnevex.businesssdk.player.util.PlaybackSpeedManager;
import com.galnevex.businesssdk.player.util.PlayerSetting;
import com.galnevex.businesssdk.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads shared state from the static PlayerService play cache and the FxPlayerManager playlist
 * tag, so paging and background-player behaviour depend on those being set up.
 */
public class PlayerEngineImpl implements PlayerEngine {

    private static final String TAG = "PlayerEngineImpl";
    private final Context context;
    /**
     * play() needs this listener: when it is null, play() only tears the players down and plays
     * nothing.
     */
    private PlayerListener mPlayerEngineListener;
    private MediaSessionCompat mediaSession;

    private Playlist mPlaylist;
    /**
     * Null until play() builds a player for the selected track; cleanUp() stops, releases and
     * nulls it, so every method checks it for null first.
     */
    private IMediaPlayer mCurrentMediaPlayer;
    /**
     * The player last handed to the notification; bindNotification compares against it to skip
     * rebinding when neither the player nor the track has changed.
     */
    private IMediaPlayer mNotificationCacheMediaPlayer;
    private ExoMediaMetadataProvider mExoMediaMetadataProvider;
    private PlaybackMode mPlaybackMode;
    private final PlayerInterceptor playerInterceptor;
    private final PlayerNotificationHelper notificationHelper;

    /**
     * Reports buffering percent and position in whole seconds, so 65432 ms is reported as 65, then
     * reposts itself every 100 ms; play() schedules the first run one second after start, and
     * pause() and cleanUp() cancel it.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayerEngineListener != null) {
                // 只有在mCurrentMediaPlayer不为null时才调用回调
                if (mCurrentMediaPlayer != null) {
                    mPlayerEngineListener.onTrackProgress(mCurrentMediaPlayer.getBufferingPercent(),
                            mCurrentMediaPlayer.getCurrentPosition() / 1000);
                }
                // The repost sits inside the listener check, so clearing the listener ends the
                // loop; a null player only skips the report and keeps it polling.
                mHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the engine; that thread must have a looper.
     */
    private final Handler mHandler;
    private AudioHelper focusHelper;

    /**
     * Tracks bursts of errors with code -1: the burst start time and its count; the error listener
     * stops playback on the third such error within one second of the first.
     */
    private long mLastFailTime;
    private long mTimesFailed;

    private static final int ACCEPTABLE_FAIL_NUMBER = 2;
    private static final long FAIL_TIME_FRAME = 1000;
    /**
     * Parallel lists: index i in each of these three describes the same background source, its
     * player, its info and its stored volume, so every add, remove and clear touches all three
     * together.
     */
    private List<MediaPlayer> mMediaPlayerList;
    private List<SleepPlayInfo> mSleepPlayInfoList;
    private List<Float> mSleepMediaPlayerVolumeList;


    /**
     * Handed to every player that build() creates; changing it does not affect a player that
     * already exists.
     */
    private IAIDLInterceptor mInterceptor;
    /**
     * Remembered even with no player, so getVolume() still answers after cleanUp().
     */
    private float mCurrentVolume = 1.0f;
    private boolean isFadeVolume = false;
    private IMediaPlayer mTempExoPlayer;
    /**
     * Compared with the playlist tag from FxPlayerManager to decide whether the background players
     * run along with the main track.
     */
    private static String SLEEP_SUBJECT ="e887af86b3714303b9c66083b355f80b";


    /**
     * Guards against starting a second page load while one is in flight; each is reset in both the
     * success and the failure callback.
     */
    private boolean isLoadingNextPage = false;
    private boolean isLoadingPreviousPage = false;

    /**
     * A pending seek for a player not yet built: seekTo() stores the milliseconds and seekToId()
     * stores the track id, and play() applies them only when the id matches the built player's
     * track.
     */
    private int tempSeekToMillis;
    private String tempSeekToMillisId;

    /**
     * The audio focus helper is not passed in here; setAudioFocus() must be called before play()
     * or pause(), which use it without a null check.
     */
    public PlayerEngineImpl(Context context, MediaSessionCompat mediaSession, PlaybackMode mode,PlayerInterceptor playerInterceptor,PlayerNotificationHelper notificationHelper, ExoMediaMetadataProvider exoMediaMetadataProvider) {
        this.mPlaylist = null;
        this.mCurrentMediaPlayer = null;
        this.mediaSession = mediaSession;
        this.context = context;
        this.mPlaybackMode = mode;
        this.playerInterceptor = playerInterceptor;
        this.notificationHelper = notificationHelper;
        this.mPlaylist = null;
        this.mCurrentMediaPlayer = null;
        this.mLastFailTime = 0;
        this.mTimesFailed = 0;
        this.mHandler = new Handler();
        this.mExoMediaMetadataProvider = exoMediaMetadataProvider;
    }

    @Override
    public float getVolume() {
        return mCurrentVolume;
    }

    @Override
    public void setVolume(float defaultVolume, float gainValues) {
        mCurrentVolume = defaultVolume;
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.setVolume(defaultVolume,gainValues);
        }
    }

    @Override
    public float getVolumeWithIndex(int index) {
        if (mSleepMediaPlayerVolumeList != null) {
            return mSleepMediaPlayerVolumeList.get(index);
        }
        return 0.5f;
    }

    @Override
    public void addPlaylist(boolean usingTempPlay, List<Playable> playableTracks) {
        if (mPlaylist != null) {
            mPlaylist.addTracks(usingTempPlay, playableTracks);
        }
    }

    @Override
    public List<SleepPlayInfo> addMediaSource(SleepPlayInfo sleepPlayInfo) {
        // 创建后台播放器
        if (mMediaPlayerList == null){
            mMediaPlayerList = new ArrayList<>();
        }

        if (mSleepPlayInfoList == null){
            mSleepPlayInfoList = new ArrayList<>();
        }

        if (mSleepMediaPlayerVolumeList == null){
            mSleepMediaPlayerVolumeList = new ArrayList<>();
        }


        SimpleInternalMediaPlayer backgroundPlayer = new SimpleInternalMediaPlayer(context, sleepPlayInfo.getPlayUrl());
        backgroundPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
        backgroundPlayer.setLooping(true);
        mMediaPlayerList.add(backgroundPlayer);
        mSleepPlayInfoList.add(sleepPlayInfo);
        mSleepMediaPlayerVolumeList.add(0.5f);
        // Caps the sources at three: adding a fourth to A, B, C gives A, B, C, D, then A is
        // released and removed, leaving B, C, D.
        if (mMediaPlayerList.size() >= 4){
            removeMediaSource(0);
        }
        return mSleepPlayInfoList;
    }

    @Override
    public void removeAllMediaSource() {
        // All three parallel lists are cleared together so that indexes stay aligned.
        if (mMediaPlayerList != null){
            for (MediaPlayer mediaPlayer : mMediaPlayerList) {
                if (mediaPlayer != null){
                    mediaPlayer.release();
                }
            }
            mMediaPlayerList.clear();
        }
        if (mSleepPlayInfoList != null) {
            mSleepPlayInfoList.clear();
        }
        if (mSleepMediaPlayerVolumeList != null) {
            mSleepMediaPlayerVolumeList.clear();
        }
    }

    @Override
    public List<SleepPlayInfo> removeMediaSource(int index) {
        if (mMediaPlayerList != null){
            MediaPlayer remove = mMediaPlayerList.remove(index);
            if (remove != null){
                remove.release();
            }
        }
        if (mSleepPlayInfoList != null){
            mSleepPlayInfoList.remove(index);
        }

        if (mSleepMediaPlayerVolumeList != null){
            mSleepMediaPlayerVolumeList.remove(index);
        }
        return mSleepPlayInfoList;
    }

    @Override
    public void setDeviceMuted(boolean deviceVolume) {
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.setDeviceMuted(deviceVolume);
        }
    }

    @Override
    public boolean isDeviceMuted() {
        if (mCurrentMediaPlayer != null) {
            return mCurrentMediaPlayer.isDeviceMuted();
        }
        return false;
    }

    @Override
    public void setVolumeWithIndex(int index, float left, float right) {
        if (mMediaPlayerList != null) {
            MediaPlayer mediaPlayer = mMediaPlayerList.get(index);
            if (mediaPlayer != null){
                mediaPlayer.setVolume(left, right);
            }
        }
        if (mSleepMediaPlayerVolumeList != null) {
            mSleepMediaPlayerVolumeList.set(index, left);
        }
    }

    @Override
    public void setIInterceptor(IAIDLInterceptor iInterceptor) {
        mInterceptor = iInterceptor;
    }

    @Override
    public void setFadeVolumeWhenStartOrPause(boolean isFadeVolume) {
        this.isFadeVolume = isFadeVolume;
    }

    @Override
    public boolean isFadeVolumeWhenStartOrPause() {
        return isFadeVolume;
    }

    @Override
    public void setListener(PlayerListener listener) {
        mPlayerEngineListener = listener;
    }

    public void setAudioFocus(AudioHelper helper) {
        focusHelper = helper;
    }

    @Override
    public void setPlaylist(List<Playable> playableTracks) {
        if (!playableTracks.isEmpty()) {
            mPlaylist = new Playlist((ArrayList) playableTracks, mPlaybackMode);
        } else {
            mPlaylist = null;
        }
    }

    @Override
    public void setPlaybackMode(PlaybackMode playbackMode) {
        mPlaybackMode = playbackMode;
        if (mPlaylist != null) {
            mPlaylist.setPlaylistPlaybackMode(playbackMode);
        }
    }

    @Override
    public PlaybackMode getPlaybackMode() {
        if (mPlaylist != null) {
            return mPlaylist.getPlaylistPlaybackMode();
        }
        return PlaybackMode.NORMAL;
    }

    @Override
    public float getSpeed() {
        if (mCurrentMediaPlayer != null) {
            return mCurrentMediaPlayer.getSpeed();
        }
        return 1.0f;
    }

    @Override
    public void setSpeed(float rate) {
        setSpeed(rate, false);
    }

    /**
     * Does nothing without a player; play() sets a stored rate again each time it starts a player.
     */
    public void setSpeed(float rate, boolean bitsStream) {
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.setSpeed(rate, bitsStream);
        }
    }

    @Override
    public Playable getCurrentPlayable() {
        return mPlaylist != null ? mPlaylist.getSelectedTrack() : null;
    }

    @Override
    public int getCurrentPlayProgress() {
        return mCurrentMediaPlayer != null ? mCurrentMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getCurrentPlayDuration() {
        return mCurrentMediaPlayer != null && !mCurrentMediaPlayer.isPreparing() ? mCurrentMediaPlayer.getDuration() : 0;
    }

    @Override
    public List<Playable> getPlaylist() {
        return mPlaylist != null ? mPlaylist.getAllTrackList() : Collections.emptyList();
    }

    @Override
    public int getPlaylistSize() {
        return mPlaylist != null ? mPlaylist.size() : 0;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    @Override
    public void setMediaSession(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    @Override
    public boolean isPlaying() {
        if (mCurrentMediaPlayer == null) {
            Logger.w("PlayerEngineImpl", "isPlaying, mCurrentMediaPlayer is null");
            return false;
        } else if (mCurrentMediaPlayer.isPreparing()) {
            Logger.w("PlayerEngineImpl", "isPlaying, mCurrentMediaPlayer is preparing");
            return false;
        } else {
            return mCurrentMediaPlayer.isPlaying();
        }
    }

    @Override
    public boolean isPlayDuration() {
        if (mCurrentMediaPlayer == null) {
            Logger.w("PlayerEngineImpl", "isPlayDuration, mCurrentMediaPlayer is null");
            return false;
        } else if (mCurrentMediaPlayer.isPreparing() && mCurrentMediaPlayer.isPlayAfterPrepare()) {
            Logger.i("PlayerEngineImpl", "isPlayDuration, current is preparing and play after prepare");
            return true;
        } else {
            return mCurrentMediaPlayer.isPlaying();
        }
    }

    @Override
    public boolean toggle() {
        boolean isPlaying = isPlayDuration();
        if (isPlaying) {
            pause();
        } else {
            play();
        }

        return isPlaying;
    }

    @Override
    public void play() {
        play(true);
    }

    /**
     * playAfterPrepare only matters when the player is still preparing; it decides whether
     * onPrepared should start playback. The method is also re-entered from onPrepared, the
     * completion listener and the page-load callbacks, so every step must be safe to repeat.
     */
    public void play(boolean playAfterPrepare) {
        if (mPlayerEngineListener == null) {
            Logger.w("PlayerEngineImpl", "mPlayerEngineListener is null, cleanup");
            cleanUp();
        } else {
            if (mPlaylist != null) {
                focusHelper.requestFocus();
                if (mediaSession != null) {
                    mediaSession.setActive(true);
                }

                // build() returns null when setup throws, so every later step checks the player
                // again before using it.
                if (mCurrentMediaPlayer == null) {
                    Logger.i("PlayerEngineImpl", "mCurrentMediaPlayer is null, create a new one");
                    mCurrentMediaPlayer = build(mPlaylist.getSelectedTrack());
                }

                // 检查曲目是否被打断
                if (mCurrentMediaPlayer != null && (!this.isEqualSelectedTrack(mCurrentMediaPlayer.getPlayable()) || mCurrentMediaPlayer.isPlayInterrupt())) {
                    // isEqualSelectedTrack() also fails when the player's track has a null URL, so
                    // such a player is rebuilt as well.
                    Logger.i("PlayerEngineImpl", "track is not same, cleanup and recreate new mCurrentMediaPlayer");
                    cleanUp();
                    // 不要立即开始播放，只需要准备MediaPlayer
                    mCurrentMediaPlayer = build(mPlaylist.getSelectedTrack());
                }

                // 确保通知绑定到正确的MediaPlayer（在播放开始前）
                bindNotification(mCurrentMediaPlayer,mPlaylist.getSelectedTrack());

                // A stored seek is applied only when a seek id was set and it equals the built
                // player's track id. The two fields are cleared either way, so a stored seek is
                // used at most once.
                if (mCurrentMediaPlayer != null && tempSeekToMillis>0
                        &&mCurrentMediaPlayer.getPlayable().getId().equals(tempSeekToMillisId)){
                    mCurrentMediaPlayer.seekTo(tempSeekToMillis);
                }
                tempSeekToMillis = 0;
                tempSeekToMillisId = null;
                
                if (mCurrentMediaPlayer == null) {
                    Logger.e("PlayerEngineImpl", "mCurrentMediaPlayer is null");
                } else {
                    // A player that is already playing is left alone. A stopped, prepared player
                    // restarts the progress task, starts, and reports onTrackStart before its
                    // speed is restored.
                    if (!mCurrentMediaPlayer.isPreparing()) {
                        Logger.i("PlayerEngineImpl", "media player is not preparing");
                        if (!mCurrentMediaPlayer.isPlaying()) {
                            Logger.i("PlayerEngineImpl", "media player not playing");
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            mHandler.postDelayed(mUpdateTimeTask, 1000L);
                            mCurrentMediaPlayer.start();

                            mPlayerEngineListener.onTrackStart();
                            
                            // 恢复播放器的倍速设置
                            try {
                                String albumId = null;
                                Playable playable = mCurrentMediaPlayer.getPlayable();
                                if (playable != null && !TextUtils.isEmpty(playable.getAlbumId())){
                                    albumId = playable.getAlbumId();
                                    PlaybackSpeedManager speedManager = PlaybackSpeedManager.Companion.getInstance(context);
                                    PlaybackSpeedManager.PlaybackSpeedInfo speedInfo = speedManager.getPlaybackSpeedInfo(albumId);
                                    if (speedInfo.getUseCurrentAlbum()) {
                                        mCurrentMediaPlayer.setSpeed(speedInfo.getRate(), false);
                                        Logger.d("PlayerEngineImpl", "恢复专辑专属倍速设置: albumId=" + albumId + ", rate=" + speedInfo.getRate());
                                    } else if (PlayerSetting.isUseCacheSpeed()) {
                                        float globalRate = PlayerSetting.getInstance(context).getSpeed();
                                        if (globalRate != 1.0f) {
                                            mCurrentMediaPlayer.setSpeed(globalRate, false);
                                            Logger.d("PlayerEngineImpl", "恢复全局倍速设置: rate=" + globalRate);
                                        }
                                    }
                                }else if (PlayerSetting.isUseCacheSpeed()) {
                                    // 无法获取专辑ID，使用全局倍速
                                    float globalRate = PlayerSetting.getInstance(context).getSpeed();
                                    mCurrentMediaPlayer.setSpeed(globalRate, false);
                                    Logger.d("PlayerEngineImpl", "无法获取专辑ID，使用全局倍速设置");
                                }
                            } catch (Exception e) {
                                Logger.e("PlayerEngineImpl", "恢复播放倍速失败", e);
                            }
                        }
                    } else {
                        Logger.i("PlayerEngineImpl", "media player is preparing");
                        // The flag is only ever set here, never cleared, so a play(false) during
                        // preparation keeps any earlier request to play.
                        if (playAfterPrepare) {
                            mCurrentMediaPlayer.setPlayAfterPrepare(true);
                        }
                    }

                    // Background players run only while the sleep playlist tag is active and are
                    // paused otherwise. Each player has its own try block so one failure does not
                    // skip the rest.
                    if (isCurrentPlaySleepTracks()) {
                        if (mMediaPlayerList != null && !mMediaPlayerList.isEmpty()) {
                            for (MediaPlayer bgPlayer : mMediaPlayerList) {
                                try {
                                    if (!bgPlayer.isPlaying()) {
                                        bgPlayer.start();
                                    }
                                } catch (Exception e) {
                                    Logger.e("PlayerEngineImpl", "MediaPlayer start, Exception " + e);
                                }
                            }
                        }
                    } else {
                        if (mMediaPlayerList != null && !mMediaPlayerList.isEmpty()) {
                            for (MediaPlayer bgPlayer : mMediaPlayerList) {
                                try {
                                    if (bgPlayer.isPlaying()) {
                                        bgPlayer.pause();
                                    }
                                } catch (Exception e) {
                                    Logger.e("PlayerEngineImpl", "MediaPlayer pause, Exception " + e);
                                }
                            }
                        }
                    }

                }
            } else {
                Logger.w("PlayerEngineImpl", "mPlaylist is null, cannot play any content");
                if (mPlayerEngineListener != null) {
                    // -202002 is also a code the error listener treats as fatal, so listeners see
                    // both cases the same way.
                    mPlayerEngineListener.onTrackStreamError(-202002, 9999);
                }
            }
        }
    }

    @Override
    public void stop() {
        cleanUp();
        if (focusHelper != null) {
            focusHelper.abandonFocus();
        }

        if (mediaSession != null) {
            mediaSession.setActive(false);
        }

        if (mPlayerEngineListener != null) {
            mPlayerEngineListener.onTrackStop();
        }
    }

    /**
     * Stop may throw IllegalStateException when the player is in the wrong state; release and
     * nulling run in finally so the field never points at a released player. Background players
     * and their lists are cleared only when at least one player exists.
     */
    private void cleanUp() {
        if (mCurrentMediaPlayer != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            
            try {
                mCurrentMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger.e(TAG, "cleanup, throw exception = " + e);
            } finally {
                // 无论stop()是否成功，都要释放MediaPlayer资源
                mCurrentMediaPlayer.release();

                mCurrentMediaPlayer = null;
            }
        }

        if (mMediaPlayerList != null && !mMediaPlayerList.isEmpty()){
            for (MediaPlayer bgPlayer : mMediaPlayerList) {
                if (bgPlayer != null){
                    try {
                        bgPlayer.release();
                    }catch (Exception e){
                        Logger.e("PlayerEngineImpl", "release background mediaPlayer failed",e);
                    }
                }
            }
            mMediaPlayerList.clear();
            if (mSleepPlayInfoList != null) {
                mSleepPlayInfoList.clear();
            }

            if (mSleepMediaPlayerVolumeList != null) {
                mSleepMediaPlayerVolumeList.clear();
            }
        }
    }

    @Override
    public void pause() {
        // Marks the pause as user-initiated before anything else; focusHelper must already be set.
        focusHelper.setIsUserPause(true);
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mCurrentMediaPlayer != null) {
            // During preparation there is nothing to pause: clearing the flag stops onPrepared
            // from starting playback, and onTrackPause fires only if playback was actually going
            // to start.
            if (mCurrentMediaPlayer.isPreparing()) {
                Logger.i("PlayerEngineImpl", "pause, media player is preparing");
                boolean isPlayAfterPrepare = mCurrentMediaPlayer.isPlayAfterPrepare();
                mCurrentMediaPlayer.setPlayAfterPrepare(false);
                if (isPlayAfterPrepare && mPlayerEngineListener != null) {
                    mPlayerEngineListener.onTrackPause();
                }
            } else {
                if (mCurrentMediaPlayer.isPlaying()) {
                    mCurrentMediaPlayer.pause();
                    if (mPlayerEngineListener != null) {
                        mPlayerEngineListener.onTrackPause();
                    }
                }

                // Background players are paused only after a prepared main player and only under
                // the sleep tag, matching the conditions under which play() started them.
                if (isCurrentPlaySleepTracks()) {
                    if (mMediaPlayerList != null && !mMediaPlayerList.isEmpty()){
                        for (MediaPlayer mediaPlayer : mMediaPlayerList) {
                            if (mediaPlayer.isPlaying()){
                                mediaPlayer.pause();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void next() {
        if (mPlaylist != null) {
            Logger.d(TAG, "next, playlist size = " + mPlaylist.size() + ", current position = " + mPlaylist.getSelectedIndex());
            boolean isLastTrack = mPlaylist.isLastTrackOnList();
            boolean canLoadNextPage = enableLoadNextPage();
            Logger.d(TAG, "next, isLastTrack = " + isLastTrack + ", canLoadNextPage = " + canLoadNextPage);
            
            if (isLastTrack && canLoadNextPage) {
                Logger.i(TAG, "next, current is last track but enable load more, load next page");
                this.loadPlaylistNextPage();
            } else {
                // The diagnostics below only log; the selection still moves on through
                // selectNext() as for any other track.
                if (isLastTrack) {
                    Logger.w(TAG, "next, current is last track but CANNOT load more, may be PlaylistLoader configuration issue");
                    
                    // 输出PlaylistPage的详细信息
                    if (PlayerService.getPlayCache() != null) {
                        PlaylistPage playlistPage = PlayerService.getPlayCache().getPlaylistPage();
                        if (playlistPage != null) {
                            Logger.d(TAG, "PlaylistPage信息: totalCount=" + playlistPage.getTotalCount() + 
                                    ", totalPage=" + playlistPage.getTotalPage() + 
                                    ", startPage=" + playlistPage.getStartPageIndex() + 
                                    ", endPage=" + playlistPage.getEndPageIndex());
                        }
                    }
                    
                    if (getPlaylistLoader() == null && PlayerService.getPlayCache() != null) {
                        Logger.w(TAG, "PlaylistLoader为空，尝试重新配置");
                    }
                }

                Playable previousPlayable = mPlaylist.getSelectedTrack();
                mPlaylist.selectNext();
                Playable nextPlayable = mPlaylist.getSelectedTrack();
                
                if (previousPlayable != null && nextPlayable != null) {
                    PlayableMetadataHelper.transferMetadata(previousPlayable, nextPlayable);
                }
                
                this.play();
            }
        }
    }

    @Override
    public Playable getNextPlayable() {
        Playable nextPlayable = null;
        if (mPlaylist != null){
            int nextPosition = mPlaylist.getSelectedIndex() + 1;
            if (nextPosition > mPlaylist.size() - 1) {
                nextPosition = mPlaylist.size() - 1;
            }
            List<Playable> allTrackList = mPlaylist.getAllTrackList();
            if (allTrackList != null) {
               nextPlayable = allTrackList.get(nextPosition);
            }
        }
        return nextPlayable;
    }

    @Override
    public Playable getPrePlayable() {
        Playable prevPlayable = null;
        if (mPlaylist != null){
            int prevPosition = mPlaylist.getSelectedIndex() - 1;
            if (prevPosition < 0) {
                prevPosition = 0;
            }
            List<Playable> allTrackList = mPlaylist.getAllTrackList();
            if (allTrackList != null) {
                prevPlayable = allTrackList.get(prevPosition);
            }
        }
        return prevPlayable;
    }

    @Override
    public void prev() {
        if (mPlaylist != null) {
            if (mPlaylist.isFirstTrackOnList() && enableLoadPreviousPage()) {
                Logger.i(TAG, "next, current is first track but enable load previous, load previous page");
                loadPlaylistPreviousPage();
            } else {
                Playable previousPlayable = mPlaylist.getSelectedTrack();
                mPlaylist.selectPrev();
                Playable nextPlayable = mPlaylist.getSelectedTrack();
                
                if (previousPlayable != null && nextPlayable != null) {
                    PlayableMetadataHelper.transferMetadata(previousPlayable, nextPlayable);
                }
                
                this.play();
            }
        }
    }

    @Override
    public void skipTo(int position, boolean needPlay) {
        if (mPlaylist != null) {
            Playable previousPlayable = mPlaylist.getSelectedTrack();
            mPlaylist.select(position);
            Playable nextPlayable = mPlaylist.getSelectedTrack();
            
            if (previousPlayable != null && nextPlayable != null) {
                PlayableMetadataHelper.transferMetadata(previousPlayable, nextPlayable);
            }
            
            if (needPlay) {
                this.play();
            }
        }
    }

    @Override
    public void setPlayNextWhenError(boolean isAutoPlayWhenStreamError) {

    }

    @Override
    public void seekTo(int progress) {
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.seekTo(progress);
        }else {
            this.tempSeekToMillis = progress;
        }
    }

    @Override
    public void seekToId(String currentBookId) {
        this.tempSeekToMillisId = currentBookId;
    }

    @Override
    public int getAudioSessionId() {
        if (mCurrentMediaPlayer != null) {
            return mCurrentMediaPlayer.getAudioSessionId();
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return (mPlaylist != null ? mPlaylist.getSelectedIndex() : 0);
    }

    @Override
    public List<SleepPlayInfo> getSleepPlayInfo() {
        return mSleepPlayInfoList;
    }

    /**
     * A creator registered in PlayerSetting takes priority. The fallback is an
     * InternalMediaPlayer, which is cast to the platform MediaPlayer to route it to the music
     * stream.
     */
    private IMediaPlayer createMediaPlayer(Playable track) {
        IMediaPlayer mp;
        PlayerSetting.MediaPlayerCreator creator = PlayerSetting.getMediaPlayerCreator();
        mp = creator != null ? creator.createMediaPlayer(context, track, mediaSession, playerInterceptor, mExoMediaMetadataProvider) : null;
        if (mp == null) {
            mp = new InternalMediaPlayer(context, mediaSession, playerInterceptor);
            ((MediaPlayer) mp).setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return mp;
    }

    /**
     * True only for a non-empty tag equal to SLEEP_SUBJECT.
     */
    private boolean isCurrentPlaySleepTracks() {
        String playListTag = FxPlayerManager.getInstance(context).getPlayListTag();
        if (TextUtils.isEmpty(playListTag)) {
            return false;
        }

        if (playListTag.equals(SLEEP_SUBJECT)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a player that is still preparing, or null if any step throws, after releasing the
     * partly built player. It reads mPlaylist for onTrackChanged, so it is only called while a
     * playlist exists.
     */
    private IMediaPlayer build(Playable track) {
        IMediaPlayer androidMediaPlayer = createMediaPlayer(track);
        try {
            androidMediaPlayer.setLocalCachePlay(false);
            androidMediaPlayer.setPlayable(track);

            androidMediaPlayer.setIInterceptor(mInterceptor);

            // Completions during preparation are ignored. A listener returning false takes over
            // and skips the built-in handling. SINGLE_REPEAT calls play(), which restarts the same
            // stopped player; SHUFFLE moves on. In other modes, the end of the list with no
            // further page counts as list completion. For example, NORMAL on the last track calls
            // next() and then onListCompletion.
            androidMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (!androidMediaPlayer.isPreparing()) {
                        boolean usingOriginalCompletion = true;
                        if (mPlayerEngineListener != null) {
                            usingOriginalCompletion = mPlayerEngineListener.onTrackCompletion();
                        }
                        if (usingOriginalCompletion) {
                            if (getPlaybackMode() == PlaybackMode.SINGLE_REPEAT) {
                                play();
                            } else if (getPlaybackMode() == PlaybackMode.SHUFFLE) {
                                next();
                            } else {
                                boolean isListCompletion = mPlaylist != null && mPlaylist.isLastTrackOnList() && !enableLoadNextPage();
                                if (isListCompletion){
                                    // LIST_COMPLETE is the only mode that stops at the end, giving
                                    // up focus and the session; every other mode calls next().
                                    if (getPlaybackMode() == PlaybackMode.LIST_COMPLETE){
                                        pause();
                                        if (focusHelper != null) {
                                            focusHelper.abandonFocus();
                                        }
                                        if (mediaSession != null) {
                                            mediaSession.setActive(false);
                                        }
                                    }else {
                                        next();
                                    }
                                }else {
                                    next();
                                }
                                if (isListCompletion && mPlayerEngineListener != null) {
                                    mPlayerEngineListener.onListCompletion();
                                }
                            }
                        }
                    }
                }
            });


            androidMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Cleared first so the play() below takes the start branch instead of the
                    // preparing branch.
                    androidMediaPlayer.setPreparing(false);
                    
                    // 准备完成后同步元数据到播放列表
                    if (mPlaylist != null && androidMediaPlayer.getPlayable() != null) {
                        Playable selectedTrack = mPlaylist.getSelectedTrack();
                        Playable preparedTrack = androidMediaPlayer.getPlayable();
                        
                        // Copies only when the ids match but the objects differ; the same object
                        // already holds the values. Each extra is copied only when the playlist
                        // copy lacks it.
                        if (selectedTrack != null && preparedTrack != null && 
                            selectedTrack.getId().equals(preparedTrack.getId()) && 
                            selectedTrack != preparedTrack) {
                            
                            Logger.d(TAG, "播放器准备完成，同步元数据到播放列表: " + selectedTrack.getId());
                            
                            // 同步预览模式标记
                            boolean isPreviewMode = preparedTrack.getExtraBoolean("fzs_preview_mode");
                            if (isPreviewMode && !selectedTrack.getExtraBoolean("fzs_preview_mode")) {
                                selectedTrack.putExtraBoolean("fzs_preview_mode", true);
                                Logger.d(TAG, "同步fzs_preview_mode=true到播放列表");
                            }
                            
                            // 同步原始时长
                            int originalDuration = preparedTrack.getExtraInt("original_track_duration");
                            if (originalDuration > 0 && selectedTrack.getExtraInt("original_track_duration") == 0) {
                                selectedTrack.putExtraInt("original_track_duration", originalDuration);
                                Logger.d(TAG, "同步original_track_duration=" + originalDuration + "到播放列表");
                            }
                            
                            // 同步URL时长
                            int urlDuration = preparedTrack.getExtraInt("url_duration");
                            if (urlDuration > 0 && selectedTrack.getExtraInt("url_duration") == 0) {
                                selectedTrack.putExtraInt("url_duration", urlDuration);
                                Logger.d(TAG, "同步url_duration=" + urlDuration + "到播放列表");
                            }
                            
                            // 同步其他重要参数
                            if (preparedTrack.getUrl() != null && !preparedTrack.getUrl().equals(selectedTrack.getUrl())) {
                                selectedTrack.setUrl(preparedTrack.getUrl());
                                Logger.d(TAG, "同步URL到播放列表");
                            }
                            
                            if (preparedTrack.getSize() != selectedTrack.getSize()) {
                                selectedTrack.setSize(preparedTrack.getSize());
                                Logger.d(TAG, "同步文件大小到播放列表");
                            }
                        }
                    }
                    
                    // A player that finished preparing for a track no longer selected stays idle;
                    // only the selected track, with its flag set, is started.
                    if (isEqualSelectedTrack(androidMediaPlayer.getPlayable()) && androidMediaPlayer.isPlayAfterPrepare()) {
                        androidMediaPlayer.setPlayAfterPrepare(false);
                        play();
                    }
                }
            });

            androidMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                    // Stored on the player so the progress task can report it along with the
                    // position.
                    androidMediaPlayer.setBufferingPercent(i);
                    if (mPlayerEngineListener != null) {
                        mPlayerEngineListener.onTrackBuffering(i);
                    }
                }
            });

            androidMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Codes 1 and -202002 are fatal at once: report, stop, handled. Code -1 is
                    // counted per one-second burst: errors at 0, 400 and 800 ms count 1, 2 and 3,
                    // and the third stops playback. An error at 1500 ms starts a new burst at 1.
                    // Every other code returns false.
                    Logger.e("PlayerEngineImpl", "media player onError, what = " + what + ", extra = " + extra);
                    if (what != 1 && what != -202002) {
                        if (what == -1) {
                            long currentTime = System.currentTimeMillis();
                            // The window is measured from the first error of a burst, because
                            // mLastFailTime changes only when the count resets.
                            if (currentTime - mLastFailTime > 1000L) {
                                mTimesFailed = 1L;
                                mLastFailTime = currentTime;
                            } else {
                                ++mTimesFailed;
                                if (mTimesFailed > 2L) {
                                    if (mPlayerEngineListener != null) {
                                        mPlayerEngineListener.onTrackStreamError(what, extra);
                                    }
                                    stop();
                                    return true;
                                }
                            }
                        }

                        return false;
                    } else {
                        if (mPlayerEngineListener != null) {
                            mPlayerEngineListener.onTrackStreamError(what, extra);
                        }
                        stop();
                        return true;
                    }
                }
            });

            // Marked before prepareAsync so isPreparing() is already true when the asynchronous
            // callbacks can fire.
            androidMediaPlayer.setPreparing(true);
            androidMediaPlayer.prepareAsync();
            if (mPlayerEngineListener != null) {
                mPlayerEngineListener.onTrackChanged(mPlaylist.getSelectedTrack(), false);
            }

            return androidMediaPlayer;
        } catch (Exception e) {
            Logger.e(TAG, "prepareAsync error", e);
            try {
                androidMediaPlayer.release();
            } catch (Exception releaseException) {
                Logger.e(TAG, "release media player failed", releaseException);
            }
            return null;
        }
    }

    private boolean isPlaySleepSource() {
        if (getCurrentPlayable() == null) {
            return false;
        }
        return ("sleep".equals(getCurrentPlayable().getExtraString("key_type")));
    }

    /**
     * False when no loader can be built, which also makes the completion listener treat the last
     * track as list completion.
     */
    private boolean enableLoadNextPage() {
        PlaylistLoader playlistLoader = getPlaylistLoader();
        boolean playlistHasNextPage = playlistLoader != null && playlistLoader.hasNextPage();
        
        if (playlistLoader == null) {
            Logger.w(TAG, "enableLoadNextPage: playlistLoader is null");
        } else {
            Logger.d(TAG, "enableLoadNextPage: playlistLoader hasNextPage = " + playlistLoader.hasNextPage());
        }
        
        return playlistHasNextPage;
    }

    private boolean enableLoadPreviousPage() {
        PlaylistLoader playlistLoader = getPlaylistLoader();
        return playlistLoader != null && playlistLoader.hasPreviousPage();
    }

    /**
     * Returns null when the play cache or its page is missing, so paging is off and the ends of
     * the list behave as normal selections.
     */
    private PlaylistLoader getPlaylistLoader() {
        if (PlayerService.getPlayCache() == null) {
            Logger.w(TAG, "get play cache is null");
            return null;
        }
        PlaylistPage playlistPage = PlayerService.getPlayCache().getPlaylistPage();
        if (playlistPage == null) {
            Logger.w(TAG, "get playlistPage is null");
            return null;
        }
        return PlaylistLoader.Factory.getPageLoader(playlistPage);
    }

    /**
     * The callback must be set before loadNextPage() because the loader reports through it. On
     * success next() runs again to re-check the list. A PlaylistLoadMoreEndException selects the
     * next track and plays, and any other failure leaves playback unchanged.
     */
    private void loadPlaylistNextPage() {
        PlaylistLoader playlistLoader = getPlaylistLoader();
        if (playlistLoader == null) {
            Logger.w(TAG, "loadPlayListNextPage, pageLoader is null");
        } else {
            Logger.d(TAG, "loadPlaylistNextPage, pageLoader.hasNextPage = " + playlistLoader.hasNextPage());
            if (isLoadingNextPage) {
                Logger.i(TAG, "current is loading next page");
            } else {
                isLoadingNextPage = true;
                playlistLoader.setCallback(new PlaylistLoader.PageCallback() {
                    public void onLoadSuccess(int pageIndex, List<Playable> playableList) {
                        Logger.d(TAG, "onLoadSuccess, pageIndex = " + pageIndex + ", playableList size = " + (playableList != null ? playableList.size() : 0));
                        isLoadingNextPage = false;
                        next();
                    }

                    public void onLoadFailure(Throwable throwable) {
                        Logger.e(TAG, "load next page failure, throwable = " + throwable);
                        isLoadingNextPage = false;
                        
                        // 当接收到PlaylistLoadMoreEndException时，尝试循环播放
                        if (throwable instanceof PlaylistLoadMoreEndException) {
                            Logger.d(TAG, "收到PlaylistLoadMoreEndException，尝试循环播放");
                            mPlaylist.selectNext();
                            play();
                        }
                    }
                });
                Logger.d(TAG, "开始调用loadNextPage方法");
                playlistLoader.loadNextPage();
            }

        }
    }

    /**
     * Matches by id only, but also fails when the given track has a null URL, which makes play()
     * rebuild such a player.
     */
    private boolean isEqualSelectedTrack(Playable playable) {
        Playable selectedTrack = null;
        if (mPlaylist != null) {
            selectedTrack = mPlaylist.getSelectedTrack();
        }

        return playable != null && playable.getUrl() != null && selectedTrack != null && playable.getId().equals(selectedTrack.getId());
    }

    /**
     * Same flow as loadPlaylistNextPage, with prev() on success and selectPrev() when the loader
     * reports the end.
     */
    private void loadPlaylistPreviousPage() {
        PlaylistLoader playlistLoader = getPlaylistLoader();
        if (playlistLoader == null) {
            Logger.w(TAG, "loadPlaylistPreviousPage, pageLoader is null");
        } else {
            if (isLoadingPreviousPage) {
                Logger.i(TAG, "current is loading previous page");
            } else {
                isLoadingPreviousPage = true;
                playlistLoader.setCallback(new PlaylistLoader.PageCallback() {
                    public void onLoadSuccess(int pageIndex, List<Playable> playableList) {
                        isLoadingPreviousPage = false;
                        prev();
                    }

                    public void onLoadFailure(Throwable throwable) {
                        Logger.e(TAG, "load previous page failure, throwable = " + throwable);
                        isLoadingPreviousPage = false;
                        
                        // 当接收到PlaylistLoadMoreEndException时，尝试循环播放
                        if (throwable instanceof PlaylistLoadMoreEndException) {
                            mPlaylist.selectPrev();
                            play();
                        }
                    }
                });
                playlistLoader.loadPreviousPage();
            }

        }
    }

    /**
     * Rebinds when either the player object or the track id has changed. The cache is updated
     * before the type check, so players of other types are recorded but never drive the
     * notification. Only an ExoInternalMediaPlayer that has an inner ExoPlayer is bound, and the
     * title is forced only on a track change, falling back to a fixed label when nothing is
     * selected.
     */
    private void bindNotification(IMediaPlayer cacheMediaPlayer, Playable selected) {
        boolean isSameMediaPlayer = mNotificationCacheMediaPlayer != null && mNotificationCacheMediaPlayer.equals(cacheMediaPlayer);
        boolean isSameTrack = mNotificationCacheMediaPlayer != null && mNotificationCacheMediaPlayer.getPlayable() != null && selected != null && mNotificationCacheMediaPlayer.getPlayable().getId().equals(selected.getId());
        if (!isSameMediaPlayer || !isSameTrack) {
            mNotificationCacheMediaPlayer = cacheMediaPlayer;
            if (cacheMediaPlayer instanceof ExoInternalMediaPlayer) {
                ExoInternalMediaPlayer exoInternalMediaPlayer = (ExoInternalMediaPlayer) cacheMediaPlayer;
                ExoPlayer currentPlayer = exoInternalMediaPlayer.getCurrentPlayer();
                if (currentPlayer == null) {
                    return;
                }
                
                // 确保通知绑定到正确的ExoPlayer实例
                notificationHelper.setPlayer(currentPlayer);
                
                // 如果曲目发生变化，强制更新通知标题
                if (!isSameTrack) {
                    Logger.d(TAG, "bindNotification - 曲目切换，强制更新通知");
                    notificationHelper.updateNotificationTitle(selected != null ? selected.getTitle() : "未知标题");
                }
                
                // 更新exoMediaMetadataProvider为当前Playable
                if (mExoMediaMetadataProvider != null) {
                    mExoMediaMetadataProvider.updatePlayable(selected);
                }
            }
        }

    }
}
