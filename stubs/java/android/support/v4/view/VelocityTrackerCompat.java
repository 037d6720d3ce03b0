// Stand-in for the support-library VelocityTrackerCompat call that bga-banner 2.1.7 (served)
// makes; forwards to VelocityTracker (the support library is not on Maven Central).
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }
}
