/*
 * A Switch that paints a one-character label on its track beside the thumb and lets a callback
 * veto clicks. onSizeChanged works out the free track width and a centred text baseline, and
 * onDraw uses both after the normal switch has been painted. performClick asks the OnIntercept
 * callback first and only toggles when it does not intercept.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Switch;

import com.blankj.utilcode.util.SizeUtils;

public class SwitchWithText extends Switch {
    private final String Yestext = "开";
    private final String Notext = "关";

    private Paint mTextPaint;

    int startY;
    int textWidthSpace;
    private final Rect mTextRect = new Rect();

    public SwitchWithText(Context context) {
        super(context);
        initTextPaint();
    }

    public SwitchWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextPaint();
    }

    private void initTextPaint() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);//文字的颜色
        mTextPaint.setTextSize(SizeUtils.dp2px(12));//文字的大小
        // Only Yestext is measured, and onDraw uses these same bounds to centre both labels.
        mTextPaint.getTextBounds(Yestext, 0, 1, mTextRect);//测量开文字的边界
    }

    public SwitchWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Track width left beside the thumb, e.g. width 100 and thumb 40 give 60.
        textWidthSpace = getWidth() - getThumbDrawable().getIntrinsicWidth();//文字的间隔
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Baseline that centres the text vertically, since ascent is negative; e.g. height 40,
        // ascent -11, descent 3 give 20 + 7 - 3 = 24.
        startY = (int) (getHeight() / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2.0f - fontMetrics.descent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When checked the label sits in the free space on one side; when unchecked the same
        // position is shifted by the thumb width to the other side.
        if (isChecked()) {
            // Centred in the free space: with textWidthSpace 60 and mTextRect.right 12, x = 30 - 6
            // = 24.
            canvas.drawText(Yestext, textWidthSpace / 2f - mTextRect.right / 2f, startY, mTextPaint);
        } else {
            // Same centring moved past the thumb, so a 40 px thumb gives x = 64.
            canvas.drawText(Notext, textWidthSpace / 2f - mTextRect.right / 2f + getThumbDrawable().getIntrinsicWidth(), startY, mTextPaint);
        }
    }

    public interface OnIntercept {
        Boolean intercept();
    }

    private OnIntercept onIntercept;

    public OnIntercept getOnIntercept() {
        return onIntercept;
    }

    public void setOnIntercept(OnIntercept onIntercept) {
        this.onIntercept = onIntercept;
    }

    @Override
    public boolean performClick() {
        if (onIntercept != null) {
            // Returning false here skips super.performClick, so the switch does not toggle and no
            // click listener runs.
            if (onIntercept.intercept()){
                return false;
            }
        }
       return super.performClick();
    }
}
