/*
 * Shows a non-cancelable dialog whose content can be saved to the album as an image. Tapping save
 * waits 500 ms. It then draws a fresh copy of the same layout, at relativeMain's size and with the
 * delete and save buttons hidden, into a bitmap. The bottom is trimmed and the result is saved,
 * and the live dialog is left unchanged.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelvolix.commonlibrary.utils.FileUtil
import com.app.hubert.guide.util.ScreenUtils
import com.blankj.utilcode.util.ImageUtils
import com.valmelio.driver.R

/**
 * 添加更多老板痣的名片
 */
class AddPayOutBossDialogDialog(context: Context) : Dialog(context, R.style.Dialog) {
    private var view: View? = null
    private var imageView_Delete: ImageView? = null
    private var tvSaveImage: TextView? = null
    private var relativeMain:RelativeLayout? = null

    init {
        setCancelable(false)
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_payout_boss, null, false)
        imageView_Delete = view?.findViewById(R.id.imageView_Delete)
        tvSaveImage=view?.findViewById(R.id.tvSaveImage)
        relativeMain=view?.findViewById(R.id.relativeMain)


        setContentView(view!!)




        initClick()
    }


    private fun initClick() {
        imageView_Delete?.setOnClickListener {
            dismiss()
        }

        tvSaveImage?.setOnClickListener {
            //截图
            Handler().postDelayed({
                // relativeMain must exist in the layout, since the !! throws otherwise. Its
                // current pixel width and height set the image size.
                val bitmap = createCodeBitmap(context, relativeMain!!)
                FileUtil.savePictureToAlbum(context, bitmap)//保存
                // The bitmap is recycled as soon as savePictureToAlbum returns, so it cannot be
                // drawn or read afterwards.
                bitmap.recycle()
            }, 500)





        }
    }


    private fun createCodeBitmap( mContext: Context, viewGroup: ViewGroup): Bitmap {
        //生成背景图片Bitmap
        val bg = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_payout_boss, viewGroup, false)
        bg?.findViewById<ImageView>(R.id.imageView_Delete)?.visibility = View.GONE//隐藏按钮
        bg?.findViewById<TextView>(R.id.tvSaveImage)?.visibility = View.GONE//隐藏保存
        bg.measure(View.MeasureSpec.makeMeasureSpec(viewGroup.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(viewGroup.height, View.MeasureSpec.EXACTLY))
        bg.layout(0, 0, bg.measuredWidth, bg.measuredHeight)
        val bitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        bg.draw(canvas)
        // Example: a 1080 x 1600 px view at density 3 gives a 1080 x 1540 image, because 20 dp is
        // 60 px.
        return ImageUtils.clip(bitmap, 0, 0, bg.width, bg.height - ScreenUtils.dp2px(context, 20), true)  //裁掉底部 20dp，并回收原图
    }


}
