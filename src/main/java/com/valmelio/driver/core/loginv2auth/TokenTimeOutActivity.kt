package com.valmelio.driver.core.loginv2auth

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity

/**
 * Opened by AppHandler.sendTokenOut once the server has reported the token expired and the local
 * token is cleared: tells the driver to sign in again, then opens the login page and closes the
 * main screen, as a logout does.
 */
class TokenTimeOutActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_token_time_out
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tips).text = "登录已过期，请重新登录"
        findViewById<TextView>(R.id.btn_login).setOnClickListener { toLogin() }
    }

    override fun onBackPressed() {
        toLogin()
    }

    private fun toLogin() {
        val flutter = JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        startActivity(flutter.build(this))
        App.getInstance().isMainActivity = false
        ActivityCollector.finish(MainActivity::class.java)
        finish()
    }
}
