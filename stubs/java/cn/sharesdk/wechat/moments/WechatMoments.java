// Stand-in for MobTech ShareSDK's WechatMoments platform name (not served).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
