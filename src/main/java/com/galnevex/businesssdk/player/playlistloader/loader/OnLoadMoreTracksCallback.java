package com.galnevex.businesssdk.player.playlistloader.loader;

import java.util.List;

/**
 * 加载更多专辑数据的回调接口
 */
public interface OnLoadMoreTracksCallback<T> {
    /**
     * 上拉成功
     */
    void onLoadMoreSuccess(List<T> tracks);

    /**
     * 上拉失败
     */
    void onLoadMoreFailure();
}
