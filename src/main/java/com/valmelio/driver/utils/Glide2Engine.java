package com.valmelio.driver.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/** The image picker's engine on Glide. */
public class Glide2Engine implements ImageEngine {

    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, android.net.Uri uri) {
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }
}
