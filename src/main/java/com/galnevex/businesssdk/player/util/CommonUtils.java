/*
 * Static helpers for unit conversion, drawable lookup, lenient number parsing, image type
 * detection from a URL, process name lookup and hiding the keyboard. dp2Px, dpToPx, spToPx and
 * getDrawable read resources through BusinessSDK.Companion.getContext(), so that context must be
 * available before they are called. px2Dip, getScreenWidth, getProcessName and closeInputMethod
 * instead use the Context or view passed in.
 */
package com.galnevex.businesssdk.player.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galnevex.businesssdk.BusinessSDK;

import java.util.Collection;
import java.util.List;

/**
 * 与Android相关的公共方法
 */
public class CommonUtils {

    /**
     * 是否为null或空集合
     *
     * @param list list
     * @return 是否空集合
     */
    public static boolean isNullOrEmpty(Collection list) {
        // Accepts a raw Collection, so any element type can be checked.
        return list == null || list.isEmpty();
    }
    /**
     * dp转为屏幕像素
     *
     * @param dpValue 待转像素值
     * @return 屏幕像素
     */
    public static int dp2Px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * dp转为屏幕像素
     *
     * @param dpValue float dp像素
     * @return int 屏幕像素
     */
    public static int dpToPx(float dpValue) {
        // 特殊处理0值
        if ((int) dpValue == 0) {
            // The cast truncates toward zero, so any value strictly between -1 and 1, such as 0.7
            // or -0.5, returns 0.
            return 0;
        }
        if ((int) dpValue > 0) {
            try {
                // Looks up a dimen resource named after the truncated value, so 12.6 looks for
                // dp_12. If no such resource exists, getIdentifier returns 0, getDimension throws,
                // and the catch falls through to the density formula below.
                int dimensId = getResources().getIdentifier("dp_" + ((int) dpValue), "dimen", BusinessSDK.Companion.getContext().getPackageName());
                float numOfPx = getResources().getDimension(dimensId);
                return (int) numOfPx;
            } catch (Exception e) {
                // 如果查找资源失败，使用density计算
            }
        }

        // Reached for negative values and failed lookups, and it uses the untruncated value. For
        // example, -3 at density 2 gives (int)(-5.5) = -5.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取Resources
     *
     * @return Resources
     */
    private static Resources getResources() {
        return BusinessSDK.Companion.getContext().getResources();
    }

    /**
     * 获取drawable资源
     *
     * @param resId drawable id
     */
    public static Drawable getDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // Bounds are set to the intrinsic size, so the drawable can be drawn directly without the
        // caller calling setBounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 获取安全的int值
     *
     * @param str 字符串
     * @return int值
     */
    public static int getSafeInteger(String str) {
        try {
            if (str == null) {
                return 0;
            }
            // Malformed text returns 0, the same as null, so a result of 0 does not tell a parsed
            // "0" from bad input.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取安全的long值
     *
     * @param str 字符串
     * @return long值
     */
    public static long getSafeLong(String str) {
        if (str == null) {
            return 0L;
        }
        long result = 0L;
        try {
            // Parse failures leave result at 0L, matching the null case.
            result = Long.parseLong(str);
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

    /**
     * 从URL中获取图片类型
     *
     * @param url 图片URL
     * @return 图片类型（GIF/Image/Unknown）
     */
    public static String getImageTypeFromUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "Unknown";
        }

        // Drops the query string and then the fragment before comparing extensions, ignoring case.
        // For example, "a/b.GIF?x=1#y" becomes "a/b.gif", which is reported as GIF.
        String extension = url.split("\\?")[0].split("#")[0].toLowerCase();
        if (extension.endsWith(".gif")) {
            return "GIF";
        } else if (extension.endsWith(".png") || extension.endsWith(".jpg") ||
                extension.endsWith(".jpeg") || extension.endsWith(".bmp")) {
            return "Image";
        } else {
            return "Unknown";
        }
    }

    /**
     * px转dip
     */
    public static int px2Dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds to nearest. For example, 28px at density 2.75 gives 10.18
        // + 0.5, which truncates to 10.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * sp转为屏幕像素
     *
     * @param value float sp像素
     * @return int 屏幕像素
     */
    public static int spToPx(float value) {
        // 特殊处理0值
        if ((int) value == 0) {
            return 0;
        }
        if ((int) value > 0) {
            try {
                // Works the same as dpToPx but looks up an sp_N dimen. The fallback below
                // multiplies by the display density.
                int dimensId = getResources().getIdentifier("sp_" + ((int) value), "dimen", BusinessSDK.Companion.getContext().getPackageName());
                float numOfPx = getResources().getDimension(dimensId);
                return (int) numOfPx;
            } catch (Exception e) {
                // 如果查找资源失败，使用density计算
            }
        }

        final float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    // 根据pid获取进程名字
    public static String getProcessName(Context context, int pID) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list may be null or empty. The search is linear and returns null when no
        // entry has the given pid.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null && !processes.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pID) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 关闭输入法
     *
     * @param editText EditText
     */
    public static void closeInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only while the input method is active, using the EditText's
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
