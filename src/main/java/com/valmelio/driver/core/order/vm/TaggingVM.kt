/*
 * Backs a tagging screen: reason options load into the shared reasonList, while snapshotAdd and
 * upload each create a new LiveData, start their request through fullRemoteByScope in
 * viewModelScope, and return that LiveData for the caller to observe. Upload results arrive as a
 * list of UploadBean, the same type that snapshotAdd accepts as imgList.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.order.data.TaggingDepository
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.generic.CommonDepository

class TaggingVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    /**
     * Starts out holding obtainSccessData over an empty list rather than null, so observers have a
     * value before getTaggingReasonList runs.
     */
    val reasonList: MutableLiveData<RemoteData<List<ListByCodeEntity>>> by lazy {
        MutableLiveData<RemoteData<List<ListByCodeEntity>>>(
            obtainSccessData(
                emptyList()
            )
        )
    }
    val taggingDepository = TaggingDepository()
    val commonDepository= CommonDepository()

    fun getTaggingReasonList() {
        fullRemoteByScope(viewModelScope,reasonList){
            taggingDepository.getTaggingReasonList()
        }
    }

    fun snapshotAdd(orderNumber:String,snapshotText:String,snapshotCode:String,location:String,locationLng:Double,locationLat:Double,imgList:List<UploadBean>,remark:String):MutableLiveData<RemoteData<Any>>{
        // A new LiveData per call keeps separate submissions apart, so the caller must observe the
        // returned object.
        val data = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope,data){
            taggingDepository.snapshotAdd(orderNumber,snapshotText,snapshotCode,location,locationLng,locationLat,imgList,remark)
        }
        return data
    }

    fun upload(imagepath:String): MutableLiveData<RemoteData<List<UploadBean>>> {
        val data = MutableLiveData<RemoteData<List<UploadBean>>>()
        fullRemoteByScope(viewModelScope,data){
            // Every upload from this view model passes the fixed string "1028" as the first
            // argument.
            commonDepository.upload("1028",imagepath)
        }
        return data
    }
}
