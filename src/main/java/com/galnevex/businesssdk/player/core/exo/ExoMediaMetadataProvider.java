/*
 * Builds a MediaMetadataCompat from a Playable whenever the playable changes and keeps both until
 * the next update, for ExoMediaPlayer to push into the media session.
 */
package com.galnevex.businesssdk.player.core.exo;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.galnevex.businesssdk.player.entity.Playable;

/** Keeps the media-session metadata (title, artist, album, cover, duration) of the current playable. */
public class ExoMediaMetadataProvider {
    private final Context context;
    private Playable playable;
    private MediaMetadataCompat metadata;

    public ExoMediaMetadataProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public void updatePlayable(Playable playable) {
        this.playable = playable;
        // A null playable clears the metadata, and ExoMediaPlayer then leaves the session's
        // metadata as it was.
        if (playable == null) {
            metadata = null;
            return;
        }
        // The duration is multiplied by 1000 to give the milliseconds METADATA_KEY_DURATION
        // expects, for example 240 to 240000; the long multiply keeps large values from
        // overflowing int.
        metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, playable.getId())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, playable.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playable.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, playable.getAlbumTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, playable.getAlbumImgUrl())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, playable.getDuration() * 1000L)
                .build();
    }

    public Playable getPlayable() {
        return playable;
    }

    public MediaMetadataCompat getMetadata() {
        return metadata;
    }
}
