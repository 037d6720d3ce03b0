/*
 * Each overload returns without loading when the context, fragment or view is null. The fragment
 * overloads tie the request to the fragment through Glide.with(fragment), the context ones to the
 * context. The placeholder overloads show one drawable both while loading and when loading fails.
 * loadNoCenterCrop keeps Glide's default scaling instead of centre-cropping.
 */
package com.pelvolix.commonlibrary.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading into an ImageView: centre-cropped, with an optional placeholder/error image.
 */
public class ImageLoader {

    public static void load(Context context, Object model, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(model).centerCrop().into(imageView);
    }

    public static void load(Fragment fragment, Object model, ImageView imageView) {
        if (fragment == null || imageView == null) {
            return;
        }
        // Glide pauses and clears this request with the fragment's lifecycle.
        Glide.with(fragment).load(model).centerCrop().into(imageView);
    }

    public static void load(Context context, Object model, int placeholder, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // The same resource covers the wait and the failure, so a broken or null model still shows
        // it.
        Glide.with(context).load(model)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void load(Fragment fragment, Object model, int placeholder, ImageView imageView) {
        if (fragment == null || imageView == null) {
            return;
        }
        Glide.with(fragment).load(model)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadNoCenterCrop(Context context, Object model, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(model).into(imageView);
    }
}
