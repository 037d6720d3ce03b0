/*
 * Writes, reads and clears plain text on the system clipboard. Each method looks up the clipboard
 * service from the given context and does nothing when that service is absent.
 */
package com.valmelio.driver.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * @Description: 剪切板操作

 */
public class ClipBoardUtil {
    /**
     * 复制文本到剪切板
     *
     * @param mContext
     */
    public static void clicpSetData(Context mContext, String text) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            try {
                // Replaces the whole primary clip with one plain-text item. A failure is printed
                // and swallowed, so the caller gets no signal.
                cmb.setPrimaryClip(ClipData.newPlainText("ExampleApp", text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从剪切板获取文本
     *
     * @param mContext
     */
    public static String paste(Context mContext) {
        String data = "";
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read. A missing clip, an empty clip or an
        // item without text all end in an empty string, never null.
        if (cmb != null && cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
            data = text != null ? text.toString() : "";
            if (!TextUtils.isEmpty(data)) {
                return data;
            }
        }
        return "";
    }

    /**
     * 清除剪切板
     *
     * @param mContext
     */
    public static void clear(Context mContext) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            try {
                cmb.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
