/*
 * Gathers driver-side requests: image uploads turned from a callback into a suspend call, plus
 * blocking network calls for deposits, payment info, user config, privacy phone binding and face
 * verification. Upload results arrive through AliYunUploadManager callbacks and resume the waiting
 * coroutine with either the built UploadBean list or an IOException. Most other calls build a
 * parameter map where needed, get a request from NetManager.api() and pass it to lanvozoExcute,
 * returning its result synchronously. The customer service phone is cached in the companion's
 * shared AppDataEntity, so all instances reuse one value.
 */
package com.valmelio.driver.generic

import android.os.Looper
import android.os.NetworkOnMainThreadException

import com.pelvolix.commonlibrary.http.function.ServerResultFunction
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.BindPrivacyPhoneResult
import com.valmelio.driver.data.entity.DepositEntity
import com.valmelio.driver.data.entity.DepositInfo
import com.valmelio.driver.data.entity.FaceInfoResult
import com.valmelio.driver.data.entity.OrderPayInfo
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.utils.AliYunUploadManager
import com.valmelio.driver.utils.AliYunUploadManagerResult
import com.valmelio.driver.utils.AliyunImageUploadTool

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

class CommonDepository : JBaseDepository() {

    companion object {
        /**
         * Shared by all CommonDepository instances, so the cached phone outlives any single
         * repository object.
         */
        val mAppData = AppDataEntity()
    }


    /**
     * 上传照片
     */
    suspend fun upload(dirCode: String, imagePath: String) : List<UploadBean>{
        // Wraps the single path in a one-element list; note dirCode comes first here but second in
        // uploadFile.
        return uploadFile(listOf(imagePath),dirCode)
    }

    /**
     * 上传照片
     */
    suspend fun uploadFile(pathList: List<String>, dirCode: String = "1003") : List<UploadBean> =
        suspendCancellableCoroutine {
            // The coroutine stays suspended until the upload manager calls onSuccess or onFail
            // below.
            AliYunUploadManager().upload(dirCode,pathList, object : AliYunUploadManagerResult {
                override fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>) {
                    // A cancelled continuation is not resumed, so a late callback is dropped here.
                    if (!it.isActive){
                        return
                    }
                    val uploadBeanList = ArrayList<UploadBean>()
                    // Builds one UploadBean per result in the callback's order, e.g. two results
                    // give a two-item list.
                    netImagePath.forEach { result->
                        // A null url fails the upload by resuming the coroutine with an exception.
                        val resultUrl = result.url ?: run {
                            it.resumeWithException(IOException("upload result has no url"))
                            // Because forEach is inline, this return leaves onSuccess itself, so
                            // the list is never resumed after the exception.
                            return
                        }
                        uploadBeanList.add(
                            UploadBean().apply {
                                url = resultUrl
                                key = result.key
                                fileName = result.fileName
                            }
                        )
                    }
                    // An empty result list resumes the caller with an empty list.
                    it.resume(uploadBeanList)
                }

                override fun onFail() {
                    if (!it.isActive){
                        return
                    }
                    // Any upload failure reaches the caller as an IOException thrown from
                    // uploadFile.
                    it.resumeWithException(IOException("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25"))
                }
            })
        }

    /**
     * 获取客服电话
     */
    fun getCustomerServicePhone(): String {
        // The fetch below blocks on the network, so a call from the main thread throws before any
        // request is made.
        if (Thread.currentThread() == Looper.getMainLooper().thread){
            throw NetworkOnMainThreadException()
        }
        // The cache is read before taking the lock; inside the lock a null value triggers the
        // fetch and the write back to mAppData.
        var phone = mAppData.servicePhone
        synchronized(mAppData){
            if (phone == null){
                phone = NetManager.api().getCustomerServicePhone()
                    .map(ServerResultFunction())
                    .blockingFirst()
                mAppData.servicePhone = phone
            }
        }
        return phone!!
    }


    /**
     * 获取保证金列表
     */
    fun getDepositList(params: Map<String, Any>): List<DepositEntity> {
        return lanvozoExcute(NetManager.api().getDepositList(params))
    }

    /**
     * 查询保证金冻结数量
     */
    fun getDepositLockCount(): String {
        return lanvozoExcute(NetManager.api().getDepositLockCount())
    }

    /**
     * 查询保证金信息
     */
    fun getDepositInfo(cargoSourceNumber: String): DepositInfo {
        return lanvozoExcute(NetManager.api().getDepositInfo(cargoSourceNumber))
    }

    /**
     * 获取订单支付信息
     */
    fun getPayOrderInfo(params: Map<String, Any>): OrderPayInfo {
        return lanvozoExcute(NetManager.api().getPayOrderInfo(params))
    }

    fun requestUserConfig(code: String): UserConfig {


        val map : MutableMap<String, Any> = mutableMapOf()
        // The user type is fixed to DRIVER; only the config code changes per call.
        map["userTypeCode"]= "DRIVER"
        map["code"] = code
        return lanvozoExcute(NetManager.api().requestUserConfig(map))
    }

    /**
     * 绑定手机
     */
    fun requestBindPrivacyPhone(
        callerPhone: String,
        calledPhone :String,
        calledType : Int,
        bizNumber:String,
        sceneCode:String,
        calledCode:String
    ): BindPrivacyPhoneResult {

        // All six arguments are sent under the keys below, with calledType kept as an Int.
        val map : MutableMap<String, Any> = mutableMapOf()

        //调用方电话
        map["callerPhone"]= callerPhone
        //被叫
        map["calledPhone"] = calledPhone
        //被叫类型
        map["calledType"] = calledType
        //调用方交易订单号
        map["bizNumber"] = bizNumber
        //业务场景编码
        map["sceneCode"] = sceneCode
        //被叫编码
        map["calledCode"] = calledCode

        calledCode.length
        return lanvozoExcute(NetManager.api().bindPrivacyPhone(map))
    }

    /**
     * 获取人脸识别所需信息
     */
    fun requestFaceInfo(faceAuthChannel: Int): FaceInfoResult {
        val map : MutableMap<String, Any> = mutableMapOf()
        map["faceAuthChannel"]= faceAuthChannel
        return lanvozoExcute(NetManager.api().requestFaceInfo(map))
    }

    /**
     * 提交人脸识别数据
     */
    fun updatePortrait(
        orderNo: String,
        faceAuthChannel: Int
    ): Any {


         val map : MutableMap<String, Any> = mutableMapOf()
         // orderNo is sent under the key seqNo, not orderNo.
         map["seqNo"]= orderNo
         map["faceAuthChannel"] = faceAuthChannel

        return lanvozoExcute(NetManager.api().updatePortrait(map))
    }
}
