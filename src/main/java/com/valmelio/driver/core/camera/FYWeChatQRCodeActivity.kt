/*
 * Scans QR codes from the camera or from a picked photo and routes the decoded text. With type 1,
 * getDataIntent parses the text. A home-page link opens a web page with the driver id added, and a
 * bulk-order or source link yields a number that getOrderDetail posts to the source-detail API,
 * which opens the detail screen on success. With any other type, the text goes back to the caller
 * as the "result" extra. Camera analysis stops when a code arrives and resumes when the text is
 * rejected or the lookup fails, so another code can be tried.
 */
package com.valmelio.driver.core.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver
import com.pelvolix.commonlibrary.utils.BitmapUtils
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.data.entity.SourceDetailEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.utils.AbScreenUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.config.AspectRatioCameraConfig
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.concurrent.Executors

class FYWeChatQRCodeActivity : WeChatCameraScanActivity() {

    /**
     * Request code passed to the photo picker in startPickPhoto and matched again in
     * onActivityResult.
     */
    private val REQUEST_CODE_PICK_PHOTO = 0x12;

    var ivLight: ImageView? = null
    var ivPic: ImageView? = null
    var leftImage: ImageView? = null
    /**
     * Tracks the torch state on this side only; it starts false, so the first tap turns the torch
     * on.
     */
    private var islight = false

    /**
     * 1 means a decoded code is looked up as an order; any other value returns the raw text to the
     * caller. The default 1 also applies when the launching intent has no "type" extra.
     */
    private var type = 1
    /**
     * Set by getOrderDetail before its request starts. onScanResultCallback reads it to tell
     * whether a lookup is in flight, and onSuccess passes it to the detail screen.
     */
    private var sourceNo: String? = null
    /**
     * One background thread decodes picked photos, so the UI thread never runs the decoder for
     * them.
     */
    private val decodeExecutor = Executors.newSingleThreadExecutor()

    override fun onDestroy() {
        // After shutdown, queued decodes still run but new ones are rejected; onActivityResult
        // catches that rejection and shows the failure toast.
        decodeExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * 初始化部分UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detector is initialised before any frame or photo is decoded.
        WeChatQRCodeDetector.init(this)
        type = intent.getIntExtra("type", 1)
        ivLight = findViewById<ImageView>(R.id.iv_light)
        ivPic = findViewById<ImageView>(R.id.iv_pic)
        leftImage = findViewById(R.id.left_image)

        ivLight?.setOnClickListener {
            if (!islight) {
                getCameraScan().enableTorch(true)
            } else {
                getCameraScan().enableTorch(false)
            }
            islight = !islight

        }
        
        leftImage?.setOnClickListener { finish() }
        ivPic?.setOnClickListener {
            // The picker opens only after the read/write storage permissions are granted.
            PermissionHelper.checkPermissionIsGranted(this, RxPermissions(this), 
                StringManager().getWriteAndReadPermissionStrings()){
                startPickPhoto()
            }
        }
    }

    fun startPickPhoto(){
        UtilsBusiness.PictureSelector(this, 1, 1, false).forResult(REQUEST_CODE_PICK_PHOTO)
    }

    override fun initCameraScan(cameraScan: CameraScan<List<String>>) {
        // The base setup runs first, then the aspect-ratio camera config replaces its default.
        super.initCameraScan(cameraScan)
        //修改默认配置
        cameraScan.setCameraConfig(AspectRatioCameraConfig(this))
    }

