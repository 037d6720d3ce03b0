/*
 * A radio button that can draw a small red dot beside its top compound drawable. Every constructor
 * calls init, which fixes the dot radius at 4 dp and prepares an anti-aliased red paint.
 * setDotVisible stores the flag and invalidates the view. onDraw then paints the dot on top of the
 * normal radio button drawing whenever the flag is set.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.valmelio.driver.utils.ScreenUtils;

public class RadioButtonDot extends AppCompatRadioButton {

    /**
     * Read on each draw. Changing it directly, without setDotVisible, does not redraw until
     * something else invalidates the view.
     */
    boolean dotVisible = false;
    Paint mPaint;
    int radius;

    public RadioButtonDot(Context context) {
        super(context);
        init();
    }

    public RadioButtonDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioButtonDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        radius = ScreenUtils.dip2px(getContext(), 4);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The superclass draws first so the dot ends up on top of the button.
        super.onDraw(canvas);

        if (dotVisible) {
            // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top
            // drawable. With no top drawable, w is 0 and the dot is centred horizontally.
            Drawable drawable = getCompoundDrawables()[1];
            int w = drawable == null ? 0 : drawable.getMinimumWidth();

            // Integer division happens before the result is converted to float. For example, a
            // width of 201 and a drawable 48 wide give 100 + 24 = 124, which is the drawable's
            // right edge when it is centred.
            float cx = getWidth() / 2 + w / 2;
            // The centre y equals the radius, so the dot's top touches the view's top edge.
            canvas.drawCircle(cx, radius, radius, mPaint);
        }
    }

    public void setDotVisible(boolean visible) {
        dotVisible = visible;
        invalidate();
    }
}
