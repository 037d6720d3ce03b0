/*
 * Pairs the upload presenter with its view: the presenter takes local image paths or UploadBean
 * entries plus an upload type, and the view receives the uploaded beans and progress callbacks.
 */
package com.valmelio.driver.core.upload

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.UploadBean

interface IUpLoadContract {
    interface IUpLoadPresenter {
        fun upLoadImage(imagePath: List<String>, isSendLogo: Boolean, type: Int)
        fun upMoreLoadImage(imagePath: List<UploadBean>, isSendLogo: Boolean, type: Int)
    }

    interface IUpLoadView : IBaseView {
        fun onUpLoadSuccess(path: List<UploadBean>)

        /**
         * 图片上传进度
         *
         * @param progress
         */
        fun onProgress(progress: Int)

        /**
         * 更新进度成功
         */
        fun onProgressFinish()


    }
}
