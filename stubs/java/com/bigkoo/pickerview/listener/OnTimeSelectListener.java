// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served: wheel pickers built on
// Android's NumberPicker in a bottom dialog.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
