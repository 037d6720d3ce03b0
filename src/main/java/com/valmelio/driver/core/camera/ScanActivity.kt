/*
 * Camera QR-code scanning screen built on WeChatCameraScanActivity, with a second path that
 * decodes a photo picked from the gallery. Camera frames go through the analyzer from
 * createAnalyzer to onScanResultCallback. A picked photo comes back through onActivityResult to
 * processPickPhotoResult. Both paths put the first decoded string under SCAN_RESULT, set RESULT_OK
 * and finish. The title is taken from saved state, then from the "title" extra that generateIntent
 * sets, then from a default, and it is saved again in onSaveInstanceState.
 */
package com.valmelio.driver.core.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.utils.AbScreenUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsSystemBar
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.config.AspectRatioCameraConfig
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.Executors

class ScanActivity : WeChatCameraScanActivity() {
    var titleTop: TextView? = null
    var leftImage: ImageView? = null
    /**
     * Only the iv_light click handler reads and flips this flag, and it decides whether the next
     * press turns the torch on or off.
     */
    var islight = false//手电筒默认关闭
    /**
     * Assigned in onCreate before onSaveInstanceState can read it.
     */
    lateinit var title: String
    override fun initCameraScan(cameraScan: CameraScan<List<String>>) {
        super.initCameraScan(cameraScan)
        // 根据屏幕宽高比选择最优预览尺寸
        cameraScan.setCameraConfig(AspectRatioCameraConfig(this))
    }

    /**
     * Links the picker request in startPickPhoto to the check in onActivityResult.
     */
    private val REQUEST_CODE_PICK_PHOTO = 18

    /**
     * Opens the system image picker, and its result arrives in onActivityResult. The only caller
     * is the iv_pic handler, after the permission check.
     */
    internal fun startPickPhoto() {
        val innerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        innerIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        startActivityForResult(innerIntent, REQUEST_CODE_PICK_PHOTO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtilsSystemBar.barTint(this)
        leftImage = findViewById(R.id.left_image)
        titleTop = findViewById(R.id.title_top)
        leftImage?.setOnClickListener { finish() }
        // Saved state comes first, so a recreated activity keeps its title. Each source falls back
        // to "扫码" when the value is missing.
        title = if (savedInstanceState != null) {
            savedInstanceState.getString("title") ?: "扫码"
        } else intent.getStringExtra("title") ?: "扫码"
        titleTop?.text = title
        val ivLight = findViewById<ImageView>(R.id.iv_light) //闪光灯
        ivLight.setOnClickListener {
            if (!islight) {//开关灯实现具体逻辑实现
                cameraScan.enableTorch(true)
            } else {
                cameraScan.enableTorch(false)
            }
            islight = !islight
        }
        val iv_pic = findViewById<ImageView>(R.id.iv_pic) //相册
        iv_pic.setOnClickListener {
            // startPickPhoto runs only inside the callback given to PermissionHelper, together
            // with the read/write permission strings from StringManager.
            PermissionHelper.checkPermissionIsGranted(this,
                RxPermissions(this),
                StringManager().getWriteAndReadPermissionStrings()) {
                startPickPhoto()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick and other request codes are ignored.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            processPickPhotoResult(data)
        }
    }

    private fun processPickPhotoResult(data: Intent?) {
        if (data != null) {
            try {
                // The decode runs on a single-use thread, but future.get() below blocks the
                // calling thread until it finishes. shutdown() right after submit lets that thread
                // end once the task completes.
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit<List<String>> {
                    WeChatQRCodeDetector.detectAndDecode(
                        MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                    )
                }
                executor.shutdown()
                // An exception from getBitmap or the detector reaches here wrapped by
                // future.get(), and the catch below shows the same toast.
                val qrResult = future.get()
                // If an image holds several codes, only the first decoded one is returned.
                if (qrResult != null && qrResult.isNotEmpty()) {
                    val intent = Intent()
                    intent.putExtra(
                        SCAN_RESULT,
                        qrResult[0]
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    AbScreenUtils.showToast(this, "解析失败")
                }
            } catch (e: Exception) {
                AbScreenUtils.showToast(this, "解析失败")
            }
        }
    }

    /**
     * The analyzer returned here handles camera frames, and its results reach
     * onScanResultCallback.
     */
    override fun createAnalyzer(): Analyzer<List<String>> {
        return WeChatScanningAnalyzer(true)
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<String>>) {
        // An empty result list is skipped and an empty first string only shows a toast. In both
        // cases analysis keeps running, so scanning goes on.
        if (result.result.isNotEmpty()) {
            if (TextUtils.isEmpty(result.result[0])) {
                //解析失败
                AbScreenUtils.showToast(this, "解析失败")
            } else {
                // 停止分析
                cameraScan.setAnalyzeImage(false)
                // The result is returned under the same SCAN_RESULT key as the gallery path.
                val nIntent = Intent()
                nIntent.putExtra(SCAN_RESULT, result.result[0])
                setResult(Activity.RESULT_OK, nIntent)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same "title" key that onCreate reads back.
        outState.putString("title", title)
    }

    companion object {
        /**
         * Key under which callers read the decoded text from the result Intent.
         */
        val SCAN_RESULT = "SCANACTIVITY_RESULT"
        /**
         * Sets the "title" extra that onCreate reads when there is no saved state.
         */
        fun generateIntent(context: Context, title: String): Intent {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("title", title)
            return intent
        }
    }

    /**
     * This layout must hold left_image, title_top, iv_light and iv_pic, because onCreate looks
     * them up by ID.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_camera
    }
}
