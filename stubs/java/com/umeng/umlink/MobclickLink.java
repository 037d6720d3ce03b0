// Stand-in for the UMeng deep-link SDK (not served). There is no link service: an install has no
// parameters, and a link's own query parameters are handed back as they are.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {
    public static void getInstallParams(Context context, boolean clipboard, UMLinkListener listener) {
        if (listener != null) {
            listener.onInstall(new HashMap<>(), null);
        }
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener == null) {
            return;
        }
        if (uri == null) {
            listener.onError("no link");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }
}
