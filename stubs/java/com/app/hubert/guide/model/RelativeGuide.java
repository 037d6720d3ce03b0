// Stand-in for NewbieGuide (com.app.hubert.guide), not served: a layout placed beside a highlighted view
// (above, below, left or right by gravity), with margins a subclass can shift in offsetMargin.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public int padding;
    public int gravity;
    public int layout;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this(layout, gravity);
        this.padding = padding;
    }

    public final View getGuideLayout(ViewGroup viewGroup, View highLightView) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        MarginInfo info = new MarginInfo();
        // With no highlight view, as with an area given only by bounds, the layout stays top-left
        // with no margins; NewbieGuide places it beside that area too.
        if (highLightView != null) {
            Rect rect = new Rect();
            highLightView.getGlobalVisibleRect(rect);
            switch (gravity) {
                case Gravity.TOP:
                    info.gravity = Gravity.BOTTOM;
                    info.leftMargin = rect.left;
                    info.bottomMargin = viewGroup.getHeight() - rect.top + padding;
                    break;
                case Gravity.LEFT:
                    info.gravity = Gravity.RIGHT;
                    info.rightMargin = viewGroup.getWidth() - rect.left + padding;
                    info.topMargin = rect.top;
                    break;
                case Gravity.RIGHT:
                    info.leftMargin = rect.right + padding;
                    info.topMargin = rect.top;
                    break;
                default:
                    info.leftMargin = rect.left;
                    info.topMargin = rect.bottom + padding;
                    break;
            }
        }
        offsetMargin(info, viewGroup, view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = info.gravity == 0 ? Gravity.TOP | Gravity.START : info.gravity;
        params.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        view.setLayoutParams(params);
        return view;
    }

    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }
}
