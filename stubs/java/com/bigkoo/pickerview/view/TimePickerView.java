// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served: wheel pickers built on
// Android's NumberPicker in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Year, month, day, hour, minute and second wheels as type[] asks, inside the range.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;

    /**
     * labels is taken but never shown, while the library prints each label beside its wheel.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, String[] labels, String title, int titleSize, int gravity) {
        super(context, title, titleSize, gravity);
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp();
        for (int i = 0; i < 6; i++) {
            if (type == null || (i < type.length && type[i])) {
                final int index = i;
                NumberPicker picker = addWheel();
                picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                    current.set(FIELDS[index], newVal - (index == 1 ? 1 : 0));
                    clamp();
                    refresh();
                });
                pickers[i] = picker;
            }
        }
        refresh();
    }

    private void clamp() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int offset = i == 1 ? 1 : 0;
            // With no range the year wheel spans the current year plus or minus 100 here, while
            // the library defaults to 1900 through 2100.
            int min = i == 0 ? (start != null ? start.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100)
                    : current.getActualMinimum(FIELDS[i]) + offset;
            int max = i == 0 ? (end != null ? end.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100)
                    : current.getActualMaximum(FIELDS[i]) + offset;
            picker.setDisplayedValues(null);
            picker.setMinValue(min);
            picker.setMaxValue(Math.max(min, max));
            picker.setValue(current.get(FIELDS[i]) + offset);
        }
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null && i >= 3) {
                current.set(FIELDS[i], 0);
            }
        }
        current.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), v);
        }
    }
}
