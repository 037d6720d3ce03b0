package com.valmelio.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

/** Small helpers: random strings, masked phone numbers, upright photos, push channel names. */
public class Utils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random letters and digits (e.g. a request nonce). */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** An 11-digit phone with its middle four digits masked: 13812345678 -> 138****5678. */
    public static String dealPrivacyPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Turns the photo at path upright as its EXIF orientation says, writing it back in place. */
    public static void rotateImageOnly(Context context, String path) {
        int degree;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: degree = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degree = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degree = 270; break;
                default: degree = 0;
            }
        } catch (IOException e) {
            return;
        }
        if (degree == 0) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException ignored) {
        }
    }

    /** The push channel that delivered a notification, by the code the push service gives it. */
    public static String getPushSDKName(byte whichPushSDK) {
        switch (whichPushSDK) {
            case 0: return "jpush";
            case 1: return "xiaomi";
            case 2: return "huawei";
            case 3: return "meizu";
            case 4: return "oppo";
            case 5: return "vivo";
            case 7: return "honor";
            case 8: return "fcm";
            default: return "jpush";
        }
    }
}
