/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer needs native code this
 * machine lacks. Plain Java: it keeps the map state (camera, markers, lines) but draws nothing.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }
}
