/*
 * Loads a bitmap from a URL on a background thread and hands it to a callback on the main thread.
 * Requests run one at a time on a single worker, in the order they were submitted. The callback
 * receives the default launcher image instead when the URL is empty, the download throws an
 * IOException, or the data does not decode.
 */
package com.galnevex.businesssdk.player.core.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galnevex.businesssdk.R;
import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageUpdater {
    private static final String TAG = "ImageUpdater";
    private final Context mContext;
    private final Handler mHandler;
    private final ExecutorService mExecutor;
    /**
     * Decoded once in the constructor and shared by every fallback path.
     */
    private Bitmap mDefaultBitmap; // 默认通知右侧bitmap

    public ImageUpdater(Context context) {
        this.mContext = context;
        this.mHandler = new Handler(Looper.getMainLooper());
        // A single worker keeps downloads serial, so a slow image delays every later request.
        this.mExecutor = Executors.newSingleThreadExecutor();
        this.mDefaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.xm_ic_launcher);
    }

    private Bitmap getDefaultBitmap() {
        return mDefaultBitmap;
    }

    public void updateImage(String imageUrl, OnImageCallback callback) {
        // An empty or null URL is answered synchronously on the caller's thread, unlike the
        // download paths, which answer on the main thread.
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onUpdate(getDefaultBitmap());
            return;
        }
        mExecutor.execute(() -> {
            try {
                URL url = new URL(imageUrl);
                URLConnection connection = url.openConnection();
                Bitmap bitmap;
                // try-with-resources closes the stream, and the finally block disconnects HTTP
                // connections even when reading throws. decodeStream returns null for data it
                // cannot decode, and that case is handled below.
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
                mHandler.post(() -> {
                    if (bitmap != null) {
                        callback.onUpdate(bitmap);
                    } else {// 使用默认图片
                        callback.onUpdate(getDefaultBitmap());
                    }
                });
            } catch (IOException e) {
                // A malformed URL is also an IOException, so it too ends with the default image.
                Logger.e(TAG, MessageBuilder.create("Failed to load image: ").append(e.getMessage()).toString());
                mHandler.post(() -> {
                    callback.onUpdate(getDefaultBitmap());
                });
            }
        });
    }

    public interface OnImageCallback {
        void onUpdate(Bitmap bitmap);
    }
}
