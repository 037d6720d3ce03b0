/*
 * Fills the fragment's activity section from a remote result. On success and on failure it ends
 * the pull-to-refresh and gives the adapter a fresh list of activity cards. On success it also
 * sets the section's visibility and the balance text.
 */
package com.valmelio.driver.core.user

import android.view.View
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.LanvoZoActivityInfo
import com.valmelio.driver.data.entity.MineActivityBean
import com.valmelio.driver.utils.toScale
import java.math.BigDecimal
import java.util.ArrayList

class ActivityInfoCall(private val fragment: MainMyFragment) : RemoteDataCall<LanvoZoActivityInfo> {

    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(info: LanvoZoActivityInfo?) {
        fragment.refreshLayout.finishRefresh()
        // The section is shown only when info is present and canJoinActivity is true.
        fragment.llActivity.visibility =
            if (info != null && info.canJoinActivity) View.VISIBLE else View.GONE
        // A null info or balance falls back to "0" before toScale(2). A non-numeric string makes
        // the BigDecimal constructor throw.
        fragment.tvActivityMoney.text =
            BigDecimal(info?.availableBalance ?: "0").toScale(2).toPlainString()
        val data = ArrayList<MineActivityBean>()
        data.add(MineActivityBean("躺平赚钱月入上万", "最高10000元", R.drawable.mine_icon_money))
        // Inserting at index 0 puts the red-packet card ahead of the money card. It is left out
        // only when info exists and chbIsOverdue is true, and then the list holds just the two
        // money cards.
        if (info == null || !info.chbIsOverdue)
            data.add(0, MineActivityBean("升级账户拆红包", "最高200元", R.drawable.mine_icon_red))
        // This card repeats the first card's texts and adds a fourth argument of 2.
        data.add(
            MineActivityBean("躺平赚钱月入上万", "最高10000元", R.drawable.mine_icon_money, 2)
        )
        fragment.mineActivityAdapter.setNewData(data)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.refreshLayout.finishRefresh()
        // Failure always shows all three cards, with the red-packet card second instead of first.
        val data = ArrayList<MineActivityBean>()
        data.add(MineActivityBean("躺平赚钱月入上万", "最高10000元", R.drawable.mine_icon_money))
        data.add(MineActivityBean("升级账户拆红包", "最高200元", R.drawable.mine_icon_red))
        data.add(MineActivityBean("躺平赚钱月入上万", "最高10000元", R.drawable.mine_icon_money, 2))
        fragment.mineActivityAdapter.setNewData(data)
    }
}
