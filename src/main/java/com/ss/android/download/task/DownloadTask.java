/*
 * Declares the contract for a single download. It exposes where the file comes from (URL, backup
 * URLs, headers, cookie) and where it goes (save path, file name, MIME type). It also exposes
 * descriptive data, progress (current bytes, size, retry count) and state flags, plus the start,
 * retry and cancel operations. How the state changes after those calls is left to implementations.
 */
package com.ss.android.download.task;

import com.ss.android.download.api.model.DownloadCallback;
import com.ss.android.download.api.model.DownloadConfig;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface DownloadTask {

    long getSize();

    String getUrl();

    long getLastModified();

    int getId();

    String getFileName();

    JSONObject getExtra();

    List<String> getBackupUrls();

    String getSavePath();

    JSONObject getHeaders();

    boolean isValid();

    String getTitle();

    List<String> getTags();

    String getDescription();

    boolean isCancelled();

    boolean isShowNotification();

    int getType();

    boolean isStarted();

    void start();

    boolean isEnabled();

    DownloadCallback getCallback();

    DownloadConfig getConfig();

    String getMimeType();

    long getCurrentBytes();

    boolean isPaused();

    String getCookie();

    int getStatus();

    void retry();

    String getSource();

    boolean isFinished();

    String getName();

    void cancel();

    boolean isSuccess();

    String getAppName();

    DownloadInfo getDownloadInfo();

    Map<String, String> getRequestHeaders();

    boolean isCompleted();

    String getKey();

    boolean isRunning();

    int getRetryCount();

    boolean isDeleted();

    /**
     * Returns a task for the given file name; whether that is a new object or this one is up to
     * the implementation.
     */
    DownloadTask copyWithName(String file_name);

    String getPackageName();

    String getVersion();
}
