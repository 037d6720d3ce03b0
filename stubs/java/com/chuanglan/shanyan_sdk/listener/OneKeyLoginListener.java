// Stand-in for the ShanYan one-click login SDK listener (see OneKeyLoginManager).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
