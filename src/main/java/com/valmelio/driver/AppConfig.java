/*
 * Static helpers for app-wide settings: storage paths, the channel name read from manifest
 * metadata, a click debounce, a storage-size query for this app and a background cache clean-up.
 * The click debounce keeps its timestamp in a static field that every caller shares. The size
 * query reports through a callback instead of a return value, and the cache check runs on a new
 * thread.
 */
package com.valmelio.driver;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.pelvolix.commonlibrary.utils.FileUtil;
import com.valmelio.driver.utils.FileUtils;
import com.valmelio.driver.utils.GlideCacheUtil;

import java.io.File;
import java.io.IOException;

public class AppConfig {
    public static String getBasePath() {
        return FileUtil.getSDRoot();
    }
    @Deprecated
    public static String getImagePath() {
        String path = getBasePath() + "valmelio_images";
        // The directory is created through FileUtil before the path is returned.
        FileUtil.createPath(path);
        return path;
    }

    public static String getImageNewPath() {
        //判断内存卡是否可用
        String path ;
        // With mounted external storage the app-specific pictures folder is used; otherwise the
        // internal cache directory.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            path = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        }else {
            path = App.getInstance().getCacheDir().getPath();

        }
        return path;
    }

    public static String getChannelName(Context ctx) {
        if (ctx == null) {
            // A null context gives null, not "Unknown".
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // A missing key leaves channelName null, so "Unknown" is used, as when
                        // metaData is absent or the package lookup fails.
                        Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                        // Non-string values are turned into text by concatenation, so a numeric
                        // value of 1001 becomes "1001".
                        channelName = channel != null ? channel + "" : null;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is also replaced with "Unknown".
        if (TextUtils.isEmpty(channelName)) {
            channelName = "Unknown";
        }
        return channelName;
    }
    //避免重复点击
    private static long lastClickTime;
    /**
     * 判断点击时间差是否小于longTime毫秒，若是则返回true，表示是快速点击
     */
    public static boolean isFastDoubleClick(int longTime) {
        // Example with longTime 500: last 1000, click at 1300 gives 300, fast, and 1000 is kept;
        // click at 1600 gives 600, not fast, and 1600 is stored. A zero or negative gap also
        // counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;//每两次点击事件的时差
        if (0 < timeD && timeD < longTime) {//判断点击时差是否小于longTime毫秒
            return true;//与上次操作太近，不记录本次点击时间
        }
        lastClickTime = time;
        return false;
    }


    public interface CommCallback<T> {
            /**
             * appSpaceSize may be null even when isSucess is true.
             */
            void onFinished(boolean isSucess, AppSpaceInfo appSpaceSize);
        }

    /**
     * Byte counts come straight from StorageStats; the package name is filled in after
     * construction.
     */
    public static class AppSpaceInfo{
            public long apkBytes;
            public long dataBytes;
            public long cacheByte;
            public String dataPath;
            public String pacakgeName;
            AppSpaceInfo(long apkBytes, long dataBytes, long cacheByte, String dataPath) {
                this.apkBytes = apkBytes;
                this.dataBytes = dataBytes;
                this.cacheByte = cacheByte;
                this.dataPath = dataPath;
            }
        }

    /**
     * StorageStatsManager and getDataDir need API 26. The callback runs once per call: early for a
     * foreign package, otherwise from the finally block.
     */
    public static void getAppSizeTop26(Context context, String packageName,
                                       CommCallback<AppSpaceInfo> callback) {
            //只获取本APP的大小
            if(!packageName.equals(context.getPackageName())){
                callback.onFinished(false, null);
                return;
            }
            boolean isSuccess = false;
            AppSpaceInfo appSpaceInfo = null;
            try{
                StorageStatsManager storageStatsManager = (StorageStatsManager)
                        context.getSystemService(Context.STORAGE_STATS_SERVICE);
                StorageManager mStorageManager = (StorageManager)
                        context.getSystemService(android.content.Context.STORAGE_SERVICE);

                // 获取APP路径 /data/user/0/
                File appFile = new File(context.getDataDir().getParent(), packageName);
                // The return still passes through finally, so a missing data folder is reported as
                // success with null info.
                if (!appFile.exists()) {
                    isSuccess = true;
                    return;
                }
                // The volume UUID comes from the data folder path and the uid from the package's
                // ApplicationInfo.
                StorageStats storageStats = storageStatsManager.queryStatsForUid(mStorageManager.getUuidForPath(appFile),
                        context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid);

                if (storageStats!=null){
                    appSpaceInfo = new AppSpaceInfo(
                            storageStats.getAppBytes(),
                            storageStats.getDataBytes(),
                            storageStats.getCacheBytes(),
                            appFile.toString());
                    appSpaceInfo.pacakgeName =packageName;
                }
                isSuccess = true;
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                isSuccess = false;
            } catch (Throwable e) {
                e.printStackTrace();
                isSuccess = false;
            } finally {
                callback.onFinished(isSuccess, appSpaceInfo);
            }
        }

    public static void checkCacheAndDelete(Context context) {
        // Each call starts its own thread; sizing and deleting happen off the caller's thread.
        new Thread(() -> {
            long glideCacheSize = GlideCacheUtil.getInstance().getCacheSize(context);
            long imageCacheSize = FileUtils.traverseFolder(new File(
                    "/data/user/0/com.valmelio.driver/cache/image_manager_disk_cache"));
            long lubanCacheSize = FileUtils.traverseFolder(new File(
                    "/storage/emulated/0/Android/data/com.valmelio.driver/cache/luban_disk_cache"));
            //三处缓存总和超过100MB时清除图片缓存
            if (glideCacheSize+imageCacheSize+lubanCacheSize>
                    100 * 1024 * 1024L){
                // Downloaded APKs are cleared as well as the image caches once the limit is
                // passed.
                GlideCacheUtil.getInstance().clearDownApk(context);
                GlideCacheUtil.getInstance().clearImageAllCache(context);
                FileUtils.deleteFilesInDirectory(new File(
                        "/data/user/0/com.valmelio.driver/cache/image_manager_disk_cache"));
                FileUtils.deleteFilesInDirectory(new File(
                        "/storage/emulated/0/Android/data/com.valmelio.driver/cache/luban_disk_cache"));
            }
        }).start();
    }
}
