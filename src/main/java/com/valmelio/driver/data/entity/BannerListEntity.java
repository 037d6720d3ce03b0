/*
 * Holds one banner record with only getters, so its public fields are filled or changed by direct
 * field access.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** One banner: picture and title, where a tap goes (linkUrl, openType 2 = browser) and how it shares. */
public class BannerListEntity implements Serializable {
    public String id;
    public String title;
    /**
     * bannerTitle is held apart from title; nothing here chooses between them.
     */
    public String bannerTitle;
    public String bannerPic;
    public String linkUrl;
    /**
     * openType reads 0 when the data carries none.
     */
    public int openType;
    public String publishPlatform;
    /**
     * isShare is a string, not a boolean, so a check must compare its text.
     */
    public String isShare;
    public String shareContent;
    public String shareImage;
    public String shareUrl;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getBannerTitle() { return bannerTitle; }
    public String getBannerPic() { return bannerPic; }
    public String getLinkUrl() { return linkUrl; }
    public int getOpenType() { return openType; }
    public String getPublishPlatform() { return publishPlatform; }
    public String getIsShare() { return isShare; }
    public String getShareContent() { return shareContent; }
    public String getShareImage() { return shareImage; }
    public String getShareUrl() { return shareUrl; }
}
