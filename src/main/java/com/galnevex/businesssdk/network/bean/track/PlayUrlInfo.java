/*
 * Plain holder for one playback address with its file size, duration, paid flag and address type,
 * plus a setter for each and a toString that prints every field. Two getters return the address:
 * getPlayUrl turns null or empty into an empty string, while getUrl returns the raw value, which
 * may be null.
 */
package com.galnevex.businesssdk.network.bean.track;

import android.text.TextUtils;

import com.galnevex.businesssdk.MessageBuilder;

/**
 * 播放地址
 */

public class PlayUrlInfo {

    private String url;
    private long file_size;
    private boolean is_paid;
    private int duration;
    private String play_url_type;

    /**
     * 获取播放地址
     *
     * @return 播放地址，为空时返回空串
     */
    public String getPlayUrl() {
        // Callers can concatenate or compare the result without a null check.
        return (!TextUtils.isEmpty(url)) ? url : "";
    }

    /**
     * @return the file_size
     */
    public long getFileSize() {
        return file_size;
    }

    /**
     * @return the duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 是否付费
     */
    public boolean isPaid() {
        return is_paid;
    }

    /**
     * @return 返回对应的播放地址类型，{@link #getPlayUrl()} 得到播放地址
     */
    public String getPlayUrlType() {
        return play_url_type;
    }

    /**
     * @return String 播放地址
     */
    public String getUrl() {
        return url;
    }

    public void setFileSize(long file_size) {
        this.file_size = file_size;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPaid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public void setPlayUrlType(String play_url_type) {
        this.play_url_type = play_url_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return MessageBuilder.start("PlayUrlInfo{url='")
                .append(url).append('\'')
                .append(", file_size=").append(file_size)
                .append(", is_paid=").append(is_paid)
                .append(", duration=").append(duration)
                .append(", play_url_type='").append(play_url_type).append('\'')
                .append('}').toString();
    }
}
