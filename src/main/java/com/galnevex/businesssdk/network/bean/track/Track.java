/*
 * Describes one program item: its ids, title, cover image, size, duration, play count, pay type
 * and authorization state. Gson fills the fields from the snake_case JSON keys named in the
 * SerializedName annotations. The object can move between components as a Parcelable or through
 * Java serialization. Two tracks are equal exactly when their trackId matches, and hashCode
 * follows the same rule, so hash-based collections treat tracks with the same trackId as
 * duplicates whatever their other fields hold.
 */
package com.galnevex.businesssdk.network.bean.track;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galnevex.businesssdk.MessageBuilder;

import java.io.Serializable;

/**
 * 节目模型
 */
public class Track implements Parcelable, Serializable {

    private static final long serialVersionUID = -4475777123600707295L;
    /**
     * Boxed so it can be absent; the parcel code writes a presence byte before it, and it takes no
     * part in equality.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("track_id")
    private long trackId; // 节目id
    @SerializedName("title")
    private String title; // 节目名称
    @SerializedName("album_id")
    private long albumId; // 专辑id
    @SerializedName("play_size")
    private long playSize; // 文件大小
    @SerializedName("pay_type")
    private int payType;
    @SerializedName("is_authorized")
    private boolean isAuthorized;
    @SerializedName("source_type")
    private int sourceType;
    @SerializedName("img")
    private String img;
    @SerializedName("duration")
    private int duration;
    @SerializedName("play_count")
    private long playCount;
    @SerializedName("main_source_id")
    private long mainSourceId;

    public Track() {
    }

    /**
     * Reads in the exact order writeToParcel writes. First comes a presence byte, and id is read
     * only when that byte is non-zero. The other fields follow, with isAuthorized last as a byte
     * where any non-zero value means true. A new field must go at the same position on both sides.
     */
    public Track(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        trackId = in.readLong();
        albumId = in.readLong();
        sourceType = in.readInt();
        title = in.readString();
        img = in.readString();
        payType = in.readInt();
        duration = in.readInt();
        playCount = in.readLong();
        playSize = in.readLong();
        mainSourceId = in.readLong();
        isAuthorized = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        // Only trackId is compared, so two tracks with different titles or album ids but the same
        // trackId are equal. For any other object, including null, this falls back to identity
        // comparison.
        if (o instanceof Track) {
            return trackId == ((Track) o).trackId;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit trackId into 32 bits by XOR of its high and low halves, which keeps it
        // consistent with equals. Example: trackId 5 gives 5, and trackId 4294967297 (high half 1,
        // low half 1) gives 0.
        return (int) (trackId ^ (trackId >>> 32));
    }

    /**
     * 所属专辑ID
     */
    public long getAlbumId() {
        return albumId;
    }

    /**
     * 节目id
     */
    public long getDataId() {
        // Returns trackId, the same value as getTrackId; TrackPage joins these values into its
        // comma-separated id list.
        return trackId;
    }

    public int getDuration() {
        return duration;
    }

    public String getImg() {
        return img;
    }

    public long getMainSourceId() {
        return mainSourceId;
    }

    /**
     * 付费类型
     */
    public int getPayType() {
        return payType;
    }

    public long getPlayCount() {
        return playCount;
    }

    /**
     * 文件大小
     */
    public long getPlaySize() {
        return playSize;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public long getTrackId() {
        return trackId;
    }

    /**
     * 节目名称
     */
    public String getTrackTitle() {
        return title;
    }

    /**
     * 获取封面地址
     *
     * @return 封面地址，为空时返回空串
     */
    public String getValidCover() {
        // Turns a null or empty img into an empty string, so callers never receive null.
        return !TextUtils.isEmpty(img) ? img : "";
    }

    /**
     * @return 获取文件大小
     */
    public long getValidPlaySize() {
        // Returns playSize unchanged, the same value as getPlaySize.
        return playSize;
    }

    /** This track as a playable of its album. */
    public com.galnevex.businesssdk.player.entity.Playable toTrack() {
        // Creates a new converter on every call and returns whatever it produces for this track.
        return new com.galnevex.businesssdk.player.util.TrackPlayableConverter().convert(this);
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMainSourceId(long mainSourceId) {
        this.mainSourceId = mainSourceId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPlaySize(long playSize) {
        this.playSize = playSize;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    @Override
    public String toString() {
        return MessageBuilder.start("Track{id=")
                .append(id)
                .append(", trackId=").append(trackId)
                .append(", title='").append(title).append('\'')
                .append(", albumId=").append(albumId)
                .append(", playSize=").append(playSize)
                .append(", payType=").append(payType)
                .append(", isAuthorized=").append(isAuthorized)
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as a single zero byte with no long after it; otherwise a one byte
        // is followed by the value. The Parcel constructor relies on this marker to decide whether
        // to read a long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(trackId);
        dest.writeLong(albumId);
        dest.writeInt(sourceType);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeInt(payType);
        dest.writeInt(duration);
        dest.writeLong(playCount);
        dest.writeLong(playSize);
        dest.writeLong(mainSourceId);
        dest.writeByte((byte) (isAuthorized ? 1 : 0));
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {

        @Override
        public Track createFromParcel(Parcel _aCursor) {
            return new Track(_aCursor);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
