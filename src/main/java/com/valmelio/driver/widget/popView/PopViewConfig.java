/*
 * Settings that PopView reads: the anchor view, the side to show on, whether to float in a dialog,
 * and extra offsets.
 */
package com.valmelio.driver.widget.popView;

import android.view.View;

public class PopViewConfig {
    /**
     * 显示的View
     */
    public View targetView;
    /**
     * Pop显示的位置
     */
    public PopLocation popLocation;
    /**
     * Pop是否悬浮Activity顶层
     */
    public boolean viewIsFloating;
    /**
     * offsetX 显示位置偏移量X
     */
    public int offsetX;
    /**
     * offsetY 显示位置偏移量Y
     */
    public int offsetY;

}
