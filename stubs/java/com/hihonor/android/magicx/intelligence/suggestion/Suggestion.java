// Stand-in for the Honor MagicX intelligence-suggestion SDK (not served): this is not an Honor
// device, so no feature is offered.
package com.hihonor.android.magicx.intelligence.suggestion;

import android.content.Context;

import com.hihonor.android.magicx.intelligence.suggestion.api.FeedbackClient;

public class Suggestion {
    private static Suggestion instance;

    public static synchronized Suggestion getInstance(Context context) {
        if (instance == null) {
            instance = new Suggestion();
        }
        return instance;
    }

    public boolean hasFeature(String feature) {
        return false;
    }

    public FeedbackClient getFeedbackClient() {
        return new FeedbackClient();
    }
}
