/*
 * Serves a fixed list of fragments to a pager by position. A null list gives a count of zero, so
 * no page is requested.
 */
package com.valmelio.driver.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPageViewAdapter(private val mFragments: List<Fragment>?, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return this.mFragments!![position]
    }

    override fun getCount(): Int {
        return mFragments?.size ?: 0
    }
}
