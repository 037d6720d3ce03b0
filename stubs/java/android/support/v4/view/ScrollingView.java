// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (served, built on the support
// library) uses; forwards to its androidx counterpart (the support library is not on Maven Central).
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
