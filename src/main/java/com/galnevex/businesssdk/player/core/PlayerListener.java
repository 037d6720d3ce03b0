package com.galnevex.businesssdk.player.core;

import com.galnevex.businesssdk.player.entity.Playable;

/** Events of the player engine. The boolean answers tell the engine whether to go on its own way. */
public interface PlayerListener {
    void onListCompletion();

    void onTrackBuffering(int percent);

    void onTrackChanged(Playable playable, boolean isLocalPlay);

    boolean onTrackCompletion();

    void onTrackPause();

    void onTrackProgress(int bufferPercent, int seconds);

    boolean onTrackStart();

    void onTrackStop();

    void onTrackStreamError(int what, int extra);
}
