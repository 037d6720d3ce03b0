/*
 * Shows a short toast through utilcode's ToastUtils, skipping null or empty messages so no blank
 * toast appears.
 */
package com.pelvolix.commonlibrary.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts; empty messages are skipped.
 */
public class T {
    public static void showShort(CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
