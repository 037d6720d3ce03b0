// Stand-in for the support-library ViewCompat calls that bga-banner 2.1.7 (served) makes; forwards
// to the View methods (the support library is not on Maven Central).
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }
    public static void setAlpha(View view, float value) { view.setAlpha(value); }
    public static void setPivotX(View view, float value) { view.setPivotX(value); }
    public static void setPivotY(View view, float value) { view.setPivotY(value); }
    public static void setRotation(View view, float value) { view.setRotation(value); }
    public static void setRotationX(View view, float value) { view.setRotationX(value); }
    public static void setRotationY(View view, float value) { view.setRotationY(value); }
    public static void setScaleX(View view, float value) { view.setScaleX(value); }
    public static void setScaleY(View view, float value) { view.setScaleY(value); }
    public static void setTranslationX(View view, float value) { view.setTranslationX(value); }
    public static void setTranslationY(View view, float value) { view.setTranslationY(value); }
    public static boolean isNestedScrollingEnabled(View view) { return view.isNestedScrollingEnabled(); }
}
