/*
 * Returns the path of a picture folder inside the external cache, or inside the internal cache
 * when external storage is unavailable, creating the folder first if needed.
 */
package com.valmelio.driver.utils;

import android.content.Context;

import java.io.File;

/** The folder where pictures are cached. */
public class UtilsPictureFile {

    public static String getDiskCachePic(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File pic = new File(dir, "picture");
        if (!pic.exists()) {
            pic.mkdirs();
        }
        return pic.getAbsolutePath();
    }
}
