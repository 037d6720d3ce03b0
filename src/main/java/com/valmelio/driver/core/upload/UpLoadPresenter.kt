/*
 * Compresses local images with Luban, uploads the compressed files through AliYunUploadManager and
 * reports the resulting UploadBean list to the view. upLoadImage is the entry point: it rejects an
 * empty path list and hands the rest to compressImages. Loading is shown when compression starts
 * and closed by the callback that ends the flow. UploadSuccessDispatcher turns an empty upload
 * result into a failure toast.
 */
package com.valmelio.driver.core.upload

import android.text.TextUtils
import android.util.Log
import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.valmelio.driver.AppConfig
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.utils.AliYunUploadManager
import com.valmelio.driver.utils.AliYunUploadManagerResult
import com.valmelio.driver.utils.AliyunImageUploadTool
import com.valmelio.driver.utils.LogCatHelper
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class UpLoadPresenter(view: IUpLoadContract.IUpLoadView, activity: BaseActivity) :
    BasePresenter<IUpLoadContract.IUpLoadView, BaseActivity>(view, activity), IUpLoadContract.IUpLoadPresenter {
    /**
     * 压缩图片集合
     *
     * @param imagePath
     * @param isSendLogo
     */
    fun compressImages(imagePath: List<String>, isSendLogo: Boolean, type: Int) {
        if (isEmpty()) return
        // Collects compressed files across the per-image onSuccess callbacks; its size is the only
        // measure of how many images are done.
        var fileList = ArrayList<File>()

        try {
            Luban.with(getActivity())
                .load(imagePath)
                .ignoreBy(500)
                .setTargetDir(AppConfig.getImageNewPath())
                .filter { s -> !TextUtils.isEmpty(s) && !s.lowercase(Locale.getDefault()).endsWith(".gif") }
                .setCompressListener((object : OnNewCompressListener {
                    override fun onStart() {
                        view?.showLoading()

                    }

                    override fun onSuccess(source: String?, file: File?) {
                        file?.let { fileList.add(it) }
                        // The upload starts only once every input path has produced a file; for
                        // example, with three paths the third onSuccess brings the size to 3 and
                        // triggers one upload of all three.
                        if (fileList.size == imagePath.size) {
                            AliYunUploadManager().upload(
                                getActivity(),
                                type.toString(),
                                fileList.map { it.path },
                                object : AliYunUploadManagerResult {
                                    override fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>) {
                                        view.closeLoading()
                                        val list = netImagePath.map {
                                            UploadBean().apply {
                                                this.url = it.url
                                                this.key = it.key
                                                this.fileName = it.fileName
                                            }
                                        }
                                        UploadSuccessDispatcher.dispatch(
                                            list,
                                            onSuccess = { view.onUpLoadSuccess(it) },
                                            onUploadFailure = { view.showToast("图片上传失败") }
                                        )
                                    }

                                    override fun onFail() {
                                        view.closeLoading()
                                        view.showToast("图片上传失败")
                                    }
                                })
                        }
                    }

                    // A single compression error closes loading and shows a permission hint, while
                    // files already compressed stay in fileList.
                    override fun onError(source: String?, e: Throwable?) {
                        if (view != null) {
                            view.closeLoading()
                            view.showToast("图片压缩失败，请确定是否允许APP读写文件权限")
                        }
                    }
                })).launch()
            // These lines run as soon as launch() returns, so they record the requested paths, not
            // a finished compression.
            Log.w("图片地址路径","压缩成功"+imagePath)
            LogCatHelper.writeLogtoFile("蜂羽上传图片","Log日志打印",""+imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("图片地址路径","压缩失败"+imagePath)
        }
    }

    /**
     * 上传图片集合
     *
     * @param imagePath
     * @param isSendLogo
     */
    override fun upLoadImage(imagePath: List<String>, isSendLogo: Boolean, type: Int) {
        if (isEmpty()) return

        // An empty list never reaches Luban; the user is told the image path is empty instead.
        if (imagePath.isEmpty()) {
            view.showToast("图片地址为空")
        } else try {
            compressImages(imagePath, isSendLogo, type)
        } catch (e: Exception) {
            e.printStackTrace()
            view.showToast("图片压缩失败，请确定图片格式，是否允许APP使用读写文件权限")
        }
    }

    override fun upMoreLoadImage(imagePath: List<UploadBean>, isSendLogo: Boolean, type: Int) {

    }

}
