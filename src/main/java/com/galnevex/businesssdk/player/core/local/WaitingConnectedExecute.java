/*
 * Queues player commands while the player service is not yet connected, and replays them against
 * FxPlayerManager once onServiceConnected is called. Each public command method stores one
 * Runnable under a fixed operation name in an insertion-ordered map. A repeated command therefore
 * replaces its earlier arguments instead of queuing twice. On replay, each remaining operation
 * runs once, in the order its name first entered the map. pause also drops pending
 * playback-control operations, and release discards everything without running it.
 */
package com.galnevex.businesssdk.player.core.local;

import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.player.core.PlayableCallback;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaybackMode;
import com.galnevex.businesssdk.player.entity.PlayerExtra;
import com.galnevex.businesssdk.player.entity.SleepPlayInfo;
import com.galnevex.businesssdk.utils.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @说明: 等待连接成功后执行
 */
public class WaitingConnectedExecute {
    private final FxPlayerManager fxPlayerManager;

    /**
     * Keys are operation names. A put on an existing key swaps the Runnable but keeps the key's
     * original position, because LinkedHashMap keeps insertion order when a key is re-inserted.
     * Example: next(), setPlaylist(...), next() leaves two entries, replayed as next and then
     * setPlaylist. The map has no synchronization.
     */
    private final Map<String, Runnable> runnableMap = new LinkedHashMap<>();

    public WaitingConnectedExecute(FxPlayerManager fxPlayerManager) {
        this.fxPlayerManager = fxPlayerManager;
    }

    /**
     * Only the latest call survives, so two addMediaSource calls before connection replay just the
     * second source; the same holds for every other single-key method here.
     */
    public void addMediaSource(final SleepPlayInfo sleepPlayInfo) {
        runnableMap.put("addMediaSource", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.addMediaSource(sleepPlayInfo);
            }
        });
    }

    public void addPlaylist(final boolean play, final List<Playable> playlist) {
        runnableMap.put("addPlaylist", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.addPlaylist(play, playlist);
            }
        });
    }

    /**
     * The callback gets nothing until onServiceConnected replays this request. If release runs
     * first, the queued request is dropped and the callback is never called.
     */
    public void getCurrentPlayable(final PlayableCallback callback) {
        runnableMap.put("getCurrentPlayable", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.getCurrentPlayable(callback);
            }
        });
    }

    public void next() {
        runnableMap.put("next", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.next();
            }
        });
    }

    /**
     * Runs the queued operations in map order, then empties the map. When nothing is queued, it
     * returns right after logging.
     */
    public void onServiceConnected() {
        Logger.d("ExecuteTAG", "onServiceConnected()", runnableMap.keySet());
        if (runnableMap.isEmpty()) {
            return;
        }
        for (String key : runnableMap.keySet()) {
            // If a Runnable throws, the exception propagates out of this method, and clear below
            // is not reached, so every entry stays queued.
            runnableMap.get(key).run();
        }
        runnableMap.clear();
    }

    /**
     * Clearing first means a pause cancels queued play, toggle, navigation, seek, speed and
     * setVolume requests. For example, play(), seekTo(3000), pause() replays only pause. Queued
     * playlist, media-source, playback-mode, stop and setVolumeWithIndex operations are kept.
     */
    public void pause() {
        clearPendingPlaybackControlOperations();
        runnableMap.put("pause", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.pause();
            }
        });
    }

    public void play() {
        runnableMap.put("play", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.play();
            }
        });
    }

    public void prev() {
        runnableMap.put("prev", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.prev();
            }
        });
    }

    /**
     * Drops queued operations without running them.
     */
    public void release() {
        runnableMap.clear();
    }

    public void removeAllMediaSource() {
        runnableMap.put("removeAllMediaSource", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.removeAllMediaSource();
            }
        });
    }

    public void removeMediaSource(final int index) {
        runnableMap.put("removeMediaSource", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.removeMediaSource(index);
            }
        });
    }

    public void seekTo(final int time) {
        runnableMap.put("seekTo", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.seekTo(time);
            }
        });
    }

    public void setPlaybackMode(final PlaybackMode aMode) {
        runnableMap.put("setPlaybackMode", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setPlaybackMode(aMode);
            }
        });
    }

    public void setPlaylist(final List<Playable> playlist, final PlayerExtra playExtra) {
        runnableMap.put("setPlaylist", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setPlaylist(playlist, playExtra);
            }
        });
    }

    public void setPlaylistOnly(final List<Playable> playlist) {
        runnableMap.put("setPlaylistOnly", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setPlaylistOnly(playlist);
            }
        });
    }

    /**
     * Shares the "setSpeed" key with setSpeed(float), so whichever overload was called last is the
     * only one replayed.
     */
    public void setSpeed(final float speed, final boolean save2Settings) {
        runnableMap.put("setSpeed", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setSpeed(speed, save2Settings);
            }
        });
    }

    public void setVolume(final float leftVolume, final float rightVolume) {
        runnableMap.put("setVolume", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setVolume(leftVolume, rightVolume);
            }
        });
    }

    /**
     * Uses its own key, separate from setVolume, so both volume requests can be queued and both
     * replay. Only setVolume is cleared by pause.
     */
    public void setVolumeWithIndex(final int volumeIndex, final float leftVolume, final float rightVolume) {
        runnableMap.put("setVolumeWithIndex", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setVolumeWithIndex(volumeIndex, leftVolume, rightVolume);
            }
        });
    }

    public void skipTo(final int index, final boolean playWhenReady) {
        runnableMap.put("skipTo", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.skipTo(index, playWhenReady);
            }
        });
    }

    public void stop() {
        runnableMap.put("stop", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.stop();
            }
        });
    }

    @Override
    public String toString() {
        return MessageBuilder.create("runnableMap=")
                .append(runnableMap.keySet())
                .toString();
    }

    public void toggle() {
        runnableMap.put("toggle", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.toggle();
            }
        });
    }

    public void setSpeed(final float speed) {
        runnableMap.put("setSpeed", new Runnable() {
            @Override
            public void run() {
                fxPlayerManager.setSpeed(speed);
            }
        });
    }

    /**
     * Removing a key that is not queued has no effect, so this works on an empty map as well.
     */
    private void clearPendingPlaybackControlOperations() {
        runnableMap.remove("play");
        runnableMap.remove("toggle");
        runnableMap.remove("next");
        runnableMap.remove("prev");
        runnableMap.remove("seekTo");
        runnableMap.remove("skipTo");
        runnableMap.remove("setSpeed");
        runnableMap.remove("setVolume");
    }
}
