// Stand-in for the ad SDK downloader's model type (not served); no members are called.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
}
