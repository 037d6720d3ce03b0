// Stand-in for NewbieGuide (com.app.hubert.guide), not served: a view the guide points at.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final RelativeGuide relativeGuide;
    private RectF rectF;

    public HighLight(View view, Shape shape, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.relativeGuide = relativeGuide;
    }

    /** An area given by its bounds instead of a view. */
    public HighLight(RectF rectF) {
        this(null, Shape.RECTANGLE, null);
        this.rectF = rectF;
    }

    public RectF getRectF() {
        return rectF;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
