/*
 * Implements ExoPlayer's ControlDispatcher by forwarding each command. Play and pause go to
 * FxPlayerManager and then to the player, and seeks are subject to NativePlaybackGate. Next and
 * previous become string commands sent through CommandFactory, each with its own 500 ms debounce.
 * Repeat, shuffle, stop, speed and prepare pass straight to the player, while fast forward and
 * rewind are reported as disabled and not dispatched.
 */
package com.galnevex.businesssdk.player.core.exo;

import android.content.Context;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.galnevex.businesssdk.player.command.CommandFactory;
import com.galnevex.businesssdk.player.core.local.FxPlayerManager;
import com.galnevex.businesssdk.player.util.NativePlaybackGate;
import com.galnevex.businesssdk.utils.Logger;

public class ExoControlDispatcher implements ControlDispatcher {
    private final Context context;
    private static final String TAG = "ExoControlDispatcher";
    
    // 按钮点击防抖相关
    private static final long DEBOUNCE_INTERVAL = 500; // 防抖间隔（毫秒）
    /**
     * Timestamps of the last accepted next and previous commands. Because they start at 0, the
     * first press passes the debounce check.
     */
    private long lastNextClickTime = 0;
    private long lastPrevClickTime = 0;

    public ExoControlDispatcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean dispatchSeekTo(Player player, int i, long l) {
        Logger.d(TAG, "dispatchSeekTo");
        // A rejected seek still returns true, so the request counts as handled even though the
        // player is not moved.
        if (NativePlaybackGate.rejectPlaybackOperation("ExoControlDispatcher.seekTo")) {
            return true;
        }
        player.seekTo(i, l);
        return true;
    }

    @Override
    public boolean dispatchSetPlayWhenReady(Player player, boolean b) {
        Logger.d(TAG, "dispatchSetPlayWhenReady: " + b);
        // Only play requests are gated, and pausing is never blocked. When a play is rejected, the
        // player is explicitly set not to play rather than left as it was.
        if (b && NativePlaybackGate.rejectPlaybackOperation("ExoControlDispatcher.setPlayWhenReady")) {
            player.setPlayWhenReady(false);
            return true;
        }
        // FxPlayerManager is told first, and then the player's flag is set to the requested value.
        if (b) {
            FxPlayerManager.getInstance(context).play();
        } else {
            FxPlayerManager.getInstance(context).pause();
        }
        player.setPlayWhenReady(b);
        return true;
    }

    @Override
    public boolean dispatchSetRepeatMode(Player player, int i) {
        player.setRepeatMode(i);
        return true;
    }

    @Override
    public boolean dispatchSetShuffleModeEnabled(Player player, boolean b) {
        player.setShuffleModeEnabled(b);
        return true;
    }

    @Override
    public boolean dispatchStop(Player player, boolean b) {
        player.stop(b);
        return true;
    }

    @Override
    public boolean dispatchSetPlaybackParameters(Player player, PlaybackParameters playbackParameters) {
        player.setPlaybackParameters(playbackParameters);
        return true;
    }

    @Override
    public boolean dispatchPrepare(Player player) {
        player.prepare();
        return true;
    }

    @Override
    public boolean dispatchNext(Player player) {
        Logger.d(TAG, "dispatchNext");
        long currentTime = System.currentTimeMillis();
        // The interval is measured from the last accepted press, since ignored presses do not
        // update the timestamp. For example, presses at 1000, 1300 and 1600 ms accept the first,
        // drop 1300 (300 < 500) and accept 1600 (600 >= 500).
        if (currentTime - lastNextClickTime < DEBOUNCE_INTERVAL) {
            Logger.d(TAG, "忽略过快的下一首点击");
            return true;
        }
        lastNextClickTime = currentTime;
        CommandFactory.getInstance(context).sendCommand("com.fmxos.player.next");
        return true;
    }

    @Override
    public boolean dispatchPrevious(Player player) {
        Logger.d(TAG, "dispatchPrevious");
        long currentTime = System.currentTimeMillis();
        // This is the same debounce as dispatchNext, but with its own timestamp, so next and
        // previous presses do not block each other.
        if (currentTime - lastPrevClickTime < DEBOUNCE_INTERVAL) {
            Logger.d(TAG, "忽略过快的上一首点击");
            return true;
        }
        lastPrevClickTime = currentTime;
        CommandFactory.getInstance(context).sendCommand("com.fmxos.player.pre");
        return true;
    }

    @Override
    public boolean dispatchFastForward(Player player) {
        return false;
    }

    @Override
    public boolean dispatchRewind(Player player) {
        return false;
    }

    @Override
    public boolean isRewindEnabled() {
        return false;
    }

    @Override
    public boolean isFastForwardEnabled() {
        return false;
    }
}
