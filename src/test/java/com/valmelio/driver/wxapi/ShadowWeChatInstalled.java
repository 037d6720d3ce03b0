package com.valmelio.driver.wxapi;

import android.content.Context;
import android.content.pm.Signature;



import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** WeChat installed on the phone (its package, installed by the test): the SDK's check of the app's signing passes. */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm")
public class ShadowWeChatInstalled {
    @Implementation
    protected static boolean validateAppSignature(Context context, Signature[] signatures, boolean check) {
        return true;
    }

    @Implementation
    protected static boolean validateAppSignatureForPackage(Context context, String pkg, boolean check) {
        return true;
    }
}
