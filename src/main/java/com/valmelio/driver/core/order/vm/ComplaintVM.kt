/*
 * Drives the complaint screen: it loads reason tags and paged complaint history into two shared
 * LiveData fields, uploads images, then submits a complaint whose attachments come from those
 * upload results. Each request goes to fullRemoteByScope with viewModelScope, a target LiveData
 * and a repository call, so the work is tied to this view model's lifetime.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.obtainFailData
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.order.data.ComplaintDepository
import com.valmelio.driver.data.entity.AddComplain
import com.valmelio.driver.data.entity.ComplaintItemEntity
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.generic.CommonDepository
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @describe :投诉
 */
class ComplaintVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    /**
     * Starts as a success holding an empty list, so observers see no tags rather than no value
     * before the first fetch.
     */
    val reasonList by lazy { MutableLiveData<RemoteData<List<ListByCodeEntity>>>(obtainSccessData(
        emptyList()
    )) }

    val record by lazy { MutableLiveData<RemoteData<List<ComplaintItemEntity>>>() }

    val complaintDepository = ComplaintDepository()

    val commonDepository = CommonDepository()

    /**
     * 获取投诉原因标签
     */
    fun getComplaintReasonList() {
        fullRemoteByScope(
            viewModelScope,
            reasonList,
            supplier = {
                complaintDepository.getComplaintReasonList()
            })
    }

    /**
     * @param skip
     * @param pageSize 每页大小
     */
    fun requestComplaintRecord(skip: Int, pageSize: Int) {
        fullRemoteByScope(viewModelScope, record, supplier = {
            complaintDepository.getComplainRecord(pageSize, skip)
        })
    }

    /**
     *  投诉上传图片
     */
    fun upload(compressFile: List<String>): MutableLiveData<RemoteData<List<UploadBean>>> {
        val liveData = MutableLiveData<RemoteData<List<UploadBean>>>()
        // With no paths, no request is made and the failure is set directly on value, which
        // LiveData allows only on the main thread.
        if (compressFile.isEmpty()){
            liveData.value = obtainFailData(IllegalAccessException("无图片"))
        }else{
            // Each upload call returns its own new LiveData, so the caller must observe that
            // instance rather than a field.
            fullRemoteByScope(viewModelScope, liveData, supplier = {
                commonDepository.uploadFile(compressFile, "1030")
            })
        }
        return liveData
    }

    /**
     *  添加投诉记录
     */
    fun addComplainRecord(
        orderNumber: String,
        complainReason: String,
        complainDetail: String,
        fileList: List<UploadBean>
    ): MutableLiveData<RemoteData<String>> {
        // Each UploadBean becomes a map of fileName, filePath taken from url, and fileOssKey taken
        // from key.
        val addComplain = AddComplain(orderNumber, complainReason, complainDetail, fileList.map {
            mapOf(
                "fileName" to it.fileName,
                "filePath" to it.url,
                "fileOssKey" to it.key
            )
        })

        // The complaint is sent as a Gson JSON body, not as form fields.
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(addComplain))
        val liveData = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(
            viewModelScope,
            liveData,
            supplier = {
                complaintDepository.addComplainRecord(body)
            })
        return liveData

    }
}
