// Stand-in for the ShanYan one-click login SDK auth-page theme (see OneKeyLoginManager): the setters
// the app calls, which configure a page that is never shown here.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Every setter here ignores its arguments and build() returns an empty config, unlike the ShanYan
 * SDK, whose builder carries these settings onto the authorization page it draws.
 */
public class ShanYanUIConfig {
    public static class Builder {
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumFieldOffsetX(int v) { return this; }
        public Builder setNumFieldWidth(int v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnOffsetX(int v) { return this; }
        public Builder setLogBtnOffsetBottomY(int v) { return this; }
        public Builder setLogBtnTextSize(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setPrivacyOffsetY(int v) { return this; }
        public Builder setPrivacyOffsetX(int v) { return this; }
        public Builder setPrivacyOffsetBottomY(int v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setSloganOffsetX(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setNavColor(int v) { return this; }
        public Builder setNavTextColor(int v) { return this; }
        public Builder setNavReturnBtnOffsetRightX(int v) { return this; }
        public Builder setNavReturnBtnWidth(int v) { return this; }
        public Builder setNavReturnBtnHeight(int v) { return this; }
        public Builder setLogoImgPath(Drawable v) { return this; }
        public Builder setLogBtnImgPath(Drawable v) { return this; }
        public Builder setAuthBGImgPath(Drawable v) { return this; }
        public Builder setUncheckedImgPath(Drawable v) { return this; }
        public Builder setCheckedImgPath(Drawable v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setPrivacyCustomToastText(String v) { return this; }
        public Builder setAuthNavHidden(boolean v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setNavReturnImgHidden(boolean v) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setCheckBoxHidden(boolean v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacyGravityHorizontalCenter(boolean v) { return this; }
        public Builder setNumberBold(boolean v) { return this; }
        public Builder setLogBtnTextBold(boolean v) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean v) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean v) { return this; }
        public Builder setPrivacySmhHidden(boolean v) { return this; }
        public Builder setTextSizeIsdp(boolean v) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyThree(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setCheckBoxWH(int a, int b) { return this; }
        public Builder setcheckBoxOffsetXY(int a, int b) { return this; }
        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom) { return this; }
        /**
         * The view is not placed anywhere and the listener is never called, whereas the SDK puts
         * the view on its page and calls the listener when the view is clicked.
         */
        public Builder addCustomView(View view, boolean navBottom, boolean textOnly, ShanYanCustomInterface listener) { return this; }
        public ShanYanUIConfig build() { return new ShanYanUIConfig(); }
    }
}
