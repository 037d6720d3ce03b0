/*
 * Supplies the notification's content intent, title, artist text and large icon to ExoPlayer's
 * PlayerNotificationManager. Each call reads the current item from the FxPlayerManager singleton
 * rather than from the Player passed in. Title and artist fall back to fixed Chinese placeholders
 * (unknown title, unknown artist) when there is no current item or the field is empty. The large
 * icon comes from an ImageUpdater download: the method returns the last icon it holds, and hands
 * the new one to the notification through the BitmapCallback when it arrives.
 */
package com.galnevex.businesssdk.player.core.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.galnevex.businesssdk.player.core.local.FxPlayerManager;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.util.LaunchIntent;
import com.galnevex.businesssdk.utils.Logger;

public class CustomMediaDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    private static final String TAG = "CustomMediaDescriptionAdapter";
    private final Context context;
    private final ImageUpdater imageUpdater;
    /**
     * Bitmap from the last finished download, returned synchronously by getCurrentLargeIcon. Right
     * after a track change it can still hold the previous track's image until the new download
     * calls back.
     */
    private Bitmap currentLargeIcon;

    public CustomMediaDescriptionAdapter(Context context) {
        this.context = context;
        this.imageUpdater = new ImageUpdater(context);
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Logger.d(TAG, "createCurrentContentIntent");
        // 添加返回可点击Activity的Intent
        Intent intent = LaunchIntent.get(context);
        // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused and its extras
        // are refreshed from the new Intent. FLAG_IMMUTABLE supplies the mutability flag that
        // Android 12 and later require.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        Logger.d(TAG, "getCurrentContentText ");
        FxPlayerManager playerManager = FxPlayerManager.getInstance(context);
        Playable currentPlayable = playerManager.getCurrentPlayable();

        // A null current item and an empty artist both give the placeholder, so the text is never
        // blank.
        return currentPlayable != null && !TextUtils.isEmpty(currentPlayable.getArtist())
                ? currentPlayable.getArtist()
                : "未知艺术家";
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        Logger.d(TAG, "getCurrentContentTitle");
        FxPlayerManager playerManager = FxPlayerManager.getInstance(context);
        Playable currentPlayable = playerManager.getCurrentPlayable();

        return currentPlayable != null && !TextUtils.isEmpty(currentPlayable.getTitle())
                ? currentPlayable.getTitle()
                : "未知标题";
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        Logger.d(TAG, "getCurrentLargeIcon ");
        // 根据当前播放的音频信息加载对应的封面图片
        FxPlayerManager playerManager = FxPlayerManager.getInstance(context);
        Playable currentPlayable = playerManager.getCurrentPlayable();

        // Every call starts a new download. With no image URL, the cached icon is cleared and
        // none is returned.
        if (currentPlayable != null && !TextUtils.isEmpty(currentPlayable.getImgUrl())) {
            // 异步加载图片
            String imageUrl = currentPlayable.getImgUrl();
            imageUpdater.updateImage(imageUrl, new ImageUpdater.OnImageCallback() {
                @Override
                public void onUpdate(Bitmap bitmap) {
                    Logger.d(TAG, "getCurrentLargeIcon onUpdate");
                    // ImageUpdater posts this on the main thread. After a failed or undecodable
                    // download the bitmap is its default launcher image, which then becomes the
                    // cached icon.
                    currentLargeIcon = bitmap;
                    callback.onBitmap(bitmap);
                }
            });
        } else {
            currentLargeIcon = null;
        }

        return currentLargeIcon;
    }
}
