/*
 * Shows fuel card records in two pages. The extra "type" chooses the titles: 1 gives income labels
 * and any other value gives expense labels. Both pages are built from the same type, with page
 * indexes 0 and 1, and placed in a ViewPager linked to a two-tab QMUITabSegment. The extra
 * "position" chooses the starting page, and onNewIntent moves to a new position without rebuilding
 * anything.
 */
package com.valmelio.driver.core.oil;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.pelvolix.commonlibrary.utils.DisplayUtil;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.TabViewPagerAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class OilRecordActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabViewPagerAdapter pageAdapter;
    private List<OilRecordNewPageFragment> list_fragment = new ArrayList<>();
    private QMUITabSegment tabLayout;
    private int type;
    private int position;

    public static void start(Context mContext, int type, int position) {


        Intent intent = new Intent(mContext, OilRecordActivity.class);

        // The keys "type" and "position" are read back in initView, and "position" again in
        // onNewIntent.
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the page moves; the type, title and tabs stay as first built. viewPager must
        // already be set by initView.
        position = intent.getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_record;
    }


    @Override
    protected void initView() {
        super.initView();

        type = getIntent().getIntExtra("type", 0);
        // Missing extras default to 0, so the screen opens with expense labels on the first page.
        position = getIntent().getIntExtra("position", 0);

        if (type == 1) {

            setTopTitle("收入记录");
        } else {
            setTopTitle("支出记录");
        }

        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        viewPager = findViewById(R.id.pagerview);
        tabLayout = findViewById(R.id.tab_layout);

        // Page index 0 matches the first tab and index 1 the second.
        list_fragment.add(OilRecordNewPageFragment.newInstance(0, type));
        list_fragment.add(OilRecordNewPageFragment.newInstance(1, type));


        pageAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), list_fragment);
        viewPager.setAdapter(pageAdapter);
        // false jumps to the page without a scroll animation.
        viewPager.setCurrentItem(position, false);


        // Only the first tab's label depends on type; the second tab is the transfer page in both
        // cases.
        if (type == 1) {
            tabLayout.addTab(new QMUITabSegment.Tab("预付油卡"));
        } else {
            tabLayout.addTab(new QMUITabSegment.Tab("油卡加油"));
        }
        tabLayout.addTab(new QMUITabSegment.Tab("油卡转账"));

        tabLayout.setTabTextSize(DisplayUtil.sp2px(this, 16));

        tabLayout.setDefaultNormalColor(getResources().getColor(R.color.oil_black));
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.main_resouse_money));
        // false keeps the two tabs added above instead of taking titles from the adapter, so the
        // tabs must be added before this call.
        tabLayout.setupWithViewPager(viewPager, false);

    }

}
