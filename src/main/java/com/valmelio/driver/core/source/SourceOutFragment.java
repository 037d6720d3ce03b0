/*
 * Hosts the cargo-source screen: a ViewPager of child fragments under two tab labels, a sliding
 * indicator, a message badge and an entry to the delivery-record page. Only one page, a
 * MainSourceFragment, is added to the list the adapter serves. The indicator's left margin follows
 * the pager scroll, using the gap between the first two children of content_top measured on
 * layout. EventBus is registered in initData and unregistered in onDestroy, and its main-thread
 * subscribers update the badge and the record dot.
 */
package com.valmelio.driver.core.source;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseFragment;
import com.valmelio.driver.core.message.MessageListActivity;
import com.valmelio.driver.event.OnLayoutEvent;
import com.valmelio.driver.event.OnMessageNumberChangeEvent;
import com.valmelio.driver.event.SourceRecordEvent;
import com.valmelio.driver.flutter.BaseFlutterDelegate;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.widget.NoticeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SourceOutFragment extends BaseFragment implements View.OnClickListener {
    private TextView source_ground;
    private TextView source_car;
    private TextView source_city;
    private  ViewPager  source_vp;
    /**
     * Pages served by MyPageAdapter, filled in initView; checkPermissionShow reads index 0, so it
     * needs initView to have run first.
     */
    private List<Fragment> list = new ArrayList<>();
    private MyPageAdapter myPageAdapter=null;
    /**
     * Pixel gap between the first two tab children, refreshed on each global layout and used to
     * place the indicator.
     */
    private int distance;
    private LinearLayout    content_top;
    private LinearLayout    right_lay;
    private LinearLayout    ll_recode_list;
    private TextView        recordNotice;
    private NoticeView noticeView;

    private boolean  guideShow=true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public void  checkPermissionShow(){
        // Forwards the call only when the first page is a MainSourceFragment.
        if (list.get(0) instanceof MainSourceFragment){
            MainSourceFragment startGoodsFragment=(MainSourceFragment) list.get(0);
            startGoodsFragment.checkPermissionShow();
        }
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sends a CargoList analytics event tagged with source 首页 each time the view is set up.
        Map<String,Object> map = new HashMap<>();
        map.put("source","首页");
        BuriedStatisticsManager.getInstance().sendEventObj(requireContext(),"CargoList",map);
        source_vp= (ViewPager) view.findViewById(R.id.source_vp);
        source_ground=(TextView) view.findViewById(R.id.source_ground);
        content_top=(LinearLayout) view.findViewById(R.id.content_top);
        source_car = (TextView) view.findViewById(R.id.source_car);
        right_lay = view.findViewById(R.id.right_lay);
        recordNotice=view.findViewById(R.id.recordNotice);

        ll_recode_list=view.findViewById(R.id.ll_recode_list);


        source_city=(TextView) view.findViewById(R.id.source_city);

        // The badge view is built in code and added into right_lay; clicks on it open the message
        // list.
        noticeView=new NoticeView(getActivity());
        right_lay.addView(noticeView.getView());

        MainSourceFragment mainSourceFragment = new MainSourceFragment();
        list.add(mainSourceFragment);
        myPageAdapter=new MyPageAdapter(getChildFragmentManager());
        // Keeps up to three pages on each side of the current one alive.
        source_vp.setOffscreenPageLimit(3);
        source_vp.setAdapter(myPageAdapter);

        source_car.setOnClickListener(this);
        source_city.setOnClickListener(this);


        ll_recode_list.setOnClickListener(this);

        // The listener is never removed, so distance is recomputed after every layout pass;
        // content_top needs at least two children for getChildAt(1) to return a view.
        source_ground.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        distance = content_top.getChildAt(1).getLeft()
                                - content_top.getChildAt(0).getLeft();
                    }
                });
        source_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The margin is distance times (position plus offset); with a distance of 200,
                // halfway from page 0 to page 1 gives 100.
                float v1 = distance * (i + v);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) source_ground
                        .getLayoutParams();
                layoutParams.leftMargin = (Math.round(v1));
                source_ground.setLayoutParams(layoutParams);
            }


            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights source_car in white; any other page highlights source_city
                // instead.
                if (i==0){
                    source_car.setTextColor(getResources().getColor(R.color.white));
                    source_city.setTextColor(getResources().getColor(R.color.black));
                }else{
                    source_car.setTextColor(getResources().getColor(R.color.black));
                    source_city.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        noticeView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageListActivity.start(getActivity());
            }
        });


        source_vp.setCurrentItem(0);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.source_car:
                source_vp.setCurrentItem(0);
                break;

            case R.id.source_city:
                // Asks for page 1, though initView adds only one page.
                source_vp.setCurrentItem(1);
                break;

            case R.id.ll_recode_list  :
                                  // 投递记录

                // 跳转纯Flutter页面
                Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/find_cargo_record_page")
                        .addActivityDelegate(BaseFlutterDelegate.class)
                        .build(requireContext());
                // Opens the delivery-record Flutter route in a new activity, with
                // BaseFlutterDelegate attached.
                requireContext()                .startActivity(intent);
    }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_source_out;
    }


    /**
     * Serves pages straight from the shared list, so its count follows whatever the list holds.
     */
    class MyPageAdapter extends FragmentPagerAdapter{

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * Sticky, so the latest count posted before registration is delivered as soon as the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void  onMessageNumberChangeEvent(OnMessageNumberChangeEvent onMessageNumberChangeEvent){
        noticeView.setNotice(onMessageNumberChangeEvent.getMessageNumber());
    }


    @Subscribe( threadMode = ThreadMode.MAIN)
    public void  onMessageNumberChangeEvent(SourceRecordEvent onMessageNumberChangeEvent){
        if (onMessageNumberChangeEvent.getMessageNumber()>0){
            recordNotice.setVisibility(View.VISIBLE);

        }else{
            recordNotice.setVisibility(View.GONE);
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLayoutComplete(OnLayoutEvent onLayoutEvent){

    }

}
