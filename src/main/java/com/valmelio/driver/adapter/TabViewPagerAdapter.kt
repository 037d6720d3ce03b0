/*
 * Pager adapter over an optional list of fragments. A null list gives a count of zero, and
 * `getItem` throws a plain Exception if it is asked for a page anyway.
 */
package com.valmelio.driver.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabViewPagerAdapter(fm: FragmentManager, private val mFragmentList: List<Fragment>?) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragmentList?.get(position) ?: throw Exception()
    }

    override fun getCount(): Int = mFragmentList?.size ?: 0

}
