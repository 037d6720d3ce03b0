package com.galnevex.businesssdk.player.entity;

import com.galnevex.businesssdk.network.bean.album.Album;

/** What goes with a new playlist: its album, paging state, album tag and list type. */
public class PlayerExtra {
    private final Album album;
    private final PlaylistPage playlistPage;
    private final String albumId;
    private final byte type;

    public PlayerExtra(Album album, PlaylistPage playlistPage, String albumId, byte type) {
        this.album = album;
        this.playlistPage = playlistPage;
        this.albumId = albumId;
        this.type = type;
    }

    /** Tag naming one album list of one kind (1 free, 2 paid). */
    public static String getTag(String albumId, byte pageType) {
        return pageType + "_" + albumId;
    }

    public String getTag() {
        byte pageType = playlistPage != null ? (byte) playlistPage.getPlaylistType() : type;
        return getTag(albumId, pageType);
    }

    public Album getAlbum() {
        return album;
    }

    public PlaylistPage getPlaylistPage() {
        return playlistPage;
    }

    public String getAlbumId() {
        return albumId;
    }

    public byte getType() {
        return type;
    }
}
