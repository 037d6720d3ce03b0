// Stand-in for MobTech ShareSDK's platform (not served): share() reports every share as cancelled, as no share target exists here.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * ShareSDK's own Platform hands the params to the target app and reports the end of the share
     * through onComplete, onError or onCancel.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private Bitmap imageData;
        private String url;
        private int shareType;
        private String site;
        private String titleUrl;
        private String siteUrl;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getSite() { return site; }
        public void setSite(String site) { this.site = site; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    }
}
