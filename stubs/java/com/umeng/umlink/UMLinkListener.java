// Stand-in for the UMeng deep-link SDK's listener (not served).
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> installParams, Uri uri);

    void onError(String error);
}
