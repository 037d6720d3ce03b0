// Stand-in for NewbieGuide (com.app.hubert.guide), not served: shows the pages once per label (remembered in
// shared preferences) as a full-screen overlay; a tap moves to the next page.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private FrameLayout overlay;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = builder.label == null ? "" : builder.label;
        if ((!builder.alwaysShow && prefs.getInt(key, 0) > 0) || builder.pages.isEmpty()) {
            return;
        }
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
        index = 0;
        showPage();
    }

    private void showPage() {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (overlay != null) {
            decor.removeView(overlay);
        }
        if (index >= builder.pages.size()) {
            overlay = null;
            return;
        }
        GuidePage page = builder.pages.get(index);
        overlay = new FrameLayout(builder.activity);
        // Highlighted areas are not cut out of the background; only their relative guide layouts
        // are added, whereas NewbieGuide draws each highlighted area clear.
        overlay.setBackgroundColor(page.getBackgroundColor());
        overlay.setClickable(true);
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        if (page.getLayoutResId() != 0) {
            overlay.addView(inflater.inflate(page.getLayoutResId(), overlay, false));
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.getRelativeGuide();
            if (guide != null) {
                overlay.addView(guide.getGuideLayout(overlay, highLight.getView()));
            }
        }
        overlay.setOnClickListener(v -> {
            index++;
            showPage();
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (overlay != null) {
            ((ViewGroup) builder.activity.getWindow().getDecorView()).removeView(overlay);
            overlay = null;
        }
    }
}
