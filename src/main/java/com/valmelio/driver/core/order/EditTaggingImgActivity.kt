/*
 * Shows a photo under a watermark panel and, on confirmation, returns a new image that stacks the
 * photo over a snapshot of that panel. startForResult packs the photo path and details into the
 * intent, and onCreate reads them back through editTaggingImgVM.get with defaults. onCreate fills
 * the panel's text views and resolves the plate number and address, falling back to cached user
 * data or a location lookup when they are empty. The tvRollback toggle re-decodes the photo,
 * mirrored or plain, into rollBackBitmap. The toolbar button then hands either that bitmap or the
 * file path to generateImg, whose callback saves the result to cache, puts the metadata into the
 * result intent and finishes the activity.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateHandle

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.LocationCheckManager
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.UtilPlatform
import com.valmelio.driver.utils.UtilTime
import com.valmelio.driver.utils.UtilsKeyBoard

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditTaggingImgActivity : JBaseActivity() {

    /**
     * Assigned in onCreate from the "pathSting" value, defaulting to "", after the click listeners
     * are registered; the listeners only run on user clicks, so they see it set.
     */
    lateinit var pathSting: String

    lateinit var editTaggingImgVM: EditTaggingImgVM

    /**
     * Captured once when the activity object is built; tv_time shows it and the result intent
     * carries it as the "time" extra.
     */
    val time = Date(System.currentTimeMillis())

    //保存回退操作后的图片数据
    var rollBackState = false
    /**
     * Once the toggle has been pressed this is never null again, because each press stores a fresh
     * decode matching the current rollBackState. From then on confirmation uses it instead of the
     * file path.
     */
    var rollBackBitmap: Bitmap? = null

    /**
     * Filled either from the locationAddress extra or from the location callback; when the extra
     * is supplied, locationLng and locationLat stay 0.0.
     */
    var address = ""
    var locationLng = 0.0
    var locationLat = 0.0

    companion object {
        /**
         * A createTime of -1 is shown and returned as "未知"; an empty licensePlate makes onCreate
         * fall back to the cached user's car number.
         */
        fun startForResult(
            context: Activity,
            pathSting: String,
            reason: String,
            requestCode: Int,
            createTime: Long = -1,
            fileFrom: String = "相册",
            licensePlate: String,
            locationAddress: String?
        ) {
            val intent = Intent(context, EditTaggingImgActivity::class.java).apply {
                putExtra("pathSting", pathSting)
                putExtra("reason", reason)
                putExtra("createTime", createTime)
                putExtra("fileFrom", fileFrom)
                putExtra("licensePlate", licensePlate)
                putExtra("locationAddress", locationAddress)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 反转
     */
    private fun getBitMapByPath(
        context: Activity,
        rollBack: Boolean,
        pathSting: String,
        callback: (Bitmap) -> Unit
    ) {
        // Always decodes from the file, so the result depends only on rollBack and never stacks
        // with earlier mirror operations.
        if (rollBack) {
            //反转图片
            //读取图片
            val newBM = BitmapFactory.decodeFile(pathSting)

            // preScale(-1, 1) flips the x axis, and createBitmap applies it to the full image with
            // filtering on, giving a left-right mirror of the same size.
            val matrix = Matrix()
            //左右镜像

            matrix.preScale(-1.0f, 1.0f)

            //生成新图片
            val createBitmap =
                Bitmap.createBitmap(newBM, 0, 0, newBM.width, newBM.height, matrix, true)
            callback(createBitmap)
        } else {
            val bitmap = BitmapFactory.decodeFile(pathSting)
            callback(bitmap)
        }
    }

    /**
     * 根据图片生成图片
     */
    private fun generateImg(context: Activity, srcBitmap: Bitmap, callback: (Bitmap) -> Unit) {
        val viewTagging = findViewById<ConstraintLayout>(R.id.view_tagging)
        // Integer arithmetic truncates, e.g. a 1920 px screen gives 1920 * 10 / 90 = 213 px of
        // strip before any remark or address scaling.
        var height: Int = resources.displayMetrics.heightPixels * 10 / 90 //水印高度
        //判断水印备注文字是否输入
        val remarkText = findViewById<EditText>(R.id.edit).text
        // With no remark, both remark views are hidden so neither shows in the snapshot; otherwise
        // the cursor is hidden and the strip grows by 20 dp for the remark line.
        if (remarkText.isEmpty()) {
            findViewById<LinearLayout>(R.id.linearRemark).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.view_edit_show).visibility = View.GONE
        } else {
            findViewById<EditText>(R.id.edit).isCursorVisible = false
            //输入文字增加高度
            height += ScreenUtils.dip2px(context, 20f)
        }

        // Posting delays the snapshot until after the queued layout pass, so the visibility and
        // cursor changes above are reflected in loadBitmapFromView.
        viewTagging.post(Runnable {
            val lineCount = getLineCount()
            // The count is the address length, so an empty address gives 1.0 and 12 characters
            // give 12 / 20.0 + 1.0 = 1.6. Any length over 15 is set to 10, giving 1.5.
            var extra = if (0 == lineCount) 1.0 else {
                var l = lineCount
                if (l > 15) {
                    l = 10
                }

                l / 20.0 + 1.0
            }
            if (extra < 1.0) {
                extra = 1.0
            }

            //计算处理后的图片高度
            val otherHeight = height * extra
            Log.d("tag", "devlog====ratio========== $extra")
            Log.d("tag", "devlog====defaultHeight========== $height")
            Log.d("tag", "devlog====otherHeight========== $otherHeight")
            val tagBitmap = CommonUtils.loadBitmapFromView(viewTagging)
            // The output keeps the photo's width, and its height is the photo's height plus the
            // strip. The photo is drawn at its own size on top, and the panel snapshot is scaled
            // into the strip underneath regardless of its own proportions.
            val newBitmap = Bitmap.createBitmap(
                srcBitmap.width,
                (srcBitmap.height + otherHeight).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(newBitmap)
            val rect1 =
                Rect(0, 0, srcBitmap.width, srcBitmap.height)
            val rect2 =
                Rect(0, srcBitmap.height, srcBitmap.width, (srcBitmap.height + otherHeight).toInt())
            canvas.drawBitmap(srcBitmap, null, rect1, Paint())
            canvas.drawBitmap(
                tagBitmap,
                null,
                rect2,
                Paint()
            )
            callback(newBitmap)
        })
    }

    /**
     * 根据图片路径生成图片
     */
    private fun generateImg(context: Activity, pathSting: String, callback: (Bitmap) -> Unit) {
        // Same sizing and stacking as the bitmap overload, but it decodes the original file; it is
        // used when the mirror toggle has never been pressed.
        val srcBitmap = BitmapFactory.decodeFile(pathSting)
        val viewTagging = findViewById<ConstraintLayout>(R.id.view_tagging)
        var height: Int = resources.displayMetrics.heightPixels * 10 / 90 //水印高度
        //判断水印备注文字是否输入
        val remarkText = findViewById<EditText>(R.id.edit).text
        if (remarkText.isEmpty()) {
            findViewById<LinearLayout>(R.id.linearRemark).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.view_edit_show).visibility = View.GONE
        } else {
            findViewById<EditText>(R.id.edit).isCursorVisible = false
            //输入文字增加高度
            height += ScreenUtils.dip2px(context, 20f)
        }

        viewTagging.post(Runnable {
            val lineCount = getLineCount()
            var extra = if (0 == lineCount) 1.0 else {
                var l = lineCount
                if (l > 15) {
                    l = 10
                }

                l / 20.0 + 1.0
            }
            if (extra < 1.0) {
                extra = 1.0
            }

            //计算处理后的图片高度
            val otherHeight = height * extra
            Log.d("tag", "devlog====ratio========== $extra")
            Log.d("tag", "devlog====defaultHeight========== $height")
            Log.d("tag", "devlog====otherHeight========== $otherHeight")
            val tagBitmap = CommonUtils.loadBitmapFromView(viewTagging)
            val newBitmap = Bitmap.createBitmap(
                srcBitmap.width,
                (srcBitmap.height + otherHeight).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(newBitmap)
            val rect1 =
                Rect(0, 0, srcBitmap.width, srcBitmap.height)
            val rect2 =
                Rect(0, srcBitmap.height, srcBitmap.width, (srcBitmap.height + otherHeight).toInt())
            canvas.drawBitmap(srcBitmap, null, rect1, Paint())
            canvas.drawBitmap(
                tagBitmap,
                null,
                rect2,
                Paint()
            )
            callback(newBitmap)
        })
    }

    /**
     * 行数长度
     */
    private fun getLineCount(): Int {
        // Returns the character count of tv_address rather than a count of lines; generateImg uses
        // it only as its sizing input.
        val tvAddress = findViewById<TextView>(R.id.tv_address)
        return tvAddress.text.length
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_tagging_img)
        jmToolBar.setTitle("")
        val context = this@EditTaggingImgActivity
        // The confirm button is built in code as a rounded orange pill and attached to the toolbar
        // with addAction further down.
        val button = Button(context)
        button.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ScreenUtils.dip2px(
                this, 40f
            )
        )
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 32f
        drawable.setColor(this.resources.getColor(R.color.yellow_ff9b00))
        button.background = drawable
        button.text = "确认使用"
        button.setTextColor(Color.WHITE)
        val padding = ScreenUtils.dip2px(this, 3f)
        button.setPadding(padding, padding / 2, padding, padding / 2)

        val tvRollback = findViewById<TextView>(R.id.tvRollback)
        // Each click flips the state and re-decodes; imageView3 is refreshed only when the decode
        // gave a bitmap.
        tvRollback.setOnClickListener {
            rollBackState = !rollBackState
            getBitMapByPath(this@EditTaggingImgActivity, rollBackState, pathSting) {
                rollBackBitmap = it
                if (rollBackBitmap != null) {
                    Glide.with(this@EditTaggingImgActivity).load(rollBackBitmap)
                        .into(findViewById<ImageView>(R.id.imageView3))
                }
            }
        }

        // Saving runs on Dispatchers.Default, and the result is built back on the main scope. If
        // saveBitmap2Cache yields null, nothing else happens and the activity stays open.
        val callback: (Bitmap) -> Unit = { bitmap ->
            //生成了新的图片

            MainScope().launch {
                val imgPath = withContext(Dispatchers.Default) {
                    //保存到缓存文件
                    CommonUtils.saveBitmap2Cache(context, bitmap, "")
                }
                imgPath?.let {
                    val createTime = editTaggingImgVM.get("createTime", -1L)
                    val intent = Intent().apply {
                        putExtra("address", address)
                        putExtra("locationLng", locationLng)
                        putExtra("locationLat", locationLat)
                        putExtra("time", time)
                        // The returned creation time includes seconds, unlike the on-screen
                        // format, and falls back to "未知" when no time was passed.
                        putExtra(
                            "createTime",
                            if (createTime > -1)
                                TimeUtils.millis2String(
                                    createTime,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                            else "未知"
                        )
                        // The source is sent as a code: 11 when tv_from reads "相册", otherwise 10.
                        putExtra(
                            "fileFrom",
                            if ("相册" == findViewById<TextView>(R.id.tv_from).text.toString()) 11 else 10
                        )
                        putExtra("path", it)
                        putExtra("remark", findViewById<EditText>(R.id.edit).text.toString())
                    }
                    // The result has to be set before finish so that the caller's onActivityResult
                    // receives RESULT_OK with these extras.
                    this@EditTaggingImgActivity.setResult(Activity.RESULT_OK, intent)
                    this@EditTaggingImgActivity.finish()
                }
            }
        }

        // The mirrored or re-decoded bitmap takes precedence whenever it exists; otherwise the
        // file path overload decodes the original.
        button.setOnClickListener {
            //处理内容，生成图片
            val cacheBitMap = rollBackBitmap //反转后的图片
            if (cacheBitMap != null) {
                //使用生成好的图片
                generateImg(this@EditTaggingImgActivity, cacheBitMap, callback)
            } else {
                //使用原图片
                generateImg(this@EditTaggingImgActivity, pathSting, callback)
            }
        }

        jmToolBar.addAction(button)

        // Calling the factory's create directly builds a new instance here rather than fetching
        // one from a ViewModelStore.
        editTaggingImgVM =
            defaultViewModelProviderFactory.create(EditTaggingImgVM::class.java)

        pathSting = editTaggingImgVM.get("pathSting", "")
        Glide.with(this).load(pathSting).into(findViewById<ImageView>(R.id.imageView3))
        //设置原因
        val tvReason = findViewById<TextView>(R.id.tv_reason)
        tvReason.text = editTaggingImgVM.get("reason", "")

        //当前时间
        val tvTime = findViewById<TextView>(R.id.tv_time)
        tvTime.text = UtilTime.date2String(time, "yyyy-MM-dd HH:mm")

        val tvCreateTime = findViewById<TextView>(R.id.tv_create_time)
        val createTime: Long = editTaggingImgVM.get("createTime", -1L)
        // The default of -1 marks an unknown creation time and is shown as "未知".
        tvCreateTime.text = if (createTime > -1) {
            TimeUtils.millis2String(createTime, "yyyy-MM-dd HH:mm")
        } else {
            "未知"
        }

        val tvFrom = findViewById<TextView>(R.id.tv_from)
        tvFrom.text = editTaggingImgVM.get("fileFrom", "相册")

        val licensePlate: String = editTaggingImgVM.get("licensePlate", "")
        //车牌号
        val tvCarId = findViewById<TextView>(R.id.tv_car_id)
        val locationAddress: String = editTaggingImgVM.get("locationAddress", "")
        // An empty plate from the caller is replaced by carNumber from the object UserCacheManger
        // passes to salfGet.
        if (licensePlate.isNullOrEmpty()) {
            UserCacheManger.getInstance().salfGet {
                tvCarId.text = it.carNumber
            }
        } else {
            tvCarId.text = licensePlate
        }
        //地址

        if (locationAddress.isNullOrEmpty()) {
            showLoading()
            LocationCheckManager().getLocationLogic(context,
                object : LocationCheckManager.LocationResult {
                    override fun locationResult(amapLocation: AMapLocation?) {
                        dismissLoading()
                        amapLocation?.let {
                            address = it.address
                            locationLng = it.longitude
                            locationLat = it.latitude
                            findViewById<TextView>(R.id.tv_address).text = address
                        }
                    }
                })
        } else {
            address = locationAddress
            findViewById<TextView>(R.id.tv_address).text = locationAddress
        }


        //备注编辑显示
        val viewEditShow = findViewById<RelativeLayout>(R.id.view_edit_show)
        // Swaps the placeholder for the remark editor, focuses it and opens the keyboard.
        viewEditShow.setOnClickListener {
            //显示编辑备注信息
            findViewById<RelativeLayout>(R.id.view_edit_show).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearRemark).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edit).requestFocus()
            UtilsKeyBoard.openKeybord(findViewById(R.id.edit))

            //限制表情
            val filters = findViewById<EditText>(R.id.edit).filters
            // The current filters are copied and UtilPlatform.emojiFilter is appended at the end.
            // Each click repeats this, so the filter is added again on every press.
            val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)

            // copy over original filters
            if (filters.isNotEmpty()) {
                System.arraycopy(filters, 0, newFilters, 0, filters.size)
            }

            // add new filter. All filters will be "chained". First filter to modify wins.
            newFilters[newFilters.size - 1] = UtilPlatform.emojiFilter

            findViewById<EditText>(R.id.edit).filters = newFilters
        }
    }

    /**
     * Declares no members of its own; the get calls above come from JBaseViewModel, which is built
     * with the SavedStateHandle passed in.
     */
    class EditTaggingImgVM(savedState: SavedStateHandle) : JBaseViewModel(savedState)

}
