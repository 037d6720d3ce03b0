/*
 * A mutable value holding the paging state of the loaded playlist. The setters for the page id and
 * the page range return this, so a page can be built in one chain, e.g. new PlaylistPage(120,
 * 6).setPageId(1, "42").setStartPageIndex(2).setEndPageIndex(3). PlaylistLoader.Factory picks the
 * paid-album loader when the type is 2 and the free one otherwise. PlayerExtra builds its tag from
 * this type.
 */
package com.galnevex.businesssdk.player.entity;

/**
 * Paging state of the loaded playlist: the total, and the first and last page now held.
 * The page id names the list: playlistType (1 free album, 2 paid album) and playlistValue (the album id).
 */
public class PlaylistPage {
    /**
     * totalCount and totalPage are set only by the two-argument constructor; the no-argument one
     * leaves both at 0.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Both page indexes start at 1, so a fresh page covers just page 1.
     */
    private int startPageIndex = 1;
    private int endPageIndex = 1;
    private int playlistType;
    private String playlistValue = "";

    public PlaylistPage() {
    }

    public PlaylistPage(int totalCount, int totalPage) {
        this.totalCount = totalCount;
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getStartPageIndex() {
        return startPageIndex;
    }

    public PlaylistPage setStartPageIndex(int startPageIndex) {
        this.startPageIndex = startPageIndex;
        return this;
    }

    public int getEndPageIndex() {
        return endPageIndex;
    }

    public PlaylistPage setEndPageIndex(int endPageIndex) {
        this.endPageIndex = endPageIndex;
        return this;
    }

    public PlaylistPage setPageId(int playlistType, String playlistValue) {
        this.playlistType = playlistType;
        // Null becomes "", so getPlaylistValue never returns null.
        this.playlistValue = playlistValue == null ? "" : playlistValue;
        return this;
    }

    public int getPlaylistType() {
        return playlistType;
    }

    public String getPlaylistValue() {
        return playlistValue;
    }

    @Override
    public String toString() {
        return "PlaylistPage{totalCount=" + totalCount + ", totalPage=" + totalPage + ", start=" + startPageIndex
                + ", end=" + endPageIndex + ", type=" + playlistType + ", value=" + playlistValue + "}";
    }
}
