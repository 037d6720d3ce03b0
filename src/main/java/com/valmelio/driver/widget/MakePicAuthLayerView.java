/*
 * Draws a camera framing overlay: a translucent mask everywhere except a centred rectangle, thick
 * marks at that rectangle's corners, and, when a LayerInterface is set, a rotated hint plus a
 * guide image inside the rectangle. onMeasure widens the view to at least height times the inverse
 * of the ratio from setRatio. onSizeChanged derives the frame from the width originally offered,
 * and onDraw shifts the canvas left by half the extra width so the frame stays centred on that
 * offered width. The frame getters return unshifted view coordinates. setRatio must be called
 * before the first measure, because onMeasure reads the ratio without a null check.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.cameraview.AspectRatio;
import com.valmelio.driver.R;
import com.valmelio.driver.utils.ScreenUtils;

public class MakePicAuthLayerView extends View {
    private int mMaskColor;
    private int textColor;
    //绘制遮罩和提示的画笔
    private Paint mPaint, mTipPaint;

    /**
     * 四个折角线宽的一半
     */
    private float mHalfCornerSize;

    /**
     * Null until the first onSizeChanged, which is why onDraw and the getters check it.
     */
    private Rect mFramingRect;
    private LayerInterface layerInterface;
    private AspectRatio ratio;
    /**
     * oldWidth holds the width the parent offered, and realWidth holds the width actually used,
     * which is never less than oldWidth.
     */
    private int oldWidth;
    private int realWidth;

    public void setLayerInterface(LayerInterface layerInterface) {
        this.layerInterface = layerInterface;
        requestLayout();
    }

    public void setRatio(AspectRatio ratio) {
        // Remeasures because the ratio sets the minimum width in onMeasure.
        this.ratio = ratio;
        requestLayout();
    }

    public MakePicAuthLayerView(Context context) {
        super(context);
        init();
    }

    public MakePicAuthLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MakePicAuthLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //初始化遮罩,四个角的画笔
        mPaint = new Paint();
        //初始化提示的画笔
        mTipPaint = new Paint();
        //设置遮罩的颜色
        mMaskColor = Color.parseColor("#66777777");
        //设置线的颜色
        textColor = Color.parseColor("#0091FF");
        mTipPaint.setColor(textColor);
        mTipPaint.setTextSize(sp2px(getContext(), 14));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        oldWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeigth = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a height of 1600 with a ratio whose inverse is 0.75 gives needWidth 1200,
        // so a 1080-wide spec becomes realWidth 1200.
        int needWidth = (int) (newHeigth * ratio.inverse().toFloat());
        realWidth = Math.max(oldWidth, needWidth);
        // Width is forced EXACTLY so the view can be wider than the parent offered, while the
        // height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = this.getWidth();
        int height = this.getHeight();
        int rectHeight = height;
        // The frame width comes from the offered width, not the widened one, so the frame keeps
        // the same size on screen.
        int rectWidth = (int) (oldWidth * 0.7F);
        //设置取景框四个角线宽的一半
        mHalfCornerSize = ScreenUtils.dip2px(getContext(), 2);
        //绘制取景框
        int leftMargin = (width - rectWidth) / 2;
        // The frame is 1.58 times as tall as it is wide and is centred both ways. With oldWidth
        // 1080 and width 1200, rectWidth is 756, leftMargin is 222, and a 1600-high view gets a
        // 1194-high frame with topMargin 203. If the frame would be taller than the view,
        // topMargin goes negative.
        int topMargin = (rectHeight - (int) (rectWidth * 1.58)) / 2;
        //左，上，右，下
        mFramingRect = new Rect(leftMargin, topMargin, rectWidth + leftMargin, height - topMargin);
    }

    public int[] getCutDownStart() {
        if (mFramingRect == null) {
            return null;
        }
        return new int[]{mFramingRect.left, mFramingRect.top};
    }

    public int[] getCutDowmEnd() {
        if (mFramingRect == null) {
            return null;
        }
        return new int[]{mFramingRect.right, mFramingRect.bottom};
    }

    public Rect getFramingRect() {
        return mFramingRect;
    }

    public float getTranslateLeft() {
        // Half the extra width added in onMeasure, for example 60 for a 1200-wide view on a 1080
        // offer.
        return (getWidth() - oldWidth) / 2F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFramingRect == null) {
            return;
        }
        canvas.save();
        // After this shift the frame from the example lands at x 162, which is centred in the 1080
        // offered width.
        canvas.translate(-getTranslateLeft(), 0);
        //中间截取的区域不能绘制蒙层
        drawMask(canvas);
        //绘制四个角
        drawCornerLine(canvas);
        if (layerInterface != null) {
            //绘制旋转后的提示文字
            drawTip(canvas);
            canvas.save();
            // The guide layer draws in frame-local coordinates, with its origin at the frame's
            // top-left corner.
            canvas.translate(mFramingRect.left, mFramingRect.top);
            layerInterface.draw(canvas, mFramingRect.width(), mFramingRect.height());
            canvas.restore();
        }
        canvas.restore();

    }

    /**
     * 绘制旋转90度的提示文字
     *
     * @param canvas
     */
    private void drawTip(Canvas canvas) {
        canvas.save();
        float txtWidth = mTipPaint.measureText(layerInterface.Tips());
        // x is half the left margin, which puts the text in the masked strip to the left of the
        // frame.
        int x = mFramingRect.left / 2;
        // After the 90 degree turn about (x, y), the text's measured width runs downward, so
        // subtracting it from the frame height centres the hint vertically beside the frame.
        int y = (int) (mFramingRect.top + (mFramingRect.bottom - mFramingRect.top - txtWidth) / 2);
        canvas.rotate(90, x, y);
        canvas.drawText(layerInterface.Tips(), x, y, mTipPaint);
        canvas.restore();
    }

    /**
     * sp转px
     */
    private int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 绘制遮罩
     *
     * @param canvas :画布
     */
    private void drawMask(Canvas canvas) {
        // The four rectangles cover the areas above, left of, right of and below the frame. The +1
        // offsets leave one extra pixel column and row at the frame's right and bottom edges
        // unmasked.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        //中间截取的区域不能绘制蒙层
        canvas.drawRect(0, 0, width, mFramingRect.top, mPaint);

        // This strip and the right-hand strip span only the frame's height, so they meet the top
        // and bottom bands without overlap.
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom + 1, mPaint);

        canvas.drawRect(mFramingRect.right + 1, mFramingRect.top, width, mFramingRect.bottom + 1, mPaint);

        canvas.drawRect(0, mFramingRect.bottom + 1, width, height, mPaint);
    }

    /**
     * 绘制四个角
     *
     * @param canvas
     */
    private void drawCornerLine(Canvas canvas) {
        // A stroke is centred on its line, so each line is offset by half the stroke width to keep
        // the stroke's outer edge flush with the frame edge. Each corner is drawn as two lines of
        // mapLength, running inward along the two edges that meet there.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(textColor);
        //设置角的宽度
        mPaint.setStrokeWidth(mHalfCornerSize*2);
        //折角的长度
        int mapLength = ScreenUtils.dip2px(getContext(), 26);
        //左上
        canvas.drawLine(mFramingRect.left, mFramingRect.top + mHalfCornerSize, mFramingRect.left + mapLength, mFramingRect.top + mHalfCornerSize, mPaint);
        canvas.drawLine(mFramingRect.left + mHalfCornerSize, mFramingRect.top, mFramingRect.left + mHalfCornerSize, mFramingRect.top + mapLength, mPaint);
        //右上
        canvas.drawLine(mFramingRect.right, mFramingRect.top + mHalfCornerSize, mFramingRect.right - mapLength, mFramingRect.top + mHalfCornerSize, mPaint);
        canvas.drawLine(mFramingRect.right - mHalfCornerSize, mFramingRect.top, mFramingRect.right - mHalfCornerSize, mFramingRect.top + mapLength, mPaint);
        //左下
        canvas.drawLine(mFramingRect.left, mFramingRect.bottom - mHalfCornerSize, mFramingRect.left + mapLength, mFramingRect.bottom - mHalfCornerSize, mPaint);
        canvas.drawLine(mFramingRect.left + mHalfCornerSize, mFramingRect.bottom, mFramingRect.left + mHalfCornerSize, mFramingRect.bottom - mapLength, mPaint);
        //右下
        canvas.drawLine(mFramingRect.right, mFramingRect.bottom - mHalfCornerSize, mFramingRect.right - mapLength, mFramingRect.bottom - mHalfCornerSize, mPaint);
        canvas.drawLine(mFramingRect.right - mHalfCornerSize, mFramingRect.bottom, mFramingRect.right - mHalfCornerSize, mFramingRect.bottom - mapLength, mPaint);

    }


    /**
     * Supplies the guide image drawn inside the frame and the hint drawn beside it. draw receives
     * a canvas already translated to the frame's top-left, along with the frame's width and
     * height.
     */
    public interface LayerInterface {
        void draw(Canvas canvas, int layerWidth, int layerHeight);

        String Tips();
    }


    public static class SFZFront implements LayerInterface {
        private Drawable drawable;

        public SFZFront(Context context) {
            // Loads the drawable once, and every draw call reuses it.
            getDrawable(context);
        }

        @Override
        public void draw(Canvas canvas, int layerWidth, int layerHeight) {
            // The image is 40% of the frame width, with its height scaled to keep the drawable's
            // own aspect ratio, placed 30% across and 65% down. A 756 by 1194 frame gives a 302 px
            // wide image at (226, 776).
            float width = layerWidth * 0.4F;
            float height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
            int left = (int) (layerWidth * 0.3F);
            int top = (int) (layerHeight * 0.65F);
            drawable.setBounds(left, top, (int) width + left, (int) height + top);
            drawable.draw(canvas);
        }

        /**
         * Also assigns the field, so calling it again replaces the image that draw uses.
         */
        public Drawable getDrawable(Context context) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_persion);
            return drawable;
        }

        @Override
        public String Tips() {
            return "请将身份证人像面放置拍摄框内，并对其边缘";
        }
    }

    public static class SFZBack implements LayerInterface {
        private Drawable drawable;

        public SFZBack(Context context) {
            getDrawable(context);
        }

        @Override
        public void draw(Canvas canvas, int layerWidth, int layerHeight) {
            // Sized the same way, but anchored 50% across and 6% down, which is (378, 71) for a
            // 756 by 1194 frame.
            float width = layerWidth * 0.4F;
            float height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
            int left = (int) (layerWidth * 0.5F);
            int top = (int) (layerHeight * 0.06F);
            drawable.setBounds(left, top, (int) width + left, (int) height + top);
            drawable.draw(canvas);
        }

        public Drawable getDrawable(Context context) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_guohui);
            return drawable;
        }

        @Override
        public String Tips() {
            return "请将身份证国徽面放置拍摄框内，并对其边缘";
        }
    }

}
