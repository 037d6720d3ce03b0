/*
 * Decodes an image file into a Bitmap, or null when BitmapFactory cannot, and Base64-encodes a
 * whole file that is read into memory.
 */
package com.pelvolix.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The file's bytes as Base64 (no line breaks). */
    public static String encodeBase64File(File file) throws IOException {
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // A read may return fewer bytes than asked for, so it loops until the buffer is full
            // or the stream ends early (n < 0).
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}
