package com.galnevex.businesssdk.player.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The engine's track list with its selected position and playback mode. */
public class Playlist {
    private final ArrayList<Playable> tracks;
    private PlaybackMode playbackMode;
    private int selectedIndex;
    private final Random random = new Random();

    public Playlist(ArrayList<Playable> tracks, PlaybackMode playbackMode) {
        this.tracks = new ArrayList<>(tracks);
        this.playbackMode = playbackMode == null ? PlaybackMode.NORMAL : playbackMode;
        this.selectedIndex = 0;
    }

    public int size() {
        return tracks.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Playable getSelectedTrack() {
        if (selectedIndex < 0 || selectedIndex >= tracks.size()) return null;
        return tracks.get(selectedIndex);
    }

    public List<Playable> getAllTrackList() {
        return tracks;
    }

    public boolean isLastTrackOnList() {
        return selectedIndex >= tracks.size() - 1;
    }

    public boolean isFirstTrackOnList() {
        return selectedIndex <= 0;
    }

    public void select(int index) {
        if (index >= 0 && index < tracks.size()) {
            selectedIndex = index;
        }
    }

    /** Moves to the next track; past the end it starts again at the first. */
    public void selectNext() {
        if (tracks.isEmpty()) return;
        if (playbackMode == PlaybackMode.SHUFFLE) {
            selectedIndex = random.nextInt(tracks.size());
        } else {
            selectedIndex = (selectedIndex + 1) % tracks.size();
        }
    }

    /** Moves to the previous track; before the first it goes to the last. */
    public void selectPrev() {
        if (tracks.isEmpty()) return;
        if (playbackMode == PlaybackMode.SHUFFLE) {
            selectedIndex = random.nextInt(tracks.size());
        } else {
            selectedIndex = (selectedIndex - 1 + tracks.size()) % tracks.size();
        }
    }

    /** Adds a loaded page before (toFirst) or after the list; the selected track stays selected. */
    public void addTracks(boolean toFirst, List<Playable> newTracks) {
        if (newTracks == null || newTracks.isEmpty()) return;
        if (toFirst) {
            tracks.addAll(0, newTracks);
            selectedIndex += newTracks.size();
        } else {
            tracks.addAll(newTracks);
        }
    }

    public PlaybackMode getPlaylistPlaybackMode() {
        return playbackMode;
    }

    public void setPlaylistPlaybackMode(PlaybackMode playbackMode) {
        this.playbackMode = playbackMode == null ? PlaybackMode.NORMAL : playbackMode;
    }
}
