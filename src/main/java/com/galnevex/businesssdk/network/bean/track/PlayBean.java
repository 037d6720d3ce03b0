/*
 * Holds one play URL and its size, and can travel in a Parcel or through Java serialization. The
 * Parcel constructor reads url then size, the same order writeToParcel writes them. Swapping
 * either side would misread the data.
 */
package com.galnevex.businesssdk.network.bean.track;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** One play URL of a track at one quality. */
public class PlayBean implements Parcelable, Serializable {
    private String url;
    private long size;

    public PlayBean() {
    }

    protected PlayBean(Parcel in) {
        url = in.readString();
        size = in.readLong();
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeLong(size);
    }

    public static final Creator<PlayBean> CREATOR = new Creator<PlayBean>() {
        @Override
        public PlayBean createFromParcel(Parcel in) {
            return new PlayBean(in);
        }

        @Override
        public PlayBean[] newArray(int size) {
            return new PlayBean[size];
        }
    };
}
