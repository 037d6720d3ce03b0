/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer needs native code this
 * machine lacks. Plain Java: it keeps the map state (camera, markers, lines) but draws nothing.
 */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private boolean scaleControlsEnabled;
    private boolean compassEnabled;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private int logoBottomMargin;

    /**
     * The setters here only store their values and nothing on screen changes, unlike AMap, where
     * they toggle the map's buttons, compass, scale bar and gestures.
     */
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControlsEnabled = enabled; }

    public boolean isScaleControlsEnabled() { return scaleControlsEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }

    public int getLogoBottomMargin() { return logoBottomMargin; }
}
