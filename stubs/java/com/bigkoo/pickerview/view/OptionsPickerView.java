// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served: wheel pickers built on
// Android's NumberPicker in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One to three linked wheels: the second lists options2Items[first], the third
 * options3Items[first][second].
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private int select1;
    private int select2;
    private int select3;

    /**
     * This stub takes the listener, title and initial selections directly, unlike the library,
     * whose OptionsPickerView constructor takes a single PickerOptions that OptionsPickerBuilder
     * fills in.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleSize,
                             int select1, int select2, int select3) {
        super(context, title, titleSize, 0);
        this.listener = listener;
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2Items == null ? null : addWheel();
        wheel3 = options3Items == null ? null : addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> {
            select1 = n;
            refresh();
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, o, n) -> {
                select2 = n;
                refresh();
            });
        }
        if (wheel3 != null) {
            wheel3.setOnValueChangedListener((p, o, n) -> select3 = n);
        }
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (wheel1 != null) {
            refresh();
        }
    }

    /** Backgrounds of the selected row of each wheel; not drawn by this picker. */
    public void setCenterDrawables(Drawable left, Drawable center, Drawable right) {
    }

    private void refresh() {
        select1 = bound(select1, options1);
        setLabels(wheel1, labels(options1));
        wheel1.setValue(select1);
        if (wheel2 != null) {
            List<T> second = pick(options2, select1);
            select2 = bound(select2, second);
            setLabels(wheel2, labels(second));
            wheel2.setValue(select2);
            if (wheel3 != null) {
                List<List<T>> thirdGroup = pick(options3, select1);
                List<T> third = pick(thirdGroup, select2);
                select3 = bound(select3, third);
                setLabels(wheel3, labels(third));
                wheel3.setValue(select3);
            }
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static int bound(int index, List<?> list) {
        int size = list == null ? 0 : list.size();
        return size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
    }

    private static String[] labels(List<?> list) {
        if (list == null) {
            return new String[0];
        }
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(list.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(select1, wheel2 == null ? 0 : select2, wheel3 == null ? 0 : select3, v);
        }
    }
}
