// Stand-in for google/cameraview's AspectRatio (the camera sample library is not published on Maven
// Central): an immutable x:y ratio, the members the app calls.
package com.google.android.cameraview;

public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public AspectRatio inverse() {
        return new AspectRatio(y, x);
    }

    public float toFloat() {
        return (float) x / y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
