// Stand-in for the ad SDK download library's model type (not served); no members are called.
package com.ss.android.download.api.model;

public interface DownloadCallback {
}
