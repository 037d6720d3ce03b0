/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer needs native code this
 * machine lacks. Plain Java: it keeps the map state (camera, markers, lines) but draws nothing.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private float rotateAngle;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.rotateAngle = options.getRotateAngle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