    /**
     * 扫描结果监听
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<String>>) {
        // A null or empty list means no code was found in the frame, so analysis keeps running
        // untouched.
        if (!result.result.isNullOrEmpty()) {
            // 停止分析
            getCameraScan().setAnalyzeImage(false)

            if (TextUtils.isEmpty(result.result!![0])) {
                AbScreenUtils.showToast(this, "解析失败");
                // An empty first entry is treated as a failed decode, and analysis resumes right
                // away.
                getCameraScan().setAnalyzeImage(true)
            } else {
                if (type == 1) {
                    // Clearing the field first lets the check below see whether this scan started
                    // an order lookup. If getOrderDetail ran, the field is non-null and analysis
                    // stays off until the request callbacks resume it. If the text was rejected,
                    // scanning resumes unless the activity is already finishing, as it is after
                    // the home-page branch.
                    sourceNo = null
                    getDataIntent(result.result!![0])
                    if (sourceNo == null && !isFinishing) getCameraScan().setAnalyzeImage(true)
                } else {
                    setScanResult(result.result!![0])
                }

            }
        }
    }

    private fun setScanResult(camera: String) {
        // The caller receives the decoded text under the "result" key with RESULT_OK, and the
        // screen closes.
        val intent = Intent()
        intent.putExtra("result", camera)
        setResult(RESULT_OK, intent)
        finish()
    }


    private fun getDataIntent(camera: String) {
        // Home-page example with uid 7: "a/prohomepage" becomes "a/prohomepage?driverId=7", while
        // "a/prohomepage?x=1" becomes "a/prohomepage?x=1&driverId=7". Without login info the link
        // opens unchanged.
        if (camera.contains("prohomepage")) {
            //配货
            val loginInfo = TokenLocalManager.get()
            var s = camera;
            if (loginInfo != null) {
                s = camera +(if(camera.contains("?") ) "&driverId="+loginInfo.uid else "?driverId="+loginInfo.uid)
            }
            WebViewActivity.start(this, "项目货源", s , true)
            finish()
        }else if (camera.contains("share/source/bulkIndex.html")) {
            // If there is no "?", indexOf returns -1, so the substring starts at 0 and the whole
            // text is scanned.
            val params = camera.substring(camera.indexOf("?") + 1)
            // This local shadows the field; only getOrderDetail writes the field.
            var sourceNo: String? = ""
            if (params.contains("=")) {
                val s = params.split("=".toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
                // Only the first key is checked. For example, "orderNumber=A1" gives A1, while
                // "id=A1" gives an empty value and is rejected.
                sourceNo = if (s.size > 1 && s[0] == "orderNumber") s[1] else ""
                if (sourceNo.isEmpty()) {
                    T.showShort("请出示正确的大宗单二维码")
                } else {
                    getOrderDetail(sourceNo)
                }
            } else {
                T.showShort("请出示正确的大宗单二维码")
            }
        } else {
            // Any other text must mention sourceNo and carry a query after "?".
            if (!StringUtils.isEmpty(camera) && camera.contains("sourceNo")) {
                var sourceNo = ""
                if (camera.contains("?")) {
                    val b = camera.substring(camera.indexOf("?") + 1)
                    if (b.contains("&")) {
                        // With several pairs, every piece must contain "=". A "type" key must
                        // equal sourceScanCode, otherwise the whole code is rejected. For example,
                        // "?type=sourceScanCode&sourceNo=S9" yields S9.
                        val arrays = b.split("&".toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
                        for (i in arrays.indices) {
                            if (arrays[i].contains("=")) {
                                val ss = arrays[i].split("=".toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
                                if (ss[0] == "sourceNo") {
                                    // dropLastWhile removes trailing empty pieces, so "sourceNo="
                                    // splits to one piece and getOrElse supplies "", which the
                                    // emptiness check below rejects.
                                    sourceNo = ss.getOrElse(1) { "" }
                                } else if (ss[0] == "type" && ss.getOrElse(1) { "" } != "sourceScanCode") {
                                    T.showShort("请出示正确的大宗单二维码")
                                    return
                                }
                            } else {
                                T.showShort("请出示正确的大宗单二维码")
                                return
                            }
                        }
                    } else {
                        if (b.contains("=")) {
                            // With a single pair, only a sourceNo key is taken. Any other key
                            // leaves the value empty, so the code is rejected below.
                            val s = b.split("=".toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
                            if (s[0] == "sourceNo") {
                                sourceNo = s.getOrElse(1) { "" }
                            }
                        } else {
                            T.showShort("请出示正确的大宗单二维码")
                            return
                        }
                    }
                    if (StringUtils.isEmpty(sourceNo)) {
                        T.showShort("请出示正确的大宗单二维码")
                        return
                    }
                    getOrderDetail(sourceNo)
                } else {
                    T.showShort("请出示正确的大宗单二维码")
                    return
                }
            } else {
                T.showShort("请出示正确的大宗单二维码")
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 255 && resultCode == RESULT_OK) {
            // The selection from this request code is read into a path that is not used further.
            val selectList = PictureSelector.obtainSelectorList(data)
            if(selectList.isNotEmpty()){
                UtilsBusiness.getPath(selectList[0])
            }
        } else if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(data)
            if(selectList.isNotEmpty()){
                val path = UtilsBusiness.getPath(selectList.first())
                try {
                    // 在后台分析图片
                    decodeExecutor.execute {
                        // A decoder exception becomes null here, so showDecodeResult shows the
                        // failure toast instead of the thread dying.
                        val result: List<String>? = try {
                            // 解析图片
                            WeChatQRCodeDetector.detectAndDecode(BitmapUtils.getBitmap(path))
                        } catch (e: Exception) {
                            null
                        }
                        // The result is routed on the UI thread because it may show toasts, start
                        // activities or finish this one.
                        runOnUiThread { showDecodeResult(result) }
                    }
                } catch (e: Exception) {
                    AbScreenUtils.showToast(this, "解析失败")
                }
            }
        }
    }

    private fun processPickPhotoResult(data: Intent?) {
        data?.let {
            try {
                // 在后台分析图片
                val result = Executors.newSingleThreadExecutor().submit<List<String>> {
                    // 解析图片
                    WeChatQRCodeDetector.detectAndDecode(MediaStore.Images.Media.getBitmap(contentResolver, it.data))
                }.get()
                
                showDecodeResult(result)
            } catch (e: Exception) {
                AbScreenUtils.showToast(this, "解析失败")
            }
        }
    }

    /** A decoded code goes on as a bulk order (type 1) or as the scan's result; none decoded tells so. */
    private fun showDecodeResult(result: List<String>?) {
        if (!result.isNullOrEmpty()) {
            if (type == 1) {
                getDataIntent(result[0])
            } else {
                setScanResult(result[0])
            }
        } else {
            AbScreenUtils.showToast(this, "解析失败")
        }
    }

