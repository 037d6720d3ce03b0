// Stand-in for the update library's UpdateConfig (UpdateAppUtils 2.x, not served): the settings
// the app passes positionally to UpdateAppUtils.updateConfig.
package model

data class UpdateConfig(
    var isDebug: Boolean = false,
    var alwaysShow: Boolean = true,
    var thisTimeShow: Boolean = false,
    var alwaysShowDownLoadDialog: Boolean = false,
    var force: Boolean = false,
    var apkSavePath: String = "",
    var apkSaveName: String = "",
    var downloadBy: Int = 257,
    var needCheckMd5: Boolean = false,
    var isShowNotification: Boolean = true,
    var notifyImgRes: Int = 0,
    var showDownloadingToast: Boolean = false,
    var checkWifi: Boolean = true,
    var serverVersionName: String = "",
    var serverVersionCode: Int = 0
)
