package com.pelvolix.commonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Storage paths and saving pictures to files or to the gallery.
 */
public class FileUtil {

    /** The external storage root, ending with a separator. */
    public static String getSDRoot() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    public static void createPath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String getCacheImageFileParentPath(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String path = new File(dir, "images").getPath();
        createPath(path);
        return path;
    }

    /** Writes the bytes to dir/name and returns the file's path (null when writing fails). */
    public static String saveImage(byte[] data, String dir, String name) {
        createPath(dir);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap as JPEG to dir/name and returns the file's path (null when writing fails). */
    public static String saveImage(Bitmap bitmap, String dir, String name) {
        createPath(dir);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Adds the bitmap to the gallery; returns its content URI as text, or null. */
    public static String savePictureToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
