// Stand-in for NewbieGuide (com.app.hubert.guide), not served: one page: background, layout and highlighted views.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int backgroundColor = 0xb2000000;
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, HighLight.Shape.RECTANGLE, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, shape, relativeGuide));
        return this;
    }

    /** An area of the screen (not a view) to point at. */
    public GuidePage addHighLight(RectF rectF) {
        highLights.add(new HighLight(rectF));
        return this;
    }

    /**
     * The clickable ids are ignored here; in NewbieGuide a click on any of them moves to the next
     * page or closes the guide.
     */
    public GuidePage setLayoutRes(int resId, int... clickableIds) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
