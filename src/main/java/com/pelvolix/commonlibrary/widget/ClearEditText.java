/*
 * Turns an EditText into a self-clearing field. init runs from every constructor: it picks and
 * sizes the clear icon and routes focus and text changes to updateClearIcon, which puts the icon
 * in the end slot only while the field is focused and not empty. onTouchEvent treats a finger lift
 * on that icon as a clear, with the hit zone mirrored for right-to-left layouts.
 */
package com.pelvolix.commonlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; touching the icon
 * empties the field. The listener hears each clear and each text change.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnTextClearListener {
        void OnTextClear();

        void onTextAfter();
    }

    private Drawable clearDrawable;
    private OnTextClearListener onTextClearListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        this.onTextClearListener = listener;
    }

    private void init() {
        // Index 2 is the end slot, so an end drawable set in the layout becomes the clear icon;
        // the platform close icon is used only when there is none.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // A square 1.2 times the text size, so 40px text gives 48px;
            // setCompoundDrawablesRelative draws with the bounds already set.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextClearListener != null) {
                    onTextClearListener.onTextAfter();
                }
            }
        });
        // Runs once at start, so the end drawable stays hidden until the field is focused and
        // holds text.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // Hit zone for left-to-right layouts: a width of 600, right padding of 20 and a 48px
            // icon put it at x 532 and beyond.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (rtl ? event.getX() <= getPaddingLeft() + clearDrawable.getBounds().width() : event.getX() >= iconStart) {
                // Emptying the text runs the watcher first, so onTextAfter fires and the icon
                // hides before OnTextClear is called.
                setText("");
                if (onTextClearListener != null) {
                    onTextClearListener.OnTextClear();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
