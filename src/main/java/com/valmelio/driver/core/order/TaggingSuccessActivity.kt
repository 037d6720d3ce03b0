/*
 * Shows a confirmation screen whose close button returns RESULT_OK to the calling activity and
 * finishes it.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.os.Bundle
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import kotlinx.android.synthetic.main.activity_tagging_success.*

class TaggingSuccessActivity: JBaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tagging_success)
        jmToolBar.setTitle("打卡成功")

        btn_close.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


}
