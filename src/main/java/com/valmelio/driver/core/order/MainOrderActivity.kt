package com.valmelio.driver.core.order

import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity

/**
 * The order list on its own screen (the Flutter orders tab's "jump_order_list_page"): hosts
 * MainOrderFragment opened on the tab given by the "tabNumber" extra.
 */
class MainOrderActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_main_order

    override fun initView() {
        super.initView()
        if (supportFragmentManager.findFragmentById(R.id.main_order_container) == null) {
            val fragment = MainOrderFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.main_order_container, fragment).commit()
        }
    }
}
