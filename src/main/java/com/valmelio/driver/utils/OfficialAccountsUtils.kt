/*
 * Fetches a configured QR-code image for a config code and opens it full screen. request shows the
 * activity's loading indicator and asks the server for that code's DRIVER config. On the main
 * thread it then hides the indicator, picks a title from the returned code and starts
 * PhotoViewActivity with the image address. A network error hides the indicator and shows the
 * exception message as a toast, while a non-200 code or a null result only hides it.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.widget.Toast
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.PhotoViewActivity
import com.valmelio.driver.data.entity.FunctionConfig
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OfficialAccountsUtils private constructor(){
    companion object{
        //获取公众号二维码
        const val OFFICIAL_ACCOUNT = "DRIVER_EMS_CNPL_QR_CODE"
        //获取小助手二维码
        const val LITTLE_HELPER = "DRIVER_LITTLE_HELPER_QR_CODE"
        private var officialAccountsUtils: OfficialAccountsUtils? = null
        val instance:OfficialAccountsUtils
            get(){
                if (officialAccountsUtils==null){
                    officialAccountsUtils = OfficialAccountsUtils()
                }
                return officialAccountsUtils!!
            }
    }
    fun request(activity:Activity,configCode:String){
        // An activity may extend either base class, and each has its own loading method; other
        // activities show no indicator.
        if (activity is BaseActivity){
            activity.showLoading()
        }
        if (activity is JBaseActivity){
            activity.showLoading()
        }
        val args:MutableMap<String,String> = mutableMapOf("code" to configCode, "userTypeCode" to "DRIVER")
        NetManager.api()
            .getNormalConfig(args)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HttpResponse<FunctionConfig>>{
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(response: HttpResponse<FunctionConfig>) {
                    dismissProgressDialog(activity)
                    // The response code is compared as the string "200".
                    if (response.code =="200"){//响应成功
                        if (response.result!= null){
                            //取出二维码
                            val title: String = when (response.result?.code) {
                                // The title follows the code in the response rather than the
                                // requested one, and any other code yields an empty title.
                                OFFICIAL_ACCOUNT -> {
                                    "关注公众号"
                                }
                                LITTLE_HELPER -> {
                                    "添加云途小助手"
                                }
                                else -> {
                                    ""
                                }
                            }
                            var downLoadPath = response.result?.value?:""
                            // Query parameters are cut after the first "png": for "a.png?v=1",
                            // indexOf gives 2, so characters 0 to 4 remain, giving "a.png".
                            if (downLoadPath.contains("png?")){
                                downLoadPath = downLoadPath.subSequence(0,downLoadPath.indexOf("png")+3).toString()
                            }
                            PhotoViewActivity.start(activity,downLoadPath,title,true)
                        }
                    }
                }
                override fun onError(e: Throwable) {
                    dismissProgressDialog(activity)
                    Toast.makeText(activity,e.message,Toast.LENGTH_SHORT).show()
                }
                override fun onComplete() {
                }
            })
    }
    /**
     * Hides the indicator that request opened, calling the method name each base class uses.
     */
    fun dismissProgressDialog(activity: Activity){
        if (activity is BaseActivity){
            activity.closeLoading()
        }
        if (activity is JBaseActivity){
            activity.dismissLoading()
        }
    }

}
