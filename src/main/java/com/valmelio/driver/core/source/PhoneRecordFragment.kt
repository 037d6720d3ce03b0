/*
 * Shows five call-record lists as swipeable pages under a tab strip, each page a
 * PhoneRecordListFragment built with its own state string. initView fills the list of pages,
 * installs an adapter over that list and the title array, and selects the page at `type`. It then
 * links the tab strip to the pager and gives each tab an inflated custom label. From then on, the
 * selection listener keeps the pager page and the label colours in step.
 */
package com.valmelio.driver.core.source

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseFragment
import com.valmelio.driver.core.MainActivity

class PhoneRecordFragment : BaseFragment() {

    private var mPagerAdapter: FragmentPagerAdapter? = null

    private var tabLayout: XTabLayout? = null
    private var viewPager: ViewPager? = null
    private var clear_record: TextView? = null
    /**
     * Index of the page shown first and of the tab whose label starts in the highlight colour.
     * Nothing here changes it, so it stays 0.
     */
    private var type = 0
    /**
     * Records the last selected tab position. It is only written in this code.
     */
    private var mCurrentDirection = 0
    /**
     * The adapter's titles and the custom-label loop both index this array by page position, so
     * its order must match the order of the pages added to recordfragment.
     */
    private val title = arrayOf("全部","近一小时","近三小时","发货中","已成交")
    private val recordfragment = ArrayList<PhoneRecordListFragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_record
    }

    var isDotShow: Boolean = true

    override fun initView(rootView: View?) {
        super.initView(rootView)
        tabLayout = rootView!!.findViewById(R.id.tab_layout)
        viewPager = rootView.findViewById(R.id.vp_home)
        clear_record = rootView.findViewById(R.id.clear_record)

        // Each state string is passed on as the list filter for that page: empty for the first
        // page, then "1" to "4".
        recordfragment.add(PhoneRecordListFragment.newInstance(""))
        recordfragment.add(PhoneRecordListFragment.newInstance("1"))
        recordfragment.add(PhoneRecordListFragment.newInstance("2"))
        recordfragment.add(PhoneRecordListFragment.newInstance("3"))
        recordfragment.add(PhoneRecordListFragment.newInstance("4"))

        mPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return recordfragment[position]
            }

            override fun getCount(): Int {
                return recordfragment.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return title[position]
            }
        }
        viewPager!!.adapter = mPagerAdapter
        viewPager!!.setCurrentItem(type,false)
        // Keeps up to three pages on each side of the current one alive. From the middle page, all
        // five stay attached.
        viewPager!!.offscreenPageLimit = 3
        // This creates one tab per adapter page. The loop below calls getTabAt with `!!`, so it
        // depends on those tabs already existing.
        tabLayout!!.setupWithViewPager(viewPager)
        for (i in title.indices) {
            val v = LayoutInflater.from(activity).inflate(R.layout.item_phone_record_tab, null)
            val b = v.findViewById<TextView>(R.id.title_text)
            b.text = title[i]
            if (i == type) {
                b.setTextColor(resources.getColor(R.color.main_resouse_money))
            } else {
                b.setTextColor(resources.getColor(R.color.text_black_333))
            }
            // The custom label replaces the default tab text, so its colour has to be changed by
            // hand in the listener below.
            tabLayout!!.getTabAt(i)!!.customView = v
        }
        tabLayout!!.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // Moves the pager to the tapped tab and turns its label to the highlight colour.
                // onTabUnselected turns the previous label back to the normal colour.
                mCurrentDirection = tab.position
                viewPager!!.currentItem = tab.position
                tab.customView!!.findViewById<TextView>(R.id.title_text).setTextColor(
                        resources.getColor(
                            R.color.main_resouse_money
                        )
                    )
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.title_text).setTextColor(
                        resources.getColor(
                            R.color.text_black_333
                        )
                    )
            }

            // Tapping the tab that is already selected does nothing, and the list is not reloaded.
            override fun onTabReselected(tab: XTabLayout.Tab) {}
        })

        clear_record!!.setOnClickListener {
            activity as MainActivity
        }
    }

}
