/*
 * Shows a non-cancelable dialog that fills a panel with a reason, times, a source, a car id, an
 * optional remark and a looked-up address. It then draws that panel beneath the photo at imagePath
 * to make one combined image. Construction alone starts the work: init fills the views and asks
 * for a location. Once the address text is set, it calls generateImg, which waits for the panel's
 * layout before capturing it. The combined bitmap is saved on a background dispatcher, its path
 * goes to the NoInductiveWaterMarkResult callback, and the dialog then dismisses itself.
 * showDialog only starts the spinner animation and shows the window.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.amap.api.location.AMapLocation
import com.valmelio.driver.R
import com.valmelio.driver.core.location.LocationListener
import com.valmelio.driver.core.location.LocationListenerMsg
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.OnceLocationResult
import com.valmelio.driver.utils.OnceLocationUtils
import com.valmelio.driver.utils.ScreenUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every constructor argument is used during init; only imagePath and the callback are kept,
 * captured by the location and rendering lambdas.
 */
class NoInductiveWatermarkUtils(
    reason: String,
    time: String,
    create_time: String,
    from: String?,
    car_id: String,
    remark: String?,
    context: Context,
    imagePath: String,
    noInductiveWaterMarkResult: NoInductiveWaterMarkResult
) :
    Dialog(context, R.style.Dialog) {

    private var view: View? = null
    /**
     * Spinner view that showDialog animates; init loads its animation and gives it a linear
     * interpolator so it runs at constant speed.
     */
    private var image: ImageView? = null

    private var mAnimation: Animation? = null

    init {
        // The only dismiss in this class is the one after a successful save.
        setCancelable(false)
        val inflater = LayoutInflater.from(this.context)
        view = inflater.inflate(R.layout.dialog_no_induxtive_watermark, null, false)
        setContentView(view!!)
        image = view?.findViewById<View>(R.id.loading_pic_big) as ImageView
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.loading)
        val interpolator = LinearInterpolator()
        mAnimation?.interpolator = interpolator
        // Glide loads the photo into the preview asynchronously; generateImg decodes the same path
        // separately for the final image.
        Glide.with(view!!).load(imagePath).into(findViewById(R.id.imageView3))
        findViewById<TextView>(R.id.tv_reason).text = reason;
        findViewById<TextView>(R.id.tv_time).text = time;
        findViewById<TextView>(R.id.tv_create_time).text = create_time;
        // A null source falls back to a fixed label.
        findViewById<TextView>(R.id.tv_from).text = from ?: "相册";
        findViewById<TextView>(R.id.tv_car_id).text = car_id;
        // A non-empty remark is shown read-only; generateImg later reads this same EditText to
        // decide whether the strip needs extra height.
        if (!remark.isNullOrEmpty()) {
            findViewById<EditText>(R.id.edit).setText(remark)
            findViewById<EditText>(R.id.edit).isEnabled = false
            findViewById<LinearLayout>(R.id.linearRemark).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.linearRemark).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.view_edit_show).visibility = View.GONE
        // The address text must be set before generateImg captures the panel, so the capture
        // starts inside the address callback.
        getAddress {
            findViewById<TextView>(R.id.tv_address).text = it
            generateImg(this.context, imagePath) {
                // The save runs on Dispatchers.Default, while the callback and dismiss run back on
                // the main thread; if the save returns null, nothing is reported and the dialog
                // stays open.
                MainScope().launch {
                    val b = withContext(Dispatchers.Default) {
                        CommonUtils.saveBitmap2Cache(context, it, "")
                    }
                    if (b!=null){
                        noInductiveWaterMarkResult.result(b)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Rendering was already started by init and does not depend on this call.
     */
    fun showDialog() {
        image?.startAnimation(mAnimation)
        show()
    }

    /**
     * Tries the location listener first; a null location or a nonzero error code falls back to a
     * one-shot locate. If that also fails, it passes errorCode/errorInfo as the text, which then
     * appears in the panel and the final image.
     */
    fun getAddress(result: (String) -> Unit) {
        LocationListenerMsg(context, 1, object : LocationListener {
            override fun onLocationReplay(location: AMapLocation?) {
                if (location != null && location.errorCode == 0) {
                    // 定位成功回调信息，设置相关消息
                    val locationCity: String = location.address
                    result(locationCity)
                } else {

                    OnceLocationUtils(context, object : OnceLocationResult {
                        override fun location(aMapLocation: AMapLocation) {
                            if (aMapLocation.errorCode == 0) {
                                // 定位成功回调信息，设置相关消息
                                val locationCity: String =
                                    aMapLocation.address;
                                result(locationCity);
                            } else {
                                result("${aMapLocation.errorCode}/${aMapLocation.errorInfo}")
                            }
                        }

                    })
                }
            }

            override fun onLocationStart() {

            }
        }).startLocation()
    }


    /**
     * Decodes the photo at full size, then, after the panel's next layout pass, captures the panel
     * as a bitmap and stacks it under the photo.
     */
    private fun generateImg(context: Context, pathSting: String, result: (Bitmap) -> Unit) {
        val bitmap = BitmapFactory.decodeFile(pathSting)
        val layout = findViewById<ConstraintLayout>(R.id.view_tagging)
        // The strip is one ninth of the screen height in pixels, e.g. 1800 px gives 1800*10/90 =
        // 200; a non-empty remark adds 20dp converted to pixels.
        var height = (context.resources.displayMetrics.heightPixels) * 10 / 90
        val text = findViewById<EditText>(R.id.edit).text
        // With no remark, both remark rows are hidden; otherwise the cursor is hidden so it does
        // not show in the capture.
        if (text.isEmpty()) {
            findViewById<LinearLayout>(R.id.linearRemark).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.view_edit_show).visibility = View.GONE
        } else {
            findViewById<EditText>(R.id.edit).isCursorVisible = false
            height += ScreenUtils.dip2px(context, 20f)
        }
        // Posting defers the capture until the views changed above have been laid out, so
        // loadBitmapFromView sees their current sizes and text.
        layout.post {
            val panelBitmap = CommonUtils.loadBitmapFromView(layout)
            // The output keeps the photo's width and adds the strip height, e.g. a 1080x1440 photo
            // with a 200 px strip becomes 1080x1640.
            val combinedBitmap =
                Bitmap.createBitmap(bitmap.width, bitmap.height + height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combinedBitmap)
            canvas.drawBitmap(
                bitmap,
                null,
                Rect(0, 0, bitmap.width, bitmap.height),
                Paint()
            )
            // The panel is scaled into a strip spanning the full photo width, whatever its own
            // measured size.
            canvas.drawBitmap(
                panelBitmap,
                null,
                Rect(0, bitmap.height, bitmap.width, bitmap.height + height),
                Paint()
            )
            result(combinedBitmap)
        }
    }

    companion object
}
