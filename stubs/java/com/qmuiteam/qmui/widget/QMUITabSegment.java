// Stand-in for QMUI 1.x QMUITabSegment (only QMUI 2.x is served, where the class moved and is
// built differently): a row of text tabs, each as wide as the others, kept in step with a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each added tab is an equally weighted TextView whose click selects it, and the first tab added
 * becomes selected. selectTab recolours every tab through paint() and turns the pager. The pager's
 * page listener calls selectTab back, and the current-item check stops that loop.
 */
public class QMUITabSegment extends LinearLayout {

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private int textSize;
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF333333;
    private int selected = -1;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.getText());
        view.setGravity(Gravity.CENTER);
        if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        final int index = tabViews.size();
        view.setOnClickListener(v -> selectTab(index));
        tabViews.add(view);
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected < 0) selected = 0;
        paint();
        return this;
    }

    public void setTabTextSize(int px) {
        textSize = px;
        for (TextView v : tabViews) v.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        paint();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        paint();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabViews.size()) return;
        selected = index;
        paint();
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
    }

    /**
     * Follows the pager's page and turns the pager when a tab is tapped. With useAdapterTitle the
     * tabs are made from the adapter's page titles, else the tabs already added stay.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (useAdapterTitle && pager.getAdapter() != null) {
            removeAllViews();
            tabs.clear();
            tabViews.clear();
            selected = -1;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) addTab(new Tab(pager.getAdapter().getPageTitle(i)));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void paint() {
        for (int i = 0; i < tabViews.size(); i++) tabViews.get(i).setTextColor(i == selected ? selectedColor : normalColor);
    }
}
