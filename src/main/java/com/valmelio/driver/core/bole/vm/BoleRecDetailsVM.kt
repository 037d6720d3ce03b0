/*
 * Loads sign details for a set of order numbers, uploads image files in parallel and submits a
 * sign-for request, reporting each outcome as RemoteData in a MutableLiveData. The driver phone is
 * read from TokenLocalManager at call time and falls back to an empty string when nothing is
 * stored. Inputs that fail the local checks get a fail result set at once, and no repository call
 * is made.
 */
package com.valmelio.driver.core.bole.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.obtainFailData
import com.valmelio.driver.core.bole.depository.BoleDepository
import com.valmelio.driver.data.api.ConstantCode
import com.valmelio.driver.data.entity.BoleSignDetailEntity
import com.valmelio.driver.data.entity.SignForEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.utils.UtilLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BoleRecDetailsVM(savedstate: SavedStateHandle) : JBaseViewModel(savedstate) {
    val mBoleDepository: BoleDepository = BoleDepository()

    /**
     * A single LiveData is shared by every signdetail call, so observers see the result of the
     * latest request.
     */
    val mBoleSignDetailEntity by lazy { MutableLiveData<RemoteData<BoleSignDetailEntity>>() }


    fun signdetail(list: List<String>) {
        val driverPhone = TokenLocalManager.get()?.phone ?: ""
        fullRemoteByScope(viewModelScope, mBoleSignDetailEntity) {
            mBoleDepository.signdetail(driverPhone, list).also {
                UtilLog.i("BoleRecDetailsVM", it.toString())
            }
        }
    }

    /**
     * 并行上传
     */
    fun upload(filelist: List<String>): MutableLiveData<RemoteData<List<UploadBean>>> {
        // Each call creates its own LiveData, so concurrent uploads do not overwrite one another's
        // results.
        val result = MutableLiveData<RemoteData<List<UploadBean>>>()
        if (filelist.isEmpty()) {
            result.value = obtainFailData(IllegalAccessException("无图片"))
            return result
        }

        fullRemoteByScope(viewModelScope, result) {
            filelist.map { File(it) }.map { file ->
                val build = MultipartBody.Builder().setType(MultipartBody.FORM).also {
                    it.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/jpg"), file))
                }
                // Every file gets its own async request, so uploads run concurrently, and
                // runCatching keeps each failure inside its Result. The awaits run in input order,
                // so the returned list matches filelist, and the first failed Result in that order
                // throws out of the block.
                async {
                    withContext(Dispatchers.IO) {
                        runCatching { mBoleDepository.upload(build.build()) }
                    }
                }
            }.map { it.await().getOrThrow() }
        }
        return result
    }

    fun signfor(
        orderNumberList: List<String>,
        receiptChecked: Boolean,
        signPerson: String,
        receiverChecked: Boolean,
        signIdentityCard: String,
        signTime: String,
        operator: String,
        signRemark: String,
        signImg: String
    ): MutableLiveData<RemoteData<SignForEntity>> {
        val result = MutableLiveData<RemoteData<SignForEntity>>()
        val phone = TokenLocalManager.get()?.phone ?: ""
        var msg = ""
        // Only the first failing check is reported, so an empty order list together with an empty
        // signTime yields just the order-number message. The sign person is required only when
        // receiverChecked is false.
        if (orderNumberList.isEmpty()) {
            msg = "运单号不能为空"
        } else if (!receiverChecked && signPerson.isEmpty()) {
            msg = "请填写签收人"
        } else if (signTime.isEmpty()) {
            msg = "请选择签收时间"
        }

        if (msg.isNotEmpty()) {
            result.value = obtainFailData(ApiException(ConstantCode.BUSINESS_ERR, msg))
            return result
        }

        fullRemoteByScope(viewModelScope, result) {
            mBoleDepository.signfor(
                phone,
                orderNumberList,
                receiptChecked,
                signPerson,
                receiverChecked,
                signIdentityCard,
                signTime,
                operator,
                signRemark,
                signImg
            )
        }
        return result
    }
}
