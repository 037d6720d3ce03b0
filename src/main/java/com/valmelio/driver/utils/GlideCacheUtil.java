package com.valmelio.driver.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/** Glide's cache: its size, clearing it, clearing downloaded apks, and a size as text. */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Bytes in Glide's disk cache folder. */
    public long getCacheSize(Context context) {
        return FileUtils.traverseFolder(Glide.getPhotoCacheDir(context));
    }

    /** Clears the disk cache (off the main thread) and the memory cache (on it). */
    public void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    /** Deletes downloaded update apks from the app's external files folder. */
    public void clearDownApk(Context context) {
        File dir = context.getExternalFilesDir(null);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".apk")) {
                f.delete();
            }
        }
    }

    /** 0 -> "0.00K"; B below 1K shown in K, then K, M, G, T with two decimals. */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        return new BigDecimal(gigaByte / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }
}
