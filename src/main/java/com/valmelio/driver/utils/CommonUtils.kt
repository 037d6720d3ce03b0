/*
 * Static helpers for Android chores: saving a bitmap to the shared image collection or to a cache
 * folder, drawing a view into a bitmap, decoding a file at a reduced sample size, building
 * FileProvider URIs, asking for location permissions before running a callback, pointing the user
 * to the settings page, and reading provider state or manifest meta-data. On Q and later,
 * saveBitMap uses isAndroidQ to insert the image as pending and release it afterwards.
 */
package com.valmelio.driver.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream

object CommonUtils {
    /**
     * One mebibyte in bytes (1,048,576), the size target for compressPicture.
     */
    const val OneM = 1 * 1024 * 1024

    /**
     * Inserts a JPEG row into external images and writes the bitmap into it at quality 100.
     * Returns the new Uri, or null after deleting the row if any step throws.
     */
    fun saveBitMap(context: Context, bitmap: Bitmap, title: String): Uri? {
        //空的话直接给个默认名字
        val name = if (TextUtils.isEmpty(title)) "Image" else title
        val values = ContentValues()
        val time = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.DATE_ADDED, time)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time)

        if (isAndroidQ()) {
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        if (isAndroidQ()) {
            //值为秒数，注意差不多要设置成当前系统时间一天后的时间戳，否则系统会自动删除的...
            val expiration = 24 * 60 * 60 * 1000L
            // 86,400,000 ms is added to now and divided by 1000, giving an epoch-seconds time one
            // day ahead.
            values.put(MediaStore.MediaColumns.DATE_EXPIRES, (System.currentTimeMillis() + expiration) / 1000)
        }
        var uri: Uri? = null
        try {
            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            uri = context.contentResolver.insert(external, values)
            // The !! turns a null insert result or descriptor into an exception, which lands in
            // the catch block.
            val pfd = context.contentResolver.openFileDescriptor(uri!!, "w")
            ParcelFileDescriptor.AutoCloseOutputStream(pfd!!).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        } catch (e: Exception) {
            if (uri != null) {
                context.contentResolver.delete(uri, null, null)
            }
            return null
        } finally {
            // Runs after success and after failure. It sends the whole values set again, with the
            // pending flag cleared.
            if (uri != null && isAndroidQ()) {
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }
        }
        return uri
    }

    /**
     * Writes a quality-100 JPEG into the disk-cache picture folder and returns its absolute path,
     * or null if compress fails or writing throws. An empty title becomes the current millisecond
     * time plus .jpg. A title with neither .jpg nor .png gets .jpg appended, so "receipt" becomes
     * "receipt.jpg".
     */
    @JvmStatic
    fun saveBitmap2Cache(context: Context, bitmap: Bitmap, title: String): String? {
        val dir = UtilsPictureFile.getDiskCachePic(context) + File.separator
        var mTitle = title
        if (mTitle.isEmpty()) {
            mTitle = System.currentTimeMillis().toString() + ".jpg"
        }
        if (!mTitle.contains(".jpg") && !mTitle.contains(".png")) {
            mTitle = "$mTitle.jpg"
        }
        val file = File(dir + mTitle)
        // This call is outside the try, so an IOException here reaches the caller.
        file.createNewFile()
        var outStream: FileOutputStream? = null
        try {
            outStream = FileOutputStream(file)
            val result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            return if (result) file.absolutePath else null
        } catch (e: Exception) {
        } finally {
            try {
                outStream?.flush()
                outStream?.close()
            } catch (e: Throwable) {
            }
        }
        return null
    }

    fun isAndroidQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw.
     */
    fun loadBitmapFromView(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    /**
     * 通过采样率压缩图片
     * @param imgPath 图片的地址
     */
    @JvmStatic
    fun compressPicture(imgPath: String): Bitmap {
        // The sample size below comes from the file's byte length, not from the bounds this decode
        // reads.
        val options = BitmapFactory.Options()
        //只加载图片的边框,不加载图片到内存
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imgPath, options)
        //计算获取缩放比例
        options.inSampleSize = calculateInSampleSize(File(imgPath).length(), OneM)
        //是否只加载边界
        options.inJustDecodeBounds = false
        //将本地的图片解析为图片
        return BitmapFactory.decodeFile(imgPath, options)
    }

    /***
     * 采样率每翻一倍，文件大小按四分之一估算，直到不超过最大大小（注意：BitmapFactory的最小缩放比例为1，不能小于1否则还是按原图加载）
     * ***/
    private fun calculateInSampleSize(originSize: Long, maxSize: Int): Int {
        // With maxSize 1,048,576 and a 5,242,880-byte file, the estimate drops to 1,310,720 and
        // then 327,680 while the sample size goes to 2 and then 4, so 4 is returned. A file at or
        // under maxSize keeps 1.
        var inSampleSize = 1
        if (originSize > maxSize) {
            var tempFileSize = originSize
            while (tempFileSize > maxSize) {
                inSampleSize *= 2
                tempFileSize /= 4
            }
        }
        return inSampleSize
    }

    /**
     * The authority is packageName + ".fileProvider", which must match a provider in the manifest
     * or getUriForFile throws.
     */
    @JvmStatic
    fun parUri(context: Context, file: File): Uri {
        //在AndroidN以后用FileProvider
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileProvider",
            file
        )
    }

    /**
     * Only a FragmentActivity context is handled. Any other context does nothing, and block never
     * runs.
     */
    @JvmStatic
    fun doBlockBeforeLocation(context: Context, block: () -> Unit) {
        (context as? FragmentActivity)?.apply { //定位权限
            val rx = RxPermissions(this)
            PermissionHelper.checkPermissionIsGranted(
                this,
                rx,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,  // 获取精确位置
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                block()
            }
        }
    }

    /**
     * Only the positive button acts: it opens the app settings through startAppDetailSetting.
     */
    @JvmStatic
    fun showLocationSetting(
        context: Context,
        title: String = "开启定位权限",
        message: String = "请将定位位置设为始终允许，用于满足电子围栏、在途跟踪，以及交通部监管要求"
    ) {
        MaterialDialog(context, CuMaterialDialogBehavior).show {
            title(text = title)
            message(text = message)
            positiveButton(text = "去开启") {
                startAppDetailSetting(context)
            }
            negativeButton(text = "稍后再说")
        }
    }

    /**
     * NEW_TASK allows starting from a non-activity context. From API 26 this opens the package's
     * own details page. Earlier versions open the general settings screen.
     */
    fun startAppDetailSetting(context: Context) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else {
            intent.action = Settings.ACTION_SETTINGS
        }
        context.startActivity(intent)
    }

    /**
     * On Q and later only background location is requested, since that permission starts at API
     * 29. Below Q, fine and coarse location are requested instead.
     */
    @JvmStatic
    fun needBackLocation(activity: FragmentActivity, block: () -> Unit) {
        val rx = RxPermissions(activity)
        //背景权限回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionHelper.checkPermissionIsGranted(
                activity,
                rx,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            ) {
                block()
            }
        } else {
            PermissionHelper.checkPermissionIsGranted(
                activity,
                rx,
                permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,  // 获取精确位置
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                block()
            }
        }
    }


    /**
     * 判断是否已打开GPS或网络定位
     *
     * @param mContext
     * @return true表示开启了GPS或网络定位，false否则
     */
    fun locationIsOpen(mContext: Context): Boolean {
        // True if either the GPS or the network provider is enabled. Permission state is not
        // checked.
        val locationManager =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * Returns the channel meta-data entry as a string. Returns null if there is no meta-data, no
     * such key, or the lookup throws.
     */
    fun getChannelName(mContext: Context): String? {
        var name: String? = null
        try {
            val info = mContext.packageManager.getApplicationInfo(
                mContext.packageName, PackageManager.GET_META_DATA
            )
            if (info.metaData != null) {
                name = info.metaData["UMENG_CHANNEL"]?.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return name
    }

}
