/*
 * Hosts the order screen: a six-page ViewPager of order lists under a tab bar, plus two
 * dismissible banners, one asking for location permission and one pointing to an external link.
 * initView builds the views, pages and click handlers, and onResume then decides each time which
 * banners are visible from values in SharedPreferencesUtils. Dismissal flags and timestamps
 * written by the click handlers are what checkPermissionShow and showWexinMark read back on the
 * next resume. The fragment is registered with EventBus from initData until onDestroy.
 */
package com.valmelio.driver.core.order

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.pelvolix.commonlibrary.base.BaseFragment
import com.blankj.utilcode.util.ScreenUtils
import com.valmelio.driver.R
import com.valmelio.driver.event.OnMessageNumberChangeEvent
import com.valmelio.driver.utils.AutoSizeUtils
import com.valmelio.driver.utils.DateTimeUtil
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.UriUtils
import com.skio.view.PxLinearLayout
import com.skio.view.PxRelativeLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainOrderFragment : BaseFragment() {
    private lateinit var title_left: TextView
    private var type = 0
    private var tabLayout: XTabLayout? = null
    private var viewPager: ViewPager? = null
    private lateinit var top_lay: PxRelativeLayout
    private lateinit var right_lay: PxLinearLayout
    /**
     * Filled once in initView; its index order must match title, because the adapter uses the same
     * position for both the page and its tab label.
     */
    private val list_fragment = ArrayList<FragmentPagerFragment<*, *>>()
    /**
     * Six labels, one per page; the size of this array also drives the custom-tab loop in
     * initView.
     */
    private val title = arrayOf("待接单", "待发车", "运输中", "待回单", "已完成", "已失效")
    private var mCurrentDirection = 0
    private var mPagerAdapter: FragmentPagerAdapter? = null
    private var linearLocationSetting: PxLinearLayout? = null
    private var linearDelete: LinearLayout? = null
    private var tvSetting: TextView? = null
    /**
     * Mirrors the "delete_permission_show" flag in the default preference store; it is set to true
     * when the location banner is dismissed.
     */
    private var deletePermissionShow = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_order
    }

    override fun onResume() {
        super.onResume()

        checkPermissionShow()

    }

    /**
     * Decides on each resume whether the location-permission banner is shown; the banner is hidden
     * when the check passes or the user has dismissed it before.
     */
    fun checkPermissionShow() {
        // On API levels below 29 the value is true without any permission check, so the banner
        // never appears there.
        val foregroundLocationPermission = Build.VERSION.SDK_INT < 29 || ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        deletePermissionShow = SharedPreferencesUtils(context).getSharedPreference("delete_permission_show", false) as Boolean
        // Only when the location banner is hidden does showWexinMark run; otherwise the other
        // banner keeps whatever visibility it already had.
        if (foregroundLocationPermission||deletePermissionShow) {
            linearLocationSetting?.visibility = View.GONE
            showWexinMark()
        } else {
            linearLocationSetting?.visibility = View.VISIBLE
        }

    }

    private var linear_weixin_mark: PxLinearLayout? = null
    private var linear_weixin_mark_delete: LinearLayout? = null
    private var sharedPreferences: SharedPreferencesUtils? = null
    private var tv_weixin_mark: TextView? = null
    /**
     * Reads two stored day strings from the "wx_mark" store and sets the visibility of
     * linear_weixin_mark from the DateTimeUtil range checks.
     */
    fun showWexinMark() {
        // This assignment is the only place sharedPreferences is set, so the banner click handlers
        // store nothing until this method has run once.
        sharedPreferences = SharedPreferencesUtils(context, "wx_mark");
        val isShowFirstTime = sharedPreferences!!.getSharedPreference("is_show_first_time", "")
        val isShowNewTime = sharedPreferences?.getSharedPreference("is_show_new_time", "")
        val showFirstTimeMark = isShowFirstTime.toString()
        val showNewTimeMark = isShowNewTime.toString()
        Log.d("tag", "yunslog====showFirstTimeMark==========  $showFirstTimeMark")

        Log.d("tag", "yunslog====showNewTimeMark==========  $showNewTimeMark")

        // With no first-dismiss date stored yet, visibility is left as the layout sets it.
        if (showFirstTimeMark.isNotEmpty()){
            //当前时间
            val showTime = DateTimeUtil.getStringDateHaveDay()
            Log.d("tag", "yunslog====showTime==========  ${DateTimeUtil.getStringDateHaveDay()}")

            val showFirst = DateTimeUtil.isDifferenceFirstInRange(showTime, showFirstTimeMark, 90) //首次批准时间 90天内
            if (!showFirst){
                val showNew = DateTimeUtil.isDifferenceNewInRange(showTime, showNewTimeMark, 7) //每周批准时间
                // Reached only when the first check fails; the banner then stays hidden while the
                // newest-dismiss check passes and reappears once it fails.
                linear_weixin_mark?.visibility = if (showNew) View.GONE else View.VISIBLE
            } else {
                linear_weixin_mark?.visibility = View.GONE
            }
        }
    }

    /**
     * Reapplies the white status bar when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusColor(R.color.white)
        }
    }

    override fun initData() {
        super.initData()
        // Needed so the sticky subscriber below receives events; EventBus requires a registered
        // class to declare at least one @Subscribe method.
        EventBus.getDefault().register(this)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setStatusColor(R.color.white)
        //获取内部参数
        val arguments = arguments
        // Tab index passed through newInstance; when no arguments are present this defaults to 0,
        // the first page.
        val number = arguments?.getInt("tabNumber") ?: 0
        top_lay = rootView!!.findViewById(R.id.top_lay)
        right_lay = rootView.findViewById(R.id.right_lay)
        title_left = rootView.findViewById(R.id.title_left)
        rootView.findViewById<PxLinearLayout>(R.id.back_lay).setOnClickListener { activity?.finish() }
        linearLocationSetting = rootView.findViewById(R.id.linearLocationSetting)
        linearDelete = rootView.findViewById(R.id.linearDelete)
        // Dismissing the location banner persists the flag, so checkPermissionShow keeps it hidden
        // on later resumes.
        linearDelete?.let { item ->
            item.setOnClickListener {
                deletePermissionShow = true
                linearLocationSetting?.visibility=View.GONE
                val  sharedPreferences =SharedPreferencesUtils(activity)
                sharedPreferences.put("delete_permission_show",deletePermissionShow)
            }
        }
        tvSetting = rootView.findViewById(R.id.tvSetting)
        tvSetting?.let { item ->
            item.setOnClickListener {
                UriUtils.openAppPermissionSetting(activity, arrayListOf(), null, null)
            }
        }
        title_left.visibility = View.VISIBLE
        title_left.text = "我的订单"
        top_lay.setBackgroundColor(resources.getColor(R.color.white))
        viewPager = rootView.findViewById(R.id.tab_viewpager)
        // The listener below sizes the pager as screen height minus the top of viewTag minus 40dp;
        // e.g. a 2000px screen, viewTag at y=300 and 40dp converting to 120px give a 1580px pager.
        val viewTag = rootView.findViewById<View>(R.id.viewTag)
        // Fit the pager into the space below the tab bar
        viewTag.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            viewPager?.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() - viewTag.y - AutoSizeUtils.dp2px(requireContext(), 10f + 30f)).toInt())
        }
        tabLayout = rootView.findViewById(R.id.tab_layout)
        // Page 0 is the pending-orders list; pages 1 to 5 share OrderPageFragment and differ only
        // by the string passed in.
        list_fragment.add(OrderPendingFragment.newInstance())
        list_fragment.add(OrderPageFragment.newInstance("2"))
        list_fragment.add(OrderPageFragment.newInstance("3"))
        list_fragment.add(OrderPageFragment.newInstance("4"))
        list_fragment.add(OrderPageFragment.newInstance("5"))
        list_fragment.add(OrderPageFragment.newInstance("6"))
        mPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return list_fragment[position]
            }

            override fun getCount(): Int {
                return list_fragment.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return title[position]
            }
        }
        viewPager!!.adapter = mPagerAdapter
        // type is still 0 here, so the first page is selected; the requested tab is applied later
        // by setCurrItem.
        viewPager!!.setCurrentItem(type, false)
        // A limit of 5 with six pages keeps every page alive whichever one is shown, so no list is
        // recreated while swiping.
        viewPager!!.offscreenPageLimit = 5
        // setupWithViewPager creates one tab per page from getPageTitle, which is why getTabAt(i)
        // can be dereferenced in the loop below.
        tabLayout!!.setupWithViewPager(viewPager)
        // Replaces each tab with an inflated custom view; the selection listener then recolors
        // that view's title_text on select and unselect.
        for (i in title.indices) {
            val inflater = LayoutInflater.from(activity)
            val itemTab = inflater.inflate(R.layout.item_order_tab, null)
            val title = itemTab.findViewById<TextView>(R.id.title_text)
            title.text = this.title[i]
            if (i == type) {
                title.setTextColor(resources.getColor(R.color.main_resouse_money))
            } else {
                title.setTextColor(resources.getColor(R.color.order_unselect))
            }
            tabLayout!!.getTabAt(i)!!.customView = itemTab
        }
        tabLayout!!.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // Keeps the pager in step with taps on the tab bar.
                mCurrentDirection = tab.position
                viewPager!!.setCurrentItem(tab.position)
                val root = tab.customView
                val title = root!!.findViewById<TextView>(R.id.title_text)
                title.setTextColor(resources.getColor(R.color.main_resouse_money))
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
                val root = tab.customView
                val title = root!!.findViewById<TextView>(R.id.title_text)
                title.setTextColor(resources.getColor(R.color.order_unselect))
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {}
        })

        //弹窗功能
        linear_weixin_mark_delete = rootView.findViewById<LinearLayout>(R.id.linear_weixin_mark_delete)
        linear_weixin_mark_delete?.let { item ->
            item.setOnClickListener {
                //为空时添加这一次
                val isShowFirstTime = sharedPreferences?.getSharedPreference("is_show_first_time", "").toString()
                // The first-dismiss day is written only once; later dismissals update just the
                // newest day.
                if (isShowFirstTime.isEmpty()){
                    val showFirstTime = DateTimeUtil.getStringDateHaveDay()
                    sharedPreferences?.put("is_show_first_time", showFirstTime)
                }
                linear_weixin_mark?.visibility= View.GONE

                //记录一次时间 使用
                val showNewTime = DateTimeUtil.getStringDateHaveDay()
                sharedPreferences?.put("is_show_new_time", showNewTime)
            }
        }
        tv_weixin_mark = rootView.findViewById<TextView>(R.id.tv_weixin_mark)
        // Performs the same dismissal bookkeeping as the close button, then also stores a
        // second-precision time and opens the link.
        tv_weixin_mark?.let { item ->
            item.setOnClickListener {
                //为空时添加这一次
                val isShowFirstTime = sharedPreferences?.getSharedPreference("is_show_first_time", "").toString()
                if (isShowFirstTime.isEmpty()){
                    val showFirstTime = DateTimeUtil.getStringDateHaveDay()
                    sharedPreferences?.put("is_show_first_time", showFirstTime)
                }
                linear_weixin_mark?.visibility= View.GONE

                //记录一次时间 使用
                val showNewTime = DateTimeUtil.getStringDateHaveDay()
                sharedPreferences?.put("is_show_new_time", showNewTime)

                //记录一次时间 使用
                linear_weixin_mark?.visibility= View.GONE
                sharedPreferences?.put("is_show_new_time2", DateTimeUtil.getStringDateHaveSecondTime())
                // The intent starts from the fragment's context; when the fragment is detached,
                // context is null and nothing is launched.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://link.example/wx-mark")
                context?.startActivity(intent)
            }
        }

        // Looked up last; the click handlers above read it only when they fire, after initView has
        // finished.
        linear_weixin_mark = rootView.findViewById<PxLinearLayout>(R.id.linear_weixin_mark)

        setCurrItem(number)
    }

    /**
     * Stores the index and moves the pager without animation; the safe call makes this a no-op for
     * the pager before initView has created it.
     */
    fun setCurrItem(type: Int) {
        this.type = type
        viewPager?.setCurrentItem(this.type, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initData, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }



    /**
     * Being sticky, the most recent event of this type is delivered as soon as the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageNumberChangeEvent(event: OnMessageNumberChangeEvent) {
    }
    companion object {
        /**
         * @param tabNumber 传递需要展示fragment的位置
         * @return
         */
        fun newInstance(tabNumber: Int): MainOrderFragment {
            // The tab index travels in the arguments Bundle under "tabNumber", so it survives
            // fragment recreation and is read back in initView.
            val args = Bundle()
            args.putInt("tabNumber", tabNumber)
            val fragment = MainOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
