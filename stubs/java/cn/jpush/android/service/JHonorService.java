// Stand-in for the JPush Honor channel plugin (not served): accepts the callbacks and does nothing.
package cn.jpush.android.service;

import com.hihonor.push.sdk.HonorPushDataMsg;

public class JHonorService {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }
}
