// Stand-in for MobTech ShareSDK's ShortMessage platform name (not served).
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
