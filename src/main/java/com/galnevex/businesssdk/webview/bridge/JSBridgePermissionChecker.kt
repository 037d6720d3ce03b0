package com.galnevex.businesssdk.webview.bridge

/** Which module methods a page may call: any named method of a named module. */
internal class JSBridgePermissionChecker {
    fun checkPermission(moduleName: String, methodName: String): Boolean =
        moduleName.isNotBlank() && methodName.isNotBlank()
}
