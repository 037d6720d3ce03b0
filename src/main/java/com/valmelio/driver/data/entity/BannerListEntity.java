package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class BannerListEntity implements Serializable {
    public String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String bannerTitle;
    public String getBannerTitle() { return bannerTitle; }
    public void setBannerTitle(String bannerTitle) { this.bannerTitle = bannerTitle; }
    public String bannerPic;
    public String getBannerPic() { return bannerPic; }
    public void setBannerPic(String bannerPic) { this.bannerPic = bannerPic; }
    public String linkUrl;
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String openType;
    public String getOpenType() { return openType; }
    public void setOpenType(String openType) { this.openType = openType; }
    public String publishPlatform;
    public String getPublishPlatform() { return publishPlatform; }
    public void setPublishPlatform(String publishPlatform) { this.publishPlatform = publishPlatform; }
    public String isShare;
    public String getIsShare() { return isShare; }
    public void setIsShare(String isShare) { this.isShare = isShare; }
    public String shareContent;
    public String getShareContent() { return shareContent; }
    public void setShareContent(String shareContent) { this.shareContent = shareContent; }
    public String shareImage;
    public String getShareImage() { return shareImage; }
    public void setShareImage(String shareImage) { this.shareImage = shareImage; }
    public String shareUrl;
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
}
