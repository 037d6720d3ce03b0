// Stand-in for the support-library PagerAdapter that bga-banner 2.1.7 (served) extends; forwards to
// androidx's PagerAdapter (the support library is not on Maven Central).
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
