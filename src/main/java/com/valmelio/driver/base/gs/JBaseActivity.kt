/*
 * Base screen that activities here can extend: on creation it tints the system bar and builds a
 * JMToolBar with a back icon that finishes the screen, installing it as the action bar's custom
 * view. It can also make the status bar transparent and register with EventBus. Subclasses turn
 * those options on by overriding needTransparentStatusBar and initEventBus, and they inherit a
 * lazily created wait dialog, short toasts and result forwarding to EasyActivityResult.
 */
package com.valmelio.driver.base.gs

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.utils.T
import com.valmelio.driver.R
import com.valmelio.driver.common.EasyActivityResult
import com.valmelio.driver.utils.UtilsSystemBar
import com.valmelio.driver.widget.CustomWaitDialog
import com.valmelio.driver.widget.JMToolBar
import org.greenrobot.eventbus.EventBus

open class JBaseActivity : AppCompatActivity() {

    /**
     * Set in onCreate; setTitle(CharSequence) writes to it, so a title set before onCreate would
     * hit an uninitialized lateinit property.
     */
    lateinit var jmToolBar: JMToolBar
        protected set
    private var progressDialog: CustomWaitDialog? = null

    /**
     * 初始化全局信息
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtilsSystemBar.barTint(this)
        jmToolBar = JMToolBar(this)
        // The toolbar is only shown when the theme supplies an action bar; otherwise it is created
        // but never attached.
        supportActionBar?.let {
            it.setDisplayShowCustomEnabled(true)
            jmToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
            jmToolBar.setNavigationIconListener { finish() }
            it.setCustomView(jmToolBar, ActionBar.LayoutParams(-1, -1))
        }
        if (needTransparentStatusBar())
            makeStatusBarTransparent(this)
        // Read again in onDestroy to decide whether to unregister, so an override must return the
        // same value both times.
        if (initEventBus())
            EventBus.getDefault().register(this)
    }


    override fun setTitle(titleId: Int) {

    }


    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        jmToolBar.setTitle(title)
    }

    /**
     * 封装的全局能用的方法
     */
    open fun initEventBus(): Boolean {
        return false
    }
    fun showLoading() {
        // One dialog is created on first use and reused by later calls and by dismissLoading.
        if (progressDialog == null) progressDialog = CustomWaitDialog(this)
        progressDialog!!.show()
    }
    fun showToast(msg: String?) {
        if (msg != null) T.showShort(msg)
    }
    protected open fun needTransparentStatusBar(): Boolean {
        return false
    }
    fun dismissLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }
    override fun onDestroy() {
        // Dismissed here so the dialog is not left attached to a window that is being destroyed.
        dismissLoading()
        super.onDestroy()
        // A screen destroyed while waiting for a result (e.g. on rotation) never gets it; let it go.
        EasyActivityResult.releaseInvalidItems()
        if (initEventBus())
            EventBus.getDefault().unregister(this)
    }

    /**
     * 透明状态栏
     *
     * @param activity
     */
    fun makeStatusBarTransparent(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Clearing the translucent flag and asking the window to draw bar backgrounds lets
        // statusBarColor take effect, while the fullscreen-layout flag lets content extend under
        // the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so EasyActivityResult receives every result this screen gets.
        EasyActivityResult.dispatch(this, requestCode, resultCode, data)
    }

    fun <T : Activity?> startActivity(clazz: Class<T>) {
        startActivity(Intent(this, clazz))
    }
}
