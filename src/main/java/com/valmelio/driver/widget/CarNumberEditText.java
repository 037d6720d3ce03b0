/*
 * Draws a fixed row of licence-plate character boxes behind an edit field whose input is capped at
 * vcnum characters, and paints every glyph itself rather than through the base class's text
 * drawing. onMeasure derives one box width from the measured width. onDraw then uses that width
 * twice: once to walk the canvas across the box outlines, and again to place each character over
 * its box. The first two characters share one double-width box split by a divider, followed by a
 * small dot, and the last box is filled and outlined in its own colours. When the plate is not the
 * main one, the text is padded to a fixed layout ending in 挂, which is kept for getRecordNewStr.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valmelio.driver.R;
import com.valmelio.driver.utils.UtilsScreen;

public class CarNumberEditText extends AppCompatEditText {

    /**
     * Read once by init for the length filter and again on every draw for the number of boxes.
     */
    public int vcnum = 8;//字符个数
    public float gap;//每个box之间的间隔 px
    public int linePatternSIZE;//每个box边框的大小 px
    public int rectanglePatternSIZE = 5;
    public int defColor;//未输入之前的颜色
    public int selectColor;//已经输入的颜色
    public int lastColor;//最后一个box的颜色
    public int lastLineColor;//最后一个box边框的颜色
    public ColorStateList colorStateList;//未输入、已输入的颜色组合
    /**
     * Decides both the last box's fill (lastColor when true, selectColor when false) and whether
     * drawText rebuilds the text into the 挂 layout.
     */
    public boolean isMainCarPlate = true;

    public boolean isMainCarPlate() {
        return isMainCarPlate;
    }

    public void setMainCarPlate(boolean mainCarPlate) {
        isMainCarPlate = mainCarPlate;
    }

    public CarNumberEditText(Context context) {
        this(context, null);
    }

    public CarNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init must run first, because initCleanPaint reads defColor, lastLineColor and gap, which
        // init sets.
        init();
        initCleanPaint();

    }

    private void init() {
        // 间隔
        gap = UtilsScreen.INSTANCE.dp2px(getContext(), 2);
        // 边框
        linePatternSIZE = UtilsScreen.INSTANCE.dp2px(getContext(), 2);
        // 字符个数，这里设置成最大值即可
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(vcnum)});

        defColor = Color.parseColor("#ffc6c6c9");
        selectColor = ContextCompat.getColor(getContext(), R.color.yellow_ff9b00);
        lastColor = ContextCompat.getColor(getContext(), R.color.color_b6fbc3);
        lastLineColor = ContextCompat.getColor(getContext(), R.color.color_62c959);
        // The focused entry is listed first so it wins while focused; any other state set,
        // including the empty one drawPatterns passes, falls through to defColor.
        int[] colors = {selectColor, defColor};
        int[][] states = {{android.R.attr.state_focused}, {}};
        colorStateList = new ColorStateList(states, colors);
    }

    Paint cleanpaint;
    Paint bgPaint;
    Paint lastLinePaint;

    void initCleanPaint() {
        cleanpaint = new Paint();
        cleanpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        cleanpaint.setColor(Color.WHITE);


        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(defColor);
        bgPaint.setStyle(Paint.Style.STROKE);

        lastLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lastLinePaint.setColor(lastLineColor);
        // The last box's outline stroke is half the gap, so a 2dp gap gives a 1dp line.
        lastLinePaint.setStrokeWidth(gap / 2);
        lastLinePaint.setStyle(Paint.Style.STROKE);
    }

    private float _vcwidth;//每个字符box大小

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Leaves vcnum + 1 gaps across the width. Example: 336px wide with a 4px gap gives (336 -
        // 36) / 8 = 37.5px per box.
        _vcwidth = (getMeasuredWidth() - gap * (vcnum + 1)) / vcnum;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // An opaque white paint with SRC_OVER covers the whole canvas, wiping it to white before
        // the boxes are drawn.
        canvas.drawPaint(cleanpaint);

        // Each save/restore pair undoes the translations its pass accumulates, so the text pass
        // starts again at x = 0.
        canvas.save();

        drawPatterns(canvas);
        canvas.restore();
        canvas.save();

        drawText(canvas);
        canvas.restore();
    }


    private void drawText(Canvas canvas) {
        char[] chars = getText().toString().toCharArray();
        // With no text, nothing is drawn and recordNewStr keeps whatever value it had.
        if (chars.length == 0) {
            return;
        }

        if (!isMainCarPlate) {
            recordNewStr = getText().toString();
            // Six or more characters keep the first six plus " 挂", which gives exactly eight with
            // the default vcnum.
            if (recordNewStr.length() >= 6) {
                recordNewStr = recordNewStr.substring(0, 6) + " 挂";
            }
            // Pads shorter text with spaces up to the last slot, which gets 挂. Example: for "ab",
            // i = 2..6 append five spaces (length 7) and i = 7 appends 挂, giving eight characters.
            // Truncated text already has vcnum characters, so nothing is added to it.
            for (int i = 0; i < vcnum; i++) {
                if (recordNewStr.length() <= i) {
                    if (i == vcnum - 1) {
                        if (!recordNewStr.contains("挂")) {
                            recordNewStr += "挂";
                        }
                    } else {
                        recordNewStr += " ";
                    }
                }

            }
            chars = recordNewStr.toCharArray();

        }
        TextPaint paint = getPaint();

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];

            float textWidth = paint.measureText(String.valueOf(c));

            // Centres the glyph horizontally within one box width, measured from the current
            // translated origin.
            float startX = (_vcwidth / 2) - (textWidth / 2);

            canvas.drawText(String.valueOf(c), startX, getFontHeight(paint), paint);

            // These advances mirror drawPatterns. Characters 0 and 1 sit in the two halves of the
            // double box; 4 × gap then covers the gap after that box plus the dot's 3 × gap
            // advance; every later box advances _vcwidth + gap.
            if (i == 0) {
                canvas.translate(_vcwidth, 0);
            } else if (i == 1) {
                canvas.translate(_vcwidth + gap * 4, 0);
            } else {
                canvas.translate(_vcwidth + gap, 0);
            }
        }
    }

    /**
     * Holds the padded text from the latest non-empty draw in non-main mode, and stays "" until
     * such a draw happens.
     */
    private String recordNewStr = "";

    public String getRecordNewStr() {
        return recordNewStr;
    }

    private void drawPatterns(Canvas canvas) {
        RectF mRectPattern = new RectF();
        for (int i = 0; i < vcnum; i++) {
            // The last index's colour and fill style are set here, ahead of the branch below, so
            // they reach the inner rectangle drawn for it.
            if (i == vcnum - 1) {
                if (isMainCarPlate) {
                    bgPaint.setColor(lastColor);
                } else {
                    bgPaint.setColor(selectColor);
                }
                bgPaint.setStyle(Paint.Style.FILL);
            } else {
                // The empty state set skips the focused entry, so every box except the last gets
                // defColor whatever the focus.
                bgPaint.setColor(colorStateList.getColorForState(new int[]{}, bgPaint.getColor()));
                bgPaint.setStyle(Paint.Style.STROKE);
            }

            // The first slot spans two box widths, inset by the border size on each side. Its
            // divider is shortened by 2 × gap at each end, and the canvas then moves past the slot
            // plus one gap.
            if (i == 0) {
                //绘制城市选择边框
                mRectPattern.set(linePatternSIZE, linePatternSIZE, (_vcwidth * 2) - linePatternSIZE, getMeasuredHeight() - linePatternSIZE);
                canvas.drawRect(mRectPattern, bgPaint);

                //绘制中间分隔线
                canvas.drawLine(mRectPattern.centerX(), mRectPattern.top + (gap * 2), mRectPattern.centerX(), mRectPattern.bottom - (gap * 2), bgPaint);

                //城市选择边框 右边的 边框位置 移动距离计算、move作用
                canvas.translate((_vcwidth * 2) + gap, 0);

            } else if (i == 1) {
                // The dot reuses defColor but filled: a circle of radius gap centred one gap from
                // the left. The 3 × gap advance clears it and leaves a one-gap margin.
                bgPaint.setColor(colorStateList.getColorForState(new int[]{}, bgPaint.getColor()));
                bgPaint.setStyle(Paint.Style.FILL);
                //绘制中间的小圆点
                canvas.drawCircle(gap, getMeasuredHeight() / 2f, gap, bgPaint);

                canvas.translate(gap * 3, 0);

            } else if (i == vcnum - 1) {
                //绘制最后一位的正方形边框
                mRectPattern.set(linePatternSIZE, linePatternSIZE, _vcwidth - linePatternSIZE, getMeasuredHeight() - linePatternSIZE);
                canvas.drawRect(mRectPattern, lastLinePaint);

                //绘制最后一位的正方形内部
                float offGap = gap / 3f;
                // The inner fill is inset by a third of the gap, so the outline drawn with
                // lastLinePaint stays visible around it.
                canvas.drawRect(mRectPattern.left + offGap, mRectPattern.top + offGap, mRectPattern.right - offGap, mRectPattern.bottom - offGap, bgPaint);
                canvas.translate(_vcwidth + gap, 0);


            } else {
                mRectPattern.set(linePatternSIZE, linePatternSIZE, _vcwidth - linePatternSIZE, getMeasuredHeight() - linePatternSIZE);
                canvas.drawRect(mRectPattern, bgPaint);
                canvas.translate(_vcwidth + gap, 0);
            }
        }
    }
    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this is the offset from the baseline to the text's vertical
        // middle, and subtracting it centres the glyphs. Example: ascent −30 and descent 8 give
        // −11, so the baseline sits at height/2 + 11.
        float centerY = (fm.descent + fm.ascent) / 2;
        return getMeasuredHeight() /2f - centerY;

    }
}
