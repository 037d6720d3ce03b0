/*
 * Manages audio focus for a PlayerEngine and reacts to focus changes by pausing, resuming, ducking
 * or restoring volume. The constructor registers a receiver for the audio-becoming-noisy
 * broadcast. requestFocus asks for focus, using an AudioFocusRequest on API 26+ and the
 * stream-based call below that, and abandonFocus releases it. onAudioFocusChange moves each
 * callback onto the main thread, where handleAudioFocusChange drives the engine. pauseFromUser,
 * wasDucked and preDuckVolume carry state between callbacks. destroy sets a flag that turns later
 * callbacks into no-ops, then unregisters the receiver and releases focus.
 */
package com.galnevex.businesssdk.player.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.galnevex.businesssdk.player.core.PlayerEngine;
import com.galnevex.businesssdk.player.core.local.MediaButtonIntentReceiver;
import com.galnevex.businesssdk.player.core.local.PlayerEngineImpl;
import com.galnevex.businesssdk.utils.Logger;

/**
 * 音频焦点管理，不同android版本的兼容
 * 获取音频焦点：requestFocus()
 * 释放音频焦点：abandonFocus()
 */
public class AudioHelper implements AudioManager.OnAudioFocusChangeListener {
    public static final String TAG = "AudioHelper";
    // ducking过程中的目标音量
    private static final float DUCK_VOLUME = 0.1f;
    private final AudioManager mAudioManager;
    private final Context mContext;
    private final PlayerEngine mPlayerEngine;
    // 创建主线程Handler用于线程切换
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 添加一个标志位表示应用是否正在销毁或不需要音频焦点
    private volatile boolean destroyed = false;
    /**
     * True means the last pause came from the user, so a later AUDIOFOCUS_GAIN will not resume
     * playback. A transient loss that pauses a playing engine sets it to false, so the following
     * GAIN calls play.
     */
    private boolean pauseFromUser = true;
    /**
     * Registered in the constructor for ACTION_AUDIO_BECOMING_NOISY and unregistered in destroy.
     */
    private final BroadcastReceiver mNoisyAudioReceiver = new MediaButtonIntentReceiver();
    /**
     * Holds the API 26+ request only while it is granted. abandonFocus uses it to release focus
     * and then clears it, and requestFocus releases any old one before building a new one.
     */
    private volatile AudioFocusRequest audioFocusRequest;
    // 是否处于因“短暂丢失（可ducking）”而导致的降音过程
    private volatile boolean wasDucked = false;
    // 发生ducking之前的音量（用于恢复）
    private volatile float preDuckVolume = 1.0f;

    /**
     * mContext must be set before registerMediaButtonEventReceiver, which uses it. mAudioManager
     * is not needed for registration, so it is assigned afterwards.
     */
    public AudioHelper(Context context, PlayerEngine mediaPlayer) {
        this.mContext = context;
        this.mPlayerEngine = mediaPlayer;
        registerMediaButtonEventReceiver();
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }


