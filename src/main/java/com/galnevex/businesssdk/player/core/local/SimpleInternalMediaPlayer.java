package com.galnevex.businesssdk.player.core.local;

import android.content.Context;
import android.media.MediaPlayer;

import com.galnevex.businesssdk.utils.Logger;

/** A background sound (sleep sounds): opens its URL and prepares itself on creation. */
public class SimpleInternalMediaPlayer extends MediaPlayer {
    public SimpleInternalMediaPlayer(Context context, String url) {
        try {
            setDataSource(url);
            prepareAsync();
        } catch (Exception e) {
            Logger.e("SimpleInternalMediaPlayer", "open failed: " + url, e);
        }
    }
}
