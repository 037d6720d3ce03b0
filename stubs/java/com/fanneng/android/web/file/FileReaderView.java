// Stand-in for the project's local document viewer module (com.fanneng.android.web), not present: it
// cannot render documents, so show() answers false and the callers fall back to another app.
package com.fanneng.android.web.file;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FileReaderView extends FrameLayout {
    public FileReaderView(Context context) {
        super(context);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean show(String filePath) {
        return false;
    }

    public void stop() {
    }
}
