// Stand-in for MobTech ShareSDK's Wechat platform name (not served).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
