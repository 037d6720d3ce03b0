/*
 * A mutable track record filled through setters and read by the player engine. getId never returns
 * null, and getAlbumImgUrl falls back to the track cover when the album cover is empty. Typed
 * extras are all stored as strings in one map: ints and booleans are written with String.valueOf
 * and parsed back on read, so a missing or unreadable value reads as 0 or false.
 */
package com.galnevex.businesssdk.player.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One playable track: ids, play URL, album, cover art and typed extras (kept as strings so that
 * the JSON play cache reads them back unchanged).
 */
public class Playable {
    /**
     * Starts as the empty string, and setId maps null to "", so getId never returns null.
     */
    private String id = "";
    private String title;
    private String url;
    private String albumId;
    private String albumTitle;
    private String imgUrl;
    private String albumImgUrl;
    private String artist;
    private int duration;
    private int size;
    private int type;
    private HashMap<String, String> extras = new HashMap<>();

    public Playable() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAlbumImgUrl() {
        // Example: albumImgUrl "" and imgUrl "a.jpg" gives "a.jpg". Both empty gives imgUrl as it
        // is, which may be null.
        return TextUtils.isEmpty(albumImgUrl) ? imgUrl : albumImgUrl;
    }

    public void setAlbumImgUrl(String albumImgUrl) {
        this.albumImgUrl = albumImgUrl;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** Duration in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** True when the track belongs to no real album (no id, or id 0). */
    public boolean invalidAlbum() {
        return TextUtils.isEmpty(albumId) || "0".equals(albumId);
    }

    private Map<String, String> extras() {
        // Re-creates the map when extras holds null, as it can if the field was assigned directly
        // by reflection-based JSON reading.
        if (extras == null) extras = new HashMap<>();
        return extras;
    }

    public void putExtraString(String key, String value) {
        extras().put(key, value);
    }

    public String getExtraString(String key) {
        return extras().get(key);
    }

    public void putExtraInt(String key, int value) {
        // Stored as its decimal string, e.g. 42 becomes "42".
        extras().put(key, String.valueOf(value));
    }

    public int getExtraInt(String key) {
        String value = extras().get(key);
        // A missing, empty or non-numeric value gives 0, e.g. "12a" reads as 0. A stored 0
        // therefore looks the same as an absent key.
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void putExtraBoolean(String key, boolean value) {
        extras().put(key, String.valueOf(value));
    }

    public boolean getExtraBoolean(String key) {
        // Only "true", in any letter case, reads as true; a missing key or any other text reads as
        // false.
        return Boolean.parseBoolean(extras().get(key));
    }

    @Override
    public String toString() {
        // Lists only id, title, album id and URL; the extras and other fields are left out.
        return "Playable{id=" + id + ", title=" + title + ", albumId=" + albumId + ", url=" + url + "}";
    }
}
