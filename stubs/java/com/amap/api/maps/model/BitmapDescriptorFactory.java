/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer needs native code this
 * machine lacks. Plain Java: it keeps the map state (camera, markers, lines) but draws nothing.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }
}
