/*
 * Image helpers: an asynchronous dominant-colour extraction with the AndroidX Palette library, and
 * a builder that turns plain fields into a GradientDrawable. getDomainColor reports through its
 * Callback. It falls back to the supplied default colour for a missing or recycled bitmap, a
 * missing Palette library or a caught failure. GradientDrawableBuilder collects settings through
 * chained setters and applies them only in build().
 */
package com.galnevex.businesssdk.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.palette.graphics.Palette;

import com.galnevex.businesssdk.MessageBuilder;

public class ImageUtils {
    private static final String TAG = "ImageUtils";


    /**
     * 通过Palette库提取主题色
     */
    public static void getDomainColor(Bitmap bitmap, int defaultColor, Callback callback) {
        // Without a callback there is no one to deliver the result to, so no work is done.
        if (callback == null) return;
        if (bitmap == null || bitmap.isRecycled()) {
            callback.onMainColorGot(defaultColor);
            return;
        }

        try {
            // Checks at runtime that Palette is loadable, so a missing library yields the default
            // colour before any Palette class is touched below.
            Class.forName("androidx.palette.graphics.Palette");
        } catch (ClassNotFoundException e) {
            Logger.w(TAG, "androidx.palette库不存在，无法提取主题色，使用默认颜色");
            callback.onMainColorGot(defaultColor);
            return;
        }

        try {
            // Palette reads pixels, which a HARDWARE bitmap on API 26+ does not allow, so such a
            // bitmap is first copied to a software ARGB_8888 bitmap. Limiting the palette to 16
            // colours reduces quantization work.
            Palette.Builder builder = Palette.from(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && bitmap.getConfig() == Bitmap.Config.HARDWARE
                            ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap
            ).maximumColorCount(16);
            // generate with a listener runs asynchronously, so the callback fires later rather
            // than before getDomainColor returns. getDominantColor returns defaultColor when no
            // swatch was found.
            builder.generate(palette -> {
                try {
                    callback.onMainColorGot(palette.getDominantColor(defaultColor));
                } catch (Exception e) {
                    callback.onMainColorGot(defaultColor);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, MessageBuilder.begin("提取主题色失败: ")
                    .append(e.getMessage())
                    .toString());
            callback.onMainColorGot(defaultColor);
        }
    }

    public interface Callback {

        void onMainColorGot(int mainColor);
    }

    public static class GradientDrawableBuilder {
        /**
         * 0 means no solid colour, so color(0) cannot request a fully transparent fill.
         */
        public int color = 0;
        public int stroke;
        public int strokeColor;
        public float cornerRadius;
        public GradientDrawable.Orientation mOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        public float[] cornerRadII;
        public int[] colors;

        public GradientDrawableBuilder color(int color) {
            this.color = color;
            return this;
        }

        public GradientDrawableBuilder cornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public GradientDrawableBuilder orientation(GradientDrawable.Orientation orientation) {
            this.mOrientation = orientation;
            return this;
        }

        public GradientDrawableBuilder stroke(int stroke, int strokeColor) {
            this.stroke = stroke;
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * Gradient colours; if a non-zero solid color is also set, build() calls setColor
         * afterwards and the solid colour replaces the gradient.
         */
        public GradientDrawableBuilder color(int[] color) {
            this.colors = color;
            return this;
        }


        /**
         * Fills GradientDrawable's eight-value radii array in the order top-left, top-right,
         * bottom-right, bottom-left, each as an x,y pair, while the parameters list bottom-left
         * second. Once this array is set, build() uses it instead of cornerRadius.
         */
        public GradientDrawableBuilder cornerRadius(float radTL, float radBL, float radTR, float radBR) {
            if (cornerRadII == null) cornerRadII = new float[8];
            cornerRadII[0] = radTL;
            cornerRadII[1] = radTL;
            cornerRadII[2] = radTR;
            cornerRadII[3] = radTR;
            cornerRadII[4] = radBR;
            cornerRadII[5] = radBR;
            cornerRadII[6] = radBL;
            cornerRadII[7] = radBL;
            return this;
        }

        public GradientDrawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(cornerRadius);
            if (cornerRadII != null) {
                drawable.setCornerRadii(cornerRadII);
            } else {
                drawable.setCornerRadius(cornerRadius);
            }
            if (colors != null)
                drawable.setColors(colors);
            if (color != 0) {
                drawable.setColor(color);
            }
            // A stroke width of 0 or less adds no border.
            if (stroke > 0)
                drawable.setStroke(stroke, strokeColor);
            // Orientation only affects gradient colours, not a solid fill.
            drawable.setOrientation(mOrientation);
            return drawable;
        }
    }
}
