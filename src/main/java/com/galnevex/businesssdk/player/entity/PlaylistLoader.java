package com.galnevex.businesssdk.player.entity;

import com.galnevex.businesssdk.player.playlistloader.BasePlaylistLoader;
import com.galnevex.businesssdk.player.playlistloader.loader.FreeAlbumPlaylistLoader;
import com.galnevex.businesssdk.player.playlistloader.loader.PayAlbumPlaylistLoader;

import java.util.List;

/** Loads further pages of the current playlist from the server. */
public interface PlaylistLoader {
    boolean hasNextPage();

    boolean hasPreviousPage();

    void loadNextPage();

    void loadPreviousPage();

    void setCallback(PageCallback callback);

    interface PageCallback {
        void onLoadSuccess(int pageIndex, List<Playable> playableList);

        void onLoadFailure(Throwable throwable);
    }

    final class Factory {
        private Factory() {
        }

        /** The loader for the list the page names: paid albums (type 2) or free ones. */
        public static PlaylistLoader getPageLoader(PlaylistPage playlistPage) {
            if (playlistPage == null) return null;
            BasePlaylistLoader loader = playlistPage.getPlaylistType() == 2
                    ? new PayAlbumPlaylistLoader() : new FreeAlbumPlaylistLoader();
            loader.setPlaylistPage(playlistPage);
            return loader;
        }
    }
}
