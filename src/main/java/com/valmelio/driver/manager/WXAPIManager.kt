package com.valmelio.driver.manager

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXAPIManager {

    /**
     * Creates the API and registers the same app ID with WeChat. Requests sent through the
     * returned instance carry this ID.
     */
    fun createWXAPI(context: Context): IWXAPI {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    fun jump2BindWechat(activity: Activity, wwxApi: IWXAPI) {
        // Every jump method checks the installation first. If WeChat is missing, it shows a toast
        // and sends no request.
        if (wwxApi.isWXAppInstalled){
            // The request is always posted to the UI thread of the given activity.
            activity.runOnUiThread {
                val req = SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                }
                wwxApi.sendReq(req)
            }
        }else{
            ToastUtils.showShort("微信未安装")
        }
    }

    fun jump2AuthWechat(activity: Activity, wwxApi: IWXAPI) {
        if (wwxApi.isWXAppInstalled){
            activity.runOnUiThread {
                wwxApi.sendReq(WXLaunchMiniProgram.Req().apply{
                    userName = "gh_YOUR_MINI_PROGRAM_ID"  // 小程序原始ID
                    path = "pages_com/web/index?url=https://mp.weixin.qq.com/s/COHip5D2-5jtS3YSswaajg"
                    miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
                })
            }
        }else{
            ToastUtils.showShort("微信未安装")
        }
    }

    fun jump2MiniWechat(activity: Activity, wwxApi: IWXAPI,miniPath:String) {
        if (wwxApi.isWXAppInstalled){
            activity.runOnUiThread {
                wwxApi.sendReq(WXLaunchMiniProgram.Req().apply{
                    userName = "gh_YOUR_MINI_PROGRAM_ID"  // 小程序原始ID
                    path = miniPath
                    miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版

                })
            }
        }else{
            ToastUtils.showShort("微信未安装")
        }
    }

    /**
     * Takes no activity, so sendReq runs on the caller's thread.
     */
    fun jump2WxRedPacket(wwxApi: IWXAPI,mchId:String,appId:String,packageStr:String){
        if (wwxApi.isWXAppInstalled){
            // 最低支持商家转账的微信版本
            if (wwxApi.wxAppSupportAPI >= 620889344) {
                val req = WXOpenBusinessView.Req().apply {
                    businessType = "requestMerchantTransfer"
                    // mchId, appId and packageStr are inserted as given, with no encoding, so they
                    // must already be in query form.
                    query = "mchId=$mchId&appId=$appId&package=$packageStr"
                }
                wwxApi.sendReq(req)
            }else{
                ToastUtils.showShort("微信版本过低")
            }
        }else{
            ToastUtils.showShort("微信未安装")
        }
    }


}
