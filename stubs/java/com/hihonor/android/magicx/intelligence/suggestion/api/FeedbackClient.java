// Stand-in for the Honor MagicX feedback client (not served): every request reports failure (-1).
package com.hihonor.android.magicx.intelligence.suggestion.api;

import com.hihonor.android.magicx.intelligence.suggestion.callback.FeedbackCallback;
import com.hihonor.android.magicx.intelligence.suggestion.model.OrderFeedbackReq;

public class FeedbackClient {
    public void feedbackOrder(OrderFeedbackReq req, FeedbackCallback callback) {
        if (callback != null) {
            callback.onResult(-1);
        }
    }
}
