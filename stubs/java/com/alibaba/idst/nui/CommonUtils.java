// Stand-in for the Aliyun NUI speech-recognition SDK (a vendor AAR, not served): a plain stand-in.
// Its engine needs native libraries and the speech service, so initialising reports a failure and
// no recognition runs.
package com.alibaba.idst.nui;

import android.content.Context;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The recognition models are not shipped with the stand-in, so there is nothing to copy. */
    public static boolean copyAssetsData(Context context) {
        return false;
    }

    public static String getModelPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/asr_my";
    }
}
