/*
 * Immutable copy of the sleep timer's fields, taken by getTimerState. A reader gets one consistent
 * set of values, which does not change as the timer keeps counting or resets.
 */
package com.galnevex.businesssdk.player.util;

import com.galnevex.businesssdk.player.entity.PlayerSleepStyle;

/** Snapshot of the sleep timer. */
public final class TimerState {
    /**
     * Style NONE with open false is what the timer holds after it expired or was closed.
     */
    private final PlayerSleepStyle sleepStyle;
    private final int remainingSeconds;
    private final int remainingEpisodes;
    /**
     * When true, a time style waits for the playing track to end after the countdown reaches zero
     * instead of pausing at once.
     */
    private final boolean playStopEpisodes;
    private final boolean open;

    public TimerState(PlayerSleepStyle sleepStyle, int remainingSeconds, int remainingEpisodes, boolean playStopEpisodes, boolean open) {
        this.sleepStyle = sleepStyle;
        this.remainingSeconds = remainingSeconds;
        this.remainingEpisodes = remainingEpisodes;
        this.playStopEpisodes = playStopEpisodes;
        this.open = open;
    }

    public PlayerSleepStyle getSleepStyle() {
        return sleepStyle;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public int getRemainingEpisodes() {
        return remainingEpisodes;
    }

    public boolean getPlayStopEpisodes() {
        return playStopEpisodes;
    }

    public boolean isOpen() {
        return open;
    }
}
