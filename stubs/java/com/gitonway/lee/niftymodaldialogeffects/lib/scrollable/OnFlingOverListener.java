// Stand-in for the scrollable part of the project's local copy of niftydialogeffects (not in the
// published 1.0.0): receives the fling distance left over when the
// header has been scrolled away.
package com.gitonway.lee.niftymodaldialogeffects.lib.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
