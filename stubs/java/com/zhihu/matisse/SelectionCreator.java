// Stand-in for the Matisse image picker (library not served). It opens the system image picker and
// reads back the picked paths; the look-and-feel options the app sets are accepted and not used.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public final class SelectionCreator {
    private final Matisse matisse;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator countable(boolean countable) { return this; }

    public SelectionCreator capture(boolean enable) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }

    public SelectionCreator maxSelectable(int max) { return this; }

    public SelectionCreator addFilter(Filter filter) { return this; }

    public SelectionCreator gridExpectedSize(int size) { return this; }

    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    public SelectionCreator originalEnable(boolean enable) { return this; }

    public SelectionCreator maxOriginalSize(int size) { return this; }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) { return this; }

    /**
     * Unlike Matisse, which opens its own picker screen that limits the count to maxSelectable and
     * offers only the types given to choose, this opens the system ACTION_PICK for any image, so
     * one image at most comes back.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
        else if (matisse.activity != null) matisse.activity.startActivityForResult(intent, requestCode);
    }
}
