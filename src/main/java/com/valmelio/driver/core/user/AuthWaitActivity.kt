/*
 * Shows a message passed in through start() together with a customer service phone number. The
 * number comes from CommonVM's observable customerServicePhone. Tapping the number places a call
 * using whatever text tv_phone holds at that moment, and the submit button only closes the screen.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.utils.AppUtils
import com.valmelio.driver.R
import com.valmelio.driver.generic.CommonVM

class AuthWaitActivity:BaseActivity() {

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.white)
    }

    override fun initView() {
        super.initView()
        findViewById<Button>(R.id.btn_submit).setOnClickListener{
            finish()
        }
        // If the activity was started without the "msg" extra, getStringExtra returns null and the
        // TextView shows no text.
        findViewById<TextView>(R.id.msg).text = intent.getStringExtra("msg")
        // The observer is tied to this activity's lifecycle, so tv_phone is refreshed each time
        // the shared phone value changes while the screen is active.
        CommonVM.getInstance(this).customerServicePhone.observe(this){
            findViewById<TextView>(R.id.tv_phone).text = it
        }
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            val tel = findViewById<TextView>(R.id.tv_phone).text
            // Until a non-empty number has been observed, tapping does nothing.
            if (tel.isNotEmpty()) AppUtils.call(this, tel.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authentication_result
    }

    companion object{
        fun start(context: Context, msg:String){
            val intent = Intent(context, AuthWaitActivity::class.java)
            intent.putExtra("msg",msg)
            context.startActivity(intent)
        }
    }

}
