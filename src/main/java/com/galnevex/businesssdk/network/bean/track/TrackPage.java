package com.galnevex.businesssdk.network.bean.track;

import com.google.gson.annotations.SerializedName;
import com.galnevex.businesssdk.network.bean.album.Album;

import java.util.List;

/**
 * 节目分页列表
 */
public class TrackPage {
    @SerializedName("count")
    private int count;
    @SerializedName("tracks")
    private List<Track> tracks;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("album")
    private Album album;

    /**
     * 获取专辑信息
     */
    public Album getAlbum() {
        return album;
    }

    /**
     * 获取专辑id
     */
    public long getAlbumId() {
        // With no album, the album getters return 0 or "" instead of null.
        return (album != null) ? album.getAlbumId() : 0;
    }

    /**
     * 获取专辑简介
     */
    public String getAlbumIntro() {
        return (album != null) ? album.getIntro() : "";
    }

    /**
     * 获取专辑名称
     */
    public String getAlbumTitle() {
        return (album != null) ? album.getTitle() : "";
    }

    /**
     * 获取/服务器返回的个数
     *
     * @return int
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取当前页.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 播放次数.
     */
    public long getPlayCount() {
        return (album != null) ? album.getPlayCount() : 0;
    }

    /**
     * 获取所有数
     */
    public int getTotalCount() {
        // Same field as getCount.
        return count;
    }

    /**
     * @return 返回当前的总页数
     */
    public int getTotalPage() {
        // The page size is taken from the size of this page's track list, or 10 when tracks is
        // null or empty. A count of 0 or less gives 0. Example: count 25 with 10 tracks gives
        // ceil(2.5) = 3; count 25 with tracks null or empty also gives 3.
        int totalPage = 0;
        if (count > 0) {
            if (tracks != null && !tracks.isEmpty()) {
                totalPage = (int) Math.ceil(count / (double) tracks.size());
            } else {
                totalPage = (int) Math.ceil(count / (double) 10);
            }
        }
        return totalPage;
    }

    /**
     * 获取ID列表
     */
    public String getTrackIds() {
        // Joins data ids with commas, e.g. "101,102,103". A null or empty list gives "".
        if (tracks == null || tracks.isEmpty()) return "";
        StringBuilder ids = new StringBuilder();
        for (Track track : tracks) {
            ids.append(track.getDataId()).append(",");
        }
        // The list is non-empty here, so there is always one trailing comma to drop.
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * 获取节目列表
     */
    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * 获取更有效专辑封面
     */
    public String getValidCover() {
        return (album != null) ? album.getValidCover() : "";
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