    /**
     * 设置扫码解析器
     */
    override fun createAnalyzer(): Analyzer<MutableList<String>> {
        // The analyzer's list of decoded strings reaches onScanResultCallback.
        return WeChatScanningAnalyzer(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_camera
    }



    private fun getOrderDetail(sourceNo: String) {
        // Set before the request so onScanResultCallback sees a lookup as started and leaves
        // analysis off.
        this.sourceNo = sourceNo
        val jsonObject = JSONObject()
        jsonObject.put("sourceNo", sourceNo)
        // The body sent is a JSON object holding sourceNo and the stored token.
        jsonObject.put("token", TokenLocalManager.getToken())
        getSourceDetail(jsonObject.toJSONString())
    }

    
    fun getSourceDetail(content: String?) {
        // An empty string stops here, while null passes this guard.
        if (content != null && content.isEmpty()) return

        val body = translateJson(content)
        HttpRxObservable.getObservable(if (body != null) ApiService.getInstance().orderService.getSourceDetail(
            body
        ) else null)
            .subscribe(object : HttpRxObserver<SourceDetailEntity>() {
                override fun onStart(d: Disposable) {
                }

                // A non-null entity opens the detail screen with the stored number and type 1,
                // then closes the scanner. A null entity is treated as an expired code, and
                // scanning resumes.
                override fun onSuccess(response: SourceDetailEntity?) {
                    if (response != null) {
                        val intent = Intent()
                        intent.setClass(this@FYWeChatQRCodeActivity, SourceDetailActivity::class.java)
                        intent.putExtra("sourceNo", sourceNo)
                        intent.putExtra("type", 1)
                        startActivity(intent)
                        finish()
                    } else {
                        T.showShort("二维码已失效")
                        getCameraScan().setAnalyzeImage(true)
                    }

                }

                // The API's message is shown, and analysis resumes so another code can be scanned.
                override fun onError(e: ApiException) {
                    T.showShort(e.msg)
                    getCameraScan().setAnalyzeImage(true)
                }

            })
    }

    private fun translateJson(json: String?): RequestBody? {
        // Wraps the string as an application/json request body.
        return RequestBody.create(MediaType.parse("application/json"),
            json)
    }


    companion object {
        const val TAG = "WeChatQRCodeActivity"

        /**
         * Launches the scanner with the given type. Called this way, no result is returned, so
         * type 1 is the mode that does anything with the decoded code.
         */
        fun start(mContext: Context, type: Int) {
            val intent = Intent()
            intent.setClass(mContext, FYWeChatQRCodeActivity::class.java)
            intent.putExtra("type", type)
            mContext.startActivity(intent)
        }
    }

}
