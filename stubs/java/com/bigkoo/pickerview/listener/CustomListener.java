// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served: wheel pickers built on
// Android's NumberPicker in a bottom dialog.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
