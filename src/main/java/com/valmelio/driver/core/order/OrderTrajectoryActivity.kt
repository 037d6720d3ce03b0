/*
 * Shows an order's trajectory in one of two fragments, and two tab-like text views switch between
 * them. The launch extras decide which fragments exist and what each one requests. initView builds
 * the fragments, then changFragment restyles the tabs and passes the target to switchFragment.
 * switchFragment adds each fragment once and afterwards only hides and shows them, so a fragment
 * keeps its state while switched away. mTempFragment and currentIndex record what is on screen and
 * must stay in step with the fragment manager.
 */
package com.valmelio.driver.core.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity

class OrderTrajectoryActivity : JBaseActivity() {

    private var carLineFragment :TrajectoryCarFragment? = null
    private var driverLineFragment :TrajectoryCarFragment? = null
    private var mTempFragment: Fragment? = null
    /**
     * -1 means nothing is selected yet, so the equality guard never skips the first
     * changFragment(0).
     */
    private var currentIndex = -1

    companion object {
        fun start(
            context: Context,
            queryType: Int = 2,
            orderNumber:String
        ) {
            // queryType defaults to 2 here, while initView falls back to 1 when the extra is
            // missing.
            val starter = Intent(context, OrderTrajectoryActivity::class.java)
            starter.putExtra("queryType", queryType)
            starter.putExtra("orderNumber", orderNumber)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_trajectory)
        // After recreation the fragment manager restores the old fragments into content_lay, but
        // the fields start out null again. Removing those fragments synchronously with commitNow
        // before initView keeps the new instances from stacking over the restored ones.
        if (savedInstanceState != null) {
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.content_lay }.forEach { restored.remove(it) }
            restored.commitNow()
        }
        initView()
    }

    private fun initView() {
        setTitle("查看轨迹")
        val queryType = intent.getIntExtra("queryType", 1)
        // Type 3 builds only the car fragment and passes 3 through as its request type. It hides
        // the centre bar with INVISIBLE, so the bar keeps its space, and driverLineFragment stays
        // null. Any other type gets a car fragment requesting 1 and a driver fragment requesting
        // 2, both for the same order number.
        if(queryType==3){
            findViewById<LinearLayout>(R.id.ll_center).visibility = View.INVISIBLE
            carLineFragment = TrajectoryCarFragment.newInstance()
            carLineFragment?.requestType = queryType
            carLineFragment?.orderNumber = intent.getStringExtra("orderNumber") ?: ""

        }else {
            carLineFragment = TrajectoryCarFragment.newInstance()
            carLineFragment?.requestType = 1
            carLineFragment?.orderNumber = intent.getStringExtra("orderNumber") ?: ""
            driverLineFragment = TrajectoryCarFragment.newInstance()
            driverLineFragment?.requestType = 2
            driverLineFragment?.orderNumber = intent.getStringExtra("orderNumber") ?: ""
        }
        findViewById<TextView>(R.id.source_car).setOnClickListener { changFragment(0) }
        findViewById<TextView>(R.id.source_driver).setOnClickListener { changFragment(1) }
        changFragment(0)
    }

    private fun changFragment(index: Int) {
        // Tapping the tab that is already selected does nothing.
        if (currentIndex==index) return
        when (index) {
            0 -> {
                //切换Fragment
                switchFragment(carLineFragment!!)
                findViewById<TextView>(R.id.source_car).setBackgroundResource(R.drawable.shape_radius_20_ff9b00)
                findViewById<TextView>(R.id.source_car).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.source_driver).background = null
                findViewById<TextView>(R.id.source_driver).setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            1 -> {
                //切换Fragment
                switchFragment(driverLineFragment!!)
                findViewById<TextView>(R.id.source_driver).setBackgroundResource(R.drawable.shape_radius_20_ff9b00)
                findViewById<TextView>(R.id.source_driver).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.source_car).background = null
                findViewById<TextView>(R.id.source_car).setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }
        currentIndex = index
    }


    private fun switchFragment(toFragment: Fragment) {
        // Only the first use adds without hiding anything. Later, a fragment not yet added is
        // added beside the now hidden current one, and an added one is shown again, so each
        // fragment is added at most once.
        if (mTempFragment != toFragment) {
            if (mTempFragment == null) {
                //第一次使用switchFragment()时mTempFragment为null，所以要判断一下
                supportFragmentManager.beginTransaction().add(R.id.content_lay, toFragment).commit()
            } else {
                //判断toFragment是否添加了
                if (!toFragment.isAdded) {
                    //没有添加则隐藏当前Fragment添加toFragment
                    supportFragmentManager.beginTransaction()
                        .hide(mTempFragment!!).add(R.id.content_lay, toFragment)
                        .commit()
                } else {
                    //已经添加了则隐藏当前Fragment显示toFragment
                    supportFragmentManager.beginTransaction().hide(mTempFragment!!).show(toFragment)
                        .commit()
                }
            }
            mTempFragment = toFragment
        }
    }

}
