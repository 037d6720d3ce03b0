/*
 * Keeps the current playlist, playlist page, album tag and play type in memory, backed by
 * SharedPreferences as Gson JSON and plain values. Getters load lazily from preferences while
 * their field is still unset: null for objects and -1 for type. Setters and addPlaylist update the
 * fields and then call saveToCache, which rewrites all four keys with apply. The constructor
 * preloads the list and the type.
 */
package com.galnevex.businesssdk.player.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.entity.PlaylistPage;
import com.galnevex.businesssdk.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放缓存
 */
public class PlayCache {
    private final SharedPreferences mSharedPreferences;
    private ArrayList<Playable> playableList;
    private PlaylistPage playlistPage;
    private String albumTag;
    /**
     * -1 marks the type as not yet loaded or unset, so getType re-reads preferences while it stays
     * -1.
     */
    private byte type = -1;

    public PlayCache(Context context) {
        mSharedPreferences = context.getSharedPreferences("FmxosMusicPlayerHistory.conf", Context.MODE_PRIVATE);
        // 提前读取缓存
        getPlayableList();
        getType();
    }

    /**
     * An ArrayList argument is kept as the same instance, so the caller's later changes show in
     * the cache. Any other List is copied. null stays null.
     */
    private ArrayList<Playable> getArrayList(List<Playable> list) {
        if (list == null) {
            return null;
        }
        if (list instanceof ArrayList) {
            return (ArrayList<Playable>) list;
        } else {
            return new ArrayList<>(list);
        }
    }

    /**
     * 保存缓存
     */
    private void saveToCache() {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        // All four keys are rewritten on every save, even when only one field changed. apply
        // writes asynchronously, and putString with a null albumTag removes that key.
        editor.putString("playlist", GsonHelper.toJson(playableList))
                .putString("playlistPage", GsonHelper.toJson(playlistPage))
                .putString("albumTag", albumTag)
                .putInt("type", type)
                .apply();
    }

    /**
     * 添加到播放列表缓存中
     *
     * @param toFirst 目标添加位置，true表示添加在最前，false则在最后
     * @param list    待添加项
     */
    public void addPlaylist(boolean toFirst, List<Playable> list) {
        // Because the constructor preloads, the list here is the stored one or an empty one
        // created now. Inserting at index 0 keeps the new items' order. For example, [c, d] plus
        // [a, b] with toFirst becomes [a, b, c, d].
        if (playableList == null) {
            playableList = new ArrayList<>();
        }
        if (toFirst) {
            // playableList is loaded from prefs, set before, or started empty above.
            playableList.addAll(0, list);
        } else {
            playableList.addAll(list);
        }
        saveToCache();
    }

    public String getAlbumTag() {
        if (albumTag == null) {
            albumTag = mSharedPreferences.getString("albumTag", null);
        }
        return albumTag;
    }

    /**
     * 获取缓存的播放列表
     *
     * @return 播放列表
     */
    public ArrayList<Playable> getPlayableList() {
        if (playableList == null) {
            String jsonStr = mSharedPreferences.getString("playlist", null);
            if (TextUtils.isEmpty(jsonStr)) {
                // With nothing stored the field stays null, so the next call checks preferences
                // again.
                return playableList;
            }
            playableList = getArrayList(GsonHelper.fromJsonArray(jsonStr, Playable.class));
        }
        return playableList;
    }

    /**
     * 获取缓存的播放页实体
     *
     * @return 播放页实体
     */
    public PlaylistPage getPlaylistPage() {
        if (playlistPage == null) {
            String jsonStr = mSharedPreferences.getString("playlistPage", null);
            if (TextUtils.isEmpty(jsonStr)) {
                return playlistPage;
            }
            playlistPage = GsonHelper.fromJson(jsonStr, PlaylistPage.class);
        }
        return playlistPage;
    }

    /**
     * 获取播放类型
     *
     * @return 播放类型
     */
    public byte getType() {
        if (type == -1) {
            // A stored -1, or no stored value, leaves type at -1. The int is narrowed to byte.
            type = (byte) mSharedPreferences.getInt("type", -1);
        }
        return type;
    }

    /**
     * 设置播放列表
     *
     * @param list         播放列表
     * @param playlistPage 播放页实体
     * @param albumTag     播放的专辑tag
     * @param type         播放类型
     */
    public void setPlaylist(List<Playable> list, PlaylistPage playlistPage, String albumTag, byte type) {
        playableList = getArrayList(list);
        this.playlistPage = playlistPage;
        this.albumTag = albumTag;
        this.type = type;
        saveToCache();
    }

    /**
     * 设置播放列表
     *
     * @param list 播放列表
     */
    public void setPlaylist(List<Playable> list) {
        // Only the list is replaced, but saveToCache still writes the unchanged page, tag and
        // type.
        playableList = getArrayList(list);
        saveToCache();
    }
}
