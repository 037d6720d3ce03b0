/*
 * Holds alternative playback addresses for one track and picks the first usable one.
 * getValidPlayUrl checks the addresses in a fixed priority order and skips any that is null or has
 * a null or empty URL. The object can be passed through an Android Parcel or through Java
 * serialization. In the parcel form the six addresses are written and read in one matching order.
 */
package com.galnevex.businesssdk.network.bean.track;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 播放地址
 */
public class PlayInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 8360297862053963364L;
    private PlayBean play_64_m4a;
    private PlayBean download_url;
    private PlayBean play_24_m4a;
    private PlayBean play_amr;
    private PlayBean play_64;
    private PlayBean play_32;

    private boolean isEmptyUrl(PlayBean info) {
        if (info == null) return true;
        return info.getUrl() == null || info.getUrl().isEmpty();
    }

    /**
     * The order is play_64, play_32, play_64_m4a, play_24_m4a, then download_url; play_amr is
     * never checked. Example: if play_64 has an empty URL and play_32 is set, the result is
     * play_32's URL. When no address qualifies, this returns an empty string, not null.
     */
    public String getValidPlayUrl() {
        if (!isEmptyUrl(play_64)) return play_64.getUrl();
        if (!isEmptyUrl(play_32)) return play_32.getUrl();
        if (!isEmptyUrl(play_64_m4a)) return play_64_m4a.getUrl();
        if (!isEmptyUrl(play_24_m4a)) return play_24_m4a.getUrl();
        if (!isEmptyUrl(download_url)) return download_url.getUrl();
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow exactly the order writeToParcel writes, or addresses end up in the wrong
     * fields. A null address written on the other side comes back as null here.
     */
    public void readFromParcel(Parcel _aCursor) {
        play_64_m4a = (PlayBean) _aCursor.readParcelable(PlayBean.class.getClassLoader());
        download_url = (PlayBean) _aCursor.readParcelable(PlayBean.class.getClassLoader());
        play_24_m4a = (PlayBean) _aCursor.readParcelable(PlayBean.class.getClassLoader());
        play_amr = (PlayBean) _aCursor.readParcelable(PlayBean.class.getClassLoader());
        play_64 = (PlayBean) _aCursor.readParcelable(PlayBean.class.getClassLoader());
        play_32 = (PlayBean) _aCursor.readParcelable(PlayBean.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(play_64_m4a, flags);
        dest.writeParcelable(download_url, flags);
        dest.writeParcelable(play_24_m4a, flags);
        dest.writeParcelable(play_amr, flags);
        dest.writeParcelable(play_64, flags);
        dest.writeParcelable(play_32, flags);
    }

    public static final Creator<PlayInfo> CREATOR = new Creator<PlayInfo>() {

        @Override
        public PlayInfo createFromParcel(Parcel _aCursor) {
            PlayInfo instance = new PlayInfo();
            instance.readFromParcel(_aCursor);
            return instance;
        }

        @Override
        public PlayInfo[] newArray(int size) {
            return new PlayInfo[size];
        }
    };
}
