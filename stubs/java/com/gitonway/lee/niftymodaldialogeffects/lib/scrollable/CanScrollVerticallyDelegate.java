// Stand-in for the scrollable part of the project's local copy of niftydialogeffects (not in the
// published 1.0.0): tells the layout whether the inner list can still scroll.
package com.gitonway.lee.niftymodaldialogeffects.lib.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
