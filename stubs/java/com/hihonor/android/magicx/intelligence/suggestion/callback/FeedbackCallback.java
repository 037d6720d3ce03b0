// Stand-in for the Honor MagicX feedback callback (not served).
package com.hihonor.android.magicx.intelligence.suggestion.callback;

public interface FeedbackCallback {
    void onResult(int resultCode);
}
