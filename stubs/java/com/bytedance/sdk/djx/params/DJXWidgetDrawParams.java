// Stand-in for the ByteDance short-drama content SDK (DJX), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    /**
     * Each setter here ignores its argument and returns this, so createDraw gets no settings; the
     * SDK's params object stores them for the widget.
     */
    public DJXWidgetDrawParams adOffset(int offset) {
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int type) {
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams hideLikeButton(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams hideFavorButton(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams hideDramaInfo(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams hideDramaEnter(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams dramaFree(int free) {
        return this;
    }

    public DJXWidgetDrawParams topDramaId(int id) {
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean hide, android.view.View.OnClickListener listener) {
        return this;
    }

    public DJXWidgetDrawParams listener(Object listener) {
        return this;
    }

    public DJXWidgetDrawParams adListener(Object listener) {
        return this;
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) {
        return this;
    }
}