    private AudioAttributes createMusicAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
    }

    /**
     * 处理音频焦点变化
     *
     * @param focusChange 焦点变化类型
     */
    private void handleAudioFocusChange(int focusChange) {
        // 如果应用正在销毁或已销毁，忽略音频焦点变化
        if (destroyed) {
            return;
        }

        // On a permanent loss focus is released before the null-engine check, so it happens even
        // without an engine. abandonFocus also clears audioFocusRequest, so the next requestFocus
        // builds a fresh request.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            abandonFocus();
        }

        if (mPlayerEngine == null) {
            return;
        }

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.d(TAG, "AUDIOFOCUS_GAIN");
                // Resumes only after a pause caused by a transient loss. Example: while playing,
                // LOSS_TRANSIENT pauses and sets pauseFromUser to false, so GAIN calls play. After
                // setIsUserPause(true), GAIN leaves playback paused.
                if (!mPlayerEngine.isPlaying() && !pauseFromUser) {
                    mPlayerEngine.play();
                }
                // 若之前处于ducking，恢复到ducking前的音量
                if (wasDucked) {
                    restoreVolumeIfDucked();
                } else {
                    // With no earlier duck, volume is forced back to full (1.0) on each gain.
                    mPlayerEngine.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.d(TAG, "AUDIOFOCUS_LOSS");
                if (mPlayerEngine.isPlaying()) {
                    mPlayerEngine.pause();
                }
                // 停用MediaSession
                if (mPlayerEngine instanceof PlayerEngineImpl) {
                    MediaSessionCompat mediaSession = ((PlayerEngineImpl) mPlayerEngine).getMediaSession();
                    if (mediaSession != null) {
                        mediaSession.setActive(false);
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Logger.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                // pauseFromUser is cleared only when this loss actually stopped playback, so a
                // user pause made earlier still blocks auto-resume.
                if (mPlayerEngine.isPlaying()) {
                    mPlayerEngine.pause();
                    setIsUserPause(false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                if (mPlayerEngine.isPlaying()) {
                    // 仅记录一次ducking前的音量
                    if (!wasDucked) {
                        float curVolume = mPlayerEngine.getVolume();
                        preDuckVolume = curVolume;
                        wasDucked = true;
                    }
                    // 降低音量（ducking），保持播放但把音量降低即可
                    mPlayerEngine.setVolume(DUCK_VOLUME, DUCK_VOLUME);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 放弃音频焦点
     */
    public boolean abandonFocus() {
        try {
            // The request-based release applies only on API 26+ with a stored (granted) request.
            // Otherwise it falls back to the listener-based abandonAudioFocus, including on API
            // 26+ when no request is held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
                boolean result = (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.abandonAudioFocusRequest(audioFocusRequest));
                audioFocusRequest = null;
                return result;
            }
            return (AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                    mAudioManager.abandonAudioFocus(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the system call throws, the exception is printed and the method still reports true.
        return true;
    }

    /**
     * 在AudioHelper被销毁前调用，清理资源
     */
    public void destroy() {
        // The flag is set first so that any callback arriving during teardown returns early.
        // Posted but not yet run callbacks are then dropped by removeCallbacksAndMessages.
        destroyed = true;
        // 移除所有待处理的消息
        mainHandler.removeCallbacksAndMessages(null);
        // 注销广播接收器
        unRegisterMediaButtonEventReceiver();
        // 放弃音频焦点
        abandonFocus();
    }


    /**
     * 音频焦点变化回调
     *
     * @param focusChange 焦点变化类型
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // 如果应用正在销毁或已销毁，忽略音频焦点变化
        if (destroyed) {
            return;
        }

        // 确保在主线程处理音频焦点变化
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> handleAudioFocusChange(focusChange));
        } else {
            handleAudioFocusChange(focusChange);
        }
    }

    /**
     * 注册媒体按钮事件接收器
     */
    public void registerMediaButtonEventReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // From API 33 a runtime-registered receiver must declare whether it is exported, so it is
        // registered as not exported there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mNoisyAudioReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mNoisyAudioReceiver, filter);
        }
    }

    /**
     * 请求音频焦点
     *
     * @return 是否成功获取音频焦点
     */
    public boolean requestFocus() {
        try {
            int requestCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 若已持有旧的焦点请求，先释放并清空，避免重复持有
                if (audioFocusRequest != null) {
                    try {
                        mAudioManager.abandonAudioFocusRequest(audioFocusRequest);
                    } catch (Exception ignored) {
                    }
                    audioFocusRequest = null;
                }
                // setWillPauseWhenDucked(true) makes the system deliver CAN_DUCK callbacks instead
                // of ducking automatically, which lets handleAudioFocusChange apply DUCK_VOLUME
                // itself.
                AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(createMusicAudioAttributes())
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this, mainHandler)
                        .build();
                requestCode = mAudioManager.requestAudioFocus(request);
                // A delayed or failed result leaves audioFocusRequest null, so abandonFocus will
                // use the listener-based path.
                if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == requestCode) {
                    // 仅在成功获取焦点时记录请求对象
                    audioFocusRequest = request;
                }
            } else {
                requestCode = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            Logger.d(TAG, "requestFocus requestCode: " + requestCode);
            boolean granted = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == requestCode;
            // 如果此前处于ducking中且重新获得焦点，直接恢复到ducking前音量
            if (granted) {
                restoreVolumeIfDucked();
            }
            return granted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in abandonFocus, an exception is printed and the method still returns true.
        return true;
    }

    public void setIsUserPause(boolean isUser) {
        pauseFromUser = isUser;
    }

    /**
     * 注销媒体按钮事件接收器
     */
    public void unRegisterMediaButtonEventReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered, for example on a second
            // destroy. This is logged at verbose level and ignored.
            mContext.unregisterReceiver(mNoisyAudioReceiver);
        } catch (Exception e) {
            Logger.v(TAG, "unregisterReceiver mNoisyAudioReceiver", e);
        }
    }

    // 将音量恢复到发生ducking之前的值，并清理ducking标志
    private void restoreVolumeIfDucked() {
        if (!wasDucked) {
            return;
        }
        // 安全恢复：确保播放器对象可用；若不可用也要清理标志，避免脏状态
        if (mPlayerEngine == null) {
            // The flag is cleared even without an engine, so a stale duck state cannot affect a
            // later gain.
            wasDucked = false;
            return;
        }
        // A saved volume of 0 or less falls back to full volume. For example, 0.8 restores to 0.8
        // and 0 restores to 1.0.
        float restoreVolume = (preDuckVolume > 0f) ? preDuckVolume : 1.0f;
        Logger.d(TAG, "restoreVolumeIfDucked, restoreVolume=" + restoreVolume);
        mPlayerEngine.setVolume(restoreVolume, restoreVolume);
        wasDucked = false;
    }
}
