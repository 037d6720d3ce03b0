/*
 * Wraps one MediaSessionCompat for the player. The constructor creates the session, routes
 * hardware media buttons as a broadcast to MediaButtonIntentReceiver and, when a launch intent
 * exists, points the session activity at it. updateMetaData publishes a title together with a
 * playback state read from FxPlayerManager. release() deactivates the session and drops it, after
 * which the session reference is null.
 */
package com.galnevex.businesssdk.player.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.galnevex.businesssdk.player.core.local.FxPlayerManager;
import com.galnevex.businesssdk.player.core.local.MediaButtonIntentReceiver;
import com.galnevex.businesssdk.player.util.LaunchIntent;

/**
 * MediaSessionManager
 * 管理 MediaSessionCompat 的创建、元数据更新和释放
 */
public class HimalayaMediaSessionManager {

    private static final String TAG = "MediaSessionManager";

    /**
     * Actions advertised with every playback state: play, seek, the play/pause toggle, and
     * skipping to the next or previous item.
     */
    private static final long MEDIA_SESSION_ACTIONS =
            PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_SEEK_TO
                    | PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    private MediaSessionCompat mMediaSession;
    private final Context mContext;

    public HimalayaMediaSessionManager(Context context) {
        // Only the application context is kept, so the manager does not hold an Activity alive;
        // the session itself is built from the context passed in.
        mContext = context.getApplicationContext();
        mMediaSession = new MediaSessionCompat(context, TAG);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        Intent buttonIntent = new Intent(context, MediaButtonIntentReceiver.class);
        buttonIntent.setAction(Intent.ACTION_MEDIA_BUTTON);
        buttonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        buttonIntent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing broadcast intent with request
        // code 0.
        PendingIntent mbrIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mMediaSession.setMediaButtonReceiver(mbrIntent);
        // 点击媒体通知时打开应用的启动页
        Intent sessionIntent = LaunchIntent.get(context);
        // When no launch intent is available, the session activity is simply left unset.
        if (sessionIntent != null) {
            sessionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent sessionPendingIntent = PendingIntent.getActivity(context, 0, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mMediaSession.setSessionActivity(sessionPendingIntent);
        }
    }

    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }

    public MediaSessionCompat.Token getMediaToken() {
        return mMediaSession.getSessionToken();
    }

    public void release() {
        // The null check lets release be called more than once; the second call does nothing. The
        // session is deactivated before it is released.
        if (mMediaSession != null){
            mMediaSession.setActive(false);
            mMediaSession.release();
            mMediaSession = null;
        }
    }

    public void updateMetaData(String songName) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 100);
        mMediaSession.setMetadata(builder.build());

        // The state mirrors FxPlayerManager at the moment of the call, with position 0 and speed
        // 1.0, so a later play or pause is only reflected when this method is called again.
        int state = FxPlayerManager.getInstance(mContext).isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mMediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(MEDIA_SESSION_ACTIONS)
                .setState(state, 0L, 1.0f)
                .build());
    }
}
